/*
 * Hosts SettingFragment in a plain AppCompatActivity, clicks each settings row and checks the
 * intent each click starts. The three document rows all open WebViewActivity and differ only in
 * the asset URL extra and the static pageTitle field.
 */
package com.pelveria.wf.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import org.robolectric.RuntimeEnvironment;

import com.pelveria.wf.activity.other.WebViewActivity;
import com.pelveria.wf.activity.setting.SettingActivity;
import com.zxwfx.wf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Idling after the click runs any handler that posts to the main looper, so the activity it
     * starts is queued before the test reads it.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachItemOpensItsScreen() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow runs the transaction at once, so the fragment's views exist before
        // findViewById looks for them.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SettingFragment()).commitNow();

        click(host.findViewById(R.id.navSetting));
        assertEquals(SettingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        click(host.findViewById(R.id.nav_permission));
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        // The data URI names the app's own package, which is how the system details page knows
        // which app to show.
        assertEquals(Uri.parse("package:com.pelveria.wf"), details.getData());

        // The three arrays are parallel: index i pairs a row id with its asset URL and its title.
        int[] items = {R.id.navPrivacy, R.id.navRights, R.id.navAgreement};
        String[] urls = {"file:///android_asset/privacy.html", "file:///android_asset/rights.html",
                "file:///android_asset/agreement.html"};
        String[] titles = {"隐私权政策", "权益服务协议", "用户协议"};
        for (int i = 0; i < items.length; i++) {
            click(host.findViewById(items[i]));
            Intent page = shadowOf(app).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(urls[i], page.getStringExtra(WebViewActivity.URL_KEY));
            // pageTitle is static, so each click overwrites it, and the check only sees the value
            // left by the latest click.
            assertEquals(titles[i], WebViewActivity.pageTitle);
        }
    }
}
