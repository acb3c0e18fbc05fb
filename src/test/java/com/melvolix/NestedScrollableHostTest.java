/*
 * Places a NestedScrollableHost inside the only page of a horizontal ViewPager2 and watches the
 * page's requestDisallowInterceptTouchEvent calls. These show whether the host keeps the pager
 * from stealing a drag. The page subclass records the last request in disallowed, and drag replays
 * a down and a move to read it.
 */
package com.melvolix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NestedScrollableHostTest {

    /**
     * Null means no request since the last reset, which lets a move that makes no request be told
     * apart from an explicit false.
     */
    private Boolean disallowed;
    private NestedScrollableHost host;

    /**
     * Sends a down at (100, 100), then a move by (dx, dy) ten milliseconds later, and returns the
     * request that the move caused, or null if it made none.
     */
    private Boolean drag(float dx, float dy) {
        host.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // On the down, the host must first claim the gesture by asking its parent not to
        // intercept.
        assertEquals(true, disallowed);
        // Reset so only the move's request is returned.
        disallowed = null;
        host.onInterceptTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100 + dx, 100 + dy, 0));
        return disallowed;
    }

    @Test
    public void horizontalPagerKeepsOffAlongDragsAndTakesCrossDrags() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager2 pager = new ViewPager2(activity);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                FrameLayout page = new FrameLayout(activity) {
                    @Override
                    public void requestDisallowInterceptTouchEvent(boolean disallow) {
                        disallowed = disallow;
                        super.requestDisallowInterceptTouchEvent(disallow);
                    }
                };
                page.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                // The host is created along with the page, so this field ends up holding the host
                // of the single page.
                host = new NestedScrollableHost(activity, null);
                page.addView(host);
                return new RecyclerView.ViewHolder(page) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 1;
            }
        });
        activity.setContentView(pager);
        // Idling lets the pager lay out and create its page, which sets host before drag uses it.
        shadowOf(Looper.getMainLooper()).idle();

        // A 60 by 5 drag along the pager's horizontal axis leaves disallow at true, while a 5 by
        // 60 cross drag releases it with false.
        assertEquals(true, drag(60, 5));
        assertEquals(false, drag(5, 60));
    }
}
