/*
 * Points VideoCleanActivity at a fixed package's cache folder. After deletion, it stores the
 * deleted byte count under SP_TIK_TOK_SIZE, then opens TikTokFinishActivity and closes itself.
 */
package com.pelveria.wf.activity.video;

import android.content.Context;
import android.content.Intent;

import com.zxwfx.wf.R;

import app.finish.PreferenceStore;

/**
 * 抖音缓存清理
 */
public class TikTokActivity extends VideoCleanActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, TikTokActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public String getPackageToClean() {
        return "com.ss.android.ugc.aweme";
    }

    @Override
    public int getTitleRes() {
        return R.string.tiktok_title;
    }

    @Override
    public void onCleaned(long deletedTotal) {
        // The byte count is stored before the next screen starts and reaches it only through
        // PreferenceStore, not through the intent.
        PreferenceStore.putLong(this, "SP_TIK_TOK_SIZE", deletedTotal);
        startActivity(new Intent(this, TikTokFinishActivity.class));
        finish();
    }
}
