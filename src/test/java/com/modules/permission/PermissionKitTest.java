/*
 * Runs PermissionKit's request flow for the OVERLAY permission inside PermissionActivity and
 * collects the lists passed to onGranted and onDenied. When overlay drawing is already allowed,
 * the kit reports the permission granted without any dialog. Otherwise it shows the rationale
 * dialog built by PermissionDialogs, and refusing that dialog reports the permission denied
 * without starting another activity.
 */
package com.modules.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.modules.permission.dialog.PermissionDialogs;
import com.modules.text.span.TextSpanBuilder;
import com.modules.text.span.style.range.HighlightRange;
import com.pelveria.wf.activity.permission.PermissionActivity;
import com.zxwfx.wf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionKitTest {
    /**
     * Filled only by the callbacks. JUnit creates a new instance for each test, so every test
     * starts with empty lists.
     */
    private final List<String> granted = new ArrayList<>();
    private final List<String> denied = new ArrayList<>();

    private static FragmentActivity launch() {
        return Robolectric.buildActivity(PermissionActivity.class).setup().get();
    }

    /**
     * Builds the request with a rationale whose message has a highlighted span, then idles the
     * main looper so posted steps, such as showing the dialog, have run before any assertion.
     */
    private void request(FragmentActivity activity) {
        PermissionKit.with(activity)
                .permission("OVERLAY")
                .rationale(list -> PermissionDialogs.create(activity, R.string.permission_request_dialog_title,
                        TextSpanBuilder.create().append("缺少悬浮窗权限", new HighlightRange(2, 7, null))))
                .onDenied(denied::addAll)
                .onGranted(granted::addAll)
                .start();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void grantedPermissionGoesStraightToOnGranted() {
        // Robolectric's settings shadow reports the overlay permission as held, so no rationale
        // should appear.
        ShadowSettings.setCanDrawOverlays(true);
        request(launch());

        assertEquals(List.of("OVERLAY"), granted);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void refusingTheRationaleEndsInOnDenied() {
        FragmentActivity activity = launch();
        request(activity);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The effects of the button click are delivered through the main looper.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("OVERLAY"), denied);
        assertEquals(0, granted.size());
        // After a refusal, no settings or permission screen is opened.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
