/*
 * Wraps a DynamicDialogFragment in a chain of setters. The message, positive text, cancelable
 * flag, auto-dismiss flag and listener reach the fragment at once. The negative text waits for
 * build(), which applies it only when the button type is BOTH.
 */
package common.ui.dialog.prompt;

import com.custom.dynamic.uicomponents.DynamicDialogFragment;

import common.ui.dialog.prompt.model.ButtonType;

/** Builds the confirm dialog from a message, its button texts and a result listener. */
public class PromptDialog {

    private final DynamicDialogFragment dialog = new DynamicDialogFragment();
    private ButtonType buttonType = ButtonType.BOTH;
    /**
     * Held here until build() decides whether the fragment gets it.
     */
    private String negativeText;

    private PromptDialog(String message) {
        dialog.setMessage(message);
    }

    public static PromptDialog create(String message) {
        return new PromptDialog(message);
    }

    public PromptDialog setButtonType(ButtonType buttonType) {
        this.buttonType = buttonType;
        return this;
    }

    public PromptDialog setPositiveText(String text) {
        dialog.setPositiveText(text);
        return this;
    }

    public PromptDialog setNegativeText(String text) {
        negativeText = text;
        return this;
    }

    public PromptDialog setCancelable(boolean cancelable) {
        dialog.setDialogCancelable(cancelable);
        return this;
    }

    public PromptDialog setAutoDismiss(boolean autoDismiss) {
        dialog.setAutoDismiss(autoDismiss);
        return this;
    }

    public PromptDialog setOnResultListener(DynamicDialogFragment.OnResultListener listener) {
        dialog.setOnResultListener(listener);
        return this;
    }

    public DynamicDialogFragment build() {
        if (buttonType == ButtonType.BOTH) {
            // Applied at build time, so the setters may be called in any order.
            dialog.setNegativeText(negativeText);
        }
        // Every call returns the same fragment.
        return dialog;
    }
}
