/*
 * Listens for the system volume-change broadcast and passes the media volume percent from
 * VolumeController to each listener, but only when it differs from the last value seen. start
 * records the current level and registers the receiver, and stop unregisters it, so the two must
 * be paired.
 */
package app.wifi.core.utils.volume;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells its listeners the media volume (0 to 100) whenever the system reports a volume change.
 */
public class VolumeMonitor {
    /**
     * The broadcast arrives for every stream, which is why the receiver compares levels.
     */
    public static final String ACTION_VOLUME_CHANGED = "android.media.VOLUME_CHANGED_ACTION";

    public interface Listener {
        void onVolumeChanged(int value);
    }

    private final Context context;
    private final VolumeController controller;
    private final List<Listener> listeners = new ArrayList<>();
    private int lastVolume;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int volume = controller.getVolume();
            // Repeated broadcasts at the same level, such as when another stream changes, notify
            // no one.
            if (volume != lastVolume) {
                lastVolume = volume;
                for (Listener listener : listeners) {
                    listener.onVolumeChanged(volume);
                }
            }
        }
    };

    public VolumeMonitor(Context context) {
        this.context = context;
        this.controller = new VolumeController(context);
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void start() {
        // Taking the level first means the first notification is a real change since start.
        lastVolume = controller.getVolume();
        context.registerReceiver(receiver, new IntentFilter(ACTION_VOLUME_CHANGED));
    }

    public void stop() {
        // Throws IllegalArgumentException if start was not called first.
        context.unregisterReceiver(receiver);
    }
}
