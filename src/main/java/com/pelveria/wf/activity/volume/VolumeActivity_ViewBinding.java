/*
 * Assigns VolumeActivity's five annotated view fields from the root view by id. Each lookup is
 * required to exist and to match its type, or binding throws with the field name in the message.
 */
package com.pelveria.wf.activity.volume;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelveria.wf.utils.uicomponent.widget.CircularLinesProgress;
import com.zxwfx.wf.R;

public class VolumeActivity_ViewBinding implements Unbinder {
  public VolumeActivity_ViewBinding(VolumeActivity target, View source) {
    target.volumeSuggestList = Utils.findRequiredViewAsType(source, R.id.volume_suggest_list, "field 'volumeSuggestList'", RecyclerView.class);
    target.volumeProgressText = Utils.findRequiredViewAsType(source, R.id.volume_progress_text, "field 'volumeProgressText'", AppCompatTextView.class);
    target.volumeProgress = Utils.findRequiredViewAsType(source, R.id.volume_progress, "field 'volumeProgress'", CircularLinesProgress.class);
    target.volumeImage = Utils.findRequiredViewAsType(source, R.id.volume_image, "field 'volumeImage'", AppCompatImageView.class);
    target.volumeIncreaseText = Utils.findRequiredViewAsType(source, R.id.volume_increase_text, "field 'volumeIncreaseText'", AppCompatTextView.class);
  }

  /**
   * Nothing is cleared here, so the activity's view fields keep their references after unbinding.
   */
  @Override
  public void unbind() {
  }
}
