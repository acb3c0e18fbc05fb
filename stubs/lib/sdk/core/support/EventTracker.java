// Stand-in for the tracking SDK (outside code that can't be had here): it logs each event.
package lib.sdk.core.support;

import android.util.Log;

public final class EventTracker {

    public static final String TAG = "EventTracker";

    private EventTracker() {
    }

    public static void track(TrackEvent<?> event) {
        Log.i(TAG, event.getEventName() + " " + event.getEventData());
    }
}
