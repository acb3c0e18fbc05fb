/*
 * Both clean checks test the same two storage permissions, and both requests ask for the two
 * together with request code 0.
 */
package core.clean.common.util.permission.access;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * WeChat and QQ clean need the storage permission.
 */
public class CleanPermissions {
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static boolean isStorageGranted(Context context) {
        for (String permission : STORAGE) {
            // One missing permission is enough to report false.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The same storage check as isQqGranted.
     */
    public static boolean isWxGranted(Context context) {
        return isStorageGranted(context);
    }

    public static boolean isQqGranted(Context context) {
        return isStorageGranted(context);
    }

    public static void requestWx(Context context) {
        request(context);
    }

    public static void requestQq(Context context) {
        request(context);
    }

    private static void request(Context context) {
        // The context must be an Activity, and the answer comes back to it under request code 0.
        ActivityCompat.requestPermissions((Activity) context, STORAGE, 0);
    }
}
