package com.pelveria.wf.activity.cool;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.zxwfx.wf.R;

import k.b.c;

public class CPUCoolActivity_ViewBinding implements Unbinder {
    
    /**
     * Both ids must exist in activity_cpucool, the layout getLayoutId returns; otherwise the
     * fields stay unset.
     */
    public CPUCoolActivity_ViewBinding(CPUCoolActivity target, View source) {
        target.windmillAnimView = c.d(source, R.id.windmill_animation_view, "field 'windmillAnimView'", LottieAnimationView.class);
        target.textTemperature = c.d(source, R.id.text_temperature, "field 'textTemperature'", TextView.class);
    }
    
}
