/*
 * Shows the tool box as a list of groups and ad slots, where each ToolChestUIModel's tool type
 * selects the row kind. AD gives an ad container, while DEEP_OPTIMIZATION or RECOMMEND_TOOL gives
 * a titled group. Each group row nests its own ToolAdapter through ToolChestViewHolder. Stable ids
 * from each model's hashCode let RecyclerView match rows across updates. updateToolChest swaps the
 * list but rebinds only one row.
 */
package app.security.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelveria.wf.model.ToolChestUIModel;
import com.zxwfx.wf.R;

import java.util.List;

public class ToolChestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<ToolChestUIModel> toolChests;

    public ToolChestAdapter(List<ToolChestUIModel> toolChests) {
        this.toolChests = toolChests;
        // RecyclerView refuses to change stable-id mode once the adapter has registered observers,
        // so this is set in the constructor before any attach.
        setHasStableIds(true);
    }

    /**
     * Only the row at lastPosition is rebound. Other rows keep showing the old list's data until
     * something else rebinds them, so callers should pass the one position that changed.
     */
    public void updateToolChest(List<ToolChestUIModel> chests, int lastPosition) {
        toolChests = chests;
        notifyItemChanged(lastPosition);
    }

    @Override
    public int getItemCount() {
        return toolChests.size();
    }

    @Override
    public long getItemId(int position) {
        // Two models with equal hash codes get the same id.
        return toolChests.get(position).hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        // The tool type is also the view type, and onCreateViewHolder accepts only AD,
        // DEEP_OPTIMIZATION and RECOMMEND_TOOL.
        return toolChests.get(position).getToolType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ToolChestViewHolder) {
            final ToolChestViewHolder toolHolder = (ToolChestViewHolder) holder;
            toolHolder.bind(toolChests.get(position));
        }

        if (holder instanceof  ToolAdsViewHolder) {
            ToolAdsViewHolder adsHolder = (ToolAdsViewHolder)holder;
            adsHolder.bindPosition(position);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ToolChestUIModel.AD) {
            return new ToolAdsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_tool_ads, parent, false));
        } else if (viewType == ToolChestUIModel.DEEP_OPTIMIZATION || viewType == ToolChestUIModel.RECOMMEND_TOOL) {
            // The view type is passed on so the holder can choose between a grid and a vertical
            // list for its nested tools.
            return new ToolChestViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tool_chest_entry_view, parent, false), viewType);
        } else {
            throw new IllegalArgumentException(viewType +" not support viewType");
        }
    }

    public class ToolAdsViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout adsLayout;
        public ToolAdsViewHolder(@NonNull View itemView) {
            super(itemView);
            adsLayout = itemView.findViewById(R.id.ll_ads);
        }

       public void bindPosition(int position) {
           // The container is made visible on every bind, so a container hidden earlier shows
           // again when its row is rebound.
           adsLayout.setTag(position);
           adsLayout.setVisibility(View.VISIBLE);
       }
    }
}
