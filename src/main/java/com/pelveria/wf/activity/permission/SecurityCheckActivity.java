/*
 * Plays a scripted six-step check screen. Each step reveals a row, spins its icon three turns over
 * one second, swaps in the finished icon, and starts the next step from the animation's end
 * callback, so a full run lasts about six seconds. Control moves only through these chained
 * AnimationEndListener callbacks. continueFromFake and continueFromEncrypt come from
 * BaseScanActivity and are called at two points in the chain. After the last step the screen opens
 * FinishAnimationActivity and finishes itself.
 */
package com.pelveria.wf.activity.permission;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.pelveria.wf.activity.finish.FinishAnimationActivity;
import com.zxwfx.wf.R;

import app.core.common.base.BaseScanActivity;

public class SecurityCheckActivity extends BaseScanActivity
{
    @BindView(R.id.iv_fake)
    public ImageView fake;
    @BindView(R.id.iv_fishing)
    public ImageView fishing;
    @BindView(R.id.iv_dns)
    public ImageView dns;
    @BindView(R.id.iv_encrypt)
    public ImageView encrypt;
    @BindView(R.id.iv_arp)
    public ImageView arp;
    @BindView(R.id.iv_ssl)
    public ImageView ssl;

    @BindView(R.id.ll_fake)
    public LinearLayout fakeLayout;
    @BindView(R.id.ll_fishing)
    public LinearLayout fishingLayout;
    @BindView(R.id.ll_dns)
    public LinearLayout dnsLayout;
    @BindView(R.id.ll_encrypt)
    public LinearLayout encryptLayout;
    @BindView(R.id.ll_arp)
    public LinearLayout arpLayout;
    @BindView(R.id.ll_ssl)
    public LinearLayout sslLayout;

    /**
     * NEW_TASK allows the screen to be started from a context that is not an Activity.
     */
    public static void launch(Context context)
    {
        Intent intent = new Intent(context, SecurityCheckActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void initView()
    {
        initToolbar();

        setToolbarTitle(getString(R.string.security_check_title));

        // Checks run one after another: fake, fishing, dns, encrypt, arp, ssl
        runFakeCheck();
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_security_check;
    }

    /**
     * createSpinAnimation's onAnimationEnd fires this callback, and each step uses it to start the
     * next one.
     */
    public interface AnimationEndListener {
        void onFinished();
    }

    public final void runFakeCheck()
    {
        // The row is made visible before the animation is set, because setAnimation only schedules
        // it, and it starts when the view is next drawn.
        fakeLayout.setVisibility(View.VISIBLE);
        fake.setAnimation(createSpinAnimation(1000, new AnimationEndListener()
        {
            @Override
            public void onFinished()
            {
                fake.setImageResource(R.drawable.security_finish);
                // Clearing the finished animation leaves the icon at rest, showing the finished
                // drawable.
                fake.clearAnimation();

                // Called after the icon changes and before the fishing step starts, so it runs
                // once, between steps one and two.
                continueFromFake();
                runFishingCheck();
            }
        }));
    }

    public final void runFishingCheck()
    {
        fishingLayout.setVisibility(View.VISIBLE);
        fishing.setAnimation(createSpinAnimation(1000, new AnimationEndListener() {
            @Override
            public void onFinished()
            {
                fishing.setImageResource(R.drawable.security_finish);
                fishing.clearAnimation();

                runDnsCheck();
            }
        }));
    }

    public final void runDnsCheck()
    {
        dnsLayout.setVisibility(View.VISIBLE);
        dns.setAnimation(createSpinAnimation(1000, new AnimationEndListener() {
            @Override
            public void onFinished()
            {
                dns.setImageResource(R.drawable.security_finish);
                dns.clearAnimation();

                runEncryptCheck();
            }
        }));
    }

    public final void runEncryptCheck()
    {
        encryptLayout.setVisibility(View.VISIBLE);
        encrypt.setAnimation(createSpinAnimation(1000, new AnimationEndListener() {
            @Override
            public void onFinished()
            {
                encrypt.setImageResource(R.drawable.security_finish);
                encrypt.clearAnimation();

                // Runs between the encrypt and arp steps and is the second of the two inherited
                // calls in the chain.
                continueFromEncrypt();

                runArpCheck();
            }
        }));
    }

    public final void runArpCheck()
    {
        arpLayout.setVisibility(View.VISIBLE);
        arp.setAnimation(createSpinAnimation(1000, new AnimationEndListener() {
            @Override
            public void onFinished()
            {
                arp.setImageResource(R.drawable.security_finish);
                arp.clearAnimation();

                runSslCheck();
            }
        }));
    }

    // Three full turns around the view's center, then the listener is notified
    public final Animation createSpinAnimation(long duration,
        final AnimationEndListener listener)
    {
        // Rotates from 0 to 1080 degrees about the point at half the view's width and height. With
        // a duration of 1000 and a linear interpolator, that is a steady 1.08 degrees per
        // millisecond.
        final Animation animation = new RotateAnimation(0, 360 * 3, Animation.RELATIVE_TO_SELF,
            0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(duration);
        animation.setInterpolator(new LinearInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                // Only the end callback is used, and start and repeat do nothing. No repeat count
                // is set, so it fires once per animation.
                listener.onFinished();
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });

        return animation;
    }

    public final void runSslCheck()
    {
        sslLayout.setVisibility(View.VISIBLE);
        ssl.setAnimation(createSpinAnimation(1000, new AnimationEndListener() {
            @Override
            public void onFinished()
            {
                ssl.setImageResource(R.drawable.security_finish);
                ssl.clearAnimation();

                // The finish screen is launched before this activity finishes, and the string is
                // passed to it as its event type.
                FinishAnimationActivity.launch(SecurityCheckActivity.this,"EVENT_TYPE_SECURITY_CHECK");

                SecurityCheckActivity.this.finish();
            }
        }));
    }
}
