/*
 * Opens MainActivity, clicks each feature tile in the home fragment tagged "f0", and checks which
 * activity each tile starts by its short class name. With no active network, the network booster
 * tile only shows a toast.
 */
package com.pelveria.wf.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.pelveria.wf.activity.MainActivity;
import com.zxwfx.wf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeFeatureClickTest {

    private static MainActivity openHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Each getNextStartedActivity call removes one queued intent. Emptying the queue ensures
        // later assertions see only intents caused by clicks.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the other pages started
        }
        return main;
    }

    private static void click(MainActivity main, int id) {
        // The home fragment is looked up by tag on every click, and the tile is found in its view.
        main.getSupportFragmentManager().findFragmentByTag("f0").getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void featureButtonsOpenTheirScreens() {
        MainActivity main = openHome();
        // Pairs of tile id and expected short class name relative to the app package; ids and
        // targets are used as they stand.
        Object[][] buttons = {{R.id.ll_network_booster, ".activity.wifi.SpeedUpActivity"},
                {R.id.ll_security_check, ".activity.permission.SecurityCheckActivity"},
                {R.id.ll_wifi_share, ".activity.cool.CPUCoolActivity"},
                {R.id.ll_daily_booster, ".activity.clean.MemoryCleanActivity"},
                {R.id.ll_battery, ".activity.battery.BatteryOptimizationActivity"},
                {R.id.ll_virus_killer, ".activity.virus.VirusScanningActivity"}};
        for (Object[] button : buttons) {
            click(main, (Integer) button[0]);
            // Each click's intent is taken off the queue right away, so the next tile's assertion
            // reads its own.
            assertEquals(button[1], shadowOf(main).getNextStartedActivity().getComponent().getShortClassName());
        }
    }

    @Test
    public void networkBoosterWithoutConnectionOnlyToasts() {
        // Active network info is cleared before the home opens, so the tile sees no connection.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity main = openHome();
        click(main, R.id.ll_network_booster);
        assertEquals("无法使用，请先连接网络或WiFi", ShadowToast.getTextOfLatestToast());
        // null confirms that the toast was the only effect.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
