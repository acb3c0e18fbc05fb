/*
 * Static checks of the current connection through ConnectivityManager and WifiManager.
 */
package app.finish;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public final class NetworkUtils {

    private NetworkUtils() {
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network, for example with all radios off, reads as not connected.
        return info != null && info.isConnected();
    }

    /** The SSID of the connected Wi-Fi without quotes, or null when there is none. */
    public static String getWifiSsid(Context context) {
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = manager.getConnectionInfo();
        String ssid = info == null ? null : info.getSSID();
        // "<unknown ssid>" is the placeholder the platform reports when the name is not available,
        // so it is treated like no Wi-Fi.
        if (ssid == null || ssid.isEmpty() || "<unknown ssid>".equals(ssid)) {
            return null;
        }
        // Strips surrounding quotes, so a quoted "Home" becomes Home. The length check keeps a
        // lone quote character from being cut to an invalid range.
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }
}
