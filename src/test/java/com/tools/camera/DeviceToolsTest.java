/*
 * Checks the tools that use device hardware through Robolectric's shadow camera and audio track.
 * The magnifier test registers a camera with zoom settings, then opens fresh screens without and
 * with the camera permission. The sleep tests play a sound, listen for non-silent audio data, move
 * the looper clock to run the timer out, and count threads running sound code.
 */
package com.tools.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.tools.base.ToolScreen;
import com.tools.sleepaid.SleepAidFragment;
import com.zxwfx.wf.R;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;

/** The tools that use the device: the magnifier's camera and the sleep sounds. */
@RunWith(RobolectricTestRunner.class)
public class DeviceToolsTest {

    @SuppressWarnings("deprecation")
    @Test
    public void magnifierZoomsTheCameraOrSaysThereIsNone() {
        // No camera is registered yet, so the magnifier reports that no camera is available.
        assertEquals("未检测到可用的相机", new ToolScreen("放大镜").result());

        // Registers camera 0 and sets zoom support with a maximum of 30. The test later reads the
        // zoom back from this same parameters object.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        Camera camera = Camera.open(0);
        Camera.Parameters params = camera.getParameters();
        params.set("zoom-supported", "true");
        params.set("max-zoom", "30");
        camera.release();

        ToolScreen denied = new ToolScreen("放大镜");
        // Delivers a denied camera result straight to the tool fragment, which then shows the
        // no-permission message.
        denied.fragment().onRequestPermissionsResult(1, new String[] {Manifest.permission.CAMERA},
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("未获得相机权限", denied.result());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // With the permission granted, a fresh screen opens the camera, and the seek bar's maximum
        // follows max-zoom.
        SeekBar zoom = new ToolScreen("放大镜").view(R.id.tool_seek);
        assertEquals(30, zoom.getMax());
        // Progress maps straight to the zoom level: 12 on the bar gives zoom 12.
        zoom.setProgress(12);
        assertEquals(12, params.getZoom());
    }

    @Test
    public void sleepSoundPlaysUntilStoppedOrTheTimerEnds() throws Exception {
        // The latch opens on the first non-zero byte written to any audio track, which proves the
        // sound is not silence.
        CountDownLatch heard = new CountDownLatch(1);
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> {
            for (byte b : data) {
                if (b != 0) heard.countDown();
            }
        });
        ToolScreen screen = new ToolScreen("助眠");
        ((Spinner) screen.view(R.id.tool_sound)).setSelection(1);
        ((Spinner) screen.view(R.id.tool_timer)).setSelection(1);
        // Option 1 of the sound spinner is the rain sound shown in the result text.
        assertEquals("正在播放：雨声", screen.click(R.id.tool_start));
        assertTrue(heard.await(5, TimeUnit.SECONDS));
        // Timer option 1 must run out within 15 minutes of looper time, after which the result
        // says playback stopped.
        ShadowLooper.idleMainLooper(15, TimeUnit.MINUTES);
        assertEquals("已停止", screen.result());

        ((Spinner) screen.view(R.id.tool_sound)).setSelection(2);
        ((Spinner) screen.view(R.id.tool_timer)).setSelection(0);
        assertEquals("正在播放：海浪", screen.click(R.id.tool_start));
        // With timer option 0, an hour of looper time does not stop playback, and only tool_button
        // stops it.
        ShadowLooper.idleMainLooper(60, TimeUnit.MINUTES);
        assertEquals("正在播放：海浪", screen.result());
        assertEquals("已停止", screen.click(R.id.tool_button));
    }

    @Test
    public void aSecondPlayLeavesOneSoundThread() throws Exception {
        ToolScreen screen = new ToolScreen("助眠");
        // Starting twice must not leave two playback threads running.
        screen.click(R.id.tool_start);
        screen.click(R.id.tool_start);
        // Gives the playback threads time to start before they are counted.
        Thread.sleep(300);
        // Counts threads with a frame in any class whose name starts with the fragment's class
        // name, which includes its inner and lambda classes.
        long sounds = Thread.getAllStackTraces().values().stream().filter(stack -> Arrays.stream(stack)
                .anyMatch(frame -> frame.getClassName().startsWith(SleepAidFragment.class.getName()))).count();
        // Stops playback before the assertion, so a failing count does not leave the sound thread
        // running.
        screen.click(R.id.tool_button);
        assertEquals(1, sounds);
    }
}
