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

import app.wifi.core.base.BaseScanActivity;
import app.finish.RxLifecycleUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Shows a timed speed-up sequence with spinning stage icons, then opens FinishActivity.
 */
public class SpeedUpActivity extends BaseScanActivity {

    @BindView
    public ImageView ivCleanMemory;
    @BindView
    public ImageView ivWifiSignalEnhancement;
    @BindView
    public ImageView ivAccelerationChannel;
    @BindView
    public ImageView ivDoubleChannelBooster;

    @BindView
    public TextView tvCleanMemory;
    @BindView
    public LinearLayout llCleanMemory;
    @BindView
    public TextView tvWifiSignalEnhancement;
    @BindView
    public LinearLayout llWifiSignalEnhancement;
    @BindView
    public TextView tvAccelerationChannel;
    @BindView
    public LinearLayout llAccelerationChannel;
    @BindView
    public TextView tvDoubleChannelBooster;
    @BindView
    public LinearLayout llDoubleChannelBooster;

    @BindView
    public LottieAnimationView wifiSpeedResultAnimationView;

    @BindView
    public TextView tvWifiSpeedUpState;

    public static void launch(Context context) {
        Intent intent = new Intent(context, SpeedUpActivity.class);
        // NEW_TASK lets a non-activity context start this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void initViews() {
        setupToolbar();
        setupTitle(getString(R.string.wifi_speed_up));

        // Only the container is hidden. The booster icon still gets the shared animation and is
        // cleared in clearAnimations.
        llDoubleChannelBooster.setVisibility(View.GONE);

        //图片的旋转动画 Animation
        Animation rotateAnim = new RotateAnimation(0, 3 * 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        //设置属性
        rotateAnim.setDuration(1000);//动画时间
        rotateAnim.setRepeatCount(Animation.INFINITE);//执行次数
        rotateAnim.setRepeatMode(Animation.RESTART);
        rotateAnim.setInterpolator(new LinearInterpolator());

        //将动画设置给控件
        ivCleanMemory.setAnimation(rotateAnim);
        // The four icons share one Animation instance, so they spin in step.
        ivWifiSignalEnhancement.setAnimation(rotateAnim);
        ivAccelerationChannel.setAnimation(rotateAnim);
        ivDoubleChannelBooster.setAnimation(rotateAnim);
        scheduleSpeedUpStages();
    }

    /**
     * Only onComplete acts, after a delay of 1.
     */
    public final void scheduleFinishNetwork() {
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
     * First delay is 1. After it, stage two starts and the random stage is scheduled.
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
                scheduleRandomStage();
                startStageTwo();
            }
        });
    }

    public final void scheduleRandomStage() {

        // nextInt(2) + 1 yields 1 or 2. The finish step adds another 1, so FinishActivity opens
        // after 3 or 4 delay units in total.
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
                        startStageOne();

                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wifi_speed_up;
    }

    @Override
    public void onNavigationClick() {
        finishPage();
    }

    @Override
    public void onBackPressed() {
        finishPage();
    }

    @Override
    public void onDestroy() {
        releaseResources();
        // Stops the shared rotation on all four icons before the activity is destroyed.
        clearAnimations();
        super.onDestroy();
    }

    public final void clearAnimations() {
        ivCleanMemory.clearAnimation();
        ivWifiSignalEnhancement.clearAnimation();
        ivAccelerationChannel.clearAnimation();
        ivDoubleChannelBooster.clearAnimation();
    }
}
