/*
 * Assigns TikTokFinishActivity's view fields from the inflated layout and wires the share button
 * to its shareTo method. Each required lookup throws if the view is missing or has the wrong type,
 * naming the field in the message. DebouncingOnClickListener ignores rapid repeat clicks. unbind
 * does nothing, so the target keeps its view references.
 */
package com.pelveria.wf.activity.video;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zxwfx.wf.R;

public class TikTokFinishActivity_ViewBinding implements Unbinder {

	public TikTokFinishActivity_ViewBinding(final TikTokFinishActivity target, View source) {
		View view;
		target.bigTitle = Utils.findRequiredViewAsType(source, R.id.big_title, "field 'bigTitle'", TextView.class);
		target.smallTitle = Utils.findRequiredViewAsType(source, R.id.small_title, "field 'smallTitle'", TextView.class);
		// The untyped view is kept so the click listener can be set on it after the typed cast.
		view = Utils.findRequiredView(source, R.id.share_button, "field 'shareButton' and method 'shareTo'");
		target.shareButton = Utils.castView(view, R.id.share_button, "field 'shareButton'", RelativeLayout.class);
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.shareTo();
			}
		});
		target.mAdsLayout = Utils.findRequiredViewAsType(source, R.id.nativeLayoutId, "field 'mAdsLayout'", RelativeLayout.class);
	}

	@Override
	public void unbind() {
	}
}
