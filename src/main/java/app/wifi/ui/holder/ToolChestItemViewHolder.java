/*
 * One tool tile in the tool chest grid. bind stores the model and shows its icon and name. A tap
 * that ClickInterval does not reject as too fast posts event 9001 on the default EventBus,
 * carrying the tool's click type and the holder's adapter position. Subscribers act on the tap;
 * the holder itself does nothing more.
 */
package app.wifi.ui.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.pelveria.wf.model.ToolUIModel;
import com.zxwfx.wf.R;

import org.greenrobot.eventbus.EventBus;

import app.finish.event.ClickThrottle;
import app.wifi.ui.common.click.throttle.ClickInterval;

/**
 * 网格中的一个工具: 图标和名称
 */
public class ToolChestItemViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatImageView iconView;
    public final AppCompatTextView titleView;
    public final ClickInterval clickThrottle = new ClickInterval(500L);
    /**
     * The click handler reads this at tap time, so bind must have set it before the first tap, and
     * after rebinding a tap reports the new tool.
     */
    public ToolUIModel model;

    public ToolChestItemViewHolder(@NonNull View itemView) {
        super(itemView);
        iconView = itemView.findViewById(R.id.itemIcon);
        titleView = itemView.findViewById(R.id.itemTitle);
        itemView.setOnClickListener(this::onItemClick);
    }

    public final void onItemClick(View view) {
        if (clickThrottle.isFastClick()) {
            return;
        }
        // getAdapterPosition can be NO_POSITION (-1), for example after notifyDataSetChanged and
        // before the next layout, so a subscriber can receive -1 as the second value.
        EventBus.getDefault().post(new ClickThrottle<>(9001, new Pair<>(model.getClickType(), getAdapterPosition())));
    }

    public void bind(ToolUIModel model) {
        this.model = model;
        iconView.setImageResource(model.getIconRes());
        titleView.setText(model.getName());
    }
}
