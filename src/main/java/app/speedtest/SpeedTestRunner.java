/*
 * Runs a three-stage network speed test on an RxJava I/O thread. It reports each step on the
 * EventBus rather than through the Observable, which only completes or fails. measure goes through
 * ping, download and upload in order, keeping the latest readings in fields so that each
 * SpeedResult it posts carries all of them. open registers each connection as the emitter's
 * cancellable, and every loop checks isDisposed, so disposing the subscription stops both the work
 * and further events. For 8001 to 8003 and 8005 the pair's first value is the ping count or a
 * TestPhase code.
 */
package app.speedtest;

import android.content.Context;

import androidx.core.util.Pair;

import com.zxwfx.wf.R;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.finish.event.ClickThrottle;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;

/**
 * Measures ping, download and upload against the server named by R.string.speed_test_server and
 * posts the progress on the EventBus: 8001 ping, 8002 download, 8005 upload, 8003 phase done,
 * 8004 failure.
 */
public class SpeedTestRunner {

    private static final int PINGS = 4;
    private static final int DOWNLOAD_BYTES = 8 * 1024 * 1024;
    private static final int UPLOAD_BYTES = 4 * 1024 * 1024;
    private static final int CHUNK = 64 * 1024;
    private static final int TIMEOUT_MS = 5000;

    private final String server;
    private float ping;
    private double downloadRate;
    private int downloadProgress;
    private double uploadRate;
    private int uploadProgress;

    public SpeedTestRunner(Context context) {
        server = context.getString(R.string.speed_test_server);
    }

    /** Runs the test on an I/O thread; completes after the upload, fails on an I/O error. */
    public Observable<Void> start() {
        return Observable.<Void>create(this::measure).subscribeOn(Schedulers.io());
    }

    private void measure(ObservableEmitter<Void> emitter) {
        // Updated as each stage begins, so a failure is reported against the stage that was
        // running.
        TestPhase phase = TestPhase.PING;
        try {
            float total = 0;
            for (int count = 1; count <= PINGS; count++) {
                long begin = System.nanoTime();
                HttpURLConnection connection = open("/ping", emitter);
                drain(connection, emitter);
                // Each ping is timed over opening the request and reading the whole reply.
                float ms = (System.nanoTime() - begin) / 1e6f;
                total += ms;
                post(emitter, 8001, count, ms);
            }
            // The average of the four pings; for example, 20, 30, 25 and 25 ms give 25.
            ping = total / PINGS;
            post(emitter, 8003, phase.getCode(), result());

            phase = TestPhase.DOWNLOAD;
            HttpURLConnection connection = open("/download?bytes=" + DOWNLOAD_BYTES, emitter);
            // Timing starts before getInputStream, which connects, so the download time includes
            // setting up the request.
            long begin = System.nanoTime();
            long received = 0;
            byte[] buffer = new byte[CHUNK];
            try (InputStream in = connection.getInputStream()) {
                for (int n; !emitter.isDisposed() && (n = in.read(buffer)) != -1; ) {
                    received += n;
                    downloadRate = rate(received, begin);
                    // Uses long arithmetic; 4194304 of the 8388608 bytes gives 50.
                    downloadProgress = (int) (received * 100 / DOWNLOAD_BYTES);
                    post(emitter, 8002, phase.getCode(), result());
                }
            }
            post(emitter, 8003, phase.getCode(), result());

            phase = TestPhase.UPLOAD;
            connection = open("/upload", emitter);
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(UPLOAD_BYTES);
            begin = System.nanoTime();
            try (OutputStream out = connection.getOutputStream()) {
                // 4 MiB in 64 KiB chunks is exactly 64 writes, each sending the buffer reused from
                // the download.
                for (int sent = 0; sent < UPLOAD_BYTES && !emitter.isDisposed(); sent += CHUNK) {
                    out.write(buffer, 0, CHUNK);
                    uploadRate = rate(sent + CHUNK, begin);
                    // After the first chunk this gives 1, since 65536 × 100 / 4194304 truncates
                    // 1.56.
                    uploadProgress = (sent + CHUNK) * 100 / UPLOAD_BYTES;
                    post(emitter, 8005, phase.getCode(), result());
                }
            }
            // Reading the reply finishes the request, and a server error status shows up here as
            // an IOException.
            drain(connection, emitter);
            post(emitter, 8003, phase.getCode(), result());
            emitter.onComplete();
        } catch (IOException e) {
            // After disposal, the exception comes from the cancelled connection or from open and
            // is dropped with no failure event.
            if (!emitter.isDisposed()) {
                EventBus.getDefault().post(new ClickThrottle<>(8004, Pair.create(phase.getCode(), String.valueOf(e))));
                // tryOnError does not throw if the subscriber leaves between the check and this
                // call.
                emitter.tryOnError(e);
            }
        }
    }

    private HttpURLConnection open(String path, ObservableEmitter<Void> emitter) throws IOException {
        if (emitter.isDisposed()) {
            // Stops the test before a new request once the subscription is gone.
            throw new InterruptedIOException("disposed");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(server + path).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        // Disposing calls disconnect, which unblocks a pending read or write. Setting a new
        // cancellable disposes the previous one, so the earlier connection is disconnected.
        emitter.setCancellable(connection::disconnect);
        return connection;
    }

    private void drain(HttpURLConnection connection, ObservableEmitter<Void> emitter) throws IOException {
        byte[] buffer = new byte[1024];
        try (InputStream in = connection.getInputStream()) {
            while (!emitter.isDisposed() && in.read(buffer) != -1) {
                // the body only has to arrive
            }
        }
    }

    private static double rate(long bytes, long beginNanos) {
        // Gives bytes per second; the floor of one nanosecond avoids division by zero. For
        // example, 1048576 bytes in half a second gives 2097152.
        return bytes * 1e9 / Math.max(1, System.nanoTime() - beginNanos);
    }

    private SpeedResult result() {
        return new SpeedResult(ping, downloadRate, downloadProgress, uploadRate, uploadProgress);
    }

    private static <A, B> void post(ObservableEmitter<Void> emitter, int code, A first, B second) {
        // No events go out after disposal, so a departed screen gets no stale progress.
        if (!emitter.isDisposed()) {
            EventBus.getDefault().post(new ClickThrottle<>(code, Pair.create(first, second)));
        }
    }
}
