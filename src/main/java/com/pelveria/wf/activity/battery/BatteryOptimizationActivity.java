/*
 * Builds the battery screen on the process-list layout it shares with the memory screen. initView
 * fills in the battery level, gathers the running apps at service importance and passes them to
 * MemoryCleanActivity.showApps for display. A lifecycle-bound delayed callback then passes that
 * same list to killProcesses, opens the finish screen and closes this one.
 */
package com.pelveria.wf.activity.battery;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.pelveria.wf.activity.clean.MemoryCleanActivity;
import com.pelveria.wf.activity.finish.FinishActivity;
import com.zxwfx.wf.R;

import java.util.List;

import app.cleaner.common.util.device.info.DeviceInfoUtils;
import app.core.common.base.BaseScanActivity;
import app.finish.RxLifecycleUtils;


/**
 * Battery saver: shows the battery level and the apps running in the background, stops them, then
 * FinishActivity with "EVENT_TYPE_BATTERY".
 */
public class BatteryOptimizationActivity extends BaseScanActivity {

    /**
     * Filled once in initView and read again by the delayed callback, so the processes stopped are
     * exactly the ones listed on screen.
     */
    public List<ActivityManager.RunningAppProcessInfo> apps;

    public static void start(Context context) {
        Intent intent = new Intent(context, BatteryOptimizationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_process_clean;
    }

    @Override
    public void initView() {
        initToolbar();
        setToolbarTitle(getString(R.string.battery_opt_title));
        // Uses the base class's scanning flag to mark the screen as busy; nothing in this class
        // clears it before the screen finishes.
        scanning = true;

        ((TextView) findViewById(R.id.device_state_text)).setText(getString(R.string.battery_level_text,
                DeviceInfoUtils.getBatteryLevel(this)));
        apps = DeviceInfoUtils.getRunningApps(this, ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE);
        MemoryCleanActivity.showApps(this, apps);

        RxLifecycleUtils.runAfterDelay(this, 2, () -> {
            DeviceInfoUtils.killProcesses(BatteryOptimizationActivity.this, apps);
            FinishActivity.startAndFinishCurrent(BatteryOptimizationActivity.this, "EVENT_TYPE_BATTERY");
        });
    }
}
