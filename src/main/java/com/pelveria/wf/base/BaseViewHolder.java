/*
 * A base row holder that stores the activity it was created for, so subclasses can use it while
 * binding.
 */
package com.pelveria.wf.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.core.common.base.BaseActivity;

/** A row that knows its screen; the adapter calls {@link #onViewRecycled()} when it is recycled. */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    protected final BaseActivity activity;

    public BaseViewHolder(BaseActivity activity, @NonNull View itemView) {
        super(itemView);
        this.activity = activity;
    }

    /**
     * Empty by default; subclasses override it to undo what their binding set up, and
     * IMCleanFragment's adapter forwards recycling here.
     */
    public void onViewRecycled() {
    }
}
