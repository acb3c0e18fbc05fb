/*
 * Looks up each view FinishActivity binds by id in source, casts it and stores it in the matching
 * public field; the ButterKnife helpers throw when a required view is missing or of the wrong
 * type. The four left-half views and the three right-half views also get a
 * DebouncingOnClickListener that forwards to halvesLeftClick or halvesRightClick, matching the
 * @OnClick lists on those methods. The divider is stored as a plain View and gets no listener.
 * unbind is empty, so fields and listeners stay in place after it.
 */
package com.pelveria.wf.activity.finish;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zxwfx.wf.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FinishActivity_ViewBinding implements Unbinder {
    
    /**
     * target is captured by every listener below, so each click calls into this same activity
     * instance.
     */
    public FinishActivity_ViewBinding(FinishActivity target, View source) {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.bigTitle = Utils.findRequiredViewAsType(source, R.id.big_title, "field 'bigTitle'", TextView.class);
        target.smallTitle = Utils.findRequiredViewAsType(source, R.id.small_title, "field 'smallTitle'", TextView.class);
        target.adsLayout = Utils.findRequiredViewAsType(source, R.id.adsLayout, "field 'adsLayout'", RelativeLayout.class);
        View view;
        // The description names both the field and the method, so the error for a missing view
        // says which binding failed.
        view = Utils.findRequiredView(source, R.id.halvesLeftIcon, "field 'halvesLeftIcon' and method 'halvesLeftClick'");
        target.halvesLeftIcon = Utils.castView(view, R.id.halvesLeftIcon, "field 'halvesLeftIcon'", AppCompatImageView.class);
        // DebouncingOnClickListener drops a click that arrives before its posted re-enable has
        // run, so rapid taps post one event; clickedView is not used.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.halvesLeftClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.halvesLeftTitle, "field 'halvesLeftTitle' and method 'halvesLeftClick'");
        target.halvesLeftTitle = Utils.castView(view, R.id.halvesLeftTitle, "field 'halvesLeftTitle'", AppCompatTextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.halvesLeftClick();
            }
        });
        // The bubble exists only on the left half and forwards to the same handler as the other
        // left views.
        view = Utils.findRequiredView(source, R.id.halvesLeftBubble, "field 'halvesLeftBubble' and method 'halvesLeftClick'");
        target.halvesLeftBubble = Utils.castView(view, R.id.halvesLeftBubble, "field 'halvesLeftBubble'", AppCompatImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.halvesLeftClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.halvesLeftContent, "field 'halvesLeftContent' and method 'halvesLeftClick'");
        target.halvesLeftContent = Utils.castView(view, R.id.halvesLeftContent, "field 'halvesLeftContent'", AppCompatTextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.halvesLeftClick();
            }
        });
        // Right-half views forward to halvesRightClick, which posts rightItemType.
        view = Utils.findRequiredView(source, R.id.halvesRightIcon, "field 'halvesRightIcon' and method 'halvesRightClick'");
        target.halvesRightIcon = Utils.castView(view, R.id.halvesRightIcon, "field 'halvesRightIcon'", AppCompatImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.halvesRightClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.halvesRightTitle, "field 'halvesRightTitle' and method 'halvesRightClick'");
        target.halvesRightTitle = Utils.castView(view, R.id.halvesRightTitle, "field 'halvesRightTitle'", AppCompatTextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.halvesRightClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.halvesRightContent, "field 'halvesRightContent' and method 'halvesRightClick'");
        target.halvesRightContent = Utils.castView(view, R.id.halvesRightContent, "field 'halvesRightContent'", AppCompatTextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.halvesRightClick();
            }
        });
        // Bound without a cast or a listener; bindHalves only changes its visibility.
        target.halvesDiver = Utils.findRequiredView(source, R.id.halvesDiver, "field 'halvesDiver'");
    }

    /**
     * Leaves every field and listener set.
     */
    @Override
    public void unbind() {
    }
}
