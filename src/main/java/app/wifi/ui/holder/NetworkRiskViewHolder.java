/*
 * A RiskViewHolder with no behaviour of its own; card removal comes from the base.
 */
package app.wifi.ui.holder;

import android.view.View;

public class NetworkRiskViewHolder extends RiskViewHolder {

    public NetworkRiskViewHolder(View itemView) {
        super(itemView);
    }
}
