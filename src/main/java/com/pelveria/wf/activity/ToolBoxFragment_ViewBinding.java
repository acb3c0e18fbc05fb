/*
 * Binds the four tool buttons in ToolBoxFragment's view to its onClick, which tells them apart by
 * view id. DebouncingOnClickListener drops any click that arrives before the main thread has
 * finished handling the previous one.
 */
package com.pelveria.wf.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zxwfx.wf.R;

public class ToolBoxFragment_ViewBinding implements Unbinder {

	public ToolBoxFragment_ViewBinding(final ToolBoxFragment target, View source) {
		int[] ids = {R.id.btn_tools_1, R.id.btn_tools_2, R.id.btn_tools_3, R.id.btn_tools_4};
		for (int id : ids) {
			// Throws if the source view lacks the id; the text names the bound method in that
			// error.
			View view = Utils.findRequiredView(source, id, "method 'onClick'");
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View clickedView) {
					target.onClick(clickedView);
				}
			});
		}
	}

	@Override
	public void unbind() {
	}
}
