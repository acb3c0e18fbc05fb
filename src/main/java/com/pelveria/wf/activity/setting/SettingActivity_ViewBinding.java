/*
 * Butter Knife binding that sets the version field and attaches one listener to each of four
 * views. Every listener forwards to SettingActivity.onClick, which switches on the clicked view's
 * id to choose an action. The listeners are DebouncingOnClickListener instances, which filter
 * rapid repeated clicks. findRequiredView throws if any of these ids is absent from the layout.
 */
package com.pelveria.wf.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zxwfx.wf.R;

public class SettingActivity_ViewBinding implements Unbinder {

	public SettingActivity_ViewBinding(final SettingActivity target, View source) {
		// The local is reused for each lookup because each listener is attached immediately after
		// its view is found.
		View view;
		target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
		view = Utils.findRequiredView(source, R.id.agreement, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.policy, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.rights, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.update_layout, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
	}

	/**
	 * Nothing is released here, so the field and all four listeners remain attached.
	 */
	@Override
	public void unbind() {
	}
}
