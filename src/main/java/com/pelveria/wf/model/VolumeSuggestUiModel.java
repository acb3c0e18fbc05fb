/*
 * An immutable suggestion row holding an icon, a title, a target volume and an index; as a
 * VolumeUiModel it shares one list with VolumeMaxButtonUiModel.
 */
package com.pelveria.wf.model;

import androidx.annotation.DrawableRes;

/**
 * A suggested volume for one situation.
 */
public class VolumeSuggestUiModel implements VolumeUiModel {
    private final int icon;
    private final String title;
    /**
     * A percentage, e.g. 60 means 60%; nothing here limits it to 0 to 100.
     */
    private final int volumePercent;
    private final int index;

    public VolumeSuggestUiModel(@DrawableRes int icon, String title, int volumePercent, int index) {
        this.icon = icon;
        this.title = title;
        this.volumePercent = volumePercent;
        this.index = index;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public int getVolumePercent() {
        return volumePercent;
    }

    public int getIndex() {
        return index;
    }
}
