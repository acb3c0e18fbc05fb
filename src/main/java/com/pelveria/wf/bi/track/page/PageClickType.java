/*
 * Pairs each element event kind with the lower-case name returned by getEventName; for example,
 * APP_WARNING gives "app_warning".
 */
package com.pelveria.wf.bi.track.page;

/** Kinds of element events a page reports. */
public enum PageClickType {
    APP_CLICK("app_click"),
    APP_WARNING("app_warning");

    private final String eventName;

    PageClickType(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }
}
