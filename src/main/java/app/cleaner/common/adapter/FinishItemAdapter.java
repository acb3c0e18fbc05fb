/*
 * Shows a list of finish-screen items in a RecyclerView and turns a tap on a cell into an EventBus
 * event. setItems swaps in a new list and redraws everything. onCreateViewHolder inflates
 * finish_item_view, and ItemHolder looks up its four views once. onBindViewHolder fills them from
 * the item at that position and attaches the click listener. Receivers tell the event apart by its
 * code 10022 and read the item type from the pair's first value.
 */
package app.cleaner.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.pelveria.wf.model.FinishItemModel;
import com.zxwfx.wf.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.finish.event.ClickThrottle;

/**
 * Grid of the finish screen; a cell click posts 10022 with the cell's item type.
 */
public class FinishItemAdapter extends RecyclerView.Adapter<FinishItemAdapter.ItemHolder> {
    private List<FinishItemModel> items = new ArrayList<>();

    /**
     * Keeps the given list itself rather than a copy; notifyDataSetChanged rebinds every visible
     * cell because no finer change is known.
     */
    public void setItems(List<FinishItemModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.finish_item_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        final FinishItemModel item = items.get(position);
        holder.icon.setImageResource(item.getSecurityImageRes());
        holder.title.setText(item.getSecurityTitle());
        holder.content.setText(item.getSecurityContent());
        holder.action.setText(item.getSecurityActionText());
        // A fresh listener is set on every bind, so a recycled cell reports the item it now shows
        // rather than one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pair's second value is always 0 here.
                EventBus.getDefault().post(new ClickThrottle<>(10022, new Pair<>(item.getSecurityEntryItemType(), 0)));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;
        final TextView content;
        final TextView action;

        ItemHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.itemIcon);
            title = itemView.findViewById(R.id.itemTitle);
            content = itemView.findViewById(R.id.itemContent);
            action = itemView.findViewById(R.id.goto_clean);
        }
    }
}
