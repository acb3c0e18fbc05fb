/*
 * Divides by 1024 until the value is under 1024 or the unit is TB, so 1536 gives "1.50 KB". Below
 * 1024 it gives the plain count, such as "512 B".
 */
package core.clean.common.util.format;

import java.util.Locale;

/** Formats a byte count as text, for example "1.50 MB". */
public final class FileSizeFormatter {

    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    private FileSizeFormatter() {
    }

    public static String format(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        double size = bytes;
        int unit = 0;
        while (size >= 1024 && unit < UNITS.length - 1) {
            size /= 1024;
            unit++;
        }
        // Locale.US keeps the dot as the decimal separator.
        return String.format(Locale.US, "%.2f %s", size, UNITS[unit]);
    }
}
