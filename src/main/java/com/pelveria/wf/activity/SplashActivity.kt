/*
 * Shows the splash layout, registers itself with GlobalAdsControl.setInsert, and names
 * MainActivity as the SplashTarget destination. onStart restyles the status bar before calling
 * super.onStart, so the styling is in place each time the screen becomes visible.
 */
package com.pelveria.wf.activity

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View

import com.shouhuclean.shohu.adstate.GlobalAdsControl
import com.zxwfx.wf.R

import app.core.common.base.BaseActivity
import lib.ads.splash.launch.SplashTarget

class SplashActivity : BaseActivity(), SplashTarget {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        intent.getBooleanExtra("FROM_HOME", false)
        GlobalAdsControl.setInsert(this)
    }

    override fun getTargetActivity(): Class<out Activity> {
        return MainActivity::class.java
    }

    override fun onStart() {
        // Transparent status bar with dark icons, content drawn behind it
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The light-status-bar flag exists only from API 23. statusBarColor needs API 21, so
            // the colour is set on 21–22 even though the icon flag is not.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
            window.statusBarColor = Color.TRANSPARENT
        }
        super.onStart()
    }

}
