/*
 * Drives VolumeActivity under Robolectric. Each test changes the music stream through the shadow
 * AudioManager, then broadcasts VolumeMonitor.ACTION_VOLUME_CHANGED so the screen re-reads the
 * level. It then checks the percentage label, the suggestion rows and the amplification button.
 * setUp fixes the starting level at max / 2 before the lifecycle runs, so every test begins there.
 * The amplification path depends on Do Not Disturb policy access: without it the button asks for
 * the settings screen, and with it the volume jumps to max and a second click returns to the
 * earlier level.
 */
package com.pelveria.wf.activity.volume;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.provider.Settings;
import android.widget.Button;

import com.zxwfx.wf.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import app.wifi.core.utils.volume.VolumeMonitor;

@RunWith(RobolectricTestRunner.class)
public class VolumeActivityTest {
    private VolumeActivity activity;
    private AudioManager audioManager;
    private int max;

    @Before
    public void setUp() {
        ActivityController<VolumeActivity> controller = Robolectric.buildActivity(VolumeActivity.class);
        activity = controller.get();
        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Set before controller.setup() so the half level is already in place when the activity is
        // created and first reads the stream.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, max / 2, 0);
        controller.setup();
        // Drains work posted during creation, such as list layout, so the labels and rows are
        // bound before any assertion.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void followsVolumeChangesAndSuggestions() {
        // Integer division happens first. For example, with max 15, max / 2 is 7 and 7 * 100f / 15
        // is 46.67, which rounds to "47%".
        assertEquals(Math.round(max / 2 * 100f / max) + "%", activity.volumeProgressText.getText().toString());

        changeVolume(0);

        assertEquals("0%", activity.volumeProgressText.getText().toString());

        // Suggestion row 1 is expected to set 80% of max. With max 15 that is Math.round(12.0f) =
        // 12, and the label reads "80%".
        activity.volumeSuggestList.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(Math.round(max * 0.8f), audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals("80%", activity.volumeProgressText.getText().toString());
        // The last adapter row holds the ad container. It is scrolled into view and laid out first
        // because findViewHolderForAdapterPosition returns null for rows that are not laid out.
        int adRow = activity.volumeSuggestList.getAdapter().getItemCount() - 1;
        activity.volumeSuggestList.scrollToPosition(adRow);
        shadowOf(getMainLooper()).idle();
        // The R.id.ll_ads view of that row is expected to carry its own adapter position as its
        // tag.
        assertEquals(adRow, activity.volumeSuggestList.findViewHolderForAdapterPosition(adRow).itemView.findViewById(R.id.ll_ads).getTag());
    }

    @Test
    public void amplifiesAfterDoNotDisturbAccessThenRestores() {
        // No policy access has been granted yet, so the click must open the notification policy
        // access settings and leave the volume untouched at max / 2.
        maxButton().performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, request.intent.getAction());
        assertEquals(max / 2, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));

        // Grants access before delivering the settings result, as when the user returns after
        // allowing it.
        shadowOf(activity.getSystemService(NotificationManager.class)).setNotificationPolicyAccessGranted(true);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        shadowOf(getMainLooper()).idle();

        assertEquals(max, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(activity.getString(R.string.volume_amplification_close), maxButton().getText().toString());
        assertEquals(activity.getString(R.string.text_increase_already_max_volume), activity.volumeIncreaseText.getText().toString());

        // Lets any delayed main-looper work due within one second run before the button is pressed
        // again.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        maxButton().performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals(max / 2, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(activity.getString(R.string.volume_amplification), maxButton().getText().toString());
    }

    @Test
    public void leavingFullVolumeWhileAmplifyingResetsTheButton() {
        // Access is granted up front so the first click amplifies at once instead of opening the
        // settings screen.
        shadowOf(activity.getSystemService(NotificationManager.class)).setNotificationPolicyAccessGranted(true);
        maxButton().performClick();
        shadowOf(getMainLooper()).idle();
        changeVolume(max);
        assertEquals("100%", activity.volumeProgressText.getText().toString());

        // Leaving full volume while amplifying is expected to end amplification, restoring both
        // the button text and the hint text.
        changeVolume(1);

        assertEquals(activity.getString(R.string.volume_amplification), maxButton().getText().toString());
        assertEquals(activity.getString(R.string.text_increase_volume), activity.volumeIncreaseText.getText().toString());
    }

    /**
     * Setting the level alone is not what the screen reacts to; the broadcast prompts the refresh,
     * and idling delivers it on the main looper.
     */
    private void changeVolume(int level) {
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, level, 0);
        activity.sendBroadcast(new Intent(VolumeMonitor.ACTION_VOLUME_CHANGED));
        shadowOf(getMainLooper()).idle();
    }

    /**
     * The amplification button lives in adapter row 4. The row is scrolled to and laid out so its
     * holder exists, and it is looked up again on every call because holders can be rebound.
     */
    private Button maxButton() {
        activity.volumeSuggestList.scrollToPosition(4);
        shadowOf(getMainLooper()).idle();
        return activity.volumeSuggestList.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.volume_max_button);
    }
}
