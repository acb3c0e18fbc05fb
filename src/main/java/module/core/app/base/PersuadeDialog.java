/*
 * create() turns the title, text and button string ids into strings through the activity. It sets
 * them, with the listener, on a new dialog.
 */
package module.core.app.base;

import android.app.Activity;

import com.custom.dynamic.uicomponents.DynamicDialogFragment;

/** The confirm dialog that asks before leaving a running scan, made from string ids. */
public class PersuadeDialog extends DynamicDialogFragment {

    /**
     * All four ids must name string resources.
     */
    public static PersuadeDialog create(Activity activity, int title, int text, int positive,
                                        int negative, OnResultListener listener) {
        PersuadeDialog dialog = new PersuadeDialog();
        dialog.setTitle(activity.getString(title))
                .setMessage(activity.getString(text))
                .setPositiveText(activity.getString(positive))
                .setNegativeText(activity.getString(negative))
                .setOnResultListener(listener);
        return dialog;
    }
}
