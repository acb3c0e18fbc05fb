/*
 * Stage codes 1 to 3 are what SpeedTestRunner sends as the first value of its phase events.
 */
package app.speedtest;

/** The stages of a speed test, in the order they run. */
public enum TestPhase {
    PING(1), DOWNLOAD(2), UPLOAD(3);

    private final int code;

    TestPhase(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
