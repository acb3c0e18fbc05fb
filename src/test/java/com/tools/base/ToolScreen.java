/*
 * Opens one tool the way the app's tool list does, and gives tests short calls to reach its views,
 * type text, click and read the result. The constructor builds ToolsBoxActivity with the tool's
 * title under KEY_VALUE, runs it to resumed and drains the main looper. type returns the same
 * screen so calls can chain, and click idles the looper before it reads tool_result.
 */
package com.tools.base;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelveria.wf.activity.ToolsBoxActivity;
import com.zxwfx.wf.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A tool opened the way ToolBoxFragment opens it: ToolsBoxActivity with the title under KEY_VALUE. */
public final class ToolScreen {
    /**
     * Public so tests can drive the lifecycle themselves, for example pause, stop and destroy in
     * the middle of a round.
     */
    public final ActivityController<ToolsBoxActivity> controller;
    public final ToolsBoxActivity activity;

    public ToolScreen(String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ToolsBoxActivity.class)
                .putExtra("KEY_VALUE", title);
        controller = Robolectric.buildActivity(ToolsBoxActivity.class, intent).setup();
        activity = controller.get();
        // Runs work the tool posted during setup, so its first result text is already shown when
        // the constructor returns.
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    public <T> T view(int id) {
        return (T) activity.findViewById(id);
    }

    public Fragment fragment() {
        // The tool fragment lives in R.id.fl_container, which lets tests call fragment callbacks
        // such as a permission result directly.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    public ToolScreen type(int id, String text) {
        ((EditText) view(id)).setText(text);
        return this;
    }

    /** Clicks the view and returns the tool's result text. */
    public String click(int id) {
        activity.findViewById(id).performClick();
        // Idling after the click runs anything the tool posted, so the result read next reflects
        // the click.
        idle();
        return result();
    }

    public String result() {
        // Every tool layout used with ToolScreen must contain R.id.tool_result, or this throws
        // NullPointerException.
        return ((TextView) view(R.id.tool_result)).getText().toString();
    }
}
