/*
 * Checks the settings screen: the version line, three rows that each open WebViewActivity on a
 * bundled asset page, that page's URL, title and back animation, and an update row that only shows
 * a toast.
 */
package com.pelveria.wf.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.pelveria.wf.activity.other.WebViewActivity;
import com.zxwfx.wf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Clicks and then runs everything queued on the main looper, so any work the click posts is
     * done before the assertions.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rowsOpenTheAgreementPagesAndUpdateShowsToast() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("当前版本V1.0.0", activity.version.getText().toString());

        // Rows and URLs pair up by index; page ends up holding the last row's intent, which is
        // used below.
        int[] rows = {R.id.agreement, R.id.policy, R.id.rights};
        String[] urls = {"file:///android_asset/agreement.html", "file:///android_asset/privacy.html",
                "file:///android_asset/rights.html"};
        Intent page = null;
        for (int i = 0; i < rows.length; i++) {
            click(activity.findViewById(rows[i]));
            page = shadowOf(app).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(urls[i], page.getStringExtra(WebViewActivity.URL_KEY));
        }

        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        assertEquals("file:///android_asset/rights.html", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals("权益服务协议", ((TextView) web.findViewById(R.id.toolbar_title)).getText().toString());
        // Going back must set R.anim.enter as the pending enter transition.
        click(web.findViewById(R.id.toolbar_back));
        assertEquals(R.anim.enter, shadowOf(web).getPendingTransitionEnterAnimationResourceId());

        click(activity.findViewById(R.id.update_layout));
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
        // The update check shows only a toast; no activity may be started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
