/*
 * Provides static checks and settings intents for the permission names that PermissionRequest
 * uses. Public permissions go through AppOpsManager, NotificationManagerCompat and Settings
 * queries. The two vendor ops go through a reflective app-ops call that reports false whenever it
 * cannot answer. settingsIntent maps a name to the system page where the user grants it.
 */
package com.modules.permission.util;

import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;

public final class PermissionUtils {
    /**
     * The name that accessibilityService stores and that settingsIntent maps to the accessibility
     * settings list.
     */
    public static final String ACCESSIBILITY = "ACCESSIBILITY";
    /** MIUI app-ops: show on lock screen, start activities from the background. */
    private static final int OP_SHOW_WHEN_LOCKED = 10020;
    private static final int OP_BACKGROUND_START_ACTIVITY = 10021;

    private PermissionUtils() {
    }

    public static boolean hasUsageAccess(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // Only MODE_ALLOWED counts; MODE_DEFAULT, MODE_IGNORED and MODE_ERRORED all read as not
        // granted.
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    public static boolean hasNotificationAccess(Context context) {
        // The set lists packages with an enabled notification listener, so this is true when any
        // listener of this app is enabled.
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    public static boolean canDrawOverlays(Context context) {
        // Settings.canDrawOverlays exists only from API 23; below that the check reports true.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    public static boolean checkAccessibilityService(Context context, Class<?> service) {
        String enabled = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        // The setting is a colon-separated list of flattened component names in package/class
        // form, or null when none is enabled, which gives false.
        return enabled != null && enabled.contains(new ComponentName(context, service).flattenToString());
    }

    public static boolean isLockScreenEnabled(Context context) {
        return checkVendorOp(context, OP_SHOW_WHEN_LOCKED);
    }

    public static boolean canStartFromBackground(FragmentActivity activity) {
        return checkVendorOp(activity, OP_BACKGROUND_START_ACTIVITY);
    }

    /** The hidden AppOpsManager.checkOpNoThrow(int, int, String); absent or failing: not granted. */
    private static boolean checkVendorOp(Context context, int op) {
        try {
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Object mode = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class)
                    .invoke(appOps, op, Process.myUid(), context.getPackageName());
            // invoke returns a boxed Integer, so equals compares mode values; a null or any other
            // mode gives false.
            return Integer.valueOf(AppOpsManager.MODE_ALLOWED).equals(mode);
        } catch (Exception e) {
            // Covers a missing method, an access failure and an exception thrown inside the call.
            return false;
        }
    }

    /** The system page that grants permission (one of the PermissionRequest names). */
    public static Intent settingsIntent(Context context, String permission) {
        // A package URI for this app, which lets the overlay and app details pages open on this
        // app's entry.
        Uri pkg = Uri.fromParts("package", context.getPackageName(), null);
        switch (permission) {
            case "OVERLAY":
                return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, pkg);
            case "USAGE_ACCESS_SETTINGS":
                return new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            case "NOTIFICATION_LISTENER":
                // A literal action string equal to Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS.
                return new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
            case ACCESSIBILITY:
                return new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
            default:
                // STORAGE, LOCK_SCREEN, OPS and any other name open this app's details page.
                return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, pkg);
        }
    }
}
