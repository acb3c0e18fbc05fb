/*
 * The ad container is looked up once per holder. Holders are recycled, so each bindPosition
 * overwrites the tag left by the row this holder showed before. Code reading the tag therefore
 * sees the current position as a boxed Integer.
 */
package app.wifi.ui.holder;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zxwfx.wf.R;

/**
 * The ad row; it only keeps its position as the ad container's tag.
 */
public class VolumeAdsViewHolder extends RecyclerView.ViewHolder {
    /**
     * The layout's ll_ads view must be a RelativeLayout, or this assignment throws
     * ClassCastException.
     */
    public final RelativeLayout adsLayout;

    public VolumeAdsViewHolder(@NonNull View itemView) {
        super(itemView);
        adsLayout = itemView.findViewById(R.id.ll_ads);
    }

    public void bindPosition(int position) {
        adsLayout.setTag(position);
    }
}
