/*
 * Reports whether lock-screen display and background pop-ups apply, which is true for both only
 * when the manufacturer is Xiaomi, matched ignoring case.
 */
package com.shared.core.util.device

import android.os.Build

/** Lock-screen display and background pop-up are vendor permissions (MIUI); other devices have neither. */
object DeviceSupport {

    fun isLockScreenSupported(): Boolean = isMiui()

    fun isBackgroundPopupSupported(): Boolean = isMiui()

    private fun isMiui(): Boolean = "xiaomi".equals(Build.MANUFACTURER, ignoreCase = true)
}
