/*
 * Shows a flat list of security entry items with one layout for every row, and asks each row to
 * draw a bottom line unless it is the last one.
 */
package app.security.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelveria.wf.model.SecurityEntryItemUiModel;
import com.zxwfx.wf.R;

import java.util.List;

import app.wifi.ui.holder.SecurityEntryItemViewHolder;

public class SecurityEntryItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until setItems runs; getItemCount then reports zero rows.
     */
    public List<SecurityEntryItemUiModel> items;

    public void setItems(List<SecurityEntryItemUiModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items != null && !items.isEmpty() ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SecurityEntryItemViewHolder) {
            final SecurityEntryItemViewHolder securityEntryItemHolder = (SecurityEntryItemViewHolder)holder;
            // Example: with 4 items, positions 0 to 2 get showBottomLine true and position 3, the
            // last row, gets false.
            boolean showBottomLine = (position != (items.size() - 1));
            securityEntryItemHolder.bind(items.get(position), showBottomLine);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType is not overridden, so every row shares type 0 and holders can be
        // recycled across any positions.
        return new SecurityEntryItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.security_entry_item_view_layout, parent, false));
    }
}
