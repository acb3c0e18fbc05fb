/*
 * Two empty static hooks; calling them in any order, with any context, has no effect.
 */
package app.finish;

import android.content.Context;

/**
 * Called by Home before the cooler opens. No screen reads a cooling record, so nothing is kept.
 */
public class CpuCoolHelper {

    public static void prepare(Context context) {
    }

    public static void markUsed(Context context) {
    }
}
