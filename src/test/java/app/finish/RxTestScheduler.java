/*
 * A JUnit rule that, around each test, routes RxJava's computation scheduler to one shared
 * TestScheduler and runs io work inline on the trampoline. Timed work then moves only when a test
 * calls advance.
 */
package app.finish;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.rules.ExternalResource;

/** Runs the RxLifecycleUtils timers on a test clock; their results reach the main looper. */
public class RxTestScheduler extends ExternalResource {
    private final TestScheduler scheduler = new TestScheduler();

    @Override
    protected void before() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> scheduler);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @Override
    protected void after() {
        // Dropping every handler keeps the virtual clock from leaking into later tests.
        RxJavaPlugins.reset();
    }

    public void advance(long seconds) {
        scheduler.advanceTimeBy(seconds, TimeUnit.SECONDS);
        // Idling the main looper after the clock jump lets results posted to the main thread run
        // before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
