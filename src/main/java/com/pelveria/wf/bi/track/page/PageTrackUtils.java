/*
 * Each call builds one TrackEvent with string data and hands it to EventTracker; no state is kept
 * between calls.
 */
package com.pelveria.wf.bi.track.page;

import android.content.Context;

import lib.sdk.core.support.EventTracker;
import lib.sdk.core.support.TrackEvent;

/** Reports a page element event (a click, a warning) to the tracker. */
public final class PageTrackUtils {

    private PageTrackUtils() {
    }

    public static void trackElement(Context context, String eventName, String elementName) {
        TrackEvent<String> event = new TrackEvent<>();
        event.setEventName(eventName);
        // The calling screen's simple class name and the element are joined by a colon, e.g. an
        // activity named VirusScanningActivity with element "scan" gives
        // "VirusScanningActivity:scan".
        event.setEventData(context.getClass().getSimpleName() + ":" + elementName);
        EventTracker.track(event);
    }
}
