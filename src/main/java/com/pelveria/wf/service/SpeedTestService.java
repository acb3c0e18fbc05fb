/*
 * A started service that owns one SpeedTestRunner subscription at a time. Each start disposes a
 * test that is still running and begins a new one; emitted values are ignored, and either
 * completion or an error stops the service with that start's id.
 */
package com.pelveria.wf.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import app.speedtest.SpeedTestRunner;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/** Runs one speed test; its progress reaches the screens as EventBus events. Stops when it ends. */
public class SpeedTestService extends Service {

    private Disposable test;

    public static void start(Context context) {
        context.startService(new Intent(context, SpeedTestService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (test != null) {
            test.dispose();
        }
        // stopSelf(startId) stops the service only if no newer start has arrived, so a test
        // replaced by a second start cannot stop the service the second test still needs.
        test = new SpeedTestRunner(this).start()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> { }, e -> stopSelf(startId), () -> stopSelf(startId));
        // If the process is killed, the system does not recreate the service, so an interrupted
        // test is not restarted.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (test != null) {
            test.dispose();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Cannot be bound; it is only ever driven by start.
        return null;
    }
}
