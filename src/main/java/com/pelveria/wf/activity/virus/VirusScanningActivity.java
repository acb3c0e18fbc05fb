/*
 * Finds up to three kinds of device risk and shows one removable card for each. initView marks the
 * screen as scanning and, through RxLifecycleUtils.runAfterDelay with a delay argument of 2, later
 * runs scan and passes the result to showRisks. scan asks hasPrivacyRisk, hasNetworkRisk and
 * hasSecurityRisk in turn and adds card type 0, 1 or 2 for each one that answers yes. showRisks
 * either moves on to the finish screen at once, or binds a VirusAdapter whose removals update the
 * count text and end the screen when the last card goes.
 */
package com.pelveria.wf.activity.virus;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelveria.wf.activity.finish.FinishActivity;
import com.pelveria.wf.model.VirusUiModel;
import com.zxwfx.wf.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.common.base.BaseScanActivity;
import app.finish.NetworkUtils;
import app.finish.RxLifecycleUtils;
import app.security.adapter.VirusAdapter;


/**
 * Scans the installed apps and the device, then lists one card for each kind of risk found. When
 * no card is left, or none was found, FinishActivity with "EVENT_TYPE_VIRUS".
 */
public class VirusScanningActivity extends BaseScanActivity {

    /**
     * Any non-system app that requests one of these permissions counts as a privacy risk; each is
     * matched against requestedPermissions by exact string.
     */
    private static final List<String> PRIVACY_PERMISSIONS = Arrays.asList(
            Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS, Manifest.permission.SEND_SMS,
            Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG,
            Manifest.permission.RECORD_AUDIO);
    /**
     * If any of these substrings appears in ScanResult.capabilities, the network counts as
     * secured; for example "[WPA2-PSK-CCMP][ESS]" contains "PSK".
     */
    private static final String[] SECURED_WIFI = {"WEP", "PSK", "EAP", "SAE"};

    /**
     * Null until showRisks finds risks; the removal observer reads it to count the cards still
     * left.
     */
    public VirusAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, VirusScanningActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_virus_scanning;
    }

    @Override
    public void initView() {
        initToolbar();
        setToolbarTitle(getString(R.string.virus_title));
        // showRisks clears this again once the delayed scan has results.
        scanning = true;

        RxLifecycleUtils.runAfterDelay(this, 2, () -> {
            showRisks(scan());
        });
    }

    /**
     * The order of the checks sets the order of the cards: a device with only network and security
     * risks gets the types [1, 2]. An empty list means nothing was found.
     */
    public final List<VirusUiModel> scan() {
        List<VirusUiModel> risks = new ArrayList<>();
        if (hasPrivacyRisk()) risks.add(new VirusUiModel(0));
        if (hasNetworkRisk()) risks.add(new VirusUiModel(1));
        if (hasSecurityRisk()) risks.add(new VirusUiModel(2));
        return risks;
    }

    public final boolean hasPrivacyRisk() {
        // Returns at the first match, so one app asking for one listed permission is enough.
        // Packages without applicationInfo, system apps and packages that request nothing are
        // skipped.
        for (PackageInfo pkg : getPackageManager().getInstalledPackages(PackageManager.GET_PERMISSIONS)) {
            ApplicationInfo ai = pkg.applicationInfo;
            if (ai == null || (ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || pkg.requestedPermissions == null) continue;
            for (String permission : pkg.requestedPermissions) {
                if (PRIVACY_PERMISSIONS.contains(permission)) return true;
            }
        }
        return false;
    }

    /**
     * No Wi-Fi connection, or the connected network's scan result shows no security.
     */
    public final boolean hasNetworkRisk() {
        String ssid = NetworkUtils.getWifiSsid(this);
        if (ssid == null) return true;
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Only the first scan result whose SSID equals the connected one decides; later results
        // with the same SSID are never looked at.
        for (ScanResult result : wifiManager.getScanResults()) {
            if (ssid.equals(result.SSID)) {
                for (String secured : SECURED_WIFI) {
                    if (result.capabilities.contains(secured)) return false;
                }
                // A matching network that has none of the four markers, e.g. capabilities "[ESS]"
                // on an open network.
                return true;
            }
        }
        // The connected SSID was not among the scan results, e.g. an empty scan list, so no risk
        // is reported.
        return false;
    }

    public final boolean hasSecurityRisk() {
        ContentResolver resolver = getContentResolver();
        // USB debugging switched on, or installs from unknown sources allowed, is enough on its
        // own; a setting that is missing reads as 0, which means no risk.
        return Settings.Global.getInt(resolver, Settings.Global.ADB_ENABLED, 0) == 1
                || Settings.Secure.getInt(resolver, Settings.Secure.INSTALL_NON_MARKET_APPS, 0) == 1;
    }

    public final void showRisks(List<VirusUiModel> risks) {
        scanning = false;
        // Nothing found: the list is skipped and the screen goes straight to the finish screen.
        if (risks.isEmpty()) {
            finishScan();
            return;
        }
        TextView countText = findViewById(R.id.virus_state_text);
        countText.setText(getString(R.string.virus_risk_count, risks.size()));
        adapter = new VirusAdapter(risks);
        // Only removals are observed, so the adapter must report a dismissed card as an item or
        // range removal for the count and the finish to follow; a plain data-set change updates
        // neither.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                // The count is read after the removal, so taking away the last of three cards
                // leaves 0 and finishes, while taking away the first leaves 2 and rewrites the
                // text.
                if (adapter.getItemCount() == 0) finishScan();
                else countText.setText(getString(R.string.virus_risk_count, adapter.getItemCount()));
            }
        });
        RecyclerView list = findViewById(R.id.virus_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    public final void finishScan() {
        // The empty-result path and the removal of the last card both end here.
        FinishActivity.startAndFinishCurrent(this, "EVENT_TYPE_VIRUS");
    }
}
