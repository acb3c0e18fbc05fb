/*
 * Opens WifiSpeedStateResultActivity with speed extras and checks how it presents them. The first
 * test uses ping 60 and a download of 3 * 1024 * 1024 bytes per second. It expects the ping text,
 * a rate of "3.00 MB/s", speed bar segment 3, the connected SSID, and the download rate saved in
 * PreferenceStore. The second test uses no extras and no Wi-Fi info. It expects a hidden SSID row,
 * no selected segment, "0.00 B/s", and a speed-up button that opens SpeedUpActivity.
 */
package com.pelveria.wf.activity.wifi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWifiInfo;

import app.finish.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class WifiSpeedStateResultActivityTest {

    /**
     * setup() takes the activity through create, start and resume so its views are bound; each
     * caller destroys the controller at the end.
     */
    private static ActivityController<WifiSpeedStateResultActivity> open(Intent intent) {
        return Robolectric.buildActivity(WifiSpeedStateResultActivity.class, intent).setup();
    }

    @Test
    public void showsRatingSpeedLevelAndWifiNameAndStoresSpeed() {
        Context app = RuntimeEnvironment.getApplication();
        WifiInfo info = ShadowWifiInfo.newInstance();
        // The shadow WifiInfo is installed as the WifiManager's connection info so the screen
        // reads "HomeNet" as the SSID.
        shadowOf(info).setSSID("HomeNet");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        // The download is 3145728 bytes per second, which the screen shows as 3.00 MB/s, so its
        // units step by 1024.
        Intent intent = new Intent(app, WifiSpeedStateResultActivity.class)
                .putExtra("KEY_PING", 60.0).putExtra("KEY_DOWNLOAD", 3.0 * 1024 * 1024).putExtra("KEY_UPLOAD", 1024.0);

        ActivityController<WifiSpeedStateResultActivity> controller = open(intent);
        WifiSpeedStateResultActivity result = controller.get();
        assertEquals("延迟较小", result.wifiSpeedResultContent.getText().toString());
        assertEquals("当前网速3.00 MB/s", result.wifiSpeedResultValue.getText().toString());
        assertEquals(3, result.pbVideoSpeedResult.getCurIndex());
        assertEquals("HomeNet", result.networkSSIDView.getText().toString());
        // The double extra is expected back from the preference store as the int 3145728.
        assertEquals(3 * 1024 * 1024, PreferenceStore.get(app, "SP_CACHE_DOWNLOAD_SPEED", 0));
        controller.destroy();
    }

    @Test
    public void withoutWifiTheRowHidesNoSegmentFillsAndSpeedUpOpensBooster() {
        ActivityController<WifiSpeedStateResultActivity> controller =
                open(new Intent(RuntimeEnvironment.getApplication(), WifiSpeedStateResultActivity.class));
        WifiSpeedStateResultActivity result = controller.get();
        assertEquals(View.GONE, result.networkSSIDView.getVisibility());
        // -1 means the speed bar has no segment selected for a zero rate.
        assertEquals(-1, result.pbVideoSpeedResult.getCurIndex());
        assertEquals("当前网速0.00 B/s", result.wifiSpeedResultValue.getText().toString());
        result.btnVideoDelaySpeedUp.performClick();
        assertEquals(SpeedUpActivity.class.getName(),
                shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        controller.destroy();
    }
}
