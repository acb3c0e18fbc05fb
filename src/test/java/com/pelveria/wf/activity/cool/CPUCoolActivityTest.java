/*
 * Starts CPUCoolActivity with a sticky battery temperature, checks the reading, and confirms that
 * the back dialog can keep the screen open. It then steps the RxTestScheduler clock through the
 * cooling countdown until FinishActivity is started with the CPU type and its done title.
 */
package com.pelveria.wf.activity.cool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.airbnb.lottie.LottieTask;
import com.pelveria.wf.activity.finish.FinishActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.finish.RxTestScheduler;

@RunWith(RobolectricTestRunner.class)
public class CPUCoolActivityTest {
    @Rule
    public RxTestScheduler rx = new RxTestScheduler();

    @Test
    public void temperatureCountsDownBackAsksThenFinishShowsCpu() {
        // Lottie tasks run inline, so the windmill's animation is loaded synchronously during
        // setup.
        LottieTask.EXECUTOR = Runnable::run;
        // EXTRA_TEMPERATURE is in tenths of a degree Celsius, so 420 is shown as 42.0℃.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(
                new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 420));
        CPUCoolActivity activity = Robolectric.buildActivity(CPUCoolActivity.class).setup().get();
        assertEquals("42.0℃", activity.textTemperature.getText().toString());

        // Robolectric's window stays GONE, so the windmill is shown as a visible window would show it.
        activity.windmillAnimView.getDrawable().setVisible(true, false);
        assertTrue(activity.windmillAnimView.isAnimating());
        // Back while cooling asks for confirmation instead of leaving at once.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button keeps cooling going, so the activity is not finishing.
        assertFalse(activity.isFinishing());

        rx.advance(1);
        // The degree sign is stripped so the shown number can be parsed.
        float shown = Float.parseFloat(activity.textTemperature.getText().toString().replace("℃", ""));
        // After one second the reading must have dropped, but by at most 14%: it stays between 42
        // × 0.86 = 36.12 and 42.
        assertTrue(shown < 42f && shown >= 42f * 0.86f);

        // Ten more virtual seconds run out the countdown, which then starts the finish screen.
        rx.advance(10);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FinishActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("EVENT_TYPE_CPU", next.getStringExtra("FINISH_TYPE"));
        FinishActivity finish = Robolectric.buildActivity(FinishActivity.class, next).setup().get();
        assertEquals("降温完成", finish.bigTitle.getText().toString());
    }

    @Test
    public void withoutBatteryBroadcastTheTemperatureReadsZero() {
        CPUCoolActivity activity = Robolectric.buildActivity(CPUCoolActivity.class).setup().get();
        assertEquals("0.0℃", activity.textTemperature.getText().toString());
    }
}
