/*
 * Each getter reads a string resource through the given context, so the addresses follow the app's
 * resource configuration.
 */
package core.web.page.agreement;

import android.content.Context;

import com.zxwfx.wf.R;

/** Addresses of the three legal pages (string resources). */
public final class AgreementUrls {

    /**
     * No instances; only the static getters are used.
     */
    private AgreementUrls() {
    }

    public static String getAgreementUrl(Context context) {
        return context.getString(R.string.url_agreement);
    }

    public static String getPrivacyPolicyUrl(Context context) {
        return context.getString(R.string.url_privacy_policy);
    }

    public static String getRightsUrl(Context context) {
        return context.getString(R.string.url_rights);
    }
}
