/*
 * Previews one file as either an image or a video, chosen by a type string in the launching
 * intent. launch packs the path and type as extras. initView reads them, keeps the type in
 * cleanType, and sets up either the ImageView or the JzvdStd player, making only that one visible.
 * For the video type, the lifecycle overrides pass back presses, pause, resume and destroy on to
 * Jzvd, with isCleanType deciding in each case.
 */
package com.pelveria.wf.activity.other;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.zxwfx.wf.R;

import java.io.File;

import app.core.common.base.BaseActivity;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.Glide;

public class ViewPreviewActivity extends BaseActivity
{
    @BindView(R.id.jz_video)
    public JzvdStd videoView;
    @BindView(R.id.image)
    public ImageView image;

    public String cleanType;

    public static void launch(Context context, String filePath, String cleanType)
    {
        Intent intent = new Intent(context, ViewPreviewActivity.class);
        // NEW_TASK lets launch be called with a context that is not an Activity, such as the
        // application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("KEY_FILE_PATH", filePath);
        intent.putExtra("KEY_CLEAN_TYPE", cleanType);
        context.startActivity(intent);
    }

    @Override
    public void initView()
    {
        initToolbar();

        String filePath=getIntent().getStringExtra("KEY_FILE_PATH");
        cleanType=getIntent().getStringExtra("KEY_CLEAN_TYPE");

        // The first two type strings share the image branch and only the third selects video. Any
        // other value, null included, ends in the exception below.
        if("\u56fe\u7247".equals(cleanType)||"\u8868\u60c5".equals(cleanType))
        {
            image.setVisibility(View.VISIBLE);
            Glide.with(this).load(filePath)
                .placeholder(new ColorDrawable(ContextCompat.getColor(this,R.color.standard_color_glide_place_holder)))
                .error(ContextCompat.getDrawable(this,R.drawable.ic_image_load_error))
                .into(image);
        }
        else if("\u89c6\u9891".equals(cleanType))
        {
            videoView.setVisibility(View.VISIBLE);

            File videoPath = null;
            if(filePath!=null)
            {
                videoPath = new File(filePath);
            }

            Uri uri= Uri.fromFile(videoPath);
            JZDataSource jzDataSource = new JZDataSource(uri);
            if(videoPath !=null) setToolbarTitle(videoPath.getName());
            videoView.setUp(jzDataSource, 0);
            // CENTER_INSIDE keeps the whole poster visible inside the player without cropping it.
            videoView.posterImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            Glide.with(this).load(filePath)
                .placeholder(new ColorDrawable(ContextCompat.getColor(this,R.color.standard_color_glide_place_holder)))
                .error(ContextCompat.getDrawable(this,R.drawable.ic_image_load_error))
                .into(videoView.posterImageView);
        }
        else
        {
            throw new IllegalArgumentException("cleanType not support: "+cleanType);
        }
    }

    /**
     * The literal argument is the receiver of equals, so a null cleanType field simply yields
     * false instead of throwing.
     */
    public final boolean isCleanType(String cleanType)
    {
        return cleanType.equals(this.cleanType);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_view_preview;
    }

    @Override
    public void onBackPressed()
    {
        if(isCleanType("\u89c6\u9891"))
        {
            // When backPress returns true the player has handled the press itself, and the
            // activity stays open.
            if(Jzvd.backPress())
            {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy()
    {
        if(isCleanType("\u89c6\u9891"))
        {
            // Frees every Jzvd player before the activity itself is torn down.
            Jzvd.releaseAllVideos();
        }
        super.onDestroy();
    }

    @Override public void onPause()
    {
        super.onPause();
        if(isCleanType("\u89c6\u9891"))
        {
            Jzvd.goOnPlayOnPause();
        }
    }

    @Override public void onResume()
    {
        super.onResume();
        if(isCleanType("\u89c6\u9891"))
        {
            Jzvd.goOnPlayOnResume();
        }
    }
}
