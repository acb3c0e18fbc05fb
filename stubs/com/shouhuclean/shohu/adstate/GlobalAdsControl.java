// Stand-in for the ads SDK's controller (no ad service here): it keeps the configuration and
// shows no splash ad; the splash goes straight on to its target screen.
package com.shouhuclean.shohu.adstate;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import lib.ads.splash.launch.SplashTarget;
import lib.sdk.ads.config.AdsConfig;

public final class GlobalAdsControl {

    private static AdsConfig config;

    private GlobalAdsControl() {
    }

    public static void initialize(Application application, AdsConfig adsConfig, Application host) {
        config = adsConfig;
    }

    public static AdsConfig getConfig() {
        return config;
    }

    public static void setInsert(Activity activity) {
        if (activity instanceof SplashTarget) {
            activity.startActivity(new Intent(activity, ((SplashTarget) activity).getTargetActivity()));
            activity.finish();
        }
    }
}
