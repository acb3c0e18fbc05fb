/*
 * Runs a Wi-Fi speed test screen. It registers for event-bus events, starts SpeedTestService, and
 * on the main thread turns each coded event into progress text, a bar position and a stage label.
 * The ping, download and upload results are kept in fields until the upload stage completes.
 * goToResult then passes all three to the result screen and closes this one. A failure event opens
 * a retry dialog that restarts the service or closes the screen, and leaving before the test
 * finishes goes through the exit dialog; destroying the activity unregisters from the bus and
 * stops the service.
 */
package com.pelveria.wf.activity.wifi;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Keep;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.pelveria.wf.service.SpeedTestService;
import com.zxwfx.wf.R;

import common.ui.dialog.prompt.PromptDialog;
import common.ui.dialog.prompt.model.ButtonType;
import common.ui.dialog.prompt.model.DialogResult;
import app.core.common.base.BaseScanActivity;
import app.speedtest.SpeedResult;
import app.speedtest.TestPhase;
import app.finish.IntentHelper;
import app.finish.event.ClickThrottle;

import org.greenrobot.eventbus.ThreadMode;

import androidx.core.util.Pair;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WifiSpeedScannerActivity extends BaseScanActivity {

    public static final String TAG = WifiSpeedScannerActivity.class.getCanonicalName();

    @BindView(R.id.tv_wifi_speed_state_checker)
    public TextView tvWifiSpeedStateChecker;
    @BindView(R.id.wifi_scan_text)
    public TextView wifiScanText;
    @BindView(R.id.wifi_scan_progress)
    public ProgressBar wifiScanProgress;
    @BindView(R.id.wifi_scan_animation_view)
    public LottieAnimationView wifiSpeedAnimationView;
    /**
     * Stage results stay zero until the matching 8003 event arrives. A retry after a failure does
     * not reset them, so values from earlier stages carry over.
     */
    public double pingDelay;
    public double uploadSpeed;
    public double downloadSpeed;
    /**
     * Set only by goToResult and cleared by a failure event. While it is false, back and toolbar
     * navigation show the exit dialog instead of leaving.
     */
    public boolean testFinished;

    public static void start(Context context) {
        Intent intent = new Intent(context, WifiSpeedScannerActivity.class);
        // Needed so the screen can be started from a context that is not an activity, such as a
        // service or application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi_speed_scanner;
    }

    @Override
    public void initView() {
        initToolbar();
        setToolbarTitle(getString(R.string.wifi_speed));
        initAnimation();
        // Paired with the unregister(this) call in onDestroy. It runs before the service starts so progress
        // codes sent early reach this object.
        EventBus.getDefault().register(this);
        SpeedTestService.start(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        releaseResources();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    @Keep
    public void onSpeedTestEvent(ClickThrottle clickThrottle) {
        // 8001: ping progress
        if (clickThrottle.getCode() == 8001) {
            Pair dataPair = clickThrottle.getData();
            // Both halves must be present even though only first is read here. An incomplete pair is
            // dropped without touching the UI.
            if (dataPair == null || dataPair.first == null || dataPair.second == null) {
                return;
            }
            // Each ping counts as 25 percent, so the fourth ping fills the bar: a count of 3 shows
            // "75%" and sets progress to 75.
            int pingCount = (Integer) dataPair.first;
            Log.v(TAG, "正在ping第" + pingCount + "次");
            wifiScanText.setText((pingCount * 25) + "%");
            wifiScanProgress.setProgress(pingCount * 25);
            tvWifiSpeedStateChecker.setText("正在测试网络延迟");
        // 8002: download progress
        } else if (clickThrottle.getCode() == 8002) {
            Pair dataPair = clickThrottle.getData();
            if (dataPair == null || dataPair.first == null || dataPair.second == null) {
                return;
            }
            SpeedResult speedResult = (SpeedResult) dataPair.second;
            tvWifiSpeedStateChecker.setText("下载速度测试中");
            // intValue truncates the reported progress, so 42.9 shows as "42%" and sets the bar to
            // 42.
            wifiScanText.setText(speedResult.getDownloadProgress().intValue() + "%");
            wifiScanProgress.setProgress(speedResult.getDownloadProgress().intValue());

        // 8003: one test stage finished
        } else if (clickThrottle.getCode() == 8003) {
            Pair dataPair = clickThrottle.getData();
            if (dataPair == null || dataPair.first == null || dataPair.second == null)
                return;
            int testType = (Integer) dataPair.first;
            SpeedResult speedResult = (SpeedResult) dataPair.second;
            // Only the upload stage ends the run; ping and download just store their result and
            // wait for later events. A testType that matches no phase is ignored.
            if (testType == TestPhase.PING.getCode()) {
                // Going through floatValue before widening to double means the stored ping keeps
                // only float precision.
                pingDelay = speedResult.getPing().floatValue();
                Log.v(TAG, "[Ping 测试完成] 转换后数值" + pingDelay);
            } else if (testType == TestPhase.DOWNLOAD.getCode()) {
                downloadSpeed = speedResult.getDownloadRate().doubleValue();
                Log.v(TAG, "[下载速度测试完成] 转换后数值" + downloadSpeed);
            } else if (testType == TestPhase.UPLOAD.getCode()) {
                uploadSpeed = speedResult.getUploadRate().doubleValue();
                Log.v(TAG, "[上传速度测试完成] 转换后数值" + uploadSpeed);
                goToResult();
            }
        // 8004: network connection failed
        } else if (clickThrottle.getCode() == 8004) {
            Pair dataPair = clickThrottle.getData();
            if (dataPair == null || dataPair.first == null) {
                return;
            }
            Object failObject = dataPair.second;
            if (failObject == null) return;
            String failMsg = (String) failObject;
            Log.e(TAG, failMsg);
            // Clearing the flag keeps back and navigation routed to the exit dialog while the
            // retry dialog is open.
            testFinished = false;
            PromptDialog dialogBuilder = PromptDialog.create("当前网络不可用，请稍后重试");
            dialogBuilder.setButtonType(ButtonType.BOTH);
            dialogBuilder.setPositiveText("重试");
            dialogBuilder.setNegativeText("取消");
            // Not cancelable, so the user has to pick Retry or Cancel; auto-dismiss closes the
            // dialog after either button.
            dialogBuilder.setCancelable(false);
            dialogBuilder.setAutoDismiss(true);
            dialogBuilder.setOnResultListener(this::handleDialogButton);
            dialogBuilder.build().show(getSupportFragmentManager(), "WIFI_TEST");
        // 8005: upload progress
        } else if (clickThrottle.getCode() == 8005) {
            Pair dataPair = clickThrottle.getData();
            if (dataPair == null || dataPair.first == null) {
                return;
            }
            Object speedWrapper = dataPair.second;
            if (speedWrapper == null) return;
            SpeedResult speedResult = (SpeedResult) speedWrapper;
            tvWifiSpeedStateChecker.setText("上传速度测试中");
            wifiScanText.setText(speedResult.getUploadProgress().intValue() + "%");
            wifiScanProgress.setProgress(speedResult.getUploadProgress().intValue());
        }
    }

    /**
     * Retry starts the service again while this object is still subscribed, so its progress events
     * resume on this screen. Cancel closes the activity, and its onDestroy stops the service. Any
     * other result does nothing.
     */
    private void handleDialogButton(DialogResult event) {
        if (event == DialogResult.POSITIVE) {
            SpeedTestService.start(this);
        }
        if (event == DialogResult.NEGATIVE) {
            finish();
        }
    }

    public final void goToResult() {
        // Set before finishing so that a back press in the meantime leaves normally rather than
        // opening the exit dialog.
        testFinished = true;
        wifiSpeedAnimationView.cancelAnimation();
        Intent intent = new Intent(this, WifiSpeedStateResultActivity.class);
        IntentHelper.putExtra(intent, "KEY_PING", pingDelay);
        IntentHelper.putExtra(intent, "KEY_DOWNLOAD", downloadSpeed);
        IntentHelper.putExtra(intent, "KEY_UPLOAD", uploadSpeed);
        startActivity(intent);
        // Finishing removes the scanner from the back stack, so back from the result screen does
        // not return here. It also leads to onDestroy, which unregisters from the bus and stops
        // the service.
        finish();
    }

    @Override
    public void releaseResources() {
        // Leaving mid-test ends the measurement; the service's onDestroy disposes its runner.
        stopService(new Intent(this, SpeedTestService.class));
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onNavigationClick() {
        if (!testFinished) {
            showExitDialog();
        } else {
            super.onNavigationClick();
        }
    }

    @Override
    public void onBackPressed() {
        if (!testFinished) {
            showExitDialog();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        if (wifiSpeedAnimationView != null) {
            wifiSpeedAnimationView.clearAnimation();
        }
    }

    public final void initAnimation() {
        // Plays the scan animation 1.8 times faster and loops it until goToResult cancels it.
        wifiSpeedAnimationView.setSpeed(1.8F);
        wifiSpeedAnimationView.loop(true);
        wifiSpeedAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
    }
}
