/*
 * Chained setters only store values, and onCreateDialog builds an AlertDialog from them when the
 * fragment is shown. The buttons are created without listeners. Once the dialog is on screen, bind
 * replaces their click handling, so a press reports a DialogResult and closes the dialog only when
 * autoDismiss is set.
 */
package com.custom.dynamic.uicomponents;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import common.ui.dialog.prompt.model.DialogResult;

/**
 * The app's confirm dialog: a title, a text, a positive and a negative button. A button press
 * reaches the result listener; with auto-dismiss on, it also closes the dialog.
 */
public class DynamicDialogFragment extends DialogFragment {

    /**
     * Receives POSITIVE or NEGATIVE from a button press; cancelling with back or an outside touch
     * reaches no listener.
     */
    public interface OnResultListener {
        void onResult(DialogResult result);
    }

    private CharSequence title;
    private CharSequence message;
    private CharSequence positiveText;
    private CharSequence negativeText;
    /**
     * On by default; when off, the dialog stays open after a press until something else dismisses
     * it.
     */
    private boolean autoDismiss = true;
    private OnResultListener listener;

    public DynamicDialogFragment setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public DynamicDialogFragment setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public DynamicDialogFragment setPositiveText(CharSequence positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public DynamicDialogFragment setNegativeText(CharSequence negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    /**
     * Delegates to DialogFragment.setCancelable, which controls cancelling by back press and
     * outside touch.
     */
    public DynamicDialogFragment setDialogCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public DynamicDialogFragment setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    public DynamicDialogFragment setOnResultListener(OnResultListener listener) {
        this.listener = listener;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, null);
        // Without negative text no negative button is added, so only the positive one is shown.
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, null);
        }
        AlertDialog dialog = builder.create();
        // AlertDialog.getButton returns null until the dialog has been shown, so the handlers are
        // attached in the show listener.
        dialog.setOnShowListener(d -> {
            bind(dialog, DialogInterface.BUTTON_POSITIVE, DialogResult.POSITIVE);
            bind(dialog, DialogInterface.BUTTON_NEGATIVE, DialogResult.NEGATIVE);
        });
        return dialog;
    }

    private void bind(AlertDialog dialog, int which, DialogResult result) {
        View button = dialog.getButton(which);
        if (button == null) {
            return;
        }
        // Replacing AlertDialog's own button handling stops a press from always closing the
        // dialog, which leaves closing to autoDismiss.
        button.setOnClickListener(v -> {
            if (autoDismiss) {
                // Dismissal happens before the listener runs; the state-loss variant avoids an
                // exception when the activity has already saved its state.
                dismissAllowingStateLoss();
            }
            if (listener != null) {
                listener.onResult(result);
            }
        });
    }
}
