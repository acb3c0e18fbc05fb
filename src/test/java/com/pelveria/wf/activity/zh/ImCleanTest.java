/*
 * Exercises the chat cleanup screens WXScanActivity and QQScanActivity over real files written
 * under Robolectric's external storage directory. Each test writes one file per category and opens
 * the screen through its start(). scan() then waits until scanning ends and the result fragment
 * sits in R.id.fl_container. After that the video row is cleaned alone, then everything, and the
 * files on disk and the size labels are checked. The sizes 100 to 500 add up to 1500, so each
 * total can be traced. Without storage permission, clean-all asks for permission and deletes
 * nothing.
 */
package com.pelveria.wf.activity.zh;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.zxwfx.wf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import core.clean.common.util.format.FileSizeFormatter;

@RunWith(RobolectricTestRunner.class)
public class ImCleanTest {
    /**
     * The same application context starts the screens and, through its shadow, yields the intents
     * they started.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void weChatCleansOneKindByItsRowThenAll() throws Exception {
        grantStorage();
        WXScanActivity.start(app, "");
        // One WeChat file sits under Android/data/com.tencent.mm and the others under
        // tencent/MicroMsg, so five rows appear only if both locations are scanned.
        cleanRowThenAll(WXScanActivity.class, new File[]{
                file("tencent/MicroMsg/a1/image2/ab/pic.jpg", 100),
                file("tencent/MicroMsg/a1/video/clip.mp4", 200),
                file("tencent/MicroMsg/a1/voice2/msg.amr", 300),
                file("Android/data/com.tencent.mm/MicroMsg/a1/emoji/smile", 400),
                file("tencent/MicroMsg/Download/doc.pdf", 500)});
    }

    @Test
    public void qqCleansOneKindByItsRowThenAll() throws Exception {
        grantStorage();
        QQScanActivity.start(app);
        // The QQ set likewise mixes tencent/MobileQQ paths with one under
        // Android/data/com.tencent.mobileqq.
        cleanRowThenAll(QQScanActivity.class, new File[]{
                file("tencent/MobileQQ/chatpic/pic.png", 100),
                file("tencent/MobileQQ/shortvideo/clip.mp4", 200),
                file("tencent/MobileQQ/12345/ptt/msg.slk", 300),
                file("tencent/MobileQQ/.emotionsm/smile", 400),
                file("Android/data/com.tencent.mobileqq/Tencent/MobileQQ/QQfile_recv/doc.pdf", 500)});
    }

    @Test
    public void withoutStoragePermissionNothingIsDeleted() throws Exception {
        // grantStorage is not called here, so the screen is expected to show the R.id.im_hint
        // permission hint.
        File pic = file("tencent/MicroMsg/a1/image2/pic.jpg", 100);
        WXScanActivity.start(app, "");
        Activity activity = scan(WXScanActivity.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.im_hint).getVisibility());

        activity.findViewById(R.id.im_clean_all).performClick();
        shadowOf(getMainLooper()).idle();

        assertTrue(pic.exists());
        // Instead of deleting, the click records a permission request on the shadow activity.
        assertNotNull(shadowOf(activity).getLastRequestedPermission());
    }

    /** Files are given in the rows' order: 图片, 视频, 语音, 表情, 下载. */
    private void cleanRowThenAll(Class<? extends WXScanActivity> type, File[] files) throws Exception {
        Activity activity = scan(type);
        RecyclerView list = activity.findViewById(R.id.im_list);
        // One row per category, five in all, in the order the files were passed.
        assertEquals(files.length, list.getAdapter().getItemCount());
        // 100 + 200 + 300 + 400 + 500 bytes gives the 1500 total.
        assertEquals(FileSizeFormatter.format(1500), ((TextView) activity.findViewById(R.id.im_size)).getText().toString());

        list.getAdapter().notifyDataSetChanged(); // the rows are recycled and bound again
        // Runs the rebinding layout so the holder fetched next reflects the fresh bind.
        shadowOf(getMainLooper()).idle();
        // Row 1 is the video row, backed by the 200-byte file.
        View videoRow = list.findViewHolderForAdapterPosition(1).itemView;
        videoRow.findViewById(R.id.goto_clean).performClick();
        shadowOf(getMainLooper()).idle();

        assertFalse(files[1].exists());
        assertTrue(files[0].exists() && files[2].exists() && files[3].exists() && files[4].exists());
        assertEquals(FileSizeFormatter.format(0), ((TextView) videoRow.findViewById(R.id.reassured_text)).getText().toString());
        // Removing the 200-byte video leaves 1500 - 200 = 1300.
        assertEquals(FileSizeFormatter.format(1300), ((TextView) activity.findViewById(R.id.im_size)).getText().toString());

        activity.findViewById(R.id.im_clean_all).performClick();
        shadowOf(getMainLooper()).idle();

        for (File file : files) {
            assertFalse(file.getPath(), file.exists());
        }
        // The voice row is looked up again after clean-all, and it must now show zero too.
        View voiceRow = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(FileSizeFormatter.format(0), ((TextView) voiceRow.findViewById(R.id.reassured_text)).getText().toString());
        assertEquals(FileSizeFormatter.format(0), ((TextView) activity.findViewById(R.id.im_size)).getText().toString());
    }

    /** Opens the screen its start() asked for and waits until the scan shows the fragment. */
    private Activity scan(Class<? extends WXScanActivity> type) throws InterruptedException {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        WXScanActivity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Waits at most 500 rounds of 10 ms real time, draining the looper each round, while
        // activity.scanning is true.
        for (int i = 0; i < 500 && activity.scanning; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        // One more drain after scanning ends lets the fragment transaction posted at that point
        // complete.
        shadowOf(getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentById(R.id.fl_container));
        return activity;
    }

    private void grantStorage() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Creates missing parent folders and writes size zero bytes, so each file's length equals the
     * given size.
     */
    private static File file(String path, int size) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }
}
