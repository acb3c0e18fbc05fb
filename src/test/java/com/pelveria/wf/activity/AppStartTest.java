/*
 * Launches SplashActivity and follows the intent it starts into MainActivity. It then walks the
 * five tabs, checking each title and that selecting a tab leaves its page fragment resumed with a
 * view. Native graphics mode lets the last step draw the decor view into a real bitmap and save it
 * as a PNG under target/screenshots.
 */
package com.pelveria.wf.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.zxwfx.wf.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The app's start: the splash hands over to MainActivity, which shows its five tabs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void splashOpensMainActivityWithFiveTabs() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself after starting the next screen.
        assertTrue(splash.isFinishing());

        // Building from the captured intent creates MainActivity exactly as the splash launched
        // it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = main.findViewById(R.id.main_tabs);
        assertEquals(5, tabs.getTabCount());
        String[] titles = {"首页", "工具", "安全", "百宝箱", "我的"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            System.out.println("tab " + i + ": " + tabs.getTabAt(i).getText());
            // Each selection is followed by idling, so the page's fragment transaction completes
            // before it is looked up.
            tabs.getTabAt(i).select();
            shadowOf(Looper.getMainLooper()).idle();
            // Page fragments are found by the tag "f" followed by the tab index, which only
            // matches if each page is tagged by its position.
            Fragment page = main.getSupportFragmentManager().findFragmentByTag("f" + i);
            assertNotNull("page " + i, page);
            assertTrue("page " + i + " shown", page.isResumed() && page.getView() != null);
        }
        // Returning to the first tab makes the screenshot show the home page.
        tabs.getTabAt(0).select();
        shadowOf(Looper.getMainLooper()).idle();

        View root = main.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; createBitmap throws if either side is
        // zero, so this also requires a completed layout.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File("target/screenshots/main.png");
        // mkdirs creates the screenshot folder on the first run; its result is ignored because it
        // is false when the folder already exists.
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            assertTrue(bmp.compress(Bitmap.CompressFormat.PNG, 100, fos));
        }
    }
}
