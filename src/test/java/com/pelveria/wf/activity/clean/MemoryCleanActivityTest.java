/*
 * Fakes the activity manager's memory figures and running processes, then opens
 * MemoryCleanActivity. It advances the RxTestScheduler clock until background apps are stopped,
 * and checks that FinishActivity reports the memory freed. The process and activityManager helpers
 * are public and static so BatteryOptimizationActivityTest can build its processes the same way.
 */
package com.pelveria.wf.activity.clean;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;
import android.text.format.Formatter;
import android.widget.TextView;

import com.pelveria.wf.activity.finish.FinishActivity;
import com.zxwfx.wf.R;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager;

import app.finish.RxTestScheduler;

@RunWith(RobolectricTestRunner.class)
public class MemoryCleanActivityTest {
    @Rule
    public RxTestScheduler rx = new RxTestScheduler();

    public static RunningAppProcessInfo process(String name, int importance) {
        // Uses pid 1 and a package list holding just the name; importance is set afterwards
        // because this constructor does not take it.
        RunningAppProcessInfo info = new RunningAppProcessInfo(name, 1, new String[]{name});
        info.importance = importance;
        return info;
    }

    public static ShadowActivityManager activityManager() {
        // Shadow of the application's activity manager, whose faked processes and memory the
        // activity then reads.
        return shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE));
    }

    private static ActivityManager.MemoryInfo memory(long avail) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // Total memory is fixed at 4 GiB (4 shifted left by 30).
        info.totalMem = 4L << 30;
        info.availMem = avail;
        return info;
    }

    @Test
    public void stopsOtherAppsThenFinishShowsFreedMemory() {
        ShadowActivityManager am = activityManager();
        // With 1 GiB available, used memory is 4 − 1 = 3 GiB, shown as 3.00 GB of 4.00 GB.
        am.setMemoryInfo(memory(1L << 30));
        // Of these two processes, only the cached one is reported as a background app, giving the
        // count of 1.
        am.setProcesses(Arrays.asList(process("com.pelveria.wf", RunningAppProcessInfo.IMPORTANCE_FOREGROUND),
                process("com.other.game", RunningAppProcessInfo.IMPORTANCE_CACHED)));
        MemoryCleanActivity activity = Robolectric.buildActivity(MemoryCleanActivity.class).setup().get();
        assertEquals("已用内存 3.00 GB / 4.00 GB", ((TextView) activity.findViewById(R.id.device_state_text)).getText().toString());
        assertEquals("发现1个后台运行的应用", ((TextView) activity.findViewById(R.id.running_apps_text)).getText().toString());

        // Raising available memory by 300 MiB before the timer fires makes the freed amount,
        // available after minus available before, exactly 300 MiB.
        am.setMemoryInfo(memory((1L << 30) + (300L << 20)));
        // Two virtual seconds run the timed stop, then the main looper delivers its results.
        rx.advance(2);
        assertEquals("com.other.game", am.getBackgroundPackage());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("EVENT_TYPE_DAILY_SPEED", next.getStringExtra("FINISH_TYPE"));
        FinishActivity finish = Robolectric.buildActivity(FinishActivity.class, next).setup().get();
        // The expected title is built from the same string resource and platform formatter, so
        // size formatting details cannot break the match.
        assertEquals(finish.getString(R.string.finish_speed_big_title, Formatter.formatShortFileSize(finish, 300L << 20)),
                finish.bigTitle.getText().toString());
    }
}
