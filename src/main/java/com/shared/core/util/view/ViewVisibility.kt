/*
 * Sets a view's visibility, doing nothing for a null view or when the value is already set.
 */
package com.shared.core.util.view

import android.view.View

object ViewVisibility {

    fun setVisibility(view: View?, visibility: Int) {
        if (view != null && view.visibility != visibility) {
            view.visibility = visibility
        }
    }
}
