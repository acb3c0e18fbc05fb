/*
 * Shows the CPU temperature reading and updates it with each progress value while a Lottie
 * windmill animation plays, then hands off to the result screen. initView runs initTemperatures,
 * showTemperature and startCoolingAnimation in that order, because the first display needs
 * baseTemperature and the progress observer needs both baseTemperature and coolingStep. The
 * observer stores its subscription handle in the shared disposable field, which onNext and
 * onDestroy both read to stop the stream. onComplete calls DeviceInfoUtils.markCpuCooled, posts an
 * event and opens FinishActivity with the CPU event type, finishing this screen. While the
 * animation runs, both back paths show an exit dialog instead of leaving.
 */
package com.pelveria.wf.activity.cool;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.pelveria.wf.activity.finish.FinishActivity;
import com.zxwfx.wf.R;

import java.math.BigDecimal;
import java.util.Random;

import app.finish.RxLifecycleUtils;
import app.cleaner.common.util.device.info.DeviceInfoUtils;
import app.finish.event.ClickThrottle;
import app.core.common.base.BaseScanActivity;

import androidx.core.util.Pair;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;

public class CPUCoolActivity extends BaseScanActivity {
    @BindView(R.id.windmill_animation_view)
    public LottieAnimationView windmillAnimView;
    @BindView(R.id.text_temperature)
    public TextView textTemperature;

    /**
     * Null until onSubscribe hands over the handle; onNext reads it to end the stream and
     * onDestroy reads it to release it.
     */
    public Disposable disposable;
    public float baseTemperature;
    /**
     * Amount, 5% to 14% of baseTemperature, by which the shown value sits below the reading at
     * progress 0.
     */
    public float coolingStep;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a caller that is not an activity, such as an application
     * context, start this screen.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CPUCoolActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * percentage is 5 to 14; with a reading of 40.0 and a percentage of 10, coolingStep becomes
     * 4.0.
     */
    public final void initTemperatures() {
        baseTemperature = DeviceInfoUtils.getCpuTemperature(this);
        int percentage = new Random().nextInt(10) + 5;
        coolingStep = baseTemperature * percentage / 100.0f;
    }

    public final void showTemperature() {
        initToolbar();
        setToolbarTitle(getString(R.string.cpu_title));
        // Shows the unadjusted reading until the first progress value replaces it.
        textTemperature.setText(getString(R.string.cooling_temperature_text, String.valueOf(baseTemperature)));
    }

    public final void startCoolingAnimation() {
        // Passes 3 or 4, picked at random, and 500L to subscribeIntervalProgress together with the
        // observer below.
        RxLifecycleUtils.subscribeIntervalProgress(this, new Random().nextInt(2) + 3, 500L, new Observer<Double>() {
            public Double currentProgress;
            public Double temperatureValue;
            public BigDecimal scaledTemperature;
            public float displayTemperature;
            public int progressPercent;

            // Picked once per run, 40 to 79, and used as the upper bound of the middle band in
            // onNext().
            public final int upperThreshold = new Random().nextInt(40) + 40;

            @Override
            public void onSubscribe(Disposable disposable) {
                CPUCoolActivity.this.disposable = disposable;
            }

            @Override
            public void onNext(Double progress) {
                currentProgress = progress;

                // The offset is coolingStep scaled by the progress still remaining: with a base of
                // 40.0 and a step of 4.0, progress 0 gives 36.0, 0.5 gives 38.0 and 1.0 gives
                // 40.0.
                temperatureValue = baseTemperature - coolingStep * (1.0 - currentProgress);
                scaledTemperature = BigDecimal.valueOf(temperatureValue);
                // Rounds to one decimal, half-up, through BigDecimal, so 37.25 is shown as 37.3.
                displayTemperature = scaledTemperature.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                CPUCoolActivity.this.textTemperature.setText(CPUCoolActivity.this.getString(R.string.cooling_temperature_text, String.valueOf(displayTemperature)));

                // The cast truncates, so 0.305 gives 30, which is outside both bands; values from
                // 20 to 30 and from upperThreshold upward trigger neither callback.
                progressPercent = (int) (progress * 100);
                if (30 < progressPercent && progressPercent < upperThreshold) {
                    onMiddleProgress();
                } else if (progressPercent < 20) {
                    onLowProgress();
                }

                // The isDisposed() check keeps onComplete() and dispose() from running again once the handle has already
                // been through this path.
                if (progress < 0 && !CPUCoolActivity.this.disposable.isDisposed()) {
                    onComplete();
                    CPUCoolActivity.this.disposable.dispose();
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            // Runs when the stream completes and also from onNext on a negative progress. It
            // finishes this activity through startAndFinishCurrent, and the event type it passes
            // matches the CPU case in FinishActivity.setupTitles.
            @Override
            public void onComplete() {
                CPUCoolActivity.this.windmillAnimView.clearAnimation();

                DeviceInfoUtils.markCpuCooled(CPUCoolActivity.this.getApplicationContext());
                EventBus.getDefault().post(new ClickThrottle(1001, new Pair("", "")));
                FinishActivity.startAndFinishCurrent(CPUCoolActivity.this, "EVENT_TYPE_CPU");
            }
        });
    }

    @Override
    public void initView() {
        initTemperatures();
        showTemperature();
        startCoolingAnimation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cpucool;
    }

    @Override
    public void onNavigationClick() {
        // While isAnimating() is true on the animation, the toolbar back button asks through showExitDialog
        // instead of leaving.
        if (windmillAnimView != null && windmillAnimView.isAnimating()) {
            showExitDialog();
        } else {
            super.onNavigationClick();
        }
    }

    @Override
    public void onBackPressed() {
        // Same rule as onNavigationClick, applied to the hardware back key.
        if (windmillAnimView != null && windmillAnimView.isAnimating()) {
            showExitDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        releaseResources();

        // Both checks cover a teardown before binding or before onSubscribe() has handed over the handle;
        // dispose() runs only while isDisposed() is false.
        if (windmillAnimView != null) {
            windmillAnimView.clearAnimation();
            windmillAnimView.cancelAnimation();
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
