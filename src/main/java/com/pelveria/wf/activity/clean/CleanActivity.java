/*
 * Scans external storage for junk in four kinds, whose index follows the order of the
 * clean_rubbish_kinds string array. initView builds one RubbishUiModel per name, lists the
 * top-level entries of external storage and starts scanStep. Each step, posted on a main-thread
 * handler, walks one entry recursively through walk and typeOf, then refreshes the adapter and the
 * running total. When every entry is done, the clean button is enabled, or the finish screen opens
 * at once if nothing matched. clean deletes the files of every kind still checked, and
 * releaseResources and onDestroy drop any pending step.
 */
package com.pelveria.wf.activity.clean;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelveria.wf.activity.finish.FinishActivity;
import com.pelveria.wf.model.RubbishFileModel;
import com.pelveria.wf.model.RubbishModel;
import com.pelveria.wf.model.RubbishUiModel;
import com.zxwfx.wf.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import app.core.common.base.BaseScanActivity;
import core.clean.common.util.format.FileSizeFormatter;

/**
 * 深度清理: scans external storage one top-level entry at a time for apps' cache files
 * (Android/data/PACKAGE/cache), .apk, .log and .tmp files, then deletes the selected kinds.
 */
public class CleanActivity extends BaseScanActivity {
    /**
     * Each value is a position in rubbishModel's list, because walk uses typeOf's result directly
     * as a list index. The string array therefore needs at least four entries, in this order.
     */
    public static final int TYPE_CACHE = 0;
    public static final int TYPE_APK = 1;
    public static final int TYPE_LOG = 2;
    public static final int TYPE_TMP = 3;
    /**
     * Milliseconds between scanning two top-level entries, since postDelayed takes milliseconds.
     */
    public static final long STEP_DELAY = 200L;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final RubbishModel rubbishModel = new RubbishModel();
    public File root;
    public File[] entries;
    /**
     * Bytes of every matched file across all kinds. If it is still zero when the scan ends, the
     * finish screen is opened instead of enabling the button.
     */
    public long total;
    public TextView totalView;
    public Button cleanButton;
    public RubbishAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, CleanActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_clean;
    }

    @Override
    public void initView() {
        initToolbar();
        setToolbarTitle(getString(R.string.cache_title));
        totalView = findViewById(R.id.clean_total);
        cleanButton = findViewById(R.id.clean_button);
        cleanButton.setEnabled(false);
        cleanButton.setOnClickListener(v -> clean());

        String[] names = getResources().getStringArray(R.array.clean_rubbish_kinds);
        ArrayList<RubbishUiModel> kinds = new ArrayList<>();
        // Every kind starts checked with an empty list, so clean removes all kinds unless the user
        // unticks some.
        for (int type = 0; type < names.length; type++) {
            RubbishUiModel kind = new RubbishUiModel();
            kind.setType(type);
            kind.setText(names[type]);
            kind.setStatus(true);
            kind.setList(new ArrayList<>());
            kinds.add(kind);
        }
        rubbishModel.setArrayList(kinds);
        showTotal();

        RecyclerView listView = findViewById(R.id.clean_list);
        listView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RubbishAdapter();
        listView.setAdapter(adapter);

        root = Environment.getExternalStorageDirectory();
        // listFiles returns null when the directory can't be read. The empty array then makes step
        // 0 end the scan at once, and because total is zero the finish screen opens.
        entries = root.listFiles();
        if (entries == null) {
            entries = new File[0];
        }
        scanning = true;
        scanStep(0);
    }

    /**
     * Each step runs on the main thread after STEP_DELAY, walks one whole top-level entry
     * synchronously, updates the list and total, then schedules the next index. For example, with
     * 3 entries, steps 0 to 2 scan and step 3 ends the scan about 4 × 200 ms after initView.
     */
    public final void scanStep(final int index) {
        handler.postDelayed(() -> {
            if (index >= entries.length) {
                scanning = false;
                if (total == 0) {
                    FinishActivity.startAndFinishCurrent(this, "EVENT_DEEP_CLEAN");
                } else {
                    cleanButton.setEnabled(true);
                }
                return;
            }
            walk(entries[index], entries[index].getName());
            adapter.notifyDataSetChanged();
            showTotal();
            scanStep(index + 1);
        }, STEP_DELAY);
    }

    /**
     * Recurses depth-first and builds the path relative to external storage along the way, e.g.
     * Android/data/p/cache/a.bin. Each plain file is filed under the kind typeOf returns, and its
     * length is added to that kind's size and to total. Directories that can't be listed are
     * skipped.
     */
    public final void walk(File file, String relativePath) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    walk(child, relativePath + "/" + child.getName());
                }
            }
            return;
        }
        int type = typeOf(relativePath);
        if (type < 0) {
            return;
        }
        RubbishUiModel kind = rubbishModel.getArrayList().get(type);
        kind.getList().add(new RubbishFileModel(file.getName(), file.getPath(), file.length()));
        kind.setMb(kind.getMb() + file.length());
        total += file.length();
    }

    /**
     * The junk kind of a file by its path below external storage, or -1 when it is no junk.
     */
    public static int typeOf(String relativePath) {
        String[] parts = relativePath.split("/");
        // The path Android/data/pkg/cache/img/1 splits into six parts with cache fourth, so it is
        // TYPE_CACHE. This check runs before the extension checks, so an .apk inside a cache
        // folder counts as cache. The cache folder itself (four parts) never gets here because
        // walk only passes files.
        if (parts.length > 4 && parts[0].equals("Android") && parts[1].equals("data") && parts[3].equals("cache")) {
            return TYPE_CACHE;
        }
        // Locale.ROOT keeps the lowercasing independent of the device language, so Foo.APK counts
        // as an apk.
        String name = relativePath.toLowerCase(Locale.ROOT);
        if (name.endsWith(".apk")) {
            return TYPE_APK;
        } else if (name.endsWith(".log")) {
            return TYPE_LOG;
        } else if (name.endsWith(".tmp")) {
            return TYPE_TMP;
        }
        return -1;
    }

    public final void showTotal() {
        totalView.setText(FileSizeFormatter.format(total));
    }

    /**
     * Only reachable once the scan has ended and enabled the button, so the lists are complete by
     * then. Every file of each checked kind gets a delete attempt, and the finish screen opens
     * afterwards regardless of how each delete went.
     */
    public final void clean() {
        for (RubbishUiModel kind : rubbishModel.getArrayList()) {
            if (!kind.isStatus()) {
                continue;
            }
            for (RubbishFileModel file : kind.getList()) {
                new File(file.getPath()).delete();
            }
        }
        FinishActivity.startAndFinishCurrent(this, "EVENT_DEEP_CLEAN");
    }

    /**
     * Clears the flag and removes the pending step. That stops the chain, because each step
     * schedules the next one only from inside itself.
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

    /**
     * One row per kind, read straight from rubbishModel, so each notifyDataSetChanged in scanStep
     * shows the grown sizes.
     */
    public class RubbishAdapter extends RecyclerView.Adapter<RubbishViewHolder> {
        @NonNull
        @Override
        public RubbishViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RubbishViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clean_rubbish, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RubbishViewHolder holder, int position) {
            holder.bind(rubbishModel.getArrayList().get(position));
        }

        @Override
        public int getItemCount() {
            return rubbishModel.getArrayList().size();
        }
    }

    public class RubbishViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView sizeView;
        public final CheckBox checkBox;
        public RubbishUiModel kind;

        public RubbishViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.rubbish_name);
            sizeView = itemView.findViewById(R.id.rubbish_size);
            checkBox = itemView.findViewById(R.id.rubbish_check);
            // Toggles the checked state of whichever kind was last bound to this holder; clean
            // later reads that state.
            itemView.setOnClickListener(v -> {
                kind.setStatus(!kind.isStatus());
                checkBox.setChecked(kind.isStatus());
            });
        }

        public void bind(RubbishUiModel kind) {
            this.kind = kind;
            nameView.setText(kind.getText());
            // The kind's size is a sum of file lengths in bytes, which the formatter turns into
            // readable text.
            sizeView.setText(FileSizeFormatter.format(kind.getMb()));
            checkBox.setChecked(kind.isStatus());
        }
    }
}
