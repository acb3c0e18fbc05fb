/*
 * Registered as a Robolectric lifecycle plugin, it resets three pieces of static state by
 * reflection in one method that runs before each test's application is created.
 */
package com.pelveria.wf.base;

import android.os.Looper;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric keeps static state between tests, while the app expects a new process: before each
 * test's application is made, the write-once application instance and the default bus are cleared,
 * and ButterKnife's click debounce is enabled again (its re-enable task dies with the last test's looper).
 */
public class FreshProcessPlugin implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            // Reaches the delegate object behind MainApplication's instance and nulls its value
            // field, so the next application can set the instance again.
            Field delegate = MainApplication.class.getDeclaredField("instance$delegate");
            delegate.setAccessible(true);
            Object holder = delegate.get(null);
            Field value = holder.getClass().getDeclaredField("value");
            value.setAccessible(true);
            value.set(holder, null);
            // Clearing EventBus.defaultInstance makes the next getDefault() build a new bus with
            // no subscribers left from earlier tests.
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            // The debounce flag is only reset once a main looper exists.
            if (Looper.getMainLooper() != null) {
                Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
                enabled.setAccessible(true);
                enabled.setBoolean(null, true);
            }
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field makes setup fail instead of leaving stale state in
            // place.
            throw new IllegalStateException(e);
        }
    }
}
