/*
 * A static flag stored under volume_amplifying. It reads false until set, and changing it does not
 * touch the volume, which VolumeController handles.
 */
package app.wifi.core.utils.audio.amplify;

import android.content.Context;

import app.finish.PreferenceStore;

/**
 * Whether the volume is amplified, kept in preferences so it outlives the screen.
 */
public class AmplifyHelper {
    private static final String KEY_AMPLIFYING = "volume_amplifying";

    public static boolean isAmplifying(Context context) {
        return (Boolean) PreferenceStore.get(context, KEY_AMPLIFYING, false);
    }

    public static void setAmplifying(Context context, boolean amplifying) {
        PreferenceStore.put(context, KEY_AMPLIFYING, amplifying);
    }
}
