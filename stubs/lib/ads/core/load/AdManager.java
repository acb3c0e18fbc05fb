// Stand-in for the ads SDK (no ad service here): every request answers "no fill".
package lib.ads.core.load;

import androidx.fragment.app.FragmentActivity;

public final class AdManager {

    public static final String NO_FILL = "no_fill";

    private AdManager() {
    }

    public static void showAd(FragmentActivity activity, String placementId, AdCallback callback, Object extra) {
        if (callback != null) {
            callback.onResult(NO_FILL);
        }
    }
}
