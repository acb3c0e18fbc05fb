/*
 * Static helper that stores a double value as an extra on an intent under the given key.
 */
package app.finish;

import android.content.Intent;

public final class IntentHelper {

    private IntentHelper() {
    }

    public static void putExtra(Intent intent, String key, double value) {
        intent.putExtra(key, value);
    }
}
