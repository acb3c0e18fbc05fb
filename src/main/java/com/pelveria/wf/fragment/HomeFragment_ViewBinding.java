/*
 * Connects HomeFragment to its inflated layout. Each field is looked up by id and cast to its
 * declared type, and each click handler is attached to its row or button. The lookups are required
 * ones, so a missing id or a wrong view type fails while the binding is built, not later when the
 * view is used. Every click goes through DebouncingOnClickListener, which drops taps that follow
 * another too closely.
 */
package com.pelveria.wf.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.anastr.speedviewlib.PointerSpeedometer;
import com.zxwfx.wf.R;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Writes straight into the fragment's fields, which therefore have to be reachable from this
     * class.
     */
    public HomeFragment_ViewBinding(HomeFragment target, View view) {
        target.pingValueView = Utils.findRequiredViewAsType(view, R.id.tv_ping_value, "field 'pingValueView'", TextView.class);
        target.pingValueUnitView = Utils.findRequiredViewAsType(view, R.id.tv_ping_value_unit, "field 'pingValueUnitView'", TextView.class);
        target.downloadSpeedValueView = Utils.findRequiredViewAsType(view, R.id.tv_download_value, "field 'downloadSpeedValueView'", TextView.class);
        target.uploadSpeedValueView = Utils.findRequiredViewAsType(view, R.id.tv_upload_value, "field 'uploadSpeedValueView'", TextView.class);

        // The button view is found once and serves both the field and the testNow listener. The
        // description text names both, so a lookup failure says what needed the view.
        View clickView = Utils.findRequiredView(view, R.id.btn_test_now, "field 'testNowButton' and method 'testNow'");
        target.testNowButton = Utils.castView(clickView, R.id.btn_test_now, "field 'testNowButton'", Button.class);
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.testNow();
            }
        });
        target.speedometer = Utils.findRequiredViewAsType(view, R.id.iv_speed_dashboard, "field 'speedometer'", PointerSpeedometer.class);
        target.bubbleNetText = Utils.findRequiredViewAsType(view, R.id.bubbleNetText, "field 'bubbleNetText'", AppCompatTextView.class);
        target.bubbleText = Utils.findRequiredViewAsType(view, R.id.bubbleText, "field 'bubbleText'", AppCompatTextView.class);
        target.bubbleVirus = Utils.findRequiredViewAsType(view, R.id.bubbleVirus, "field 'bubbleVirus'", AppCompatImageView.class);
        target.bubbleLock = Utils.findRequiredViewAsType(view, R.id.bubble_lock, "field 'bubbleLock'", AppCompatImageView.class);
        target.phoneCool = Utils.findRequiredViewAsType(view, R.id.phone_cool, "field 'phoneCool'", ImageView.class);
        target.adsLayout = Utils.findRequiredViewAsType(view, R.id.ads_layout, "field 'adsLayout'", RelativeLayout.class);
        // Fetched as a plain View with no cast, since the fragment only sets its background.
        target.layoutBottom = Utils.findRequiredView(view, R.id.speed_dashboard_value, "field 'layoutBottom'");

        // The tool rows are not kept as fields; each is looked up only to attach its click
        // handler.
        clickView = Utils.findRequiredView(view, R.id.ll_security_check, "method 'securityCheckClick'");
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.securityCheckClick();
            }
        });

        clickView = Utils.findRequiredView(view, R.id.ll_network_booster, "method 'networkBoosterClick'");
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.networkBoosterClick();
            }
        });

        clickView = Utils.findRequiredView(view, R.id.ll_virus_killer, "method 'virusKillerClick'");
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.virusKillerClick();
            }
        });

        clickView = Utils.findRequiredView(view, R.id.ll_daily_booster, "method 'dailyBoosterClick'");
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.dailyBoosterClick();
            }
        });

        clickView = Utils.findRequiredView(view, R.id.ll_battery, "method 'batteryOptimizationClick'");
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.batteryOptimizationClick();
            }
        });

        // The ll_wifi_share row is wired to cpuCoolClick, matching that method's click annotation.
        clickView = Utils.findRequiredView(view, R.id.ll_wifi_share, "method 'cpuCoolClick'");
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cpuCoolClick();
            }
        });
    }

    /**
     * Empty: after unbinding, the fragment keeps its view references and every listener stays
     * attached.
     */
    @Override
    public void unbind() {
    }
}
