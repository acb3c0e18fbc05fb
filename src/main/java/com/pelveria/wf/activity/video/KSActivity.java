/*
 * Supplies a fixed package and title to VideoCleanActivity's scan of that app's cache folder, and
 * once deletion ends opens the finish screen with EVENT_TYPE_KS.
 */
package com.pelveria.wf.activity.video;

import android.content.Context;
import android.content.Intent;

import com.pelveria.wf.activity.finish.FinishActivity;
import com.zxwfx.wf.R;

/**
 * 快手缓存清理
 */
public class KSActivity extends VideoCleanActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, KSActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The base class scans Android/data/ followed by this package and /cache on external storage.
     */
    @Override
    public String getPackageToClean() {
        return "com.smile.gifmaker";
    }

    @Override
    public int getTitleRes() {
        return R.string.ks_title;
    }

    @Override
    public void onCleaned(long deletedTotal) {
        FinishActivity.startAndFinishCurrent(this, "EVENT_TYPE_KS");
    }
}
