/*
 * Reads device state from system services and keeps one memory-cleaning figure in PreferenceStore.
 * Battery readings come from the sticky battery broadcast and memory readings from
 * ActivityManager. getRunningApps picks processes by importance, and killProcesses passes their
 * packages to killBackgroundProcesses. setReleasedMemory and getReleasedMemory share the
 * SP_RELEASED_MEMORY key, and isMemoryCleaned is true only after a positive amount was stored.
 */
package app.cleaner.common.util.device.info;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import java.util.ArrayList;
import java.util.List;

import app.finish.PreferenceStore;

public class DeviceInfoUtils {

    /** The sticky battery broadcast, or an empty intent (every reading 0) when none was sent. */
    private static Intent batteryStatus(Context context) {
        // With a null receiver nothing is registered, so the current sticky intent is only read
        // and there is nothing to unregister.
        Intent status = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        return status != null ? status : new Intent();
    }

    /**
     * The battery temperature in °C; the broadcast gives tenths of a degree.
     */
    public static float getCpuTemperature(Context context) {
        // For example, a reported 312 gives 31.2.
        return batteryStatus(context).getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f;
    }

    public static int getBatteryLevel(Context context) {
        Intent status = batteryStatus(context);
        // Integer division scales the level to a percentage, so level 150 of scale 200 gives 75.
        // With the empty intent the level is 0 and the scale defaults to 100, giving 0.
        return status.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100
                / status.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
    }

    /**
     * No screen reads a cooling record, so nothing is kept.
     */
    public static void markCpuCooled(Context context) {
    }

    public static void setReleasedMemory(Context context, long bytes) {
        PreferenceStore.putLong(context, "SP_RELEASED_MEMORY", bytes);
    }

    public static long getReleasedMemory(Context context) {
        // The cast holds because the default is a Long and the value is written with putLong.
        return (Long) PreferenceStore.get(context, "SP_RELEASED_MEMORY", 0L);
    }

    public static boolean isMemoryCleaned(Context context) {
        return getReleasedMemory(context) > 0;
    }

    public static ActivityManager.MemoryInfo getMemoryInfo(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        activityManager(context).getMemoryInfo(info);
        return info;
    }

    /**
     * The other apps' processes whose importance is at least the given one (a higher value is
     * less important).
     */
    public static List<ActivityManager.RunningAppProcessInfo> getRunningApps(Context context, int importance) {
        List<ActivityManager.RunningAppProcessInfo> apps = new ArrayList<>();
        // A null list from the system yields an empty result.
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager(context).getRunningAppProcesses();
        if (processes == null) return apps;
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // The prefix test also drops this app's own extra processes, whose names begin with
            // the package name.
            if (process.importance >= importance && !process.processName.startsWith(context.getPackageName())) {
                apps.add(process);
            }
        }
        return apps;
    }

    public static void killProcesses(Context context, List<ActivityManager.RunningAppProcessInfo> processes) {
        ActivityManager manager = activityManager(context);
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Each process can host several packages, and a package listed under more than one
            // process is passed more than once.
            for (String pkg : process.pkgList) {
                manager.killBackgroundProcesses(pkg);
            }
        }
    }

    private static ActivityManager activityManager(Context context) {
        return (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }
}
