// Small working replacement for malilib's file helpers; the game folder is the working directory.
package fi.dy.masa.malilib.util;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class FileUtils {
    public static Path getConfigDirectoryAsPath() {
        return Path.of("config");
    }

    /** Makes the directory where it is missing, and says whether it now exists. */
    public static boolean createDirectoriesIfMissing(Path dir) {
        try {
            Files.createDirectories(dir);
        } catch (IOException e) {
            return false;
        }
        return Files.isDirectory(dir);
    }
}
