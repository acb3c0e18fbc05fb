/*
 * Checks SpeedUpActivity's staged run as time moves through the RxTestScheduler rule. Each stage
 * icon animates until its step has passed. After four units in total, the activity starts
 * FinishActivity with the network-speed finish type, and that screen's title reports a gain
 * between 15 and 30 percent.
 */
package com.pelveria.wf.activity.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pelveria.wf.activity.finish.FinishActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.finish.RxTestScheduler;

@RunWith(RobolectricTestRunner.class)
public class SpeedUpActivityTest {
    /**
     * The stage changes below happen only at the rx.advance calls, so each assertion sees a fixed
     * point in the sequence.
     */
    @Rule
    public RxTestScheduler rx = new RxTestScheduler();

    @Test
    public void stagesSpinThenFinishShowsNetworkSpeed() {
        SpeedUpActivity activity = Robolectric.buildActivity(SpeedUpActivity.class).setup().get();
        assertNotNull(activity.ivCleanMemory.getAnimation());

        // After one unit the first stage's animation is cleared and the second stage's has
        // started.
        rx.advance(1);
        assertNull(activity.ivCleanMemory.getAnimation());
        assertNotNull(activity.ivAccelerationChannel.getAnimation());

        // Three units in total: both later stage icons have stopped animating.
        rx.advance(2);
        assertNull(activity.ivWifiSignalEnhancement.getAnimation());
        assertNull(activity.ivAccelerationChannel.getAnimation());

        // The fourth unit ends the run, and the next started activity is the finish screen.
        rx.advance(1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("EVENT_TYPE_NETWORK_SPEED", next.getStringExtra("FINISH_TYPE"));
        FinishActivity finish = Robolectric.buildActivity(FinishActivity.class, next).setup().get();
        // The percentage is captured by the group and only range-checked, so any whole number from
        // 15 to 30 passes.
        Matcher title = Pattern.compile("网速已提升(\\d+)%").matcher(finish.bigTitle.getText());
        assertTrue(title.matches());
        int percent = Integer.parseInt(title.group(1));
        assertTrue(percent >= 15 && percent <= 30);
    }
}
