/*
 * Drives BatteryOptimizationActivity with a sticky battery broadcast and fake running processes
 * made with MemoryCleanActivityTest's helpers. The RxTestScheduler rule then runs its delayed
 * step. The screen shows the battery level and the number of background apps, stops those apps
 * once the timer fires, and hands over to FinishActivity with the battery finish type.
 */
package com.pelveria.wf.activity.battery;

import static com.pelveria.wf.activity.clean.MemoryCleanActivityTest.activityManager;
import static com.pelveria.wf.activity.clean.MemoryCleanActivityTest.process;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Intent;
import android.os.BatteryManager;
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
public class BatteryOptimizationActivityTest {
    @Rule
    public RxTestScheduler rx = new RxTestScheduler();

    @Test
    public void stopsBackgroundAppsThenFinishShowsBattery() {
        // The sticky broadcast is still readable when the activity starts, so level 37 on scale
        // 100 is shown as 37%.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 37).putExtra(BatteryManager.EXTRA_SCALE, 100));
        ShadowActivityManager am = activityManager();
        // Only the service-importance process counts as background, while the visible one does
        // not, which gives the count of 1 below.
        am.setProcesses(Arrays.asList(process("com.visible.app", RunningAppProcessInfo.IMPORTANCE_VISIBLE),
                process("com.music.player", RunningAppProcessInfo.IMPORTANCE_SERVICE)));
        BatteryOptimizationActivity activity = Robolectric.buildActivity(BatteryOptimizationActivity.class).setup().get();
        assertEquals("当前电量 37%", ((TextView) activity.findViewById(R.id.device_state_text)).getText().toString());
        assertEquals("发现1个后台运行的应用", ((TextView) activity.findViewById(R.id.running_apps_text)).getText().toString());

        // Two virtual seconds let the timed stop run, and the looper idle in advance delivers its
        // result to the main thread.
        rx.advance(2);
        // The shadow records the package that the activity asked to stop in the background.
        assertEquals("com.music.player", am.getBackgroundPackage());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("EVENT_TYPE_BATTERY", next.getStringExtra("FINISH_TYPE"));
        // FinishActivity is built from the started intent, so it reads the same finish type.
        FinishActivity finish = Robolectric.buildActivity(FinishActivity.class, next).setup().get();
        // The added minutes are computed by the finish screen, so only the shape of the title is
        // matched.
        assertTrue(finish.bigTitle.getText().toString().matches("已延长续航\\d+分钟"));
    }

    @Test
    public void withoutBatteryBroadcastTheLevelReadsZero() {
        // With no battery broadcast sent, no level is available, and the screen falls back to 0%.
        BatteryOptimizationActivity activity = Robolectric.buildActivity(BatteryOptimizationActivity.class).setup().get();
        assertEquals("当前电量 0%", ((TextView) activity.findViewById(R.id.device_state_text)).getText().toString());
    }
}
