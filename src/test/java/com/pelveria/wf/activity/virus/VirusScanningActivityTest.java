/*
 * Checks the virus scanner against three kinds of risk set up through Robolectric shadows: an
 * installed package requesting READ_SMS, a connected Wi-Fi network whose scan result lists no
 * encryption, and ADB enabled in global settings. With all three present, the list shows one row
 * per kind and the finish screen opens only once each risk is handled. With none present, the
 * scanner goes straight to the finish screen. Both tests advance the Rx test rule's scheduler by 2
 * before reading any result.
 */
package com.pelveria.wf.activity.virus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelveria.wf.activity.finish.FinishActivity;
import com.zxwfx.wf.R;

import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

import app.finish.RxTestScheduler;

@RunWith(RobolectricTestRunner.class)
public class VirusScanningActivityTest {
    @Rule
    public RxTestScheduler rx = new RxTestScheduler();

    /**
     * Fakes the current connection with network id 1 and adds a single scan result for the same
     * SSID that carries the given capabilities string.
     */
    private static void connectWifi(String ssid, String capabilities) {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setNetworkId(1);
        shadowOf(wifi).setConnectionInfo(info);
        shadowOf(wifi).setScanResults(Collections.singletonList(
                ShadowScanResult.newInstance(ssid, "00:11:22:33:44:55", capabilities, -50, 2412)));
    }

    private static String finishType(VirusScanningActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FinishActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("FINISH_TYPE");
    }

    @Test
    public void listsEachKindOfRiskAndFinishesWhenAllAreHandled() {
        PackageInfo sms = new PackageInfo();
        sms.packageName = "com.sms.reader";
        sms.requestedPermissions = new String[]{Manifest.permission.INTERNET, Manifest.permission.READ_SMS};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(sms);
        // "[ESS]" has no WPA or WEP entry, so this network must count as open.
        connectWifi("Cafe", "[ESS]");
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.ADB_ENABLED, 1);

        VirusScanningActivity activity = Robolectric.buildActivity(VirusScanningActivity.class).setup().get();
        rx.advance(2);
        RecyclerView list = activity.findViewById(R.id.virus_list);
        assertEquals(3, activity.adapter.getItemCount());
        // View types 0, 1 and 2 must appear in that order, one per risk kind.
        for (int type = 0; type < 3; type++) {
            assertEquals(type, activity.adapter.getItemViewType(type));
        }

        // Each pass handles the current top row. The state text counts down from 3 to 1, and
        // nothing may be started until the last risk is handled.
        for (int left = 3; left > 0; left--) {
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertEquals("发现" + left + "项风险", ((TextView) activity.findViewById(R.id.virus_state_text)).getText().toString());
            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.risk_button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("EVENT_TYPE_VIRUS", finishType(activity));
    }

    @Test
    public void nothingFoundGoesStraightToFinish() {
        PackageInfo dialer = new PackageInfo();
        dialer.packageName = "com.system.dialer";
        // A system app asking for the call log, on a WPA2 network and with ADB left unset here,
        // must raise no risk.
        dialer.requestedPermissions = new String[]{Manifest.permission.READ_CALL_LOG};
        dialer.applicationInfo = new ApplicationInfo();
        dialer.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(dialer);
        connectWifi("Home", "[WPA2-PSK-CCMP][ESS]");
        VirusScanningActivity activity = Robolectric.buildActivity(VirusScanningActivity.class).setup().get();
        rx.advance(2);
        assertEquals("EVENT_TYPE_VIRUS", finishType(activity));
    }
}
