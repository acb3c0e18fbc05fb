/*
 * Gives SpeedUpActivity its view references by looking up each id under the given root view and
 * casting it to the field's type.
 */
package com.pelveria.wf.activity.wifi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.zxwfx.wf.R;

/**
 * Binds the fourteen views of fragment_wifi_speed_up. Every lookup is required, so the layout must
 * contain every id with a matching type. That includes the double-channel booster views, which
 * initView hides but still animates. A missing or mistyped view makes binding throw, and the
 * field name string appears in that error.
 */
public class SpeedUpActivity_ViewBinding implements Unbinder {
  /**
   * Assignments run in the listed sequence, so if one lookup throws, the fields assigned before it
   * are already set and the ones after it stay null. This sequence differs from the declaration
   * order in the activity, which changes nothing else.
   */
  public SpeedUpActivity_ViewBinding(SpeedUpActivity target, View source) {
    target.wifiSpeedResultAnimationView = Utils.findRequiredViewAsType(source, R.id.wifi_speed_result_animation_view, "field 'wifiSpeedResultAnimationView'", LottieAnimationView.class);
    target.tvWifiSpeedUpState = Utils.findRequiredViewAsType(source, R.id.tv_wifi_speed_up_state, "field 'tvWifiSpeedUpState'", TextView.class);
    target.ivCleanMemory = Utils.findRequiredViewAsType(source, R.id.iv_clean_memory, "field 'ivCleanMemory'", ImageView.class);
    target.ivWifiSignalEnhancement = Utils.findRequiredViewAsType(source, R.id.iv_wifi_signal_enhancement, "field 'ivWifiSignalEnhancement'", ImageView.class);
    target.ivAccelerationChannel = Utils.findRequiredViewAsType(source, R.id.iv_acceleration_channel, "field 'ivAccelerationChannel'", ImageView.class);
    target.tvCleanMemory = Utils.findRequiredViewAsType(source, R.id.tv_clean_memory, "field 'tvCleanMemory'", TextView.class);
    target.llCleanMemory = Utils.findRequiredViewAsType(source, R.id.ll_clean_memory, "field 'llCleanMemory'", LinearLayout.class);
    target.tvWifiSignalEnhancement = Utils.findRequiredViewAsType(source, R.id.tv_wifi_signal_enhancement, "field 'tvWifiSignalEnhancement'", TextView.class);
    target.llWifiSignalEnhancement = Utils.findRequiredViewAsType(source, R.id.ll_wifi_signal_enhancement, "field 'llWifiSignalEnhancement'", LinearLayout.class);
    target.tvAccelerationChannel = Utils.findRequiredViewAsType(source, R.id.tv_acceleration_channel, "field 'tvAccelerationChannel'", TextView.class);
    target.llAccelerationChannel = Utils.findRequiredViewAsType(source, R.id.ll_acceleration_channel, "field 'llAccelerationChannel'", LinearLayout.class);
    target.ivDoubleChannelBooster = Utils.findRequiredViewAsType(source, R.id.iv_double_channel_booster, "field 'ivDoubleChannelBooster'", ImageView.class);
    target.tvDoubleChannelBooster = Utils.findRequiredViewAsType(source, R.id.tv_double_channel_booster, "field 'tvDoubleChannelBooster'", TextView.class);
    target.llDoubleChannelBooster = Utils.findRequiredViewAsType(source, R.id.ll_double_channel_booster, "field 'llDoubleChannelBooster'", LinearLayout.class);
  }

  /**
   * Nothing is released here, so the activity keeps every bound view after unbind.
   */
  @Override
  public void unbind() {
  }
}
