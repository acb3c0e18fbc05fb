package com.pelveria.wf.activity.finish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.core.util.Pair;

import com.locker.app.security.applocker.ui.main.LockerMainActivity;
import com.pelveria.wf.activity.battery.BatteryOptimizationActivity;
import com.pelveria.wf.activity.clean.CleanActivity;
import com.pelveria.wf.activity.clean.MemoryCleanActivity;
import com.pelveria.wf.activity.cool.CPUCoolActivity;
import com.pelveria.wf.activity.notification.NotificationActivity;
import com.pelveria.wf.activity.permission.SecurityCheckActivity;
import com.pelveria.wf.activity.video.KSActivity;
import com.pelveria.wf.activity.video.TikTokActivity;
import com.pelveria.wf.activity.video.WaterMelonVideoActivity;
import com.pelveria.wf.activity.virus.VirusScanningActivity;
import com.pelveria.wf.activity.wifi.SpeedUpActivity;
import com.pelveria.wf.activity.zh.WXScanActivity;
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
    private final List<Integer> codes = new ArrayList<>();

    @Subscribe
    public void onEvent(ClickThrottle<?, ?> event) {
        codes.add(event.getCode());
    }

    private static ActivityController<FinishActivity> open(String type) {
        return Robolectric.buildActivity(FinishActivity.class,
                new Intent().putExtra("FINISH_TYPE", type)).setup();
    }

    @Test
    public void everyTypeShowsTitlesHalvesAndGrid() {
        String[] types = {"EVENT_TYPE_CPU", "EVENT_TYPE_WATER_MELON", "EVENT_TYPE_DAILY_SPEED", "EVENT_TYPE_TIK_TOK",
                "EVENT_TYPE_KS", "EVENT_TYPE_BATTERY", "EVENT_TYPE_NETWORK_SPEED", "EVENT_TYPE_NOTIFICATION",
                "EVENT_DEEP_CLEAN", "EVENT_TYPE_SECURITY_CHECK", "EVENT_TYPE_VIRUS"};
        for (String type : types) {
            ActivityController<FinishActivity> controller = open(type);
            FinishActivity activity = controller.get();
            FinishModel model = FinishUtilsKt.buildFinishModel(activity, type);
            boolean locker = model.getRight().getSecurityTitle().equals("应用锁");
            assertFalse(type, ((android.widget.TextView) activity.findViewById(R.id.toolbar_title)).getText().toString().isEmpty());
            assertFalse(type, activity.bigTitle.getText().toString().isEmpty());
            assertFalse(type, activity.smallTitle.getText().toString().isEmpty());
            assertEquals(model.getLeft().getSecurityTitle(), activity.halvesLeftTitle.getText().toString());
            assertEquals(model.getRight().getSecurityTitle(), activity.halvesRightTitle.getText().toString());
            assertEquals(locker ? View.GONE : View.VISIBLE, activity.halvesRightTitle.getVisibility());
            assertEquals(model.getList().size() + (locker ? 1 : 2), activity.recyclerView.getAdapter().getItemCount());
            assertEquals(model.getLeft().getSecurityTitle(), ((android.widget.TextView) activity.recyclerView
                    .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemTitle)).getText().toString());
            controller.destroy();
        }
    }

    @Test
    public void halfAndGridClicksOpenTheirFeatureAndBackPosts1011() {
        FinishActivity activity = open("EVENT_TYPE_CPU").get();
        activity.halvesLeftTitle.performClick();
        assertEquals(CleanActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        shadowOf(Looper.getMainLooper()).idle();
        activity.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(SpeedUpActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        FinishActivity other = open("EVENT_TYPE_VIRUS").get();
        EventBus.getDefault().register(this);
        other.onBackPressed();
        EventBus.getDefault().unregister(this);
        assertTrue(codes.contains(1011));
        assertTrue(other.isFinishing());
    }

    @Test
    public void eachItemActionStartsItsScreen() {
        Object[][] actions = {{"WX", WXScanActivity.class}, {"TIKTOK", TikTokActivity.class},
                {"WATER_CLEAN", WaterMelonVideoActivity.class}, {"KS", KSActivity.class},
                {"SPEED", MemoryCleanActivity.class}, {"CLEAN", CleanActivity.class},
                {"VIRUS", VirusScanningActivity.class}, {"BATTERY", BatteryOptimizationActivity.class},
                {"WIFI", SpeedUpActivity.class}, {"SECURITY_CHECK", SecurityCheckActivity.class},
                {"NOTIFY", NotificationActivity.class}, {"CPU", CPUCoolActivity.class},
                {"LOCKER", LockerMainActivity.class}};
        FinishActivity activity = open("EVENT_TYPE_CPU").get();
        for (Object[] action : actions) {
            EventBus.getDefault().post(new ClickThrottle<>(10022, new Pair<>((String) action[0], 0)));
            assertEquals(((Class<?>) action[1]).getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertEquals(!action[0].equals("WX"), activity.isFinishing());
        }
    }
}
