/*
 * Checks FinishActivity, the result screen that features open with a FINISH_TYPE extra. One test
 * compares every type's texts and grid with the FinishModel that buildFinishModel returns. The
 * others check that clicks, and ClickThrottle events posted on the default EventBus, start the
 * matching feature screen, and that back posts code 1011. The test instance subscribes itself to
 * EventBus to record event codes.
 */
package com.pelveria.wf.activity.finish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.util.Pair;

import com.pelveria.wf.model.FinishModel;
import com.zxwfx.wf.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.finish.FinishUtilsKt;
import app.finish.event.ClickThrottle;

@RunWith(RobolectricTestRunner.class)
public class FinishActivityTest {
    /**
     * Codes of every ClickThrottle event received after registration, filled by onEvent.
     */
    private final List<Integer> codes = new ArrayList<>();

    @Subscribe
    public void onEvent(ClickThrottle<?, ?> event) {
        codes.add(event.getCode());
    }

    /**
     * Builds the activity and runs it up to resumed, with only the type extra set.
     */
    private static ActivityController<FinishActivity> open(String type) {
        return Robolectric.buildActivity(FinishActivity.class, new Intent().putExtra("FINISH_TYPE", type)).setup();
    }

    /**
     * Returns the short class name of the next started activity, for example
     * ".activity.clean.CleanActivity". Each call consumes one launch.
     */
    private static String started(FinishActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName();
    }

    @Test
    public void everyTypeShowsTitlesHalvesAndGrid() {
        for (String type : new String[]{"EVENT_TYPE_CPU", "EVENT_TYPE_WATER_MELON", "EVENT_TYPE_DAILY_SPEED",
                "EVENT_TYPE_TIK_TOK", "EVENT_TYPE_KS", "EVENT_TYPE_BATTERY", "EVENT_TYPE_NETWORK_SPEED",
                "EVENT_TYPE_NOTIFICATION", "EVENT_DEEP_CLEAN", "EVENT_TYPE_SECURITY_CHECK", "EVENT_TYPE_VIRUS"}) {
            ActivityController<FinishActivity> controller = open(type);
            FinishActivity activity = controller.get();
            // The model is built again here for the same type and serves as the expected values.
            FinishModel model = FinishUtilsKt.buildFinishModel(activity, type);
            // When the right half is the app lock entry, its title is hidden and the grid gets one
            // row beyond the model's list instead of two; for example, a list of 6 gives 7 rows
            // instead of 8.
            boolean locker = model.getRight().getSecurityTitle().equals("应用锁");
            assertFalse(type, ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString().isEmpty());
            assertFalse(type, activity.bigTitle.getText().toString().isEmpty());
            assertFalse(type, activity.smallTitle.getText().toString().isEmpty());
            assertEquals(model.getLeft().getSecurityTitle(), activity.halvesLeftTitle.getText().toString());
            assertEquals(model.getRight().getSecurityTitle(), activity.halvesRightTitle.getText().toString());
            assertEquals(locker ? View.GONE : View.VISIBLE, activity.halvesRightTitle.getVisibility());
            assertEquals(model.getList().size() + (locker ? 1 : 2), activity.recyclerView.getAdapter().getItemCount());
            // Each activity is destroyed before the next type is opened.
            controller.destroy();
        }
    }

    @Test
    public void halfAndGridClicksOpenTheirFeatureAndBackPosts1011() {
        FinishActivity activity = open("EVENT_TYPE_CPU").get();
        activity.halvesLeftTitle.performClick();
        // The left half of the CPU result opens the deep clean screen and finishes this one.
        assertEquals(".activity.clean.CleanActivity", started(activity));
        assertTrue(activity.isFinishing());
        // Idling lays out the grid, so the view holder at position 1 exists.
        shadowOf(Looper.getMainLooper()).idle();
        // Position 1 of the CPU result grid opens the network speed-up screen.
        activity.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(".activity.wifi.SpeedUpActivity", started(activity));

        FinishActivity other = open("EVENT_TYPE_VIRUS").get();
        // Registering only now means the codes come from the back press below.
        EventBus.getDefault().register(this);
        other.onBackPressed();
        // Back on the virus result posts an event with code 1011 and also finishes the screen.
        assertTrue(codes.contains(1011));
        assertTrue(other.isFinishing());
    }

    @Test
    public void eachItemActionStartsItsScreen() {
        // Each pair gives an action key and the end of the class name it should start. The locker
        // screen lies outside the app package, so its short name is its full name.
        String[][] actions = {{"WX", "zh.WXScanActivity"}, {"TIKTOK", "video.TikTokActivity"},
                {"WATER_CLEAN", "video.WaterMelonVideoActivity"}, {"KS", "video.KSActivity"},
                {"SPEED", "clean.MemoryCleanActivity"}, {"CLEAN", "clean.CleanActivity"},
                {"VIRUS", "virus.VirusScanningActivity"}, {"BATTERY", "battery.BatteryOptimizationActivity"},
                {"WIFI", "wifi.SpeedUpActivity"}, {"SECURITY_CHECK", "permission.SecurityCheckActivity"},
                {"NOTIFY", "notification.NotificationActivity"}, {"CPU", "cool.CPUCoolActivity"},
                {"LOCKER", "com.locker.app.security.applocker.ui.main.LockerMainActivity"}};
        FinishActivity activity = open("EVENT_TYPE_CPU").get();
        for (String[] action : actions) {
            // An event with code 10022 and the action key as the pair's first value is handled by
            // the open result screen as a grid item click.
            EventBus.getDefault().post(new ClickThrottle<>(10022, new Pair<>(action[0], 0)));
            assertTrue(action[0], started(activity).endsWith(action[1]));
            // Every action except WX also finishes the screen, and finishing cannot be undone, so
            // WX must stay first in the list.
            assertEquals(!action[0].equals("WX"), activity.isFinishing());
        }
    }
}
