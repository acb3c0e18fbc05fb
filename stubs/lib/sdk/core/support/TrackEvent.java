// Stand-in for the tracking SDK's event (outside code that can't be had here).
package lib.sdk.core.support;

/** A named event with its data. */
public class TrackEvent<T> {

    private String eventName;
    private T eventData;

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public T getEventData() {
        return eventData;
    }

    public void setEventData(T eventData) {
        this.eventData = eventData;
    }
}
