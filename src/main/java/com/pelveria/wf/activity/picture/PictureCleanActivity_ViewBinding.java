/*
 * Butter Knife binding that looks up the tab layout and view pager by id in the given view and
 * assigns them to the activity's fields. findRequiredViewAsType throws if either id is absent or
 * has the wrong type.
 */
package com.pelveria.wf.activity.picture;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zxwfx.wf.R;

public class PictureCleanActivity_ViewBinding implements Unbinder {
	public PictureCleanActivity_ViewBinding(PictureCleanActivity target, View source) {
		target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
		target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
	}

	@Override
	public void unbind() {
	}
}
