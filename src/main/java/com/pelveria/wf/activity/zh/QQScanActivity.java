/*
 * Reuses WXScanActivity's scan-then-show flow for QQ by overriding its three hooks: the helper
 * that scans, the fragment shown afterwards and the toolbar title.
 */
package com.pelveria.wf.activity.zh;

import android.content.Context;
import android.content.Intent;

import com.pelveria.wf.base.IMCleanFragment;
import com.pelveria.wf.fragment.QQCleanFragment;
import com.zxwfx.wf.R;

import core.clean.common.scan.ImCleanHelper;
import core.clean.common.scan.QqCleanHelper;

/**
 * Scans QQ's chat files, then shows QQCleanFragment.
 */
public class QQScanActivity extends WXScanActivity {

    public static void start(Context context) {
        // Unlike WXScanActivity.start, this puts no "from" extra on the intent.
        Intent intent = new Intent(context, QQScanActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public ImCleanHelper createHelper() {
        return QqCleanHelper.create();
    }

    @Override
    public IMCleanFragment createFragment() {
        // An empty custom title makes the fragment fall back to its own getTitle.
        return new QQCleanFragment("", R.string.im_permission_hint);
    }

    @Override
    public int getTitleRes() {
        return R.string.qq_clean_title;
    }
}
