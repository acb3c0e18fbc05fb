/*
 * Assigns the windmill animation view and the temperature text to CPUCoolActivity's fields by id;
 * findRequiredViewAsType throws if a view is missing or of the wrong type, and unbind leaves both
 * fields set.
 */
package com.pelveria.wf.activity.cool;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.zxwfx.wf.R;

import butterknife.internal.Utils;

public class CPUCoolActivity_ViewBinding implements Unbinder {
    
    public CPUCoolActivity_ViewBinding(CPUCoolActivity target, View source) {
        target.windmillAnimView = Utils.findRequiredViewAsType(source, R.id.windmill_animation_view, "field 'windmillAnimView'", LottieAnimationView.class);
        target.textTemperature = Utils.findRequiredViewAsType(source, R.id.text_temperature, "field 'textTemperature'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
