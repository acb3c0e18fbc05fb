/*
 * A per-instance click gate. With a 500 ms interval, clicks at 1000, 1300 and 1600 are accepted,
 * rejected and accepted, because a rejected click does not move the window.
 */
package app.wifi.ui.common.click.throttle;

import android.os.SystemClock;

/** Tells a click that comes sooner than the interval after the last accepted one. */
public class ClickInterval {

    private final long intervalMs;
    private long lastClick;

    public ClickInterval(long intervalMs) {
        this.intervalMs = intervalMs;
    }

    public boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // lastClick 0 means no click yet, so the first click is always accepted; elapsedRealtime
        // is unaffected by wall-clock changes.
        if (lastClick != 0 && now - lastClick < intervalMs) {
            return true;
        }
        lastClick = now;
        return false;
    }
}
