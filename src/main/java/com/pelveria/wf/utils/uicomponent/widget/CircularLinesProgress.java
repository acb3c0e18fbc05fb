/*
 * Draws 60 radial ticks around the view's centre, starting at twelve o'clock and going clockwise.
 * setCurrentProgress stores the value and triggers a redraw, and onDraw paints the first ticks in
 * the primary colour and the rest in volume_line.
 */
package com.pelveria.wf.utils.uicomponent.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zxwfx.wf.R;

/**
 * A ring of short lines; the share of coloured lines is the progress (0 to 100).
 */
public class CircularLinesProgress extends View {
    private static final int LINES = 60;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int currentProgress;

    public CircularLinesProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4 dp, converted to pixels using the screen density.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setCurrentProgress(int progress) {
        currentProgress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Inset by one stroke width so the round caps stay inside the view; each tick covers the
        // outer 15% of the radius.
        float outer = Math.min(cx, cy) - paint.getStrokeWidth();
        float inner = outer * 0.85f;
        // Integer division rounds down: progress 50 lights 30 ticks, 99 lights 59, any value of
        // 100 or more lights all 60, and 0 or less lights none.
        int lit = currentProgress * LINES / 100;
        for (int i = 0; i < LINES; i++) {
            paint.setColor(ContextCompat.getColor(getContext(), i < lit ? R.color.primary : R.color.volume_line));
            // Subtracting π/2 puts tick 0 at the top, and because screen y grows downward,
            // increasing angles go clockwise.
            double angle = 2 * Math.PI * i / LINES - Math.PI / 2;
            float cos = (float) Math.cos(angle);
            float sin = (float) Math.sin(angle);
            canvas.drawLine(cx + inner * cos, cy + inner * sin, cx + outer * cos, cy + outer * sin, paint);
        }
    }
}
