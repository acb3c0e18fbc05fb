// Stand-in for the SpeedView gauge library (not served here): a View that draws a dial, a needle
// at the current speed and the unit.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class Gauge extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF dial = new RectF();
    private static final float MAX_SPEED = 100f;
    private float speed;
    private String unit = "";

    public Gauge(Context context) {
        this(context, null);
    }

    public Gauge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void speedTo(float speed) {
        this.speed = Math.max(0f, Math.min(speed, MAX_SPEED));
        invalidateGauge();
    }

    public float getSpeed() {
        return speed;
    }

    public void setUnit(String unit) {
        this.unit = unit;
        invalidateGauge();
    }

    public String getUnit() {
        return unit;
    }

    public void invalidateGauge() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 14f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = size / 2f - stroke;
        dial.set(cx - r, cy - r, cx + r, cy + r);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(dial, 135f, 270f, false, paint);
        paint.setColor(Color.rgb(30, 136, 229));
        canvas.drawArc(dial, 135f, 270f * speed / MAX_SPEED, false, paint);
        double angle = Math.toRadians(135f + 270f * speed / MAX_SPEED);
        paint.setStrokeWidth(stroke / 2f);
        paint.setColor(Color.rgb(251, 140, 0));
        canvas.drawLine(cx, cy, cx + (float) (Math.cos(angle) * r * 0.8), cy + (float) (Math.sin(angle) * r * 0.8), paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(size / 10f);
        canvas.drawText(unit, cx, cy + r * 0.6f, paint);
    }
}
