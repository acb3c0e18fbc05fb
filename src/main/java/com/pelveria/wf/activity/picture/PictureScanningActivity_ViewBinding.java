/*
 * Butter Knife binding that fills the scanning activity's animation view and size text from the
 * given root view. It throws if either id is missing or has the wrong type, and unbind clears
 * nothing.
 */
package com.pelveria.wf.activity.picture;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.zxwfx.wf.R;

public class PictureScanningActivity_ViewBinding implements Unbinder {
	public PictureScanningActivity_ViewBinding(PictureScanningActivity target, View source) {
		target.imageScanningAnimationView = Utils.findRequiredViewAsType(source, R.id.image_scanning_animation_view,
				"field 'imageScanningAnimationView'", LottieAnimationView.class);
		target.textScannedSize = Utils.findRequiredViewAsType(source, R.id.text_scanned_size, "field 'textScannedSize'", TextView.class);
	}

	@Override
	public void unbind() {
	}
}
