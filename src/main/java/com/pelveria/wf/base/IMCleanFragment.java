/*
 * Shows a chat app's scan result as one row per file kind and deletes files on request.
 * BaseFragment runs initData before the body of onViewCreated, so cleanHelper must already be set
 * there; the body then registers on EventBus, builds the list from cleanHelper.getKinds and shows
 * the total size. Rows and fragment talk over the bus: a row click arrives as a code 3001 event
 * that names a kind, and each deletion is posted back with code 4009 or 4010. The abstract hooks
 * decide what a click does, including permission checks and tracking.
 */
package com.pelveria.wf.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelveria.wf.holder.ImScanningItemViewHolder;
import com.pelveria.wf.model.DeepCleanUiModel;
import com.zxwfx.wf.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import app.core.common.base.BaseActivity;
import app.finish.event.ClickThrottle;
import core.clean.common.scan.ImCleanHelper;
import core.clean.common.util.format.FileSizeFormatter;
import core.clean.common.util.permission.access.CleanPermissions;

/**
 * Lists a chat app's five file kinds with their sizes; a row's button or 一键清理 deletes them.
 * Subclasses set {@link #cleanHelper} in initData.
 */
public abstract class IMCleanFragment extends BaseFragment {
    /**
     * Must be non-null once super.onViewCreated returns; every size lookup and deletion goes
     * through it.
     */
    public ImCleanHelper cleanHelper;
    /** Header title; empty means {@link #getTitle()}. */
    public final String customTitle;
    /** Hint shown while storage permission is missing; 0 shows none. */
    public final int permissionHint;
    /**
     * Found in onViewCreated and null before then.
     */
    public TextView sizeView;
    public TextView hintView;
    public RecyclerView listView;

    public IMCleanFragment(String customTitle, int permissionHint) {
        this.customTitle = customTitle;
        this.permissionHint = permissionHint;
    }

    public abstract void cleanOrRequestPermission();

    public abstract void trackDeleteClick();

    public abstract void cleanSelected(String title);

    public abstract void trackSaveClick();

    public abstract String getTitle();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_im_clean;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so bus events only arrive while the
        // view exists.
        EventBus.getDefault().register(this);
        TextView titleView = view.findViewById(R.id.im_title);
        titleView.setText(TextUtils.isEmpty(customTitle) ? getTitle() : customTitle);
        sizeView = view.findViewById(R.id.im_size);
        hintView = view.findViewById(R.id.im_hint);
        listView = view.findViewById(R.id.im_list);
        listView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The cast means the host must be a BaseActivity; each row receives it through
        // BaseViewHolder.
        listView.setAdapter(new ImCleanAdapter((BaseActivity) requireActivity(), cleanHelper.getKinds()));
        // The whole-clean button does not delete anything itself; the subclass decides, for
        // example whether storage permission is needed first.
        view.findViewById(R.id.im_clean_all).setOnClickListener(v -> cleanOrRequestPermission());
        showTotalSize();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so the hint disappears when the user grants the permission
        // elsewhere and comes back.
        boolean showHint = permissionHint != 0 && !CleanPermissions.isStorageGranted(requireContext());
        hintView.setVisibility(showHint ? View.VISIBLE : View.GONE);
        if (showHint) {
            hintView.setText(permissionHint);
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        // Recycles the rows, which unregisters their holders from the bus.
        listView.setAdapter(null);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onRowClick(ClickThrottle<Integer, String> event) {
        // Other codes on the same event class are ignored; data.second holds the kind's title,
        // which is passed on to the subclass.
        if (event.getCode() == 3001) {
            cleanSelected(event.getData().second);
        }
    }

    /**
     * Only records the tap; the actual deleting is left to the caller.
     */
    public void prepareClean() {
        trackDeleteClick();
    }

    public void cleanAll() {
        // Walks ImCleanHelper.KINDS rather than the rows on screen, so every kind posts its own
        // event and the total is redrawn once per kind.
        for (String kind : ImCleanHelper.KINDS) {
            cleanByTitle(kind);
        }
    }

    /** Deletes one kind; the rows hear 4009 (4010 once the kind is empty) with what was deleted of it so far. */
    public void cleanByTitle(String title) {
        cleanHelper.delete(title);
        // getSize is read after delete: a kind that still holds 2 MB posts 4009, and one that
        // holds 0 posts 4010.
        int code = cleanHelper.getSize(title) == 0 ? 4010 : 4009;
        // The pair puts the title first, so each row can tell whether the event is its own, and
        // the amount deleted second.
        EventBus.getDefault().post(new ClickThrottle<>(code, new Pair<>(title, cleanHelper.getDeletedSize(title))));
        showTotalSize();
    }

    public void showTotalSize() {
        // Formatted from getTotalSize, so it reflects every deletion made through cleanHelper.
        sizeView.setText(FileSizeFormatter.format(cleanHelper.getTotalSize()));
    }

    /**
     * Adapter over the kinds list exactly as passed in; it holds a reference, not a copy, and does
     * not watch the list for changes.
     */
    public static class ImCleanAdapter extends RecyclerView.Adapter<ImScanningItemViewHolder> {
        private final BaseActivity activity;
        private final List<DeepCleanUiModel> kinds;

        public ImCleanAdapter(BaseActivity activity, List<DeepCleanUiModel> kinds) {
            this.activity = activity;
            this.kinds = kinds;
        }

        @NonNull
        @Override
        public ImScanningItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ImScanningItemViewHolder(activity, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_im_clean, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ImScanningItemViewHolder holder, int position) {
            // The second argument is true for every row except the last: with 5 kinds, rows 0 to 3
            // get true and row 4 gets false.
            holder.bindData(kinds.get(position), position != kinds.size() - 1);
        }

        @Override
        public void onViewRecycled(@NonNull ImScanningItemViewHolder holder) {
            // Forwards recycling to the holder so it can undo its binding; the setAdapter(null)
            // call in onDestroyView relies on this.
            holder.onViewRecycled();
        }

        @Override
        public int getItemCount() {
            return kinds.size();
        }
    }
}
