/*
 * Runs WifiSpeedScannerActivity together with SpeedTestService, with the test playing the system:
 * it creates and starts the service the screen requests. StubServer on its default port serves the
 * speed test, and stopping it drives the failure dialog. The service works off the main thread, so
 * idleUntil drains the main looper with short real sleeps until a condition holds or 20 seconds
 * pass. tearDown ends the activity, then the service, then the server, so no test inherits a live
 * service or a listening server.
 */
package com.pelveria.wf.activity.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import com.pelveria.wf.service.SpeedTestService;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import stub.server.StubServer;

/** WifiSpeedScannerActivity.start runs SpeedTestService and follows its progress. */
@RunWith(RobolectricTestRunner.class)
public class WifiSpeedScannerActivityTest {

    private ActivityController<WifiSpeedScannerActivity> controller;
    private WifiSpeedScannerActivity scanner;
    private ServiceController<SpeedTestService> service;

    @Before
    public void setUp() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The screen is opened through start() rather than built directly, so the intent start()
        // builds, extras included, is what the activity receives.
        WifiSpeedScannerActivity.start(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        controller = Robolectric.buildActivity(WifiSpeedScannerActivity.class, intent).setup();
        scanner = controller.get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        // service stays null in tests that never ran runRequestedService, such as
        // leavingMidTestStopsTheService.
        if (service != null) {
            service.destroy();
        }
        // Runs in every test, including those that stopped the server themselves or never started
        // it.
        StubServer.stop();
    }

    /** Plays the system's part: creates the service the screen asked for and starts it. */
    private void runRequestedService(int startId) {
        // getNextStartedService consumes the request, so each call needs a fresh startService from
        // the screen; the retry test depends on the retry button sending a second one.
        Intent request = shadowOf(scanner).getNextStartedService();
        assertEquals(SpeedTestService.class.getName(), request.getComponent().getClassName());
        // The service is created once and reused for later start commands, as for an already
        // running service; only startId changes between requests.
        if (service == null) {
            service = Robolectric.buildService(SpeedTestService.class, request).create();
        }
        service.withIntent(request).startCommand(0, startId);
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // The 20-second deadline is wall-clock time, and the real sleep gives the service's
        // background work time to progress between looper drains.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // The condition is checked again after the loop, so a timeout fails here with "timed out"
        // instead of letting the test continue.
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void showsEachStageThenOpensResult() throws Exception {
        StubServer.start(StubServer.DEFAULT_PORT);
        runRequestedService(1);
        // isFinishing turns true once the screen hands off to the result activity.
        idleUntil(scanner::isFinishing);

        Intent result = shadowOf(scanner).getNextStartedActivity();
        assertEquals(WifiSpeedStateResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getDoubleExtra("KEY_PING", 0) > 0);
        assertTrue(result.getDoubleExtra("KEY_DOWNLOAD", 0) > 0);
        assertTrue(result.getDoubleExtra("KEY_UPLOAD", 0) > 0);
        // After completion the stage label still shows the upload stage's text, which is the last
        // stage, and progress stays at 100.
        assertEquals("上传速度测试中", scanner.tvWifiSpeedStateChecker.getText().toString());
        assertEquals("100%", scanner.wifiScanText.getText().toString());
        assertEquals(100, scanner.wifiScanProgress.getProgress());
        // The service is expected to stop itself after the run, without the screen stopping it.
        idleUntil(() -> shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void failureDialogRetriesThenCancelCloses() throws Exception {
        // With no server listening the test fails, and the screen shows a failure dialog.
        StubServer.stop();
        runRequestedService(1);
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog first = ShadowDialog.getLatestDialog();
        ((AlertDialog) first).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(scanner.isFinishing());

        // The second request reuses the existing service with startId 2.
        runRequestedService(2);
        // Compared by identity with the first dialog, so the wait ends only when a new dialog is
        // showing.
        idleUntil(() -> ShadowDialog.getLatestDialog() != first && ShadowDialog.getLatestDialog().isShowing());
        assertNotSame(first, ShadowDialog.getLatestDialog());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void leavingMidTestStopsTheService() {
        // Back is pressed before any service runs. The screen shows a confirm dialog, and its
        // negative button leaves.
        scanner.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(scanner.isFinishing());
        // Leaving must stop SpeedTestService explicitly through stopService.
        assertEquals(SpeedTestService.class.getName(), shadowOf(scanner).getNextStoppedService().getComponent().getClassName());
    }
}
