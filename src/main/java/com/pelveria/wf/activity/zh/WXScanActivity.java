/*
 * Runs a chat-app scan off the main thread, then swaps in the result fragment. initView calls the
 * createHelper hook, runs the helper's scan on the io scheduler and delivers completion on the
 * main thread to onScanComplete. That method clears scanning, hides the scan text and puts the
 * fragment from createFragment into fl_container. Subclasses choose the app by overriding
 * createHelper, createFragment and getTitleRes.
 */
package com.pelveria.wf.activity.zh;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pelveria.wf.base.IMCleanFragment;
import com.pelveria.wf.fragment.WXCleanFragment;
import com.zxwfx.wf.R;

import app.core.common.base.BaseScanActivity;
import core.clean.common.scan.ImCleanHelper;
import core.clean.common.scan.WxCleanHelper;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Scans WeChat's chat files, then shows WXCleanFragment. Leaving while scanning asks first.
 */
public class WXScanActivity extends BaseScanActivity {
    /**
     * Kept so that releaseResources can dispose a scan that is still running when the screen is
     * destroyed; once disposed, onScanComplete is no longer delivered.
     */
    public Disposable disposable;

    public static void start(Context context, String from) {
        Intent intent = new Intent(context, WXScanActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_im_scan;
    }

    @Override
    public void initView() {
        initToolbar();
        // getTitleRes and createHelper are called during initView, so overrides in subclasses take
        // effect before the scan starts.
        setToolbarTitle(getString(getTitleRes()));
        scanning = true;
        ImCleanHelper helper = createHelper();
        disposable = Completable.fromAction(helper::scan)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onScanComplete);
    }

    public ImCleanHelper createHelper() {
        return WxCleanHelper.create();
    }

    public IMCleanFragment createFragment() {
        return new WXCleanFragment("", R.string.im_permission_hint);
    }

    public int getTitleRes() {
        return R.string.wechat_title;
    }

    public void onScanComplete() {
        scanning = false;
        findViewById(R.id.im_scan_text).setVisibility(View.GONE);
        // commit() is asynchronous, so the fragment's view appears on a later pass of the main
        // thread, not during this call.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, createFragment()).commit();
    }

    @Override
    public void releaseResources() {
        // Null if initView never ran, so the check keeps onDestroy from failing.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void onDestroy() {
        releaseResources();
        super.onDestroy();
    }
}
