/*
 * Drives PermissionActivity under Robolectric and checks what its PermissionFragment shows for a
 * given set of grants. Each test sets the storage and usage-stats grants, the overlay flag and the
 * secure notification-listener setting before launch, because the fragment reads them while the
 * activity is set up and the main looper is drained. The helpers find the fragment in R.id.content
 * and an item row's action button by its visible title. The tests then read the fragment's fields,
 * its entry list and a stored preference, or click through the repair dialog, the guide screen and
 * the intents they start.
 */
package com.pelveria.wf.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import com.custom.permission.ui.LackPermissionActivity;
import com.pelveria.wf.activity.other.CustomLackPermissionActivity;
import com.pelveria.wf.activity.permission.PermissionActivity;
import com.pelveria.wf.activity.virus.VirusScanningActivity;
import com.pelveria.wf.model.SecurityEntryItemUiModel.SecurityEntryItemType;
import com.pelveria.wf.model.SecurityEntryUiModel.SecurityEntryType;
import com.zxwfx.wf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;

import app.finish.PreferenceStore;

/**
 * The tall window gives the page room to lay out its rows, which action relies on when it searches
 * the view tree for a row title.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class PermissionFragmentTest {
    /**
     * The Robolectric application used for the grants, the settings writes, the preference reads
     * and the queue of started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * setup runs the activity through create, start and resume. Idling the main looper afterwards
     * runs any work the fragment posted during setup before a test reads its views.
     */
    private PermissionActivity launch() {
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * A missing fragment gives null here, so the failure only shows when a test uses the result.
     */
    private static PermissionFragment fragment(PermissionActivity activity) {
        return (PermissionFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** The action button of the item row titled title. */
    private static View action(PermissionActivity activity, String title) {
        // The first view whose text matches the title is taken, and its grandparent is treated as
        // the row. A title that is not on screen makes get(0) throw IndexOutOfBoundsException.
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        return ((View) found.get(0).getParent().getParent()).findViewById(R.id.security_item_action);
    }

    /**
     * Grants both storage permissions and sets the usage-stats app op to allowed for this uid, so
     * that only the overlay and notification-listener checks differ between tests.
     */
    private void grantStorageAndUsage() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.getSystemService(AppOpsManager.class).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    @Test
    public void countsMissingPermissionsAndListsRepairAndUseItems() {
        grantStorageAndUsage();
        // The listener setting names another package's component, so the app's own listener does
        // not count as enabled. With the overlay flag left unset, two permissions are missing.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", "com.other/com.other.Listener");
        PermissionActivity activity = launch();
        PermissionFragment fragment = fragment(activity);

        // The count of 2 comes from those two missing permissions. suggestionItems lists the
        // overlay first and the notification listener second.
        assertEquals("2", fragment.riskCountText.getText().toString());
        assertEquals(View.GONE, fragment.riskZanIcon.getVisibility());
        assertEquals(SecurityEntryItemType.SUGGEST_OVRELAY, fragment.suggestionItems.get(0).getSecurityEntryItemType());
        assertEquals(SecurityEntryItemType.SUGGEST_NOTI, fragment.suggestionItems.get(1).getSecurityEntryItemType());
        assertEquals(3, fragment.entryList.get(1).getItemUiModelList().size());
        // The default passed is true, so reading back false proves the fragment stored the status
        // and that the default did not come back.
        assertEquals(Boolean.FALSE, PreferenceStore.get(app, "SP_SECURITY_CENTER_STATUS", true));
    }

    @Test
    public void noMissingPermissionShowsTheSafeState() {
        grantStorageAndUsage();
        ShadowSettings.setCanDrawOverlays(true);
        // This time the setting names the app's own notification service, so the listener check
        // passes along with the overlay check.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                "com.pelveria.wf/com.pelveria.wf.service.NotificationCleanService");
        PermissionFragment fragment = fragment(launch());

        // With nothing missing, the count text is hidden, the icon is shown and the first entry is
        // the USE section.
        assertEquals(View.GONE, fragment.riskCountText.getVisibility());
        assertEquals(View.VISIBLE, fragment.riskZanIcon.getVisibility());
        assertEquals(app.getText(R.string.permission_great).toString(), fragment.riskRemind.getText().toString());
        assertEquals(SecurityEntryType.USE, fragment.entryList.get(0).getSecurityEntryType());
        // Here the default is false, so reading back true can only come from the fragment's own
        // write.
        assertEquals(Boolean.TRUE, PreferenceStore.get(app, "SP_SECURITY_CENTER_STATUS", false));
    }

    @Test
    public void repairItemAsksThenOpensSettingsPageAndGuide() {
        // No grants are set in this test, so the notification item is among the rows that need
        // repair.
        PermissionActivity activity = launch();
        action(activity, "通知管理失效").performClick();
        // The click only shows a dialog. Idling lets it appear before ShadowDialog is asked for
        // the latest one.
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Spanned message = (Spanned) ((TextView) dialog.findViewById(android.R.id.message)).getText();
        assertEquals("缺少通知栏使用权限，无法拦截和清理无用的应用通知和骚扰信息。", message.toString());
        // The first ForegroundColorSpan in the message must cover exactly the permission name
        // inside the sentence.
        ForegroundColorSpan highlight = message.getSpans(0, message.length(), ForegroundColorSpan.class)[0];
        assertEquals("通知栏使用权限", message.subSequence(message.getSpanStart(highlight), message.getSpanEnd(highlight)).toString());
        // Confirming starts two activities: the guide screen first and the system settings page
        // second. getNextStartedActivity pops them in that order, so swapping the two reads would
        // fail.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent guide = shadowOf(app).getNextStartedActivity();
        assertEquals(CustomLackPermissionActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals("NOTIFICATION_LISTENER", guide.getStringExtra(LackPermissionActivity.EXTRA_PERMISSION));
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS",
                shadowOf(app).getNextStartedActivity().getAction());

        // The guide screen is built from the intent the fragment started, so it receives the same
        // permission extra.
        CustomLackPermissionActivity guideScreen = Robolectric.buildActivity(CustomLackPermissionActivity.class, guide).setup().get();
        // The guide's request button starts the same settings action again, and its back button
        // finishes the guide screen.
        guideScreen.findViewById(R.id.btn_request_permission).performClick();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS",
                shadowOf(app).getNextStartedActivity().getAction());
        guideScreen.findViewById(R.id.toolbar_back).performClick();
        assertTrue(guideScreen.isFinishing());
    }

    @Test
    public void useItemOpensItsScreen() {
        PermissionActivity activity = launch();
        // Use items start their screen directly, with no dialog, so the intent can be read without
        // idling the looper.
        action(activity, "病毒查杀").performClick();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(VirusScanningActivity.class.getName(), next.getComponent().getClassName());
    }
}
