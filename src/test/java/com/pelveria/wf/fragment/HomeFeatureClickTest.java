package com.pelveria.wf.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.pelveria.wf.activity.MainActivity;
import com.pelveria.wf.activity.battery.BatteryOptimizationActivity;
import com.pelveria.wf.activity.clean.MemoryCleanActivity;
import com.pelveria.wf.activity.cool.CPUCoolActivity;
import com.pelveria.wf.activity.permission.SecurityCheckActivity;
import com.pelveria.wf.activity.virus.VirusScanningActivity;
import com.pelveria.wf.activity.wifi.SpeedUpActivity;
import com.zxwfx.wf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Home's feature buttons open their screens. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeatureClickTest {

    private MainActivity openHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the other pages started
        }
        return main;
    }

    private static void click(MainActivity main, int id) {
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
        home.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void featureButtonsOpenTheirScreens() {
        MainActivity main = openHome();
        Object[][] buttons = {{R.id.ll_network_booster, SpeedUpActivity.class},
                {R.id.ll_security_check, SecurityCheckActivity.class}, {R.id.ll_wifi_share, CPUCoolActivity.class},
                {R.id.ll_daily_booster, MemoryCleanActivity.class}, {R.id.ll_battery, BatteryOptimizationActivity.class},
                {R.id.ll_virus_killer, VirusScanningActivity.class}};
        for (Object[] button : buttons) {
            click(main, (Integer) button[0]);
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) button[1]).getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void networkBoosterWithoutConnectionOnlyToasts() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity main = openHome();
        click(main, R.id.ll_network_booster);
        assertEquals("无法使用，请先连接网络或WiFi", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
