/*
 * Volume amplify button row. The click listener is attached once in the constructor, and bind only
 * refreshes the button label from the model's status. Each holder has its own ClickInterval, so
 * the throttle applies to taps on this one button. What amplifying means is left to whoever
 * subscribes to the event.
 */
package app.wifi.ui.holder;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.pelveria.wf.model.VolumeMaxButtonUiModel;
import com.zxwfx.wf.R;

import org.greenrobot.eventbus.EventBus;

import app.finish.event.ClickThrottle;
import app.wifi.ui.common.click.throttle.ClickInterval;

/**
 * The amplify button; a tap posts 10012.
 */
public class VolumeMaxButtonViewHolder extends RecyclerView.ViewHolder {
    public final Button button;
    /** Clicks are throttled with a 500 ms interval. */
    public final ClickInterval clickThrottle = new ClickInterval(500L);

    public VolumeMaxButtonViewHolder(@NonNull View itemView) {
        super(itemView);
        button = itemView.findViewById(R.id.volume_max_button);
        button.setOnClickListener(v -> {
            if (!clickThrottle.isFastClick()) {
                // The pair (0, 0) carries no data; only the event code tells subscribers which
                // control was tapped.
                EventBus.getDefault().post(new ClickThrottle<>(10012, new Pair<>(0, 0)));
            }
        });
    }

    public void bind(VolumeMaxButtonUiModel model) {
        button.setText(model.getButtonStatus());
    }
}
