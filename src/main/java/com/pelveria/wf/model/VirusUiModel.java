/*
 * Holds the card type set by VirusScanningActivity.scan; nothing here keeps it within 0 to 2.
 */
package com.pelveria.wf.model;

/**
 * One risk card: 0 privacy, 1 network, 2 security item.
 */
public class VirusUiModel {
    private final int virusType;

    public VirusUiModel(int virusType) {
        this.virusType = virusType;
    }

    public int getVirusType() {
        return virusType;
    }
}
