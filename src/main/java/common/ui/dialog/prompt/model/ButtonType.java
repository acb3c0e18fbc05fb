/*
 * PromptDialog.build() reads this to decide on the negative button.
 */
package common.ui.dialog.prompt.model;

/** Which buttons a confirm dialog shows. */
public enum ButtonType {
    BOTH
}
