/*
 * Another RiskViewHolder subtype that adds nothing; its button removes the card through the base.
 */
package app.wifi.ui.holder;

import android.view.View;

public class PrivacyRiskViewHolder extends RiskViewHolder {

    public PrivacyRiskViewHolder(View itemView) {
        super(itemView);
    }
}
