/*
 * Runs the image scan through ScanManager as an Rx stream, showing the running size in a text view
 * while a Lottie animation loops. Each emission updates the text. Completion finishes this screen
 * and opens PictureCleanActivity, while an error stops the animation and shows a toast. While
 * scanning is true, back and toolbar navigation open an exit dialog instead of leaving. onDestroy
 * disposes the subscription and releases ScanManager.
 */
package com.pelveria.wf.activity.picture;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.util.Pair;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.zxwfx.wf.R;

import app.finish.event.ClickThrottle;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import app.core.common.base.BaseScanActivity;
import module.core.app.base.PersuadeDialog;
import module.core.app.scan.ScanManager;
import common.ui.dialog.prompt.model.DialogResult;

import org.greenrobot.eventbus.EventBus;

public class PictureScanningActivity extends BaseScanActivity {
	public static final String TAG = PictureCleanActivity.class.getSimpleName();
	@BindView(R.id.image_scanning_animation_view)
	public LottieAnimationView imageScanningAnimationView;
	@BindView(R.id.text_scanned_size)
	public TextView textScannedSize;

	public Disposable disposable;
	/**
	 * Set in startScan and cleared only in onScanError.
	 */
	public boolean scanning = false;

	// Cleared when the user leaves through the exit dialog; stops further size updates
	public boolean displayEnabled = true;

	@Override
	public void initView() {
		initToolbar();
		setToolbarTitle(getString(R.string.image_clean_title));
		setupScanningView();
		startScan();

		// This is process-wide: it replaces any earlier RxJava error handler, and errors that
		// cannot be delivered, such as after dispose, are logged instead of crashing.
		RxJavaPlugins.setErrorHandler(throwable ->
				Log.d(TAG, "RxJavaPlugins: " + throwable.getMessage()));
	}

	@Override
	public void onNavigationClick() {
		if (scanning) {
			showExitDialog();
		} else {
			super.onNavigationClick();
		}
	}

	@Override
	public void onBackPressed() {
		if (scanning) {
			showExitDialog();
		} else {
			super.onBackPressed();
		}
	}

	private void onDialogButtonClick(DialogResult button) {
		switch (button) {
			// Only NEGATIVE acts; other results do nothing here.
			case NEGATIVE:
				// This is cleared before finishing so that emissions still queued on the main
				// thread stop writing to the text view.
				displayEnabled = false;
				EventBus.getDefault().post(new ClickThrottle<>(1011, new Pair<>(1, 1)));
				finish();
				break;
			default:
				break;
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_image_picture;
	}

	@Override
	public void showExitDialog() {
		persuadeDialog = PersuadeDialog.create(this,
				R.string.persuade_dialog_title,
				R.string.persuade_dialog_text,
				R.string.persuade_dialog_positive,
				R.string.persuade_dialog_negative,
				this::onDialogButtonClick); //方法引用
		persuadeDialog.show(getSupportFragmentManager(), getClass().getSimpleName());
	}

	@Override
	public void onDestroy() {
		if (disposable != null && !disposable.isDisposed()) {
			disposable.dispose();
		}
		ScanManager.getInstance().release();
		if (imageScanningAnimationView != null) {
			imageScanningAnimationView.cancelAnimation();
			imageScanningAnimationView.clearAnimation();
		}

		releaseResources();
		super.onDestroy();
	}

	public final void startScan() {
		scanning = true;
		// Emissions are observed on the main thread, so all three callbacks may touch views.
		disposable = ScanManager.getInstance().scanAsync()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::updateScannedSize,
						this::onScanError,
						this::onScanComplete);
	}

	public final void updateScannedSize(SpannableStringBuilder ssb) {
		if (!disposable.isDisposed() && displayEnabled) {
			textScannedSize.setText(ssb);
		}
	}

	public final void onScanError(Throwable e) {
		Log.d(TAG, "onScanError: " + e.getMessage());
		scanning = false;
		// The animation stops, but the screen stays open and does not navigate on error.
		imageScanningAnimationView.cancelAnimation();
		Toast.makeText(this, "扫描失败", Toast.LENGTH_SHORT).show();
	}

	public final void onScanComplete() {
		navigateToCleanActivity();
	}

	public final void setupScanningView() {
		final String partialSizeStr = "0B";
		final String SIZE_FORMAT = "已扫描出" + partialSizeStr + "图片";
		// Worked example: the prefix is 4 characters and "0B" is 2, so START is 4 and END is 6,
		// and the 72 px span covers only the size.
		final int START = "已扫描出".length();
		final int END = (SIZE_FORMAT.length() - "图片".length());
		SpannableString ss = new SpannableString(SIZE_FORMAT);
		int textPixelSize = 72;

		ss.setSpan(new AbsoluteSizeSpan(textPixelSize), START, END, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

		textScannedSize.setText(ss);

		// The animation loops until it is cancelled in onScanError or onDestroy.
		imageScanningAnimationView.setRepeatCount(Integer.MAX_VALUE);
	}

	public final void navigateToCleanActivity() {
		// start still works with this finishing context because it adds FLAG_ACTIVITY_NEW_TASK.
		finish();
		PictureCleanActivity.start(this);
	}
}
