/*
 * Shows a timed speed-up sequence in which status icons spin while chained delays complete the
 * stages. Stage one ends after the first delay, stage two after a random extra delay, and after
 * one more delay the screen hands over to FinishActivity with a network speed event type. Each
 * delay is scheduled through RxLifecycleUtils.subscribeAfterDelay, and only each observer's
 * onComplete acts. The delays are 1, then 1 or 2, then 1, so the sequence takes 3 or 4 units of
 * that helper's delay. Back and toolbar navigation both show the exit dialog instead of leaving
 * directly.
 */
package com.pelveria.wf.activity.wifi;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.pelveria.wf.activity.finish.FinishActivity;
import com.zxwfx.wf.R;

import java.util.Random;

import app.core.common.base.BaseScanActivity;
import app.finish.RxLifecycleUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SpeedUpActivity extends BaseScanActivity {

    @BindView(R.id.iv_clean_memory)
    public ImageView ivCleanMemory;
    @BindView(R.id.iv_wifi_signal_enhancement)
    public ImageView ivWifiSignalEnhancement;
    @BindView(R.id.iv_acceleration_channel)
    public ImageView ivAccelerationChannel;
    @BindView(R.id.iv_double_channel_booster)
    public ImageView ivDoubleChannelBooster;

    @BindView(R.id.tv_clean_memory)
    public TextView tvCleanMemory;
    @BindView(R.id.ll_clean_memory)
    public LinearLayout llCleanMemory;
    @BindView(R.id.tv_wifi_signal_enhancement)
    public TextView tvWifiSignalEnhancement;
    @BindView(R.id.ll_wifi_signal_enhancement)
    public LinearLayout llWifiSignalEnhancement;
    @BindView(R.id.tv_acceleration_channel)
    public TextView tvAccelerationChannel;
    @BindView(R.id.ll_acceleration_channel)
    public LinearLayout llAccelerationChannel;
    @BindView(R.id.tv_double_channel_booster)
    public TextView tvDoubleChannelBooster;
    @BindView(R.id.ll_double_channel_booster)
    public LinearLayout llDoubleChannelBooster;

    @BindView(R.id.wifi_speed_result_animation_view)
    public LottieAnimationView wifiSpeedResultAnimationView;

    @BindView(R.id.tv_wifi_speed_up_state)
    public TextView tvWifiSpeedUpState;

    /**
     * The new-task flag lets callers start this screen from a non-activity context.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, SpeedUpActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void initView() {
        initToolbar();
        setToolbarTitle(getString(R.string.wifi_speed_up));

        // Only three stage rows stay visible; the hidden fourth icon still gets the shared
        // rotation, is never marked done, and is only cleared in onDestroy.
        llDoubleChannelBooster.setVisibility(View.GONE);

        //图片的旋转动画 Animation
        Animation rotateAnim = new RotateAnimation(0, 3 * 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        //设置属性
        rotateAnim.setDuration(1000);//动画时间
        // With 1080 degrees over 1000 ms, restarting repeats and the linear interpolator below,
        // each icon turns three times a second at a steady speed about its centre.
        rotateAnim.setRepeatCount(Animation.INFINITE);//执行次数
        rotateAnim.setRepeatMode(Animation.RESTART);
        rotateAnim.setInterpolator(new LinearInterpolator());

        //将动画设置给控件
        ivCleanMemory.setAnimation(rotateAnim);
        // One Animation instance is shared by all four icons, so they spin in step.
        ivWifiSignalEnhancement.setAnimation(rotateAnim);
        ivAccelerationChannel.setAnimation(rotateAnim);
        ivDoubleChannelBooster.setAnimation(rotateAnim);
        scheduleSpeedUpStages();
    }

    public final void scheduleFinishNetwork() {
        // Acts only in onComplete; onNext and onError are empty, so an error ends the sequence
        // without opening the finish screen.
        RxLifecycleUtils.subscribeAfterDelay(this, 1, new Observer<Long>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Long aLong) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                FinishActivity.startAndFinishCurrent(SpeedUpActivity.this,
                        "EVENT_TYPE_NETWORK_SPEED");
            }
        });
    }

    /**
     * First delay is 1. After it, stage one finishes and the random stage is scheduled.
     */
    public final void scheduleSpeedUpStages() {

        RxLifecycleUtils.subscribeAfterDelay(this, 1, new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Long aLong) {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                // The next delay is scheduled before stage one is marked, so it starts counting at
                // once.
                scheduleRandomStage();
                finishStageOne();
            }
        });
    }

    public final void scheduleRandomStage() {

        // nextInt(2) yields 0 or 1, so this delay is 1 or 2.
        RxLifecycleUtils.subscribeAfterDelay(this, new Random().nextInt(2) + 1,
                new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Long aLong) {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        scheduleFinishNetwork();
                        finishStageTwo();

                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wifi_speed_up;
    }

    @Override
    public void onNavigationClick() {
        // Navigation and back both route to showExitDialog instead of finishing the activity.
        showExitDialog();
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    public void onDestroy() {
        // Resources are released first, then the icons' animations are cleared, and the base
        // teardown runs last.
        releaseResources();
        clearAnimations();
        super.onDestroy();
    }

    /**
     * Overrides the base class hook; stage one covers only the clean-memory icon.
     */
    @Override
    public void finishStageOne() {
        markStageDone(ivCleanMemory);
    }

    @Override
    public void finishStageTwo() {
        // Stage two completes two rows at once, the signal and acceleration icons.
        markStageDone(ivWifiSignalEnhancement);
        markStageDone(ivAccelerationChannel);
    }

    public final void markStageDone(ImageView stage) {
        stage.setImageResource(R.drawable.security_finish);
        // Clearing is needed because the icon was rotating; without it the finish image would keep
        // spinning.
        stage.clearAnimation();
    }

    public final void clearAnimations() {
        ivCleanMemory.clearAnimation();
        ivWifiSignalEnhancement.clearAnimation();
        ivAccelerationChannel.clearAnimation();
        ivDoubleChannelBooster.clearAnimation();
    }
}
