/*
 * Immutable description of one highlight used by TextSpanBuilder.append; start must not exceed
 * end, and both must fit inside the appended piece.
 */
package com.modules.text.span.style.range;

/** Characters [start, end) of one appended text, drawn in color (null: the default highlight). */
public class HighlightRange {
    public final int start;
    public final int end;
    public final Integer color;

    public HighlightRange(int start, int end, Integer color) {
        this.start = start;
        this.end = end;
        this.color = color;
    }
}
