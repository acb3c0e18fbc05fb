/*
 * Wires the fragment's five navigation rows to SettingFragment.onClick. For each id it looks up
 * the view in the inflated root and attaches a debouncing listener. That listener forwards the
 * clicked view unchanged, so the fragment tells the rows apart by id. Every listener is set in the
 * constructor, so the fragment's views must already be inflated when the binding is created.
 */
package com.pelveria.wf.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zxwfx.wf.R;

public class SettingFragment_ViewBinding implements Unbinder {
    public SettingFragment_ViewBinding(final SettingFragment fragment, View view) {
        View clickView;
        // findRequiredView throws if the id is missing from the layout; the description string
        // names the target method in that error.
        clickView = Utils.findRequiredView(view, R.id.navSetting, "method 'onClick'");
        // ButterKnife's debouncing listener ignores a click that arrives before the main thread
        // has finished handling the previous one, so a double tap calls onClick once.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClick(v);
            }
        });
        clickView = Utils.findRequiredView(view, R.id.navPrivacy, "method 'onClick'");
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClick(v);
            }
        });
        clickView = Utils.findRequiredView(view, R.id.navRights, "method 'onClick'");
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClick(v);
            }
        });
        clickView = Utils.findRequiredView(view, R.id.navAgreement, "method 'onClick'");
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClick(v);
            }
        });
        clickView = Utils.findRequiredView(view, R.id.nav_permission, "method 'onClick'");
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClick(v);
            }
        });
    }

    /**
     * Nothing is released here; the listeners set in the constructor stay on their views.
     */
    @Override
    public void unbind() {
    }
}
