/*
 * Receives each posted notification once notification access is granted. onCreate loads the
 * whitelist first so that onNotificationPosted can check against it. This app's own notifications
 * and any that cannot be cleared are never cancelled.
 */
package com.pelveria.wf.service;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import java.util.ArrayList;
import java.util.List;

import app.finish.NotificationAccessHelper;

/**
 * Cancels each clearable notification posted by an app outside the whitelist and keeps it for
 * NotificationActivity (newest first).
 */
public class NotificationCleanService extends NotificationListenerService {
    public static final List<StatusBarNotification> INTERCEPTED = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationAccessHelper.initWhiteList(this);
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        String pkg = sbn.getPackageName();
        if (!sbn.isClearable() || pkg.equals(getPackageName()) || NotificationAccessHelper.isInWhiteList(this, pkg)) {
            return;
        }
        cancelNotification(sbn.getKey());
        // Inserting at index 0 keeps the newest first; the list is static and grows only here.
        INTERCEPTED.add(0, sbn);
    }
}
