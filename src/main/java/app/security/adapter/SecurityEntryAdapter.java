/*
 * Shows security entries in a RecyclerView, where entries of the ADS type get an ad-container row
 * and all other entries get a regular entry row. setItems replaces the whole list and triggers a
 * full rebind. getItemViewType picks the row kind, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder either hands the model to the entry holder or tags the ad container
 * with its position.
 */
package app.security.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pelveria.wf.model.SecurityEntryUiModel;
import com.zxwfx.wf.R;

import java.util.List;

import app.wifi.ui.holder.SecurityEntryViewHolder;

public class SecurityEntryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until setItems is first called; getItemCount treats null and empty the same and reports
     * zero rows.
     */
    public List<SecurityEntryUiModel> items;

    public void setItems(List<SecurityEntryUiModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items != null && !items.isEmpty() ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // ADS entries share view type 1001, which onCreateViewHolder turns into an ad holder.
        // Every other row uses its own position as its view type, so a regular holder is only
        // reused for that same position.
        return items.get(position).getSecurityEntryType() == SecurityEntryUiModel.SecurityEntryType.ADS ? 1001 : position;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SecurityEntryViewHolder) {
            final SecurityEntryViewHolder securityEntryHolder = (SecurityEntryViewHolder)holder;
            securityEntryHolder.bind(items.get(position));
        }
        if (holder instanceof SecurityAdsViewHolder) {
            final SecurityAdsViewHolder securityAds = (SecurityAdsViewHolder)holder;
            securityAds.bindPosition(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1001) {
            // Only the exact value 1001 leads to the ad layout; every other view type falls
            // through to the regular entry layout.
            return new SecurityAdsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.security_entry_item_ads, parent, false));
        } else {
            return new SecurityEntryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.security_entry_view_layout, parent, false));
        }
    }

    public class SecurityAdsViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout adsView;
        public SecurityAdsViewHolder(View itemView) {
            super(itemView);
            adsView = itemView.findViewById(R.id.ll_ads);
        }
        public void bindPosition(int position) {
            // The row position is stored as the container's tag; nothing else about the ad row is
            // bound here.
            adsView.setTag(position);
        }
    }
}
