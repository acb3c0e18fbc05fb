/*
 * Builds styled text piece by piece: each append adds a string and colours one range of it, with
 * offsets counted from the start of that piece. build returns the builder itself, so later appends
 * also change text already handed out.
 */
package com.modules.text.span;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.modules.text.span.style.range.HighlightRange;

public class TextSpanBuilder {
    public static final int DEFAULT_HIGHLIGHT = 0xFFE53935;

    private final SpannableStringBuilder text = new SpannableStringBuilder();

    public static TextSpanBuilder create() {
        return new TextSpanBuilder();
    }

    public TextSpanBuilder append(String part, HighlightRange range) {
        int offset = text.length();
        text.append(part);
        int color = range.color != null ? range.color : DEFAULT_HIGHLIGHT;
        // With "ab" present, appending "hello" with range 1 to 3 colours indices 3 to 5, "el"; the
        // range must fit inside the piece or setSpan throws, and EXCLUSIVE_EXCLUSIVE keeps later
        // text out of the span.
        text.setSpan(new ForegroundColorSpan(color), offset + range.start, offset + range.end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public CharSequence build() {
        return text;
    }
}
