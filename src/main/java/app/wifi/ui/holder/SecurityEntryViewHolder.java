/*
 * Shows one section of the security list as a title above a nested vertical list of its items. The
 * constructor connects the inner RecyclerView to an adapter that this holder owns, and does so
 * only once. Each bind then replaces the title and passes the section's item models to that same
 * adapter, so a recycled holder keeps its inner list setup.
 */
package app.wifi.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelveria.wf.model.SecurityEntryUiModel;
import com.zxwfx.wf.R;

import app.security.adapter.SecurityEntryItemAdapter;

/** One section of the security centre: its title and its item rows. */
public class SecurityEntryViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final SecurityEntryItemAdapter itemAdapter = new SecurityEntryItemAdapter();

    public SecurityEntryViewHolder(@NonNull View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.security_entry_title);
        RecyclerView items = itemView.findViewById(R.id.security_entry_items);
        items.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        items.setAdapter(itemAdapter);
    }

    public void bind(SecurityEntryUiModel model) {
        titleView.setText(model.getSecurityTitle());
        itemAdapter.setItems(model.getItemUiModelList());
    }
}
