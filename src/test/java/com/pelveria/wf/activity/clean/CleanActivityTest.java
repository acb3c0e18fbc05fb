/*
 * Writes files of known sizes under the emulated external storage and starts CleanActivity through
 * its start helper. After letting the scan run on the main looper, it checks the total and the
 * per-kind sizes, and that cleaning deletes only the selected kinds. Both paths end by starting
 * FinishActivity with the deep clean type and finishing the scan screen.
 */
package com.pelveria.wf.activity.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelveria.wf.activity.finish.FinishActivity;
import com.zxwfx.wf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import core.clean.common.util.format.FileSizeFormatter;

@RunWith(RobolectricTestRunner.class)
public class CleanActivityTest {

    /**
     * Creates parent folders as needed and writes size zero bytes, so the file's length equals
     * size exactly.
     */
    static File file(String path, int size) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /**
     * Captures the intent that CleanActivity.start fires from the application context, so the
     * activity is built with exactly its extras.
     */
    private CleanActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        CleanActivity.start(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(CleanActivity.class, intent).setup().get();
    }

    private static void assertFinishScreen(CleanActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FinishActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("EVENT_DEEP_CLEAN", next.getStringExtra("FINISH_TYPE"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void scansJunkByKindAndCleansSelectedKinds() throws IOException {
        // Junk grouped by expected kind: the two cache files total 100 + 200 = 300, the two apks
        // total 300 + 50 = 350 (the upper-case extension still counts), and the temp file is 30.
        File[] junk = {
                file("Android/data/com.a/cache/x.dat", 100),
                file("Android/data/com.b/cache/img/y.dat", 200),
                file("Download/a.apk", 300),
                file("b.APK", 50),
                file("tmp/d.tmp", 30)};
        // The log is junk of its own kind, but its row is deselected below, so it must survive the
        // clean.
        File log = file("logs/c.log", 40);
        // These fall in no junk kind: app files outside cache, and a plain text download. Their 80
        // bytes must not appear in any size.
        File[] kept = {file("Android/data/com.a/files/keep.dat", 70), file("Download/keep.txt", 10)};

        CleanActivity activity = launch();
        // Ten virtual seconds cover every step the scan posts to the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        // The total is 300 + 350 + 40 + 30 = 720 bytes, formatted with the same formatter the
        // screen uses.
        assertEquals(FileSizeFormatter.format(720), ((TextView) activity.findViewById(R.id.clean_total)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.clean_list);
        // Expected row sizes in adapter order: cache, apk, log, temp.
        long[] sizes = {300, 350, 40, 30};
        for (int i = 0; i < sizes.length; i++) {
            TextView size = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.rubbish_size);
            assertEquals(FileSizeFormatter.format(sizes[i]), size.getText().toString());
        }

        // Clicking the log row deselects it, so the clean that follows leaves the log file in
        // place.
        list.findViewHolderForAdapterPosition(CleanActivity.TYPE_LOG).itemView.performClick();
        activity.findViewById(R.id.clean_button).performClick();

        // Every selected kind's files are gone, including the nested cache file.
        for (File file : junk) {
            assertFalse(file.getPath(), file.exists());
        }
        assertTrue(log.exists());
        assertTrue(kept[0].exists() && kept[1].exists());
        assertFinishScreen(activity);
    }

    @Test
    public void nothingFoundEndsOnFinishScreen() throws IOException {
        // A .txt download belongs to no junk kind, so the scan finds nothing and goes straight to
        // the finish screen.
        file("Download/notes.txt", 10);
        CleanActivity activity = launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFinishScreen(activity);
    }
}
