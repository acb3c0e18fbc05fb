/*
 * Every check looks up the upper-case extension from getExtension(), so "a.jpg" and "a.JPG" both
 * count as images.
 */
package core.clean.common.util;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Tells file kinds apart by extension.
 */
public class FileTypeUtils {
    private static final List<String> IMAGES = Arrays.asList("JPG", "JPEG", "PNG", "GIF", "BMP", "WEBP");
    private static final List<String> VIDEOS = Arrays.asList("MP4", "3GP", "AVI", "MKV", "MOV", "FLV", "WMV", "RMVB");

    /** The text after the last dot of the name, in upper case; "" when there is none. */
    public static String getExtension(String path) {
        // Cut at the last slash so that a dot in a folder name is ignored: "/a.b/README" gives "".
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        // ".nomedia" has its dot at index 0 and gives "NOMEDIA".
        return dot < 0 ? "" : name.substring(dot + 1).toUpperCase(Locale.ROOT);
    }

    public static boolean isAmr(String path) {
        return "AMR".equals(getExtension(path));
    }

    public static boolean isImage(String path) {
        return IMAGES.contains(getExtension(path));
    }

    public static boolean isVideo(String path) {
        return VIDEOS.contains(getExtension(path));
    }
}
