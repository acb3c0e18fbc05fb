/*
 * Opens the score counter tool and clicks the add, subtract and reset buttons for sides A and B,
 * checking the numbers shown. The clicks update the text at once, so the test reads it without
 * idling the looper.
 */
package com.tool.score;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.pelveria.wf.activity.ToolsBoxActivity;
import com.zxwfx.wf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScoreIndicatorFragmentTest {

    @Test
    public void addSubtractNotBelowZeroAndReset() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ToolsBoxActivity.class).putExtra("KEY_VALUE", "计分器");
        ToolsBoxActivity activity = Robolectric.buildActivity(ToolsBoxActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView a = activity.findViewById(R.id.tool_score_a);
        TextView b = activity.findViewById(R.id.tool_score_b);

        // Subtracting at zero leaves 0, so a score never goes below zero.
        activity.findViewById(R.id.tool_score_a_sub).performClick();
        assertEquals("0", a.getText().toString());
        activity.findViewById(R.id.tool_score_a_add).performClick();
        activity.findViewById(R.id.tool_score_a_add).performClick();
        activity.findViewById(R.id.tool_score_a_sub).performClick();
        activity.findViewById(R.id.tool_score_b_add).performClick();
        activity.findViewById(R.id.tool_score_b_add).performClick();
        // Trace: A goes 0, 1, 2, then back to 1, and B goes 0, 1, 2. The two sides count
        // independently.
        assertEquals("1", a.getText().toString());
        assertEquals("2", b.getText().toString());

        // Reset sets both sides back to 0 whatever their values were.
        activity.findViewById(R.id.tool_score_reset).performClick();
        assertEquals("0", a.getText().toString());
        assertEquals("0", b.getText().toString());
    }
}
