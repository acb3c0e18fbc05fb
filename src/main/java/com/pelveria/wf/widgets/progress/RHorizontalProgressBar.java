/*
 * Draws four equal rounded segments in a row, blue up to curIndex and grey after it; setCurIndex
 * stores the index and triggers a redraw.
 */
package com.pelveria.wf.widgets.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A bar of four segments; the segments up to the current index are filled, none for -1. */
public class RHorizontalProgressBar extends View {

    private static final int SEGMENTS = 4;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF segment = new RectF();
    private int curIndex = -1;

    public RHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurIndex(int curIndex) {
        this.curIndex = curIndex;
        invalidate();
    }

    public int getCurIndex() {
        return curIndex;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The gap and the corner radius both equal half the height, so every segment end is fully
        // round.
        float gap = getHeight() / 2f;
        // Three gaps share the width with four segments: a view 400 px wide and 20 px high gets 10
        // px gaps and segments of (400 - 30) / 4 = 92.5 px.
        float width = (getWidth() - gap * (SEGMENTS - 1)) / SEGMENTS;
        for (int i = 0; i < SEGMENTS; i++) {
            float left = i * (width + gap);
            segment.set(left, 0, left + width, getHeight());
            // Because the test is i <= curIndex, index 0 fills one segment, 3 or more fills all
            // four, and -1 fills none.
            paint.setColor(i <= curIndex ? Color.rgb(30, 136, 229) : Color.rgb(224, 224, 224));
            canvas.drawRoundRect(segment, gap, gap, paint);
        }
    }
}
