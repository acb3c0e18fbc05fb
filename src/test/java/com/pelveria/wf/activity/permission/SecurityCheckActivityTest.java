/*
 * Drives the security check screen on Robolectric's paused main looper. After seven seconds of
 * looper time, all six check rows must be visible, and the screen must have started the finish
 * animation and be finishing. The animation screen is then built from that intent. After the Rx
 * test rule's scheduler advances by one, it must open the finish screen tagged with the
 * security-check type.
 */
package com.pelveria.wf.activity.permission;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.pelveria.wf.activity.finish.FinishActivity;
import com.pelveria.wf.activity.finish.FinishAnimationActivity;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.finish.RxTestScheduler;

@RunWith(RobolectricTestRunner.class)
public class SecurityCheckActivityTest {
    @Rule
    public RxTestScheduler rx = new RxTestScheduler();

    @Test
    public void checksRunInTurnThenFinishAnimationOpensFinish() {
        SecurityCheckActivity activity = Robolectric.buildActivity(SecurityCheckActivity.class).setup().get();
        // Seven seconds of virtual time run the delayed tasks that reveal the rows in turn; no
        // real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        for (View row : new View[]{activity.fakeLayout, activity.fishingLayout, activity.dnsLayout,
                activity.encryptLayout, activity.arpLayout, activity.sslLayout}) {
            assertEquals(View.VISIBLE, row.getVisibility());
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FinishAnimationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, activity.isFinishing());

        FinishAnimationActivity animation = Robolectric.buildActivity(FinishAnimationActivity.class, next).setup().get();
        rx.advance(1);
        Intent finish = shadowOf(animation).getNextStartedActivity();
        assertEquals(FinishActivity.class.getName(), finish.getComponent().getClassName());
        assertEquals("EVENT_TYPE_SECURITY_CHECK", finish.getStringExtra("FINISH_TYPE"));
    }
}
