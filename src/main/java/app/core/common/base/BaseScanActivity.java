/*
 * Adds a leave-confirmation guard to BaseActivity for screens that run a scan. Subclasses set
 * scanning while work is in progress, and back presses and the toolbar arrow then open a
 * PersuadeDialog instead of closing. The remaining methods are empty hooks for subclasses to
 * override.
 */
package app.core.common.base;

import com.zxwfx.wf.R;

import common.ui.dialog.prompt.model.DialogResult;
import module.core.app.base.PersuadeDialog;

/**
 * Base of the scan screens: while a scan runs they ask with {@link #showExitDialog()} before
 * leaving. The progress hooks are called by the screens as their stages end.
 */
public class BaseScanActivity extends BaseActivity {

    protected PersuadeDialog persuadeDialog;
    /** While true, back and the toolbar arrow ask with {@link #showExitDialog()} before leaving. */
    public boolean scanning;

    @Override
    public void onBackPressed() {
        if (scanning) {
            showExitDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onNavigationClick() {
        if (scanning) {
            showExitDialog();
        } else {
            super.onNavigationClick();
        }
    }

    /** Stay (positive) keeps the scan running; leave (negative) releases it and closes. */
    public void showExitDialog() {
        // A new dialog is created on each call, tagged with the screen's class name.
        persuadeDialog = PersuadeDialog.create(this,
                R.string.persuade_dialog_title,
                R.string.persuade_dialog_text,
                R.string.persuade_dialog_positive,
                R.string.persuade_dialog_negative,
                result -> {
                    // Any result other than NEGATIVE leaves the screen and the scan as they are.
                    if (result == DialogResult.NEGATIVE) {
                        // Runs before finish so the subclass can stop its work while the screen
                        // still exists.
                        releaseResources();
                        finish();
                    }
                });
        persuadeDialog.show(getSupportFragmentManager(), getClass().getSimpleName());
    }

    public void releaseResources() {
    }

    public void onMiddleProgress() {
    }

    public void onLowProgress() {
    }

    public void continueFromFake() {
    }

    public void continueFromEncrypt() {
    }

    public void finishStageTwo() {
    }

    public void finishStageOne() {
    }
}
