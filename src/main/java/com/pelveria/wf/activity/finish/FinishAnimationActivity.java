/*
 * Plays an 800 ms scale of the check image from 30% to full size about its centre. A
 * lifecycle-bound delayed callback then forwards the event type it was started with to the finish
 * screen and closes this one.
 */
package com.pelveria.wf.activity.finish;

import android.content.Context;
import android.content.Intent;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.zxwfx.wf.R;

import app.core.common.base.BaseActivity;
import app.finish.RxLifecycleUtils;


/**
 * A short check-mark animation, then FinishActivity with the given type.
 */
public class FinishAnimationActivity extends BaseActivity {

    public static void launch(Context context, String eventType) {
        Intent intent = new Intent(context, FinishAnimationActivity.class);
        // The type travels as the FINISH_TYPE extra and is read back from getIntent in the delayed
        // callback, so a missing extra passes null on.
        intent.putExtra("FINISH_TYPE", eventType);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_finish_animation;
    }

    @Override
    public void initView() {
        Animation scale = new ScaleAnimation(0.3f, 1f, 0.3f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(800);
        findViewById(R.id.finish_animation_image).startAnimation(scale);

        RxLifecycleUtils.runAfterDelay(this, 1, () -> {
            FinishActivity.startAndFinishCurrent(FinishAnimationActivity.this,
                    getIntent().getStringExtra("FINISH_TYPE"));
        });
    }
}
