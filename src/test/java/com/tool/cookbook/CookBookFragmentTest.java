/*
 * Opens the cookbook tool in ToolsBoxActivity, taps list rows and reads the dialog each tap shows.
 * openDish clicks a row, idles so the dialog appears, takes its message and dismisses it, so the
 * next tap's dialog is the latest one. Only the start of the ingredients and steps text for rows 0
 * and 2 is checked.
 */
package com.tool.cookbook;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.pelveria.wf.activity.ToolsBoxActivity;
import com.zxwfx.wf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CookBookFragmentTest {

    @Test
    public void dishOpensItsIngredientsAndSteps() {
        // ToolsBoxActivity picks the tool from the title under KEY_VALUE.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ToolsBoxActivity.class).putExtra("KEY_VALUE", "菜谱");
        ToolsBoxActivity activity = Robolectric.buildActivity(ToolsBoxActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = activity.findViewById(R.id.tool_cookbook_list);

        assertTrue(openDish(list, 0).startsWith("配料：西红柿2个"));
        String braised = openDish(list, 2);
        assertTrue(braised.startsWith("配料：五花肉500克"));
        assertTrue(braised.contains("做法：五花肉切块焯水"));
    }

    private static String openDish(ListView list, int position) {
        // performItemClick with a null view calls the list's item click listener, with position
        // passed as both the position and the id.
        list.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // Dismissing leaves at most one dialog open, so getLatestDialog on the next tap returns
        // the new one.
        dialog.dismiss();
        return message;
    }
}
