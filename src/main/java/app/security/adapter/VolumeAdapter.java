/*
 * Shows volume monitoring rows followed by a button row and an extra ad row. The list's last model
 * is drawn as the button, and one row past the list's end holds the ad. Position alone maps each
 * row to view type 0, 1 or 2.
 */
package app.security.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelveria.wf.model.VolumeMaxButtonUiModel;
import com.pelveria.wf.model.VolumeSuggestUiModel;
import com.pelveria.wf.model.VolumeUiModel;
import com.zxwfx.wf.R;

import java.util.List;

import app.wifi.ui.holder.ToolChestAdsViewHolder;
import app.wifi.ui.holder.VolumeAdsViewHolder;
import app.wifi.ui.holder.VolumeMaxButtonViewHolder;
import app.wifi.ui.holder.VolumeSuggestViewHolder;

public class VolumeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The reference is final but the contents may change. bind casts the last element to
     * VolumeMaxButtonUiModel and earlier ones to VolumeSuggestUiModel, so the list must follow
     * that order.
     */
    public final List<VolumeUiModel> volumes;

    public VolumeAdapter(List<VolumeUiModel> volumes) {
        this.volumes = volumes;
    }

    public void refreshLastItem() {
        // Rebinds the button row, not the ad row; with 5 models this refreshes position 4.
        notifyItemChanged(volumes.size() -1);
    }

    @Override
    public int getItemCount() {
        // One row more than the list holds, for the ad slot.
        return volumes.size() + 1;// 后面加一个用于显示广告
    }

    @Override
    public int getItemViewType(int position) {
        int itemType = -1;
        // Example with 4 models: positions 0 to 2 are type 0, position 3 is type 1 and position 4
        // is type 2. With an empty list the count is 1 and position 0 equals size 0, so the only
        // row is type 2.
        if (position < volumes.size() - 1) {// 显示的就是正常的音量监控条目
            itemType = 0;
        } else if (position == volumes.size() - 1) {// 最后一个显示的是立即优化按钮
            itemType = 1;
        } else if (position == volumes.size()) {
            itemType = 2;
        }

        return itemType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Type 0 rows always have a position below size - 1, so the flag passed here is true for
        // each of them.
        if (holder instanceof VolumeSuggestViewHolder) {
            ((VolumeSuggestViewHolder) holder).bind((VolumeSuggestUiModel) volumes.get(position), position != volumes.size() - 1);
        }

        if (holder instanceof VolumeMaxButtonViewHolder) {
            ((VolumeMaxButtonViewHolder)holder).bind((VolumeMaxButtonUiModel) volumes.get(position));
        }
        if (holder instanceof VolumeAdsViewHolder) {
            VolumeAdsViewHolder adsHolder = (VolumeAdsViewHolder)holder;
            adsHolder.bindPosition(position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each case matches the type set in getItemViewType; the ad row uses the tool chest ad
        // layout and holder.
        switch (viewType) {
            case 0:
                return new VolumeSuggestViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.volume_suggest_item, parent, false));
            case 1:
               return new VolumeMaxButtonViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.volume_max_item_view_layout, parent, false));
            case 2:
                return new ToolChestAdsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tool_chest_entry_item_ads, parent, false));
            default:
                throw new IllegalArgumentException("viewType: "+viewType);
        }
    }
}
