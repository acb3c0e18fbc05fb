/*
 * Covers the notification cleaner in three steps. First, the access screen appears before listener
 * access is granted. Second, the listener service removes other apps' notifications and the
 * activity clears what it caught. Third, the settings screen's switch adds an app to the
 * whitelist. State is shared through static and persistent stores: the service's INTERCEPTED
 * collection, PreferenceStore, the whitelist in NotificationAccessHelper, and the default
 * EventBus, whose events this test object collects.
 */
package com.pelveria.wf.activity.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.pelveria.wf.activity.finish.FinishActivity;
import com.pelveria.wf.service.NotificationCleanService;
import com.zxwfx.wf.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.finish.NotificationAccessHelper;
import app.finish.PreferenceStore;
import app.finish.event.ClickThrottle;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds the code of every ClickThrottle event posted while the test is registered; the clean
     * test looks for 1020 here.
     */
    private final List<Integer> codes = new ArrayList<>();

    @Subscribe
    public void onEvent(ClickThrottle<?, ?> event) {
        codes.add(event.getCode());
    }

    /**
     * Runs before each test. INTERCEPTED is static, so it is emptied to keep one test's
     * notifications out of the next, and the test registers itself so onEvent receives posted
     * events.
     */
    @Before
    public void setUp() {
        NotificationCleanService.INTERCEPTED.clear();
        EventBus.getDefault().register(this);
    }

    /**
     * With no listener entry in secure settings, the activity must show the access explanation
     * instead of the list, and its button must open the system listener settings screen.
     */
    @Test
    public void withoutAccessExplainsAndOpensListenerSettings() {
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.notification_access_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.notification_list_layout).getVisibility());
        activity.findViewById(R.id.btn_notification_access).performClick();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS",
                shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void listenerKeepsOutsideAppsNotificationsAndCleanOpensFinishScreen() {
        // Lists the app's own service as an enabled listener, which the activity must read as
        // access granted.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                "com.pelveria.wf/com.pelveria.wf.service.NotificationCleanService");
        NotificationCleanService service = Robolectric.buildService(NotificationCleanService.class).create().get();
        Notification notification = new Notification.Builder(app, "c").setContentTitle("促销").build();
        // Three packages post the same notification, each using its hash code as the id. Each one
        // is then fed to the service through onNotificationPosted, as if the system had posted it.
        for (String pkg : new String[] {"com.example.shop", "com.tencent.mm", "com.example.news"}) {
            shadowOf(service).addActiveNotification(pkg, pkg.hashCode(), notification);
        }
        for (StatusBarNotification sbn : service.getActiveNotifications()) {
            service.onNotificationPosted(sbn);
        }
        // Only one of the three packages must stay active. The other two are cancelled and held
        // for the activity, which is why its list then shows 2 items.
        StatusBarNotification[] left = service.getActiveNotifications();
        assertEquals(1, left.length);
        assertEquals("com.tencent.mm", left[0].getPackageName());

        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_notification);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.notification_list_layout).getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        activity.findViewById(R.id.btn_notification_clean).performClick();

        // After the clean, the count is stored as the string "2", event 1020 has been posted, the
        // intercepted list is empty, and the finish screen opens with the notification type while
        // this activity finishes.
        assertEquals("2", PreferenceStore.get(activity, "SP_NOTIFICATION_CLEAN_NUM", "0"));
        assertTrue(codes.contains(1020));
        assertTrue(NotificationCleanService.INTERCEPTED.isEmpty());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(FinishActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("EVENT_TYPE_NOTIFICATION", next.getStringExtra("FINISH_TYPE"));
        assertTrue(activity.isFinishing());
    }

    /**
     * initWhiteList leaves the installed shop app out of the whitelist, so its switch starts
     * checked. One click must whitelist it while the entries already there stay.
     */
    @Test
    public void whitelistSwitchMovesAppIntoTheWhitelist() throws Exception {
        PackageInfo shop = new PackageInfo();
        shop.packageName = "com.example.shop";
        shop.applicationInfo = new ApplicationInfo();
        shop.applicationInfo.packageName = shop.packageName;
        shop.applicationInfo.nonLocalizedLabel = "商城";
        shadowOf(app.getPackageManager()).installPackage(shop);
        NotificationAccessHelper.initWhiteList(app);
        assertFalse(NotificationAccessHelper.isInWhiteList(app, "com.example.shop"));

        NotificationSettingActivity activity = Robolectric.buildActivity(NotificationSettingActivity.class).setup().get();
        // The adapter may still be null right after setup, so this polls up to 200 times at 10 ms,
        // idling the main looper each pass, until it appears.
        for (int i = 0; i < 200 && activity.lRecyclerView.getAdapter() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecyclerView list = activity.lRecyclerView;
        // An explicit measure and layout makes the RecyclerView create its row views, so
        // getChildAt can find the shop row by its label.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        SwitchCompat toggle = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.notification_app_name);
            if (name != null && "商城".contentEquals(name.getText())) {
                toggle = row.findViewById(R.id.notification_app_switch);
            }
        }
        assertTrue(toggle.isChecked());
        toggle.performClick();

        assertTrue(NotificationAccessHelper.isInWhiteList(app, "com.example.shop"));
        // The test never sets up this package, so its presence shows the click added to the
        // whitelist rather than replacing it.
        assertTrue(NotificationAccessHelper.isInWhiteList(app, "com.tencent.mobileqq"));
    }
}
