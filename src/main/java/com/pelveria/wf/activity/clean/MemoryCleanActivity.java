/*
 * Runs the memory boost screen. initView records the available memory, shows used over total
 * memory, lists the processes found at foreground importance through showApps, and schedules clean
 * after a lifecycle-bound delay. clean stops those processes, stores how much available memory
 * rose through setReleasedMemory, and moves on to the finish screen. showApps is static so the
 * battery screen, which uses the same layout, can reuse it.
 */
package com.pelveria.wf.activity.clean;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pelveria.wf.activity.finish.FinishActivity;
import com.zxwfx.wf.R;

import java.util.ArrayList;
import java.util.List;

import app.cleaner.common.util.device.info.DeviceInfoUtils;
import app.core.common.base.BaseScanActivity;
import app.finish.RxLifecycleUtils;
import core.clean.common.util.format.FileSizeFormatter;


/**
 * Daily booster: shows the memory in use and the other apps' processes, stops them, records the
 * memory freed, then FinishActivity with "EVENT_TYPE_DAILY_SPEED".
 */
public class MemoryCleanActivity extends BaseScanActivity {

    /**
     * Available bytes before anything is stopped. clean subtracts this from a fresh reading: 1.2
     * GB before and 1.5 GB after stores 0.3 GB, and a reading that fell stores a negative amount.
     */
    public long availBefore;
    public List<ActivityManager.RunningAppProcessInfo> apps;

    public static void start(Context context) {
        Intent intent = new Intent(context, MemoryCleanActivity.class);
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
        setToolbarTitle(getString(R.string.ram_title));
        scanning = true;

        ActivityManager.MemoryInfo info = DeviceInfoUtils.getMemoryInfo(this);
        availBefore = info.availMem;
        ((TextView) findViewById(R.id.device_state_text)).setText(getString(R.string.memory_used_text,
                FileSizeFormatter.format(info.totalMem - info.availMem), FileSizeFormatter.format(info.totalMem)));

        apps = DeviceInfoUtils.getRunningApps(this, ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        showApps(this, apps);

        RxLifecycleUtils.runAfterDelay(this, 2, () -> {
            clean();
        });
    }

    public final void clean() {
        DeviceInfoUtils.killProcesses(this, apps);
        DeviceInfoUtils.setReleasedMemory(this, DeviceInfoUtils.getMemoryInfo(this).availMem - availBefore);
        FinishActivity.startAndFinishCurrent(this, "EVENT_TYPE_DAILY_SPEED");
    }

    /**
     * Fills the count text and the list of the screen's shared layout with the processes' names.
     */
    public static void showApps(BaseScanActivity activity, List<ActivityManager.RunningAppProcessInfo> apps) {
        // The activity's layout must contain running_apps_text and app_list, which
        // activity_process_clean provides for both screens. The count is the number of process
        // entries, and each name fills a one-line row.
        List<String> names = new ArrayList<>();
        for (ActivityManager.RunningAppProcessInfo app : apps) {
            names.add(app.processName);
        }
        ((TextView) activity.findViewById(R.id.running_apps_text)).setText(activity.getString(R.string.running_apps_text, names.size()));
        ((ListView) activity.findViewById(R.id.app_list)).setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
    }
}
