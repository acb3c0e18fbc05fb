/*
 * Runs the video cache cleaners, whose screens are VideoCleanActivity subclasses, against real
 * files under external storage. Each test writes a package's cache tree, starts a screen through
 * its static start method, and lets ten seconds of looper time carry the three-row scan. It then
 * expects the cache deleted, the total shown and a finish screen typed for that cleaner. Results
 * persist through PreferenceStore, which the water-melon test relies on to check the half-hour
 * flag. Another test backs out mid-scan to check that nothing is deleted.
 */
package com.pelveria.wf.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.pelveria.wf.activity.finish.FinishActivity;
import com.pelveria.wf.model.TikTokUIModel;
import com.zxwfx.wf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import app.finish.PreferenceStore;
import core.clean.common.util.format.FileSizeFormatter;

@RunWith(RobolectricTestRunner.class)
public class VideoCleanActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Writes size zero bytes to a path under external storage, creating parent folders as needed.
     */
    private static File file(String path, int size) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /** 650 bytes of cache in two folders, a nested one and the cache folder itself. */
    private static File[] cache(String pkg) throws IOException {
        // The sizes sum to 100 + 200 + 300 + 50 = 650, the total every scan asserts. Calling this
        // again rewrites the same files, so a second clean has the same tree to remove.
        String dir = "Android/data/" + pkg + "/cache/";
        return new File[]{file(dir + "video/a.mp4", 100), file(dir + "video/x/b", 200),
                file(dir + "image/c.jpg", 300), file(dir + "d.tmp", 50)};
    }

    /**
     * Only onCreate runs at first, so the three items can be checked at status 0 before the rest
     * of the lifecycle runs.
     */
    private <T extends VideoCleanActivity> T launch(Class<T> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).create();
        assertEquals(3, controller.get().items.size());
        for (TikTokUIModel item : controller.get().items) {
            assertEquals(0, item.getStatus());
        }
        return controller.start().resume().visible().get();
    }

    private static void scan(VideoCleanActivity activity, File[] files) {
        // Ten seconds of virtual time carry the scan through all three rows, and each row must
        // then show its finish view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        RecyclerView list = activity.findViewById(R.id.video_list);
        for (int i = 0; i < 3; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(View.VISIBLE, row.findViewById(R.id.item_finish).getVisibility());
        }
        for (File file : files) {
            assertFalse(file.getPath(), file.exists());
        }
        assertEquals(FileSizeFormatter.format(650), ((TextView) activity.findViewById(R.id.video_total)).getText().toString());
        assertTrue(activity.isFinishing());
    }

    /**
     * Reads the intent the cleaner started, checks its FINISH_TYPE, and builds FinishActivity from
     * it.
     */
    private static Activity finishScreen(Activity activity, String type) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(type, next.getStringExtra("FINISH_TYPE"));
        return Robolectric.buildActivity(FinishActivity.class, next).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void tikTokCleansAndFinishScreenSharesTotal() throws IOException {
        File[] files = cache("com.ss.android.ugc.aweme");
        // A file outside the cache folder, which must survive the clean.
        File kept = file("Android/data/com.ss.android.ugc.aweme/files/keep", 10);
        TikTokActivity.start(app);
        TikTokActivity activity = launch(TikTokActivity.class);
        scan(activity, files);
        assertTrue(kept.exists());
        // The total is kept as a long under SP_TIK_TOK_SIZE, and the finish screen must show the
        // same size as its big title.
        assertEquals(650L, PreferenceStore.get(app, "SP_TIK_TOK_SIZE", 0L));

        Intent next = shadowOf(activity).getNextStartedActivity();
        TikTokFinishActivity finish = Robolectric.buildActivity(TikTokFinishActivity.class, next).setup().get();
        assertEquals(FileSizeFormatter.format(650), text(finish, R.id.big_title));
        finish.findViewById(R.id.share_button).performClick();
        // Sharing goes through a chooser, so the real share intent is the EXTRA_INTENT inside it.
        Intent chooser = shadowOf(finish).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("com.pelveria.wf"));
    }

    @Test
    public void ksCleansAndEndsOnFinishScreen() throws IOException {
        File[] files = cache("com.smile.gifmaker");
        KSActivity.start(app);
        KSActivity activity = launch(KSActivity.class);
        scan(activity, files);
        Activity finish = finishScreen(activity, "EVENT_TYPE_KS");
        assertEquals(app.getString(R.string.ks_title), text(finish, R.id.toolbar_title));
        assertEquals("加速完成", text(finish, R.id.big_title));
    }

    private Activity cleanWaterMelon() throws IOException {
        File[] files = cache("com.ss.android.article.video");
        WaterMelonVideoActivity.start(app);
        WaterMelonVideoActivity activity = launch(WaterMelonVideoActivity.class);
        scan(activity, files);
        return finishScreen(activity, "EVENT_TYPE_WATER_MELON");
    }

    @Test
    public void waterMelonCleansAndEndsOnFinishScreen() throws IOException {
        Activity finish = cleanWaterMelon();
        assertEquals(app.getString(R.string.water_melon_title), text(finish, R.id.toolbar_title));
        assertEquals("加速完成", text(finish, R.id.big_title));
    }

    @Test
    public void waterMelonFlagTellsACleanWithinHalfAnHour() throws IOException {
        // The last clean is set to 31 minutes ago, just past half an hour. The first clean
        // therefore sets the flag false and shows the normal title; the second, moments later,
        // sets it true and shows the other message.
        PreferenceStore.putLong(app, "SP_WATER_MELON_LAST_CLEAN", System.currentTimeMillis() - 31 * 60 * 1000L);
        Activity finish = cleanWaterMelon();
        assertEquals(false, PreferenceStore.get(app, "SP_WATER_MELON_30_MINUTE_FLAG", true));
        assertEquals("加速完成", text(finish, R.id.big_title));
        finish = cleanWaterMelon();
        assertEquals(true, PreferenceStore.get(app, "SP_WATER_MELON_30_MINUTE_FLAG", false));
        assertEquals("这里很干净！看看其他功能", text(finish, R.id.big_title));
    }

    @Test
    public void leavingDuringScanKeepsFiles() throws IOException {
        File[] files = cache("com.smile.gifmaker");
        KSActivity.start(app);
        KSActivity activity = launch(KSActivity.class);
        // Pressing back during the scan raises a dialog. Its negative button leaves the screen,
        // and after ten more seconds the cache files must remain and no finish screen may be
        // started.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(activity.isFinishing());
        // Samples one nested file and the file at the cache root.
        assertTrue(files[0].exists() && files[3].exists());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
