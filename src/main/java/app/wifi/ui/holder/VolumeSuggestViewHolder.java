/*
 * One row in the list of suggested volume levels. bind shows the icon, the title and the percent,
 * and shows or hides the divider. The row's tap listener is set once in the constructor and reads
 * the model stored by the latest bind, so a recycled row always posts the percent it currently
 * shows. The listener therefore depends on bind having run before the first tap.
 */
package app.wifi.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.pelveria.wf.model.VolumeSuggestUiModel;
import com.zxwfx.wf.R;

import org.greenrobot.eventbus.EventBus;

import java.text.MessageFormat;

import app.finish.event.ClickThrottle;

/**
 * One suggested volume; a tap posts 10011 with (0, the suggested percent).
 */
public class VolumeSuggestViewHolder extends RecyclerView.ViewHolder {
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView percentView;
    public final View dividerView;
    public VolumeSuggestUiModel model;

    public VolumeSuggestViewHolder(@NonNull View itemView) {
        super(itemView);
        iconView = itemView.findViewById(R.id.itemIcon);
        titleView = itemView.findViewById(R.id.itemTitle);
        percentView = itemView.findViewById(R.id.itemContent);
        dividerView = itemView.findViewById(R.id.dividing);
        itemView.setOnClickListener(v ->
                EventBus.getDefault().post(new ClickThrottle<>(10011, new Pair<>(0, model.getVolumePercent()))));
    }

    public void bind(VolumeSuggestUiModel model, boolean showDivider) {
        this.model = model;
        iconView.setImageResource(model.getIcon());
        titleView.setText(model.getTitle());
        // MessageFormat formats the number for the default locale, so a percent of 80 shows as
        // "80%".
        percentView.setText(MessageFormat.format("{0}%", model.getVolumePercent()));
        // GONE rather than INVISIBLE, so a hidden divider takes no space; the caller decides which
        // rows show it.
        dividerView.setVisibility(showDivider ? View.VISIBLE : View.GONE);
    }
}
