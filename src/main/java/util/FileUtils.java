package util;

import java.io.File;

public class FileUtils {

    /**
     * Deletes file, or a folder with all it holds.
     */
    public static void delete(File file) {
        // Null for a plain file; children go first, since only an empty folder deletes.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
