/*
 * Drives a home screen that runs a network speed test and opens tool screens. Tapping the test
 * button starts a SpeedTestRunner whose subscription is held in testDisposable. Progress and phase
 * results arrive separately, as EventBus ClickThrottle events on the main thread. They update the
 * gauge and text fields and store the ping, download and upload values in fields. When the upload
 * phase finishes, the test is stopped and those three values go to the result activity. The
 * testing flag, testDisposable and the pulsing button animation are shared state that
 * stopSpeedTest resets, including on pause.
 */
package com.pelveria.wf.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelveria.wf.activity.battery.BatteryOptimizationActivity;
import com.pelveria.wf.activity.clean.MemoryCleanActivity;
import com.pelveria.wf.activity.cool.CPUCoolActivity;
import com.pelveria.wf.activity.permission.SecurityCheckActivity;
import com.pelveria.wf.activity.virus.VirusScanningActivity;
import com.pelveria.wf.activity.wifi.SpeedUpActivity;
import com.pelveria.wf.activity.wifi.WifiSpeedStateResultActivity;
import com.pelveria.wf.base.BaseFragment;
import com.pelveria.wf.bi.track.page.PageClickType;
import com.pelveria.wf.bi.track.page.PageTrackUtils;
import com.github.anastr.speedviewlib.PointerSpeedometer;
import com.zxwfx.wf.R;

import androidx.core.util.Pair;

import app.speedtest.SpeedResult;
import app.speedtest.SpeedTestRunner;
import app.speedtest.TestPhase;
import app.finish.IntentHelper;
import app.finish.CpuCoolHelper;
import app.finish.PreferenceStore;
import app.finish.FinishUtilsKt;
import app.finish.NetworkUtils;
import app.finish.event.ClickThrottle;
import common.ui.dialog.prompt.PromptDialog;
import common.ui.dialog.prompt.model.ButtonType;
import common.ui.dialog.prompt.model.DialogResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment {
    public static final String TAG = HomeFragment.class.getSimpleName();

    @BindView(R.id.tv_ping_value)
    public TextView pingValueView;

    @BindView(R.id.tv_ping_value_unit)
    public TextView pingValueUnitView;

    @BindView(R.id.tv_download_value)
    public TextView downloadSpeedValueView;

    @BindView(R.id.tv_upload_value)
    public TextView uploadSpeedValueView;

    @BindView(R.id.btn_test_now)
    public Button testNowButton;

    @BindView(R.id.iv_speed_dashboard)
    public PointerSpeedometer speedometer;

    @BindView(R.id.bubbleNetText)
    public AppCompatTextView bubbleNetText;

    @BindView(R.id.bubbleText)
    public AppCompatTextView bubbleText;

    @BindView(R.id.bubbleVirus)
    public AppCompatImageView bubbleVirus;

    @BindView(R.id.bubble_lock)
    public AppCompatImageView bubbleLock;

    @BindView(R.id.phone_cool)
    public ImageView phoneCool;


    @BindView(R.id.ads_layout)
    public RelativeLayout adsLayout;
    @BindView(R.id.speed_dashboard_value)
    public View layoutBottom;
    /**
     * Subscription of the running test, cancelled by stopSpeedTest. The reference is never cleared
     * after disposal, so stopSpeedTest also checks isDisposed.
     */
    public Disposable testDisposable;
    /**
     * Pulse shown on the idle test button. It is null after stopButtonAnimation until
     * startButtonAnimation builds a new one.
     */
    public Animation buttonAnimation;
    /**
     * True from the start tap until stopSpeedTest runs. It decides whether a tap on the test
     * button starts a test or asks to stop one.
     */
    public boolean testing = false;
    /**
     * Values from the last completed phases, set by code 8003 events and sent as intent extras by
     * startResultActivity.
     */
    public double pingResult;
    public double downloadResult;
    public double uploadResult;

    @Override
    public void initView() {
        // This registration pairs with the unregister in onDestroyView. EventBus rejects
        // registering the same subscriber twice, so initView must run once per created view.
        EventBus.getDefault().register(this);
        startButtonAnimation();
        refreshBubbles();
        // 设置背景为 home_wifi_item_bg
        layoutBottom.setBackground(getResources().getDrawable(R.drawable.home_wifi_item_bg));

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @OnClick(R.id.ll_security_check)
    public void securityCheckClick() {
        PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), "首页安全检测按钮");
        // The activity opens only when NetworkUtils reports a connection; otherwise a long toast
        // is the only effect.
        if (NetworkUtils.isConnected(requireActivity())) {
            SecurityCheckActivity.launch(requireContext());
        } else {
            Toast.makeText(requireActivity(), "无法使用，请先连接网络或WiFi", Toast.LENGTH_LONG).show();
        }

    }

    @OnClick(R.id.ll_network_booster)
    public void networkBoosterClick() {
        PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), "首页网络加速按钮");
        if (NetworkUtils.isConnected(requireActivity())) {
            // Writing 0 here and hiding the badge happen together. updateBubbleVisibility only
            // ever makes badges visible, so this GONE is what removes the badge from view.
            PreferenceStore.putLong(requireContext(), "SP_FIRST_NET_SPEED", 0L);
            bubbleNetText.setVisibility(View.GONE);
            SpeedUpActivity.launch(requireContext());
        } else {
            Toast.makeText(requireActivity(), "无法使用，请先连接网络或WiFi", Toast.LENGTH_LONG).show();
        }

    }

    @OnClick(R.id.ll_virus_killer)
    public void virusKillerClick() {
        // Unlike the network booster, this tool opens without a connectivity check. It still
        // clears its stored value and badge before launching.
        PreferenceStore.putLong(requireContext(), "SP_FIRST_VIRUS_KILL", 0L);
        bubbleVirus.setVisibility(View.GONE);
        PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), "首页病毒查杀按钮");
        VirusScanningActivity.start(requireContext());
    }

    @OnClick(R.id.ll_daily_booster)
    public void dailyBoosterClick() {
        PreferenceStore.putLong(requireContext(), "SP_FIRST_DAILY_BOOSTER", 0L);
        bubbleText.setVisibility(View.GONE);
        PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), "首页每日加速按钮");
        MemoryCleanActivity.start(requireContext());
    }

    @OnClick(R.id.ll_battery)
    public void batteryOptimizationClick() {
        PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), "首页超强省电按钮");
        BatteryOptimizationActivity.start(requireContext());
    }

    @OnClick(R.id.ll_wifi_share)
    public void cpuCoolClick() {
        PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), "工具箱手机降温按钮");
        CpuCoolHelper.prepare(requireContext());
        CpuCoolHelper.markUsed(requireContext());
        CPUCoolActivity.start(requireContext());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Unregisters before super so that no speed event can reach the bound views once the view
        // is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any running test is cancelled and the button reset whenever the fragment pauses. The
        // pulse is restarted even when no test was running.
        stopSpeedTest();
    }



    /**
     * Dispatches on the event code. Every branch first needs a non-null pair with both halves set,
     * and otherwise ignores the event; codes that match no branch are ignored too.
     */
    @Keep
    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSpeedTestEvent(ClickThrottle event) {
        // ping 进度
        if (event.getCode() == 8001) {
            Pair pair = event.getData();
            if (pair == null || pair.first == null || pair.second == null) {
                return;
            }
            // pair.first is the ping count, used only in the log. pair.second goes raw to the text
            // and the gauge in ms, not through speedToLevel.
            int count = (Integer) pair.first;
            float pingValue = (Float) pair.second;
            Log.v(TAG, "正在ping第" + count + "次");
            pingValueView.setText(String.valueOf(pingValue));
            pingValueUnitView.setText("ms");
            speedometer.speedTo(pingValue);
            speedometer.setUnit("ms");
        // 下载进度
        } else if (event.getCode() == 8002) {
            Pair pair = event.getData();
            if (pair == null || pair.first == null || pair.second == null) {
                return;
            }
            // Only pair.second is read here; pair.first is checked for null but not used.
            SpeedResult speedInfo = (SpeedResult) pair.second;
            double transferRateBitPerSecond = speedInfo.getDownloadRate();
            updateSpeedometer(transferRateBitPerSecond);
            downloadSpeedValueView.setText(speedInfo.getDownloadText());
        // 上传进度
        } else if (event.getCode() == 8005) {
            Pair pair = event.getData();
            if (pair == null || pair.first == null || pair.second == null) {
                return;
            }
            SpeedResult speedInfo = (SpeedResult) pair.second;
            double transferRateBitPerSecond = speedInfo.getUploadRate();
            updateSpeedometer(transferRateBitPerSecond);
            uploadSpeedValueView.setText(speedInfo.getUploadText());
        // 单项测试完成
        } else if (event.getCode() == 8003) {
            Pair pair = event.getData();
            if (pair == null || pair.first == null || pair.second == null) {
                return;
            }
            // pair.first names the finished phase and is compared with the TestPhase codes; a code
            // matching none of them changes nothing.
            int phase = (Integer) pair.first;
            SpeedResult speedInfo = (SpeedResult) pair.second;
            if (phase == TestPhase.PING.getCode()) {
                // The ping value is narrowed to float, then widened back into the double field.
                pingResult = speedInfo.getPing().floatValue();
                Log.v(TAG, "[Ping 测试完成] 转换后数值" + pingResult);
            } else if (phase == TestPhase.DOWNLOAD.getCode()) {
                downloadResult = speedInfo.getDownloadRate().doubleValue();
                Log.v(TAG, "[下载速度测试完成] 转换后数值" + downloadResult);
            } else if (phase == TestPhase.UPLOAD.getCode()) {
                uploadResult = speedInfo.getUploadRate().doubleValue();
                Log.v(TAG, "[上传速度测试完成] 转换后数值" + uploadResult);
                // Upload is handled as the last phase. The test is stopped before the results
                // open, so testing resets and the gauge drops to 0 behind the new screen.
                stopSpeedTest();
                openResultPage();
            }
        // 测试出错
        } else if (event.getCode() == 8004) {
            Pair pair = event.getData();
            if (pair == null || pair.first == null || pair.second == null) {
                return;
            }
            // An error is only logged and the test stopped. No message is shown and the result
            // page is not opened.
            String error = (String) pair.second;
            Log.e(TAG, error);
            stopSpeedTest();
        }
    }

    /**
     * Turns a rate into a whole gauge position by dividing by 1024 twice, truncating and capping
     * at 50. Example: 3,145,728 gives 3.0, so 3; 104,857,600 gives 100, capped to 50; 524,288
     * gives 0.5, so 0. Both branches return the truncated value; only the cap differs.
     */
    public final int speedToLevel(double transferRateBitPerSecond) {
        int level;
        double transferRateKbExact = transferRateBitPerSecond / 1024;
        double transferRateMbExact = transferRateKbExact / 1024;
        int trasferRateMb = (int) transferRateMbExact;
        if (trasferRateMb > 1) {
            if (trasferRateMb > 50) {
                level = 50;
            } else {
                level = trasferRateMb;
            }
        } else {
            level = trasferRateMb;
        }
        return level;
    }

    /**
     * Picks the suffix from the same two divisions: " MB/s" only when the second quotient is above
     * 1, otherwise " KB/s". Example: 2,097,152 gives 2.0, so MB/s; 1,048,576 gives exactly 1, so
     * KB/s.
     */
    public final String getSpeedUnit(double transferRateBitPerSecond) {
        double transferRateKb = transferRateBitPerSecond / 1024;
        double transferRateMb = transferRateKb / 1024;
        String unit;
        if (transferRateMb > 1) {
            unit = " MB/s";
        } else if (transferRateKb > 1) {
            unit = " KB/s";
        } else {
            unit = " KB/s";
        }
        return unit;
    }

    /**
     * The needle moves in whole steps from speedToLevel, while the text fields show the runner's
     * own formatted strings.
     */
    public final void updateSpeedometer(double transferRateBitPerSecond) {
        int level = speedToLevel(transferRateBitPerSecond);
        speedometer.speedTo(level);
        speedometer.setUnit(getSpeedUnit(transferRateBitPerSecond));
    }

    public final void startButtonAnimation() {
        // Scales between 100% and 80% around the button's centre for 500 ms each way, reversing
        // without end. Each call builds a new instance and replaces the field.
        buttonAnimation = new ScaleAnimation(1.0f, 0.8f,
                1.0f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        buttonAnimation.setDuration(500L);
        buttonAnimation.setRepeatCount(Animation.INFINITE);
        buttonAnimation.setRepeatMode(Animation.REVERSE);
        buttonAnimation.setInterpolator(new LinearInterpolator());
        testNowButton.setAnimation(buttonAnimation);
    }

    public final void stopButtonAnimation() {
        // Both checks allow this to run when no pulse exists, for example on a second call.
        if (buttonAnimation != null) {
            buttonAnimation.cancel();
            buttonAnimation = null;
        }
        if (testNowButton.getAnimation() != null) {
            testNowButton.clearAnimation();
        }
    }

    public final void openResultPage() {
        startResultActivity();
    }

    public final void startResultActivity() {
        // Badges are refreshed before the fragment is left. The three stored doubles then travel
        // under the KEY_PING, KEY_DOWNLOAD and KEY_UPLOAD extras.
        refreshBubbles();
        Intent intent = new Intent(requireActivity(), WifiSpeedStateResultActivity.class);
        IntentHelper.putExtra(intent, "KEY_PING", pingResult);
        IntentHelper.putExtra(intent, "KEY_DOWNLOAD", downloadResult);
        IntentHelper.putExtra(intent, "KEY_UPLOAD", uploadResult);
        startActivity(intent);
    }

    public final void refreshBubbles() {
        updateBubbleVisibility();
    }

    @OnClick(R.id.btn_test_now)
    public void testNow() {
        // While a test runs, a tap opens a confirmation dialog instead of stopping at once.
        if (testing) {
            PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), "首页WiFi测速的停止测试按钮");
            showPersuadeDialog();
        } else {
            PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), "首页WiFi测速的开始测试按钮");
            testing = true;
            testNowButton.setText(R.string.internet_test_stop);
            // onTestNext and onTestComplete do nothing, and results arrive through
            // onSpeedTestEvent. This subscription mainly keeps the runner running and cancellable
            // through testDisposable.
            testDisposable = new SpeedTestRunner(requireActivity())
                    .start()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onTestNext, this::onTestError, this::onTestComplete);
            stopButtonAnimation();
            refreshBubbles();
        }
    }

    /**
     * The dialog cannot be cancelled by dismissal and offers two buttons. Only a NEGATIVE result
     * stops the test, so the positive button leaves it running.
     */
    public final void showPersuadeDialog() {
        PromptDialog persuadeDialog = PromptDialog.create(getString(R.string.persuade_dialog_text));
        persuadeDialog.setButtonType(ButtonType.BOTH);
        persuadeDialog.setPositiveText(getString(R.string.persuade_dialog_positive));
        persuadeDialog.setNegativeText(getString(R.string.persuade_dialog_negative));
        persuadeDialog.setCancelable(false);
        persuadeDialog.setAutoDismiss(true);
        persuadeDialog.setOnResultListener(this::onPersuadeResult);
        persuadeDialog.build().show(requireActivity().getSupportFragmentManager(), "WIFI_TEST");
    }

    private void onPersuadeResult(DialogResult result) {
        if (result == DialogResult.NEGATIVE) {
            stopSpeedTest();
        }
    }

    /**
     * Returns the screen to idle: cancels the subscription, restarts the pulse, clears the flag,
     * restores the label and drops the gauge to 0. It works whether or not a test ran, and leaves
     * the value text fields as they were.
     */
    public final void stopSpeedTest() {
        if (testDisposable != null && !testDisposable.isDisposed()) {
            testDisposable.dispose();
        }
        startButtonAnimation();
        testing = false;
        testNowButton.setText(R.string.internet_test_now);
        speedometer.speedTo(0);
    }

    public final void updateBubbleVisibility() {
        // Each check can only make its badge visible. A badge hidden by a click shows again on a
        // later refresh whenever its check returns true.
        if (FinishUtilsKt.hasDailyBoosterRun(requireContext())) {
            bubbleText.setVisibility(View.VISIBLE);
        }
        if (FinishUtilsKt.hasNetSpeedRun(requireContext())) {
            bubbleNetText.setVisibility(View.VISIBLE);
        }
        if (FinishUtilsKt.hasVirusKillRun(requireContext())) {
            bubbleVirus.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Empty; progress is handled in onSpeedTestEvent.
     */
    public final void onTestNext(Void aVoid) {
    }

    /**
     * Only logs the message; returning to idle happens in stopSpeedTest, through an 8004 event or
     * onPause.
     */
    public final void onTestError(Throwable throwable) {
        Log.d(TAG, "onScanError: " + throwable.getMessage());
    }

    public final void onTestComplete() {
    }
}
