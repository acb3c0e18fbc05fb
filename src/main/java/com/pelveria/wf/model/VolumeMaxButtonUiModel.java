/*
 * A mutable row whose only state is buttonStatus, which starts null; as a VolumeUiModel it can
 * share one list with VolumeSuggestUiModel rows.
 */
package com.pelveria.wf.model;

/**
 * The amplify button row; its text says what a tap does.
 */
public class VolumeMaxButtonUiModel implements VolumeUiModel {
    private String buttonStatus;

    public String getButtonStatus() {
        return buttonStatus;
    }

    public void setButtonStatus(String buttonStatus) {
        this.buttonStatus = buttonStatus;
    }
}
