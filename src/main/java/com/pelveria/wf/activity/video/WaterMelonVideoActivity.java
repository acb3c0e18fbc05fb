/*
 * Supplies a fixed package and title to VideoCleanActivity. After deletion, it records whether
 * this clean came within thirty minutes of the previous one, stores the new clean time and opens
 * the finish screen.
 */
package com.pelveria.wf.activity.video;

import android.content.Context;
import android.content.Intent;

import com.pelveria.wf.activity.finish.FinishActivity;
import com.zxwfx.wf.R;

import app.finish.PreferenceStore;

/**
 * 西瓜视频缓存清理. A clean less than 30 minutes after the last one sets
 * SP_WATER_MELON_30_MINUTE_FLAG, which the finish screen's title reads.
 */
public class WaterMelonVideoActivity extends VideoCleanActivity {
    /**
     * 30 × 60 × 1000 = 1,800,000 ms.
     */
    public static final long THIRTY_MINUTES = 30 * 60 * 1000L;

    public static void start(Context context) {
        Intent intent = new Intent(context, WaterMelonVideoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public String getPackageToClean() {
        return "com.ss.android.article.video";
    }

    @Override
    public int getTitleRes() {
        return R.string.water_melon_title;
    }

    @Override
    public void onCleaned(long deletedTotal) {
        long now = System.currentTimeMillis();
        // The stored value comes back as an Object and is cast to Long; the 0L default keeps the
        // cast valid before the first clean.
        long last = (Long) PreferenceStore.get(this, "SP_WATER_MELON_LAST_CLEAN", 0L);
        // last is 0 before any clean, so the first clean stores false. A clean at 10:00 followed
        // by one at 10:20 is 20 minutes apart, below the limit, so it stores true. The flag is
        // written before the time is updated, so it always compares against the previous clean.
        PreferenceStore.put(this, "SP_WATER_MELON_30_MINUTE_FLAG", last > 0 && now - last < THIRTY_MINUTES);
        PreferenceStore.putLong(this, "SP_WATER_MELON_LAST_CLEAN", now);
        FinishActivity.startAndFinishCurrent(this, "EVENT_TYPE_WATER_MELON");
    }
}
