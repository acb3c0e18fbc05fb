/*
 * Hosts ToolBoxFragment in a plain FragmentActivity and checks that each of its four buttons
 * starts ToolsBoxActivity with the tool's title in the KEY_VALUE extra. That title alone decides
 * which tool fragment fills fl_container. A second test recreates ToolsBoxActivity to make sure
 * that restoring state does not leave a second tool fragment beside the restored one.
 */
package com.pelveria.wf.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.tool.cookbook.CookBookFragment;
import com.tool.score.ScoreIndicatorFragment;
import com.tools.calendar.DatePickerFragment;
import com.tools.charge.ChargeFragment;
import com.zxwfx.wf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ToolBoxFragmentTest {

    @Test
    public void eachButtonOpensItsToolAndBackCloses() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ToolBoxFragment fragment = new ToolBoxFragment();
        // commitNow attaches the fragment synchronously, so its view exists before the clicks
        // below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The three arrays run in parallel: button i must send title i and show tool class i.
        int[] buttons = {R.id.btn_tools_1, R.id.btn_tools_2, R.id.btn_tools_3, R.id.btn_tools_4};
        String[] titles = {"日历", "菜谱", "计分器", "充电"};
        Class<?>[] tools = {DatePickerFragment.class, CookBookFragment.class, ScoreIndicatorFragment.class,
                ChargeFragment.class};
        // Kept after the loop so the back button can be tried on the last tool screen opened.
        ToolsBoxActivity opened = null;
        for (int i = 0; i < buttons.length; i++) {
            fragment.requireView().findViewById(buttons[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // launch caused by its own click.
            Intent intent = shadowOf(host).getNextStartedActivity();
            assertEquals(ToolsBoxActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(titles[i], intent.getStringExtra("KEY_VALUE"));
            // The tool screen is built from the captured intent, so only the extra chooses the
            // tool.
            opened = Robolectric.buildActivity(ToolsBoxActivity.class, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(tools[i], opened.getSupportFragmentManager().findFragmentById(R.id.fl_container).getClass());
        }
        opened.findViewById(R.id.tools_box_back).performClick();
        // The back control finishes the tool screen rather than only popping a fragment.
        assertTrue(opened.isFinishing());
    }

    @Test
    public void recreatedToolScreenHoldsOneTool() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ToolsBoxActivity.class).putExtra("KEY_VALUE", "日历");
        ActivityController<ToolsBoxActivity> controller = Robolectric.buildActivity(ToolsBoxActivity.class, intent).setup();
        // recreate runs a full destroy and restore cycle; if the activity added its tool again on
        // top of the restored fragment, the count below would be 2.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
    }
}
