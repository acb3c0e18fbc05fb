/*
 * POSITIVE and NEGATIVE match the dialog's two button texts.
 */
package common.ui.dialog.prompt.model;

/** The button the user pressed in a confirm dialog. */
public enum DialogResult {
    POSITIVE,
    NEGATIVE
}
