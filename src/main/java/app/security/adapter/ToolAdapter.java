/*
 * Lists the tools inside one tool group, and the group kind passed to the constructor decides the
 * layout of every row. DEEP_OPTIMIZATION gives ToolChestItemViewHolder rows, and RECOMMEND_TOOL
 * gives ToolViewHolder rows. setData swaps the list and rebinds all rows. onBindViewHolder then
 * hands each tool model to whichever holder type was created.
 */
package app.security.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelveria.wf.model.ToolChestUIModel;
import com.pelveria.wf.model.ToolUIModel;
import com.zxwfx.wf.R;

import java.util.List;

import app.wifi.ui.holder.ToolChestItemViewHolder;

/**
 * 工具
 *
 * @see ToolChestViewHolder
 */
public class ToolAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemCount reads its size directly, so setData must run before the list is laid out.
     */
    public List<ToolUIModel> tools;
    // adapter as viewType R.layout.tool_chest_item_view_holder or tool_chest_item_vertical_view
    public final int adapterType;
    /**
     * type should be DEEP_OPTIMIZATION or RECOMMEND_TOOL; any other value makes onCreateViewHolder
     * throw IllegalArgumentException.
     */
    public ToolAdapter(int type) {
        adapterType = type;
    }

    @Override
    public int getItemCount() {
        return tools.size();
    }

    @Override
    public long getItemId(int position) {
        // RecyclerView only asks for this id when stable ids are enabled for the adapter; the id
        // is the model's hashCode.
        return tools.get(position).hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        // The layout comes from adapterType, not from this value, so returning the position only
        // keeps each holder tied to one position.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ToolChestItemViewHolder) {
            final ToolChestItemViewHolder toolHolder = (ToolChestItemViewHolder) holder;
            toolHolder.bind(tools.get(position));
        } else if (holder instanceof ToolViewHolder) {
            final ToolViewHolder toolHolder = (ToolViewHolder) holder;
            toolHolder.bind(tools.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The switch reads adapterType, so every row of one adapter gets the same layout whatever
        // viewType is passed in.
        switch (adapterType) {
            case ToolChestUIModel.DEEP_OPTIMIZATION:
                return new ToolChestItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tool_chest_item_view_holder, parent, false));
            case ToolChestUIModel.RECOMMEND_TOOL:
                return new ToolViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tool_chest_item_vertical_view, parent, false));
            default:
                throw new IllegalArgumentException(viewType +" not support viewType");
        }
    }

    public void setData(List<ToolUIModel> tools) {
        this.tools = tools;
        notifyDataSetChanged();
    }
}
