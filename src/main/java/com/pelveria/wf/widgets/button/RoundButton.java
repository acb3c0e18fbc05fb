/*
 * Builds its own blue GradientDrawable background, which replaces any background set in XML, and
 * uses white text.
 */
package com.pelveria.wf.widgets.button;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** A button with fully rounded ends that can turn half transparent while pressed. */
public class RoundButton extends AppCompatButton {

    private final GradientDrawable shape = new GradientDrawable();
    private boolean changeAlphaWhenPress;

    public RoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        shape.setColor(Color.rgb(30, 136, 229));
        setBackground(shape);
        setTextColor(Color.WHITE);
    }

    public void setChangeAlphaWhenPress(boolean changeAlphaWhenPress) {
        this.changeAlphaWhenPress = changeAlphaWhenPress;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A radius of half the height gives semicircular ends; it is set here because the height
        // is only known after layout.
        shape.setCornerRadius(h / 2f);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        if (changeAlphaWhenPress) {
            // Only applies once setChangeAlphaWhenPress(true) has been called; releasing sets full
            // opacity, so an alpha set elsewhere is overwritten on every press.
            setAlpha(pressed ? 0.5f : 1f);
        }
    }
}
