/*
 * Reads and sets the music stream's volume through AudioManager, converting between percent and
 * the device's volume steps. amplifyVolume saves the current step under volume_previous_level
 * before jumping to the maximum, and restoreVolume sets that saved step back.
 */
package app.wifi.core.utils.volume;

import android.content.Context;
import android.media.AudioManager;

import app.finish.PreferenceStore;

/**
 * The media volume as a percentage; amplifying sets it to its maximum and keeps the level before.
 */
public class VolumeController {
    private static final String KEY_PREVIOUS_LEVEL = "volume_previous_level";
    private final Context context;
    private final AudioManager audioManager;

    public VolumeController(Context context) {
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /** 0 to 100. */
    public int getVolume() {
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Returns the rounded share of the maximum: step 7 of 15 gives 47.
        return Math.round(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100f / max);
    }

    /** Sets the media volume to the given percentage of its maximum. */
    public void setVolume(int percent) {
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // 50 percent of 15 steps is 7.5, rounded to 8. Flag 0 changes the volume without showing
        // the system volume panel.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.round(percent * max / 100f), 0);
    }

    public void amplifyVolume() {
        PreferenceStore.putInt(context, KEY_PREVIOUS_LEVEL, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
    }

    public void restoreVolume() {
        // The saved value is a step, not a percent. If none was saved, the default is the current
        // step, so the volume stays as it is.
        int previous = (Integer) PreferenceStore.get(context, KEY_PREVIOUS_LEVEL, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, previous, 0);
    }
}
