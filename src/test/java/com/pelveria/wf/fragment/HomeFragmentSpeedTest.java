/*
 * Drives HomeFragment's speed test button inside MainActivity through four cases: a full run
 * against StubServer on its default port, a stop through the confirm dialog, a run with no server,
 * and the speedometer needle for two rates. setUp takes the fragment tagged "f0" and empties the
 * queue of activities started while the pages were created. Long runs are awaited with idleUntil,
 * which drains the main looper between short real sleeps for up to 20 seconds. tearDown resets
 * RxJavaPlugins, because one test swaps the io scheduler.
 */
package com.pelveria.wf.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.pelveria.wf.activity.MainActivity;
import com.pelveria.wf.activity.wifi.WifiSpeedStateResultActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stub.server.StubServer;

/** Home's 测速 button against the stand-in server on loopback. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentSpeedTest {

    private ActivityController<MainActivity> controller;
    private HomeFragment home;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        home = (HomeFragment) controller.get().getSupportFragmentManager().findFragmentByTag("f0");
        // Each getNextStartedActivity call removes one intent; looping until null leaves only the
        // intents the tests themselves cause.
        while (shadowOf(controller.get()).getNextStartedActivity() != null) {
            // drop what the other pages started
        }
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        // Without this reset, the TestScheduler installed by the dialog test would keep serving io
        // work in later tests, and that work would never run.
        RxJavaPlugins.reset();
        StubServer.stop();
    }

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void testNowShowsLiveValuesThenOpensResult() throws Exception {
        StubServer.start(StubServer.DEFAULT_PORT);
        home.testNowButton.performClick();
        // The button label changes right on the click, before any network work completes.
        assertEquals("停止测速", home.testNowButton.getText().toString());

        // peekNextStartedActivity leaves the intent queued, so the next line still receives the
        // same result intent.
        idleUntil(() -> shadowOf(controller.get()).peekNextStartedActivity() != null);
        Intent result = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(WifiSpeedStateResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getDoubleExtra("KEY_PING", 0) > 0);
        assertTrue(result.getDoubleExtra("KEY_DOWNLOAD", 0) > 0);
        assertTrue(result.getDoubleExtra("KEY_UPLOAD", 0) > 0);
        assertEquals("ms", home.pingValueUnitView.getText().toString());
        assertTrue(Float.parseFloat(home.pingValueView.getText().toString()) > 0);
        assertTrue(home.downloadSpeedValueView.getText().toString().endsWith("B/s"));
        assertTrue(home.uploadSpeedValueView.getText().toString().endsWith("B/s"));
        assertTrue(home.speedometer.getUnit().endsWith("B/s"));
        // Once the result opens, the testing flag is cleared and the button label returns to its
        // idle text.
        assertFalse(home.testing);
        assertEquals("立即测速", home.testNowButton.getText().toString());
    }

    @Test
    public void negativeButtonOfTheConfirmDialogStopsTheTest() {
        TestScheduler io = new TestScheduler();
        // Every io scheduler request gets a TestScheduler that is never advanced, so the test work
        // never runs and stays in progress until it is cancelled.
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        home.testNowButton.performClick();
        // The needle is moved off zero so that resetting it to 0 can be seen.
        home.speedometer.speedTo(20f);
        shadowOf(Looper.getMainLooper()).idle();
        // A second click while testing is expected to show a confirm dialog instead of stopping at
        // once.
        home.testNowButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.testDisposable.isDisposed());
        assertFalse(home.testing);
        assertEquals("立即测速", home.testNowButton.getText().toString());
        // The needle must be back at exactly 0 after the stop.
        assertEquals(0f, home.speedometer.getSpeed(), 0f);
    }

    @Test
    public void withoutServerTheFailureStopsTheTest() throws Exception {
        // No server is listening, so the run fails, and the wait ends when testing turns false.
        StubServer.stop();
        home.testNowButton.performClick();
        idleUntil(() -> !home.testing);
        assertEquals("立即测速", home.testNowButton.getText().toString());
        // A failed run must not open the result screen.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void slowRateMovesTheNeedleBelowAFasterOne() {
        // 1.5 * 1024 * 1024 = 1572864 and 3 * 1024 * 1024 = 3145728 bytes per second; only the
        // order of the needle positions is checked, not the values.
        home.updateSpeedometer(1.5 * 1024 * 1024);
        float slow = home.speedometer.getSpeed();
        home.updateSpeedometer(3 * 1024 * 1024);
        assertTrue(slow < home.speedometer.getSpeed());
    }
}
