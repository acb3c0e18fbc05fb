/*
 * Launches the preview screen through its static launch method with a path and a type label. An
 * image path must show the image view, while a video path must show the video player instead,
 * titled with the file name and pointed at the file.
 */
package com.pelveria.wf.activity.other;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.zxwfx.wf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewPreviewActivityTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void showsAnImage() {
        ViewPreviewActivity activity = open("/sdcard/DCIM/a.png", "图片");

        assertEquals(View.VISIBLE, activity.image.getVisibility());
        assertEquals(View.GONE, activity.videoView.getVisibility());
    }

    @Test
    public void playsAVideoUnderItsName() {
        ViewPreviewActivity activity = open("/sdcard/DCIM/clip.mp4", "视频");

        assertEquals(View.VISIBLE, activity.videoView.getVisibility());
        assertEquals(View.GONE, activity.image.getVisibility());
        assertEquals("clip.mp4", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("/sdcard/DCIM/clip.mp4", activity.videoView.jzDataSource.getCurrentUrl().toString().replace("file://", ""));
    }

    /**
     * Reads back the intent that launch() started from the application context and builds the
     * activity from it, so the extras arrive exactly as the app would send them.
     */
    private ViewPreviewActivity open(String path, String type) {
        ViewPreviewActivity.launch(app, path, type);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(ViewPreviewActivity.class, intent).setup().get();
    }
}
