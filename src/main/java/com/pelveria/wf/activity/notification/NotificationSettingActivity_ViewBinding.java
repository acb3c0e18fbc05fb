package com.pelveria.wf.activity.notification;

import android.view.View;

import butterknife.Unbinder;

import com.pelveria.wf.widgets.recycleview.LRecyclerView;
import com.zxwfx.wf.R;

import k.b.c;

public class NotificationSettingActivity_ViewBinding implements Unbinder {
  /**
   * Assigns the annotated field directly, so lRecyclerView must stay non-private.
   */
  public NotificationSettingActivity_ViewBinding(NotificationSettingActivity target,
      View source) {
    target.lRecyclerView = c.d(source, R.id.lrv_notification_setting, "field 'lRecyclerView'", LRecyclerView.class);
  }
}
