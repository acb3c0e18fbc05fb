// Stand-in for the keep-alive SDK's Application (outside code that can't be had here): it wakes
// the app once when the process starts and keeps nothing alive.
package lib.sdk.core.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

public class KeepAliveApplication extends Application {

    /** What woke the app. */
    public enum WakeType {
        LAUNCH
    }

    @Override
    public void onCreate() {
        super.onCreate();
        onWakeUp(WakeType.LAUNCH);
    }

    public void onWakeUp(WakeType wakeType) {
    }

    public boolean isMainProcess() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null || am.getRunningAppProcesses() == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) {
                return getPackageName().equals(info.processName);
            }
        }
        return true;
    }
}
