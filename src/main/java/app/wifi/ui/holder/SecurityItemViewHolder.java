/*
 * A row of the security list that adds nothing to RiskViewHolder's behaviour.
 */
package app.wifi.ui.holder;

import android.view.View;

public class SecurityItemViewHolder extends RiskViewHolder {

    public SecurityItemViewHolder(View itemView) {
        super(itemView);
    }
}
