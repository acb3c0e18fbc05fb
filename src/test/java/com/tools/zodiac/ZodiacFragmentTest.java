package com.tools.zodiac;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.pelveria.wf.activity.ToolsBoxActivity;
import com.zxwfx.wf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZodiacFragmentTest {

    @Test
    public void tabsMoveThePager() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ToolsBoxActivity.class).putExtra("KEY_VALUE", "生肖");
        ToolsBoxActivity activity = Robolectric.buildActivity(ToolsBoxActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(12, pager.getAdapter().getCount());

        activity.findViewById(R.id.tab3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(8, pager.getCurrentItem());
        assertEquals(Color.parseColor("#359ADF"), ((TextView) activity.findViewById(R.id.txt_tab3)).getCurrentTextColor());
        assertEquals(Color.BLACK, ((TextView) activity.findViewById(R.id.txt_tab1)).getCurrentTextColor());
        Fragment zodiac = activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        String title = null;
        for (Fragment page : zodiac.getChildFragmentManager().getFragments()) {
            if (page.requireArguments().getInt("index") == 8) {
                title = ((TextView) page.requireView().findViewById(R.id.textView)).getText().toString();
            }
        }
        assertEquals("猴", title);

        activity.findViewById(R.id.tab2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, pager.getCurrentItem());
        assertEquals(Color.parseColor("#359ADF"), ((TextView) activity.findViewById(R.id.txt_tab2)).getCurrentTextColor());
    }
}
