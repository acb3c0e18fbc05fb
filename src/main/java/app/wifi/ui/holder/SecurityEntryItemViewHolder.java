/*
 * Shows one security item and reports taps on its action button over the EventBus. bind stores the
 * model and fills the views. The click listener, set once in the constructor, reads that stored
 * model and the holder's current position when tapped, so a recycled holder reports what it shows
 * now. Each holder has its own ClickInterval, so quick repeat taps on one row are dropped.
 */
package app.wifi.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.pelveria.wf.model.SecurityEntryItemUiModel;
import com.zxwfx.wf.R;

import org.greenrobot.eventbus.EventBus;

import app.finish.event.ClickThrottle;
import app.wifi.ui.common.click.throttle.ClickInterval;

/** One security item; its button posts 10021 with the item's type and position. */
public class SecurityEntryItemViewHolder extends RecyclerView.ViewHolder {
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView contentView;
    public final TextView actionView;
    public final View bottomLine;
    /** Clicks are throttled with a 500 ms interval. */
    public final ClickInterval clickThrottle = new ClickInterval(500L);
    public SecurityEntryItemUiModel model;

    public SecurityEntryItemViewHolder(@NonNull View itemView) {
        super(itemView);
        iconView = itemView.findViewById(R.id.security_item_icon);
        titleView = itemView.findViewById(R.id.security_item_title);
        contentView = itemView.findViewById(R.id.security_item_content);
        actionView = itemView.findViewById(R.id.security_item_action);
        bottomLine = itemView.findViewById(R.id.security_item_line);
        actionView.setOnClickListener(v -> {
            // A tap within 500 ms of the last accepted one posts nothing.
            if (!clickThrottle.isFastClick()) {
                EventBus.getDefault().post(new ClickThrottle<>(10021,
                        new Pair<>(model.getSecurityEntryItemType(), getAdapterPosition())));
            }
        });
    }

    public void bind(SecurityEntryItemUiModel model, boolean showBottomLine) {
        this.model = model;
        iconView.setImageResource(model.getSecurityImageRes());
        titleView.setText(model.getSecurityTitle());
        contentView.setText(model.getSecurityContent());
        actionView.setText(model.getSecurityActionText());
        // Both cases are set because a recycled holder keeps the previous row's visibility.
        bottomLine.setVisibility(showBottomLine ? View.VISIBLE : View.GONE);
    }
}
