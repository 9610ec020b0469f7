package app.hybrid;

import com.lt.app.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Keeps the last crash log in the app's own storage, where the next start can read it.
 */
public class LogUploader {
    public static final String FILE_NAME = "crash.log";

    public static File getLogFile() {
        return new File(App.getInstance().getFilesDir(), FILE_NAME);
    }

    public static void saveLog(String log) {
        // Overwrites any earlier log, so only the last crash is kept; a failed write is printed
        // and dropped.
        try (FileOutputStream out = new FileOutputStream(getLogFile())) {
            out.write(log.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
