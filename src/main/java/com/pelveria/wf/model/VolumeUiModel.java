package com.pelveria.wf.model;

/**
 * A row of the volume screen's list.
 */
public interface VolumeUiModel {
}
