package ad.device;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Marks of the device's state for the ad request: the id of the current boot and the time of the
 * last system update.
 */
public class DeviceMark {

    /**
     * Reads the kernel's boot id, which changes on every boot; throws when the file cannot be
     * read.
     */
    public static String getBoot() throws IOException {
        return new String(Files.readAllBytes(new File("/proc/sys/kernel/random/boot_id").toPath()), StandardCharsets.UTF_8).trim();
    }

    /**
     * Seconds since the epoch; 0 when the folder's time cannot be read, since lastModified then
     * gives 0.
     */
    public static String getUpdate() {
        return String.valueOf(new File("/data/data").lastModified() / 1000);
    }
}
