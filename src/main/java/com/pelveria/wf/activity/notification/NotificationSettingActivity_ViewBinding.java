/*
 * Binds NotificationSettingActivity's list field to the view with id lrv_notification_setting.
 * findRequiredViewAsType fails with an error naming the field when that view is missing or is not
 * an LRecyclerView.
 */
package com.pelveria.wf.activity.notification;

import android.view.View;

import butterknife.Unbinder;

import com.pelveria.wf.widgets.recycleview.LRecyclerView;
import com.zxwfx.wf.R;

import butterknife.internal.Utils;

public class NotificationSettingActivity_ViewBinding implements Unbinder {
  public NotificationSettingActivity_ViewBinding(NotificationSettingActivity target,
      View source) {
    target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.lrv_notification_setting, "field 'lRecyclerView'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
