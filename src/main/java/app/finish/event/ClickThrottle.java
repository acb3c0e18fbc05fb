package app.finish.event;

import androidx.core.util.Pair;

/** The app's bus event: a code saying what happened and its data. */
public class ClickThrottle<A, B> {

    private final int code;
    private final Pair<A, B> data;

    public ClickThrottle(int code, Pair<A, B> data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Pair<A, B> getData() {
        return data;
    }
}
