/*
 * Binds ViewPreviewActivity's player and image fields to the views with ids jz_video and image.
 * Each lookup fails with an error naming the field if its view is missing or has another type.
 */
package com.pelveria.wf.activity.other;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import cn.jzvd.JzvdStd;

import com.zxwfx.wf.R;

import butterknife.internal.Utils;

public class ViewPreviewActivity_ViewBinding implements Unbinder {
  public ViewPreviewActivity_ViewBinding(ViewPreviewActivity target, View source) {
    target.videoView = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'videoView'", JzvdStd.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
