/*
 * Immutable snapshot of a speed test's readings, built by SpeedTestRunner after each step. The
 * getters box the values, and the text getters format the rates for display.
 */
package app.speedtest;

import java.util.Locale;

/** What a speed test has measured so far: ping in ms, rates in bytes per second, progress 0..100. */
public class SpeedResult {

    private final float ping;
    private final double downloadRate;
    private final double uploadRate;
    private final int downloadProgress;
    private final int uploadProgress;

    /**
     * Note the parameter order: each rate is followed by its progress, unlike the field order.
     */
    public SpeedResult(float ping, double downloadRate, int downloadProgress, double uploadRate, int uploadProgress) {
        this.ping = ping;
        this.downloadRate = downloadRate;
        this.downloadProgress = downloadProgress;
        this.uploadRate = uploadRate;
        this.uploadProgress = uploadProgress;
    }

    public Float getPing() {
        return ping;
    }

    public Double getDownloadRate() {
        return downloadRate;
    }

    public Double getUploadRate() {
        return uploadRate;
    }

    public String getDownloadText() {
        return rateText(downloadRate);
    }

    public String getUploadText() {
        return rateText(uploadRate);
    }

    public Integer getDownloadProgress() {
        return downloadProgress;
    }

    public Integer getUploadProgress() {
        return uploadProgress;
    }

    /**
     * Uses binary units, two decimals and Locale.US, so the decimal point does not follow the
     * device locale. For example, 1572864 gives "1.50 MB/s" and 512000 gives "500.00 KB/s".
     */
    private static String rateText(double rate) {
        if (rate >= 1024 * 1024) {
            return String.format(Locale.US, "%.2f MB/s", rate / 1024 / 1024);
        }
        return String.format(Locale.US, "%.2f KB/s", rate / 1024);
    }
}
