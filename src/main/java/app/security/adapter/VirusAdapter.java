/*
 * Holds risk entries whose virus type selects one of three row layouts: 0 for privacy risk, 1 for
 * network risk and 2 for a general security item. Stable ids from each model's hashCode let
 * RecyclerView track rows. removeVirus edits the list in place.
 */
package app.security.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelveria.wf.model.VirusUiModel;
import com.zxwfx.wf.R;

import java.util.List;

import app.wifi.ui.holder.NetworkRiskViewHolder;
import app.wifi.ui.holder.PrivacyRiskViewHolder;
import app.wifi.ui.holder.SecurityItemViewHolder;

public class VirusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept by reference, so removeVirus also changes the list object the caller passed in.
     */
    public List<VirusUiModel> viruses;

    public VirusAdapter(List<VirusUiModel> viruses) {
        // Set in the constructor, before any RecyclerView registers as an observer, because the
        // mode cannot change after that.
        setHasStableIds(true);
        this.viruses = viruses;
    }

    /**
     * 删除对应的数据
     */
    public void removeVirus(int removeVirusPosition) {
        // Indexes at or past the end are ignored; for example, with 3 items removeVirus(3) returns
        // without change. The adapter is not notified here, so the caller must issue a notify call
        // for the screen to match the list.
        if (viruses.isEmpty() || removeVirusPosition >= viruses.size()) return;
        viruses.remove(removeVirusPosition);
    }

    @Override
    public int getItemCount() {
        return viruses.size();
    }

    @Override
    public long getItemId(int position) {
        // Equal hash codes give equal ids, and RecyclerView uses these ids to match rows.
        return viruses.get(position).hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        // The virus type is the view type; any value other than 0, 1 or 2 makes onCreateViewHolder
        // throw IllegalArgumentException.
        return viruses.get(position).getVirusType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new PrivacyRiskViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.privacy_risk_item_view, parent, false));
            case 1:
                return new NetworkRiskViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.network_risk_item_view, parent, false));
            case 2:
                return new SecurityItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.security_item_view, parent, false));
            default:
            throw new IllegalArgumentException("view Type not support");
        }
    }
}
