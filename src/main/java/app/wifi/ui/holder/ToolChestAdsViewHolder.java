/*
 * Tool chest ad row that reuses the ad holder's ll_ads container and its position tag.
 */
package app.wifi.ui.holder;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The ad row of tool_chest_entry_item_ads.
 */
public class ToolChestAdsViewHolder extends VolumeAdsViewHolder {
    public ToolChestAdsViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
