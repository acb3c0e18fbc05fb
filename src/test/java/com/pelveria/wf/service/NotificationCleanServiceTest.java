package com.pelveria.wf.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.service.notification.StatusBarNotification;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationListenerService;

@RunWith(RobolectricTestRunner.class)
public class NotificationCleanServiceTest {

    @Before
    public void setUp() {
        NotificationCleanService.INTERCEPTED.clear();
    }

    @Test
    public void cancelsAndKeepsNotificationsOfAppsOutsideTheWhitelist() {
        NotificationCleanService service = Robolectric.buildService(NotificationCleanService.class).create().get();
        ShadowNotificationListenerService shadow = shadowOf(service);
        Notification notification = new Notification.Builder(RuntimeEnvironment.getApplication(), "c")
                .setContentTitle("促销").build();
        shadow.addActiveNotification("com.example.shop", 1, notification);
        shadow.addActiveNotification("com.tencent.mm", 2, notification);

        for (StatusBarNotification sbn : service.getActiveNotifications()) {
            service.onNotificationPosted(sbn);
        }

        StatusBarNotification[] left = service.getActiveNotifications();
        assertEquals(1, left.length);
        assertEquals("com.tencent.mm", left[0].getPackageName());
        assertEquals(1, NotificationCleanService.INTERCEPTED.size());
        assertEquals("com.example.shop", NotificationCleanService.INTERCEPTED.get(0).getPackageName());
    }
}
