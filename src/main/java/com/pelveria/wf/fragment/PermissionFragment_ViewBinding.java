/*
 * Connects PermissionFragment's @BindView fields to views found under an inflated layout, and
 * clears them again. The constructor looks up seven ids under the source view and assigns them to
 * the fragment. unbind nulls those same seven fields.
 */
package com.pelveria.wf.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zxwfx.wf.R;

public class PermissionFragment_ViewBinding implements Unbinder {
  private PermissionFragment target;

  /**
   * findRequiredViewAsType throws if an id is absent or the view has another type, naming the
   * field in the message. topBg uses findRequiredView because its field is a plain View.
   */
  public PermissionFragment_ViewBinding(PermissionFragment target, View source) {
    this.target = target;
    target.riskCountText = Utils.findRequiredViewAsType(source, R.id.risk_count_text, "field 'riskCountText'", AppCompatTextView.class);
    target.riskRemind = Utils.findRequiredViewAsType(source, R.id.riskRemind, "field 'riskRemind'", AppCompatTextView.class);
    target.riskUnit = Utils.findRequiredViewAsType(source, R.id.riskUnit, "field 'riskUnit'", AppCompatTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.fadsLayout = Utils.findRequiredViewAsType(source, R.id.fadsLayout, "field 'fadsLayout'", RelativeLayout.class);
    target.riskZanIcon = Utils.findRequiredViewAsType(source, R.id.riskZanIcon, "field 'riskZanIcon'", AppCompatImageView.class);
    target.topBg = Utils.findRequiredView(source, R.id.top_bg, "field 'topBg'");
  }

  /**
   * Clears the bound fields, so the fragment keeps no destroyed view.
   */
  @Override
  public void unbind() {
    PermissionFragment target = this.target;
    // The target reference is cleared first, so afterwards this binding no longer holds the
    // fragment.
    this.target = null;
    target.riskCountText = null;
    target.riskRemind = null;
    target.riskUnit = null;
    target.recyclerView = null;
    target.fadsLayout = null;
    target.riskZanIcon = null;
    target.topBg = null;
  }

}
