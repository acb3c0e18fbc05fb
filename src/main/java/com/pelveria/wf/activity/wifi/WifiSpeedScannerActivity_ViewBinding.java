/*
 * Fills the scanner activity's four view fields from the inflated layout, looking each one up by
 * id and casting it to the field's type. Butter Knife's required-view lookup throws an
 * IllegalStateException naming the field when an id is missing or has the wrong type, so the
 * layout must contain all four.
 */
package com.pelveria.wf.activity.wifi;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.zxwfx.wf.R;

import butterknife.internal.Utils;

public class WifiSpeedScannerActivity_ViewBinding implements Unbinder {
    /**
     * Must run after the layout is inflated, since every lookup searches the given root view.
     */
    public WifiSpeedScannerActivity_ViewBinding(WifiSpeedScannerActivity wifiSpeedScannerActivity, View view){
        wifiSpeedScannerActivity.wifiSpeedAnimationView = Utils.findRequiredViewAsType(view, R.id.wifi_scan_animation_view,
                "field 'wifiSpeedAnimationView'", LottieAnimationView.class);
        wifiSpeedScannerActivity.tvWifiSpeedStateChecker = Utils.findRequiredViewAsType(view, R.id.tv_wifi_speed_state_checker,
                "field 'tvWifiSpeedStateChecker'", TextView.class);
        wifiSpeedScannerActivity.wifiScanText =  Utils.findRequiredViewAsType(view, R.id.wifi_scan_text,
                "field 'wifiScanText'", TextView.class);
        wifiSpeedScannerActivity.wifiScanProgress = Utils.findRequiredViewAsType(view, R.id.wifi_scan_progress,
                "field 'wifiScanProgress'", ProgressBar.class);
    }

    @Override
    public void unbind() {
    }
}
