/*
 * Maps each page event kind to its string name, which getEventName returns; e.g. PAGE_BROWSE gives
 * "page_browse".
 */
package com.pelveria.wf.bi.track;

/** Kinds of page events. */
public enum EventType {
    PAGE_BROWSE("page_browse");

    private final String eventName;

    EventType(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }
}
