/*
 * Builds one tool-group row: a title plus a nested RecyclerView. The nested list's layout manager,
 * background and ToolAdapter are fixed at construction from the group kind. Each bind gives the
 * nested adapter the group's tools.
 */
package app.security.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelveria.wf.model.ToolChestUIModel;
import com.zxwfx.wf.R;

import androidx.core.content.ContextCompat;

/**
 * 工具箱，工具的分组
 *
 * @see ToolChestUIModel
 */
public class ToolChestViewHolder extends RecyclerView.ViewHolder {

    public final AppCompatTextView titleView;
    // 包含了多个工具
    public final ToolAdapter toolAdapter;
    public ToolChestViewHolder(@NonNull View itemView, int viewType) {
        super(itemView);

        titleView = itemView.findViewById(R.id.chestEntryTitle);

        RecyclerView recyclerView = itemView.findViewById(R.id.chestEntryRecycler);
        RecyclerView.LayoutManager layoutManager = null;
        Drawable background = null;
        // 1001 类型用两列网格布局
        if (viewType == ToolChestUIModel.DEEP_OPTIMIZATION) {
            // The grid has two columns and leaves background null, so no background drawable is
            // applied.
            layoutManager = new GridLayoutManager(itemView.getContext(), 2);
        } else {
            layoutManager = new LinearLayoutManager(itemView.getContext());
            ((LinearLayoutManager)layoutManager).setOrientation(RecyclerView.VERTICAL);
            // Every kind other than DEEP_OPTIMIZATION gets a vertical list on the rounded white
            // background drawable.
            background = ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.white_corners);
        }
        // For the grid case this passes null, which removes any background the inflated layout
        // set.
        recyclerView.setBackground(background);
        toolAdapter = new ToolAdapter(viewType);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(toolAdapter);
    }

    public void bind(ToolChestUIModel uiModel) {
        titleView.setText(uiModel.getName());
       // setData replaces the nested list and calls notifyDataSetChanged, so the nested list
       // redraws fully on each bind.
       toolAdapter.setData(uiModel.getToolUIModels());
    }
}
