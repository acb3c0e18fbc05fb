/*
 * Wraps one private SharedPreferences file in static typed reads and writes. get and put choose
 * the typed getter or setter from the runtime type of the default or value, with strings as the
 * fallback. putInt and putLong box to the right wrapper, so a later get with a matching default
 * reads back the same type.
 */
package app.finish;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's key-value settings; a read of an unset key returns the default it is given. */
public final class PreferenceStore {

    private static final String NAME = "app_preferences";

    private PreferenceStore() {
    }

    private static SharedPreferences prefs(Context context) {
        // Going through the application context means every caller reaches the same file, whatever
        // context it passes.
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static Object get(Context context, String key, Object def) {
        // An unset key or a null context returns the default without touching the stored value.
        if (context == null || !prefs(context).contains(key)) {
            return def;
        }
        SharedPreferences sp = prefs(context);
        // The default's type must match what was stored, since the SharedPreferences getters throw
        // ClassCastException on a mismatch.
        if (def instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) def);
        } else if (def instanceof Integer) {
            return sp.getInt(key, (Integer) def);
        } else if (def instanceof Long) {
            return sp.getLong(key, (Long) def);
        } else if (def instanceof Float) {
            return sp.getFloat(key, (Float) def);
        }
        return sp.getString(key, def == null ? null : def.toString());
    }

    public static void put(Context context, String key, Object value) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Other types are saved as their toString text; a null value clears the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates memory at once and writes to disk in the background.
        editor.apply();
    }

    public static void putInt(Context context, String key, int value) {
        put(context, key, value);
    }

    public static void putLong(Context context, String key, long value) {
        put(context, key, value);
    }
}
