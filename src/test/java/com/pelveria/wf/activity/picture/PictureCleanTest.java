/*
 * Exercises the picture cleaner from scan to deletion. Synthetic PNGs are written to external
 * storage so that each falls into exactly one ScanManager category: cached images, screenshots,
 * similar images or blurred images. The scanning activity must hand over to the clean activity,
 * whose first tab totals the cache, similar and blurred files and whose second tab holds
 * screenshots. Deleting a checked file, opening a preview and deleting a whole page must each act
 * on files and keep the tab sizes right. NATIVE graphics mode makes bitmap pixels and PNG encoding
 * real.
 */
package com.pelveria.wf.activity.picture;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.text.format.Formatter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelveria.wf.activity.other.ViewPreviewActivity;
import com.zxwfx.wf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;

import module.core.app.adapter.ImagePageFragment;
import module.core.app.scan.ScanManager;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureCleanTest {

    @Test
    public void scansImagesByKindThenDeletesAndOpensThem() throws Exception {
        // The path decides the kind: an app cache folder, a screenshots folder, and two
        // byte-identical copies in DCIM that must be reported as similar.
        File cached = image("Android/data/com.example/cache/c.png", 4, Color.RED);
        File screenshot = image("Pictures/Screenshots/s.png", 4, Color.BLUE);
        File same1 = image("DCIM/a.png", 8, Color.GREEN);
        File same2 = new File(same1.getParentFile(), "b.png");
        Files.copy(same1.toPath(), same2.toPath());
        // A square size of 0 gives one flat colour, which must be the only blurred image; the
        // checkerboard sharp.png must appear in none of the four lists.
        File blurred = image("DCIM/flat.png", 0, Color.GRAY);
        image("DCIM/sharp.png", 2, Color.BLACK);

        PictureScanningActivity scanning = Robolectric.buildActivity(PictureScanningActivity.class).setup().get();
        Intent next = null;
        // Polls up to 500 times at 10 ms, idling the main looper each pass, until the scanning
        // screen has started its next activity, so scan work that finishes later is picked up.
        for (int i = 0; i < 500 && next == null; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
            next = shadowOf(scanning).getNextStartedActivity();
        }
        assertEquals(PictureCleanActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(scanning.textScannedSize.getText().toString().startsWith("已扫描出"));
        ScanManager scan = ScanManager.getInstance();
        assertEquals(Arrays.asList(cached), scan.getCacheImages());
        assertEquals(Arrays.asList(screenshot), scan.getScreenshots());
        assertEquals(new HashSet<>(Arrays.asList(same1, same2)), new HashSet<>(scan.getSimilarImages()));
        assertEquals(Arrays.asList(blurred), scan.getBlurImages());

        PictureCleanActivity clean = Robolectric.buildActivity(PictureCleanActivity.class, next).setup().get();
        shadowOf(getMainLooper()).idle();
        // Tab 0 sums every non-screenshot kind, while screenshots alone make up tab 1.
        long tabZeroSize = cached.length() + same1.length() + same2.length() + blurred.length();
        assertEquals(size(clean, tabZeroSize), tabSize(clean, 0));
        assertEquals(size(clean, screenshot.length()), tabSize(clean, 1));

        ImagePageFragment page = page(clean, 0);
        RecyclerView grid = page.requireView().findViewById(R.id.image_grid);
        // Checks the first grid item and then deletes it; that file must be gone and the tab total
        // must drop by exactly its length.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_check).performClick();
        File first = page.files.get(0);
        long firstSize = first.length();
        page.requireView().findViewById(R.id.image_delete).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(first.exists());
        assertEquals(size(clean, tabZeroSize - firstSize), tabSize(clean, 0));

        // After the deletion, position 0 holds the next file, and tapping it must pass that file's
        // path to the preview as KEY_FILE_PATH.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image).performClick();
        Intent preview = shadowOf(clean).getNextStartedActivity();
        assertEquals(ViewPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(page.files.get(0).getPath(), preview.getStringExtra("KEY_FILE_PATH"));

        page(clean, 1).requireView().findViewById(R.id.image_delete_all).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(screenshot.exists());
        assertEquals(size(clean, 0), tabSize(clean, 1));
    }

    /**
     * Finds the page fragment by its position field, failing the test if none of the attached
     * fragments matches.
     */
    private static ImagePageFragment page(PictureCleanActivity activity, int position) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ImagePageFragment && ((ImagePageFragment) fragment).position == position) {
                return (ImagePageFragment) fragment;
            }
        }
        throw new AssertionError("no page " + position);
    }

    private static String tabSize(PictureCleanActivity activity, int position) {
        return ((TextView) activity.tabLayout.getTabAt(position).getCustomView().findViewById(R.id.tab_size)).getText().toString();
    }

    /**
     * Tab labels must equal the platform's short size format in upper case.
     */
    private static String size(PictureCleanActivity activity, long bytes) {
        return Formatter.formatShortFileSize(activity, bytes).toUpperCase();
    }

    /** A 64x64 PNG: squares of the given size in black and the colour, or all one colour for 0. */
    private static File image(String path, int square, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                // Builds a checkerboard. With square 4, pixel (5, 2) gives 5/4 + 2/4 = 1, which is
                // odd, so it takes the given colour; pixel (4, 4) gives 2, which is even, so it
                // gets the other colour.
                boolean dark = square > 0 && (x / square + y / square) % 2 == 0;
                bitmap.setPixel(x, y, dark ? Color.WHITE : color);
            }
        }
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The resulting file length depends on the encoder, which is why the test reads
            // lengths back instead of fixing them.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
