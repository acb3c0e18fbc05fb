/*
 * Sums the byte lengths of the given files into one long total; an empty list gives 0, and a file
 * that does not exist adds 0 because File.length returns 0 for it.
 */
package module.core.app.util;

import java.io.File;
import java.util.List;

public class FileSizeUtils {
    public static long totalSize(List<File> files) {
        long size = 0;
        for (File file : files) {
            size += file.length();
        }
        return size;
    }
}
