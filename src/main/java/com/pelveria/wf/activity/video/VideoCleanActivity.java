/*
 * Subclasses supply the package, the title and what happens after cleaning; everything else runs
 * here on the main thread. initView splits the cache folder's children into folder rows and loose
 * files and builds one TikTokUIModel per row. It then starts scanStep, which handles one row per
 * STEP_DELAY, adds that row's files to found and updates the row and the running total. After the
 * last row, clean deletes everything in found and calls onCleaned, with no confirmation step in
 * between.
 */
package com.pelveria.wf.activity.video;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelveria.wf.model.TikTokUIModel;
import com.zxwfx.wf.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.core.common.base.BaseScanActivity;
import app.security.adapter.TikTokAdapter;
import core.clean.common.util.format.FileSizeFormatter;

/**
 * Scans one app's cache folder (Android/data/PACKAGE/cache) on external storage: one row per
 * sub folder plus one (a null row) for the files lying in the cache folder itself. Each row spins until its
 * size is known; then every file found is deleted and onCleaned gets the deleted total.
 */
public abstract class VideoCleanActivity extends BaseScanActivity {
    public static final long STEP_DELAY = 600L;

    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * items and rows run in parallel: items.get(i) describes rows.get(i), and the null row for
     * looseFiles is always last.
     */
    public final ArrayList<TikTokUIModel> items = new ArrayList<>();
    public final List<File> rows = new ArrayList<>();
    public final List<File> looseFiles = new ArrayList<>();
    /**
     * Every file the scan counted, in scan order; clean deletes exactly these.
     */
    public final List<File> found = new ArrayList<>();
    public TikTokAdapter adapter;
    public TextView totalView;
    /**
     * Bytes counted while scanning, used only for display; clean separately sums what was actually
     * deleted.
     */
    public long scannedTotal;

    public abstract String getPackageToClean();

    public abstract int getTitleRes();

    /**
     * Called once the files are deleted, with the number of bytes deleted.
     */
    public abstract void onCleaned(long deletedTotal);

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_clean;
    }

    @Override
    public void initView() {
        initToolbar();
        setToolbarTitle(getString(getTitleRes()));
        totalView = findViewById(R.id.video_total);
        totalView.setText(FileSizeFormatter.format(0L));

        File cache = new File(Environment.getExternalStorageDirectory(), "Android/data/" + getPackageToClean() + "/cache");
        // A missing or unreadable cache folder gives null and no rows. Step 0 then goes straight
        // to clean with nothing found, and onCleaned receives 0.
        File[] children = cache.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    rows.add(child);
                    items.add(new TikTokUIModel(child.getName()));
                } else {
                    looseFiles.add(child);
                }
            }
        }
        // Added after the folders, so the loose-files row sits at index rows.size() - 1.
        if (!looseFiles.isEmpty()) {
            rows.add(null);
            items.add(new TikTokUIModel(getString(R.string.video_cache_files)));
        }

        RecyclerView listView = findViewById(R.id.video_list);
        listView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TikTokAdapter(this);
        adapter.setItems(items);
        listView.setAdapter(adapter);

        scanning = true;
        scanStep(0);
    }

    /**
     * Example: two sub folders plus loose files give three rows. Steps 0 to 2 each total one row
     * and set its status to 1, and step 3, about 2.4 s after initView, calls clean.
     */
    public final void scanStep(final int index) {
        handler.postDelayed(() -> {
            if (index >= rows.size()) {
                clean();
                return;
            }
            List<File> files = new ArrayList<>();
            if (rows.get(index) == null) {
                files.addAll(looseFiles);
            } else {
                collect(rows.get(index), files);
            }
            long size = 0;
            for (File file : files) {
                size += file.length();
            }
            // Sizes are read here, but clean reads each length again just before deleting, so a
            // file that changes in between is counted differently in the two totals.
            found.addAll(files);
            scannedTotal += size;
            TikTokUIModel item = items.get(index);
            item.setMb(FileSizeFormatter.format(size));
            item.setStatus(1);
            adapter.notifyItemChanged(index);
            totalView.setText(FileSizeFormatter.format(scannedTotal));
            scanStep(index + 1);
        }, STEP_DELAY);
    }

    /**
     * Adds every plain file below dir, depth-first. Folders that can't be listed are skipped, and
     * folders are never added, so the folder tree itself stays in place after clean.
     */
    public static void collect(File dir, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, out);
            } else {
                out.add(child);
            }
        }
    }

    public final void clean() {
        scanning = false;
        long deleted = 0;
        for (File file : found) {
            // The length is read before delete because a deleted file reports 0; only successful
            // deletes add to the total.
            long size = file.length();
            if (file.delete()) {
                deleted += size;
            }
        }
        onCleaned(deleted);
    }

    /**
     * Removing the pending step also keeps clean and onCleaned from running, so leaving mid-scan
     * deletes nothing.
     */
    @Override
    public void releaseResources() {
        scanning = false;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
