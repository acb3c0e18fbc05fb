/*
 * Holder for a removable risk card: tapping its button removes that card's entry from the bound
 * adapter and animates it out.
 */
package app.wifi.ui.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zxwfx.wf.R;

import app.security.adapter.VirusAdapter;

/**
 * A risk card of VirusAdapter: its button removes the card.
 */
public class RiskViewHolder extends RecyclerView.ViewHolder {

    public RiskViewHolder(View itemView) {
        super(itemView);
        itemView.findViewById(R.id.risk_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = getBindingAdapterPosition();
                // The position is NO_POSITION while the card is being removed or not yet laid out,
                // so a quick second tap cannot remove another entry.
                if (position == RecyclerView.NO_POSITION) return;
                VirusAdapter adapter = (VirusAdapter) getBindingAdapter();
                // The data is removed before notifying, so the adapter's count already agrees when
                // RecyclerView asks.
                adapter.removeVirus(position);
                adapter.notifyItemRemoved(position);
            }
        });
    }
}
