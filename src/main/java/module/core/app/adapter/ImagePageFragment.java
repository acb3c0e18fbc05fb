/*
 * Copies one list from the hosting PictureCleanActivity into files, cache files for tab 0 and
 * screenshot files otherwise. It shows them in a three-column grid and tracks checked files in
 * selected. Both delete buttons go through delete(), which adds to deletedSize and posts a
 * ClickThrottle event with the tab position and that running total. The host must be a
 * PictureCleanActivity.
 */
package module.core.app.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelveria.wf.activity.other.ViewPreviewActivity;
import com.pelveria.wf.activity.picture.PictureCleanActivity;
import com.pelveria.wf.base.BaseFragment;
import com.zxwfx.wf.R;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.finish.event.ClickThrottle;

/**
 * A grid of one tab's images. Deleting the selected ones posts 4009 (tab, deleted so far); deleting
 * all posts 4010. A tap on an image opens its preview.
 */
public class ImagePageFragment extends BaseFragment {
    private static final String KEY_POSITION = "position";
    private static final String KEY_TYPE = "type";

    public final List<File> files = new ArrayList<>();
    public final Set<File> selected = new HashSet<>();
    /**
     * Bytes deleted on this tab across all delete() calls, not per call.
     */
    public long deletedSize;
    public int position;
    public String type;
    public ImageAdapter adapter;

    public static ImagePageFragment newInstance(int position, String type) {
        Bundle args = new Bundle();
        args.putInt(KEY_POSITION, position);
        args.putString(KEY_TYPE, type);
        ImagePageFragment fragment = new ImagePageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_image_page;
    }

    @Override
    public void initView() {
        position = requireArguments().getInt(KEY_POSITION);
        type = requireArguments().getString(KEY_TYPE);
        PictureCleanActivity activity = (PictureCleanActivity) requireActivity();
        files.clear();
        // Adds the activity's files to this fragment's own list, so removals here leave the
        // activity's lists alone.
        files.addAll(position == 0 ? activity.cacheFiles : activity.screenshotFiles);
        View view = requireView();
        RecyclerView grid = view.findViewById(R.id.image_grid);
        grid.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        adapter = new ImageAdapter();
        grid.setAdapter(adapter);
        // Both buttons pass copies, because delete() removes from selected and files while it
        // walks the list it gets.
        view.findViewById(R.id.image_delete).setOnClickListener(v -> delete(new ArrayList<>(selected), 4009));
        view.findViewById(R.id.image_delete_all).setOnClickListener(v -> delete(new ArrayList<>(files), 4010));
    }

    public void delete(List<File> toDelete, int code) {
        for (File file : toDelete) {
            // Read before deleting, because a deleted file reports length 0.
            long length = file.length();
            if (file.delete()) {
                deletedSize += length;
                files.remove(file);
            }
            // Unselected even when deletion fails, but such a file stays in the grid.
            selected.remove(file);
        }
        adapter.notifyDataSetChanged();
        // Deleting two 1 MB files posts 4009 with 2 MB. Deleting all of the remaining 3 MB then
        // posts 4010 with 5 MB.
        EventBus.getDefault().post(new ClickThrottle<>(code, new Pair<>(position, deletedSize)));
    }

    public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_grid, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            File file = files.get(position);
            // Glide loads the file, cropped to fill the cell.
            Glide.with(holder.image).load(file).centerCrop().into(holder.image);
            // The preview gets the file's path and this tab's type.
            holder.image.setOnClickListener(v -> ViewPreviewActivity.launch(v.getContext(), file.getPath(), type));
            // Cleared first, or setChecked on a recycled holder would add or remove the file that
            // holder showed before.
            holder.check.setOnCheckedChangeListener(null);
            holder.check.setChecked(selected.contains(file));
            holder.check.setOnCheckedChangeListener((button, checked) -> {
                if (checked) {
                    selected.add(file);
                } else {
                    selected.remove(file);
                }
            });
        }

        @Override
        public int getItemCount() {
            return files.size();
        }

        public class Holder extends RecyclerView.ViewHolder {
            public final ImageView image;
            public final CheckBox check;

            public Holder(@NonNull View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.image);
                check = itemView.findViewById(R.id.image_check);
            }
        }
    }
}
