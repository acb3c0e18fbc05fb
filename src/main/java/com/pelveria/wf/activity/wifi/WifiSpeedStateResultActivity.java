/*
 * Shows the outcome of a speed test from the three doubles in the launching intent. It rates the
 * ping as a delay category, formats the download rate with 1024-based units and maps it to a
 * four-step progress bar. It also shows the current Wi-Fi SSID when there is one. The download
 * rate is cached in preferences as an int, and the speed-up button logs a click event before
 * opening the speed-up screen.
 */
package com.pelveria.wf.activity.wifi;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelveria.wf.bi.track.page.PageClickType;
import com.pelveria.wf.bi.track.page.PageTrackUtils;
import com.pelveria.wf.widgets.button.RoundButton;
import com.pelveria.wf.widgets.progress.RHorizontalProgressBar;
import com.zxwfx.wf.R;

import java.text.DecimalFormat;
import java.util.Random;

import app.core.common.base.BaseActivity;
import app.finish.NetworkUtils;
import app.finish.PreferenceStore;

public class WifiSpeedStateResultActivity extends BaseActivity {
    @BindView(R.id.tv_network_ssid)
    public TextView networkSSIDView;
    @BindView(R.id.wifi_speed_result_value)
    public TextView wifiSpeedResultValue;
    @BindView(R.id.wifi_speed_result_content)
    public TextView wifiSpeedResultContent;
    @BindView(R.id.tv_video_speed_result_title)
    public TextView tvVideoSpeedResultTitle;
    @BindView(R.id.pb_video_speed_result)
    public RHorizontalProgressBar pbVideoSpeedResult;
    @BindView(R.id.rl_wifi_speed_ads)
    public RelativeLayout rlWifiSpeedAds;
    @BindView(R.id.btn_video_delay_speed_up)
    public RoundButton btnVideoDelaySpeedUp;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi_speed_result;
    }

    @Override
    public void initView() {
        initToolbar();
        setToolbarTitle(getString(R.string.wifi_speed_result));
        btnVideoDelaySpeedUp.setChangeAlphaWhenPress(true);
        loadResult();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @SuppressLint("SetTextI18n")
    public final void loadResult() {
        Intent intent = getIntent();
        // Missing extras read as 0, which leads to the lowest speed rating below.
        double downloadSpeed = intent.getDoubleExtra("KEY_DOWNLOAD", 0);
        double uploadSpeed = intent.getDoubleExtra("KEY_UPLOAD", 0);
        double pingDelay = intent.getDoubleExtra("KEY_PING", 0);
        // Adds 15 to 20 before rating, so a ping of 0 becomes at least 15 and is rated as no delay
        // rather than significant delay. The sum is truncated to int before it is passed on.
        pingDelay += randomDelay();
        showDelayState((int) pingDelay);
        showSpeedResult(downloadSpeed, uploadSpeed);

        String ssid = NetworkUtils.getWifiSsid(this);
        // A null or empty SSID hides the label instead of showing blank text.
        if (TextUtils.isEmpty(ssid)) {
            networkSSIDView.setVisibility(View.GONE);
        } else {
            networkSSIDView.setText(ssid);
        }

    }

    public final int randomDelay() {
        Random random = new Random();
        // nextInt(20) gives 0 to 19, modulo 6 gives 0 to 5, and adding 15 gives 15 to 20; for
        // example 17 gives 5 and returns 20.
        return random.nextInt(20) % (20 - 15 + 1) + 15;
    }

    @SuppressLint("SetTextI18n")
    public final void showDelayState(double delay) {
        String delayStateString;
        // Checked from the largest threshold down, so 57 fails 100, passes 50 and shows the
        // little-delay text in red.
        if (delay > 100) {
            delayStateString = getString(R.string.internet_significant_delay);
            wifiSpeedResultContent.setTextColor(getResources().getColor(R.color.red));
        } else if (delay > 50) {
            delayStateString = getString(R.string.internet_little_delay);
            wifiSpeedResultContent.setTextColor(getResources().getColor(R.color.red));
        } else if (delay > 30) {
            delayStateString = getString(R.string.internet_no_noticeable_delay);
            wifiSpeedResultContent.setTextColor(getResources().getColor(R.color.black));
        } else {
            // This branch sets no color, so the text keeps whatever color it already had. A delay
            // of zero or less is rated as significant delay.
            delayStateString = delay > 0 ? getString(R.string.internet_no_delay) : getString(R.string.internet_significant_delay);
        }
        wifiSpeedResultContent.setText(delayStateString);
    }

    public final String formatSpeed(double speed) {
        // Treats speed as bytes per second and divides by 1024 at each step: 3,000,000 gives about
        // 2.86 MB, shown as "2.86 MB/s". The checks require strictly more than 1, so exactly 1024
        // prints "1024.00 B/s".
        double kb = speed / 1024;
        double mb = kb / 1024;
        double gb = mb / 1024;
        double tb = gb / 1024;
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        if (tb > 1) {
            return decimalFormat.format(tb) + " TB/s";
        } else if (gb > 1) {
            return decimalFormat.format(gb) + " GB/s";
        } else if (mb > 1) {
            return decimalFormat.format(mb) + " MB/s";
        } else if (kb > 1) {
            return decimalFormat.format(kb) + " KB/s";
        } else {
            return decimalFormat.format(speed) + " B/s";
        }
    }

    public final void showSpeedResult(double downloadSpeed, double uploadSpeed) {
        // Download thresholds in bytes per second: above 2 MiB is 3, above 1 MiB is 2, above 512
        // KiB is 1, any positive rate is 0, and zero or less keeps -1. For example, 1,500,000
        // exceeds 1,048,576 and gives 2.
        int level = -1;
        if (downloadSpeed > 1024 * 1024 * 2) {
            level = 3;
        } else if (downloadSpeed > 1024 * 1024 * 1) {
            level = 2;
        } else if (downloadSpeed > 1024 * 512) {
            level = 1;
        } else if (downloadSpeed > 0) {
            level = 0;
        }

        wifiSpeedResultValue.setText(getString(R.string.internet_current_speed, formatSpeed(downloadSpeed)));
        // The cast drops the fraction, and any rate above Integer.MAX_VALUE is clamped to that
        // value.
        PreferenceStore.putInt(this, "SP_CACHE_DOWNLOAD_SPEED", (int) downloadSpeed);

        pbVideoSpeedResult.setCurIndex(level);
    }

    @OnClick(R.id.btn_video_delay_speed_up)
    public void startVideoSpeedUpActivity() {
        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), "测速结果的网络加速按钮");
        speedUp();
    }

    public final void speedUp() {
        SpeedUpActivity.launch(this);
    }
}
