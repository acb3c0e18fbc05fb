/*
 * Binds the result activity's six view fields from the layout by id and cast, and wires the
 * speed-up button to startVideoSpeedUpActivity. Each lookup is a required one, so a missing id or
 * a wrong view type makes Butter Knife throw an exception naming the field.
 */
package com.pelveria.wf.activity.wifi;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.pelveria.wf.widgets.button.RoundButton;
import com.pelveria.wf.widgets.progress.RHorizontalProgressBar;
import com.zxwfx.wf.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WifiSpeedStateResultActivity_ViewBinding implements Unbinder {
    public WifiSpeedStateResultActivity_ViewBinding(final WifiSpeedStateResultActivity wifiSpeedStateResultActivity, View view){
        wifiSpeedStateResultActivity.networkSSIDView = Utils.findRequiredViewAsType(view, R.id.tv_network_ssid,
                "field 'networkSSIDView'", TextView.class);

        wifiSpeedStateResultActivity.wifiSpeedResultValue = Utils.findRequiredViewAsType(view, R.id.wifi_speed_result_value,
                "field 'wifiSpeedResultValue'", TextView.class);

        wifiSpeedStateResultActivity.wifiSpeedResultContent = Utils.findRequiredViewAsType(view, R.id.wifi_speed_result_content,
                "field 'wifiSpeedResultContent'", TextView.class);

        wifiSpeedStateResultActivity.tvVideoSpeedResultTitle = Utils.findRequiredViewAsType(view, R.id.tv_video_speed_result_title,
                "field 'tvVideoSpeedResultTitle'", TextView.class);

        wifiSpeedStateResultActivity.pbVideoSpeedResult = Utils.findRequiredViewAsType(view, R.id.pb_video_speed_result,
                "field 'pbVideoSpeedResult'", RHorizontalProgressBar.class);

        wifiSpeedStateResultActivity.rlWifiSpeedAds = Utils.findRequiredViewAsType(view, R.id.rl_wifi_speed_ads,
                "field 'rlWifiSpeedAds'", RelativeLayout.class);

        // The button is fetched once as a plain View so the same instance can be cast into the
        // field and also receive the click listener.
        View button = Utils.findRequiredView(view, R.id.btn_video_delay_speed_up,
                "field 'btnVideoDelaySpeedUp' and method 'startVideoSpeedUpActivity'");
        wifiSpeedStateResultActivity.btnVideoDelaySpeedUp = Utils.castView(button, R.id.btn_video_delay_speed_up,
                "field 'btnVideoDelaySpeedUp'", RoundButton.class);
        // Butter Knife's debouncing listener drops a click that arrives before it has re-enabled
        // itself on the next main-thread pass. A fast double tap therefore logs one event and
        // opens the speed-up screen once.
        button.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick (View view) {
                wifiSpeedStateResultActivity.startVideoSpeedUpActivity();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
