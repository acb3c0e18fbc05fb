/*
 * Puts header views in front of whatever adapter is set by wrapping that adapter in a
 * HeaderAdapter. The wrapper lists the headers first and the inner rows after them, shifting every
 * inner position by the header count, and relays the inner adapter's change notices with the same
 * shift. Headers get view types that count up from Integer.MIN_VALUE, which isHeader keeps apart
 * from inner types. setAdapter unregisters the old wrapper from its inner adapter so that stale
 * notices do not reach it.
 */
package com.pelveria.wf.widgets.recycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView whose header views are shown as the first rows, above the adapter's own rows.
 */
public class LRecyclerView extends RecyclerView {
    /**
     * Read by the wrapper on every call; in this class headers are only ever added, and their
     * order in the list is their row order.
     */
    private final List<View> headers = new ArrayList<>();
    private HeaderAdapter headerAdapter;

    public LRecyclerView(@NonNull Context context) {
        super(context);
    }

    public LRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // Without this step, the previous inner adapter would keep notifying a wrapper that is no
        // longer attached.
        if (headerAdapter != null) {
            headerAdapter.inner.unregisterAdapterDataObserver(headerAdapter.observer);
        }
        // Passing null clears the adapter and creates no wrapper.
        headerAdapter = adapter == null ? null : new HeaderAdapter(adapter);
        super.setAdapter(headerAdapter);
    }

    public void addHeaderView(View header) {
        headers.add(header);
        if (headerAdapter != null) {
            // The new header takes the row at its index, pushing the inner rows down by one; with
            // no adapter set yet, it is only stored.
            headerAdapter.notifyItemInserted(headers.size() - 1);
        }
    }

    private class HeaderAdapter extends Adapter<ViewHolder> {
        /**
         * Header i gets view type MIN_VALUE + i; for example, the second header has type MIN_VALUE
         * + 1.
         */
        private static final int TYPE_HEADER = Integer.MIN_VALUE;
        final Adapter<ViewHolder> inner;
        final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count, @Nullable Object payload) {
                // Inner position p becomes p plus the header count: with 2 headers, a change to
                // inner row 0 is reported as row 2.
                notifyItemRangeChanged(start + headers.size(), count, payload);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyItemRangeInserted(start + headers.size(), count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyItemRangeRemoved(start + headers.size(), count);
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                // Each moved row is reported on its own, with both ends shifted by the header
                // count.
                for (int i = 0; i < count; i++) {
                    notifyItemMoved(from + i + headers.size(), to + i + headers.size());
                }
            }
        };

        @SuppressWarnings("unchecked")
        HeaderAdapter(Adapter<? extends ViewHolder> inner) {
            this.inner = (Adapter<ViewHolder>) inner;
            // Copies the inner adapter's setting; it has to be set before any observer is
            // registered, because stable ids cannot change after that.
            setHasStableIds(inner.hasStableIds());
            inner.registerAdapterDataObserver(observer);
        }

        private boolean isHeader(int viewType) {
            // The long subtraction avoids int overflow: MIN_VALUE + 1 minus MIN_VALUE is 1, which
            // is below a header count of 2, so that type is a header, while an inner type 0 gives
            // 2^31, which is never below the count.
            return (long) viewType - TYPE_HEADER < headers.size();
        }

        @Override
        public int getItemCount() {
            return headers.size() + inner.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            // Positions below the header count are headers; for the rest, the inner adapter is
            // asked about the position minus that count.
            return position < headers.size() ? TYPE_HEADER + position : inner.getItemViewType(position - headers.size());
        }

        @Override
        public long getItemId(int position) {
            // Header ids count up from Long.MIN_VALUE.
            return position < headers.size() ? Long.MIN_VALUE + position : inner.getItemId(position - headers.size());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (isHeader(viewType)) {
                // The header view itself becomes the holder's item view; the empty anonymous
                // subclass is needed because ViewHolder is abstract.
                return new ViewHolder(headers.get(viewType - TYPE_HEADER)) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Headers are never bound; their views are already fully set up.
            if (position >= headers.size()) {
                inner.onBindViewHolder(holder, position - headers.size());
            }
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (position >= headers.size()) {
                // The payload form is forwarded as well, so inner adapters that bind only part of
                // a row from payloads keep that behaviour.
                inner.onBindViewHolder(holder, position - headers.size(), payloads);
            }
        }

        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            // Only inner holders are forwarded, since the inner adapter never created the header
            // holders.
            if (!isHeader(holder.getItemViewType())) {
                inner.onViewRecycled(holder);
            }
        }
    }
}
