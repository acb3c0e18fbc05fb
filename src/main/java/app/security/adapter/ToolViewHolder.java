/*
 * Shows one vertical tool row. bind fills the icon, title, description and action label from a
 * ToolUIModel and keeps the model. A row click that passes the throttle posts event code 9001 on
 * the default EventBus. The event carries a Pair of the model's click type and the row's adapter
 * position.
 */
package app.security.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelveria.wf.model.ToolUIModel;
import com.zxwfx.wf.R;

import app.wifi.ui.common.click.throttle.ClickInterval;
import app.finish.event.ClickThrottle;
import androidx.core.util.Pair;
import org.greenrobot.eventbus.EventBus;

public class ToolViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatImageView iconView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView contentView;
    public final AppCompatTextView actionView;
    /**
     * Built with 500L; onItemClick drops a click whenever isFastClick returns true.
     */
    public final ClickInterval clickThrottle = new ClickInterval(500L);
    /**
     * Set by bind and read by onItemClick, so clicks rely on bind having run for this holder.
     */
    public ToolUIModel model;
    public ToolViewHolder(@NonNull View itemView) {
        super(itemView);
        iconView = itemView.findViewById(R.id.itemIcon);
        titleView = itemView.findViewById(R.id.itemTitle);
        contentView = itemView.findViewById(R.id.itemContent);
        itemView.findViewById(R.id.bubbleNotification);
        actionView = itemView.findViewById(R.id.wifiBottomBtn);

        // The listener is registered once in the constructor, and each click reads whatever model
        // the latest bind stored.
        itemView.setOnClickListener(this::onItemClick);
    }

    /**
     * 每个竖向 tool 的点击事件
     */
    public final void onItemClick(View view) {
        if (clickThrottle.isFastClick()) {
            return;
        }

        // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the adapter is
        // updating, and it is posted as is.
        EventBus.getDefault().post(new ClickThrottle<> (9001, new Pair<>(model.getClickType(), getAdapterPosition())));
    }

    public void bind(ToolUIModel model) {
        this.model = model;
        iconView.setImageResource(model.getIconRes());

        titleView.setText(model.getName());
        contentView.setText(model.getContent());
        // Click type NOTIFY gets the first label; every other click type gets the second.
        String actionText = model.getClickType() == ToolUIModel.ClickType.NOTIFY ? "立即清理" : "立即优化";
        actionView.setText(actionText);
    }
}
