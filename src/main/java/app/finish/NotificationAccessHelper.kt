/*
 * Supports a notification-listener feature with checks of whether this app's listener is enabled,
 * a component toggle, and a split of installed packages by a whitelist stored as a JSON string in
 * PreferenceStore. initWhiteList seeds that string once and isInWhiteList reads it. getAppLists
 * combines isInWhiteList with the system-app filter to sort packages into two lists. Until
 * initWhiteList has written the key, isInWhiteList finds nothing, so every shown package lands in
 * the non-whitelisted list.
 */
package app.finish

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.provider.Settings
import android.text.TextUtils
import android.util.Pair

import androidx.core.app.NotificationManagerCompat

import com.pelveria.wf.model.AppFileModel

import org.json.JSONArray

object NotificationAccessHelper {

    @JvmStatic
    fun isNotificationListenerEnabled(activity: Activity): Boolean {
        val packageName = activity.packageName
        // The secure setting holds the enabled listeners as one string of component names. The
        // package name is searched for as a substring rather than parsed out, and a missing
        // setting gives false.
        val flat = Settings.Secure.getString(activity.contentResolver, "enabled_notification_listeners")
        return flat != null && flat.contains(packageName)
    }

    @JvmStatic
    fun getAppLists(context: Context): Pair<List<AppFileModel>, List<AppFileModel>> {
        val whiteLists = ArrayList<AppFileModel>()
        val appLists = ArrayList<AppFileModel>()
        val pm = context.packageManager
        val packInfos = pm.getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES)
        for (info in packInfos) {
            val appIcon = info.applicationInfo.loadIcon(pm)
            val appName = info.applicationInfo.loadLabel(pm).toString()
            val pkgName = info.packageName

            val appModel = AppFileModel()

            appModel.icon = appIcon
            appModel.name = appName
            appModel.pkg = pkgName


            // Excluded packages go into neither list. Whitelisted ones go into the Pair's first
            // list with isSelect false, and all others go into the second with isSelect true.
            if (isExcludedPackage(info)) {
                continue
            } else if (isInWhiteList(context, pkgName!!)) {
                appModel.isSelect = false
                whiteLists.add(appModel)
            } else {
                appModel.isSelect = true
                appLists.add(appModel)
            }
        }
        return Pair<List<AppFileModel>, List<AppFileModel>>(whiteLists, appLists)
    }

    @JvmStatic
    fun initWhiteList(context: Context?) {
        // SP_FIRST defaults to true, so the block runs on the first call only. The list is saved
        // before the flag is cleared, so an interruption between the two puts leads to a rewrite
        // on the next call rather than a missing list.
        val first = PreferenceStore.get(context, "SP_FIRST", true) as Boolean
        if (first) {
            // The eight seeded names are the same ones isExcludedPackage never excludes, so by
            // default those apps always appear, in the whitelisted list.
            val arr = JSONArray()
            arr.put("com.tencent.mm")
            arr.put("com.tencent.mobileqq")
            arr.put("com.android.providers.contacts")
            arr.put("com.android.phone")
            arr.put("com.google.android.apps.messaging")
            arr.put("com.android.mms")

            arr.put("com.android.settings")
            arr.put("com.android.mms.service")
            PreferenceStore.put(context, "SP_NOTIFICATION_WHITE_LIST", arr.toString())
            PreferenceStore.put(context, "SP_FIRST", false)
        }
    }

    @JvmStatic
    fun isAppNotificationAccessGranted(context: Context): Boolean {
        try {
            // Any exception from the lookup is printed and reported as false.
            val strings = NotificationManagerCompat.getEnabledListenerPackages(context)
            return strings.contains(context.packageName)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    @JvmStatic
    fun restartComponent(context: Context?, clazz: Class<*>?) {
        if (null != context && null != clazz) {
            try {
                val pm = context.packageManager
                // Disabling and then re-enabling the component with DONT_KILL_APP cycles its
                // enabled state without stopping the app process. A null context or class does
                // nothing.
                pm.setComponentEnabledSetting(
                    ComponentName(context, clazz),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                pm.setComponentEnabledSetting(
                    ComponentName(context, clazz),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    @JvmStatic
    fun isInWhiteList(context: Context?, pack: String): Boolean {
        try {
            // An empty or absent list, a value that is not valid JSON, or a stored value that is
            // not a String all end in false, because the cast and parse errors fall into the
            // ignored catch.
            val s = PreferenceStore.get(context, "SP_NOTIFICATION_WHITE_LIST", "") as String
            if (!TextUtils.isEmpty(s)) {
                val jo = JSONArray(s)
                if (jo.length() > 0) {
                    var i = 0
                    val len = jo.length()
                    while (i < len) {
                        // Matching is exact: the element must equal the whole package name.
                        if (jo.get(i) == pack) {
                            return true
                        }
                        i++
                    }

                }
            }
        } catch (ignored: Exception) {
        }

        return false
    }

    /**
     * "android" and "com.pelveria.wf" are always excluded. The eight listed packages are never
     * excluded even when they are system apps. Any other package is excluded only if it is a
     * system app.
     */
    private fun isExcludedPackage(pk: PackageInfo): Boolean {
        val pcName = pk.packageName
        if (pcName == "android" || pcName == "com.pelveria.wf")
            return true
        return if (pcName == "com.tencent.mm" || pcName == "com.tencent.mobileqq" || pcName == "com.android.providers.contacts" || pcName == "com.android.phone" || pcName == "com.google.android.apps.messaging" || pcName == "com.android.mms" || pcName == "com.android.settings" || pcName == "com.android.mms.service")
            false
        else
            isSystemApp(pk)
    }

    private fun isSystemApp(pk: PackageInfo): Boolean {
        // Tests the FLAG_SYSTEM bit. Any flags with that bit set give a nonzero mask and count as
        // a system app.
        return pk.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0
    }

}
