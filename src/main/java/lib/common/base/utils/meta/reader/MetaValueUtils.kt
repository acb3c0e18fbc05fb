/*
 * Fetches the app's own ApplicationInfo with its meta-data and returns the key's value as text.
 */
package lib.common.base.utils.meta.reader

import android.content.Context
import android.content.pm.PackageManager

/** Reads the application's manifest meta-data. */
object MetaValueUtils {

    /** The value of the application meta-data [key]; null when it is absent. */
    @JvmStatic
    fun getMetaValue(context: Context, key: String): String? {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        // metaData is null when the manifest declares none; numbers and booleans come back through
        // toString().
        return info.metaData?.get(key)?.toString()
    }
}
