/*
 * Adds a light grey divider strip under each row of a vertical RecyclerView, leaving the first and
 * last rows bare as the skip counts set. getItemOffsets reserves the strip's height under a row,
 * and onDraw paints into that same space. Both ask hasLine, so the reserved gap and the drawn line
 * always agree. The pixel height is worked out once, in the constructor.
 */
package com.pelveria.wf.widgets.recycleview.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider lines of heightDp below each row of a vertical list, except the first skip[0] rows
 * (headers) and the last skip[1] rows (footers).
 */
public class LinearHeaderFooterItemDecotation extends RecyclerView.ItemDecoration {
    private final int height;
    private final int[] skip;
    private final Paint paint = new Paint();

    public LinearHeaderFooterItemDecotation(Context context, int heightDp, int[] skip) {
        // The dp value is scaled by screen density and rounded, with a floor of 1 pixel. For
        // example, 1dp at density 2.75 gives 3 pixels, and 0dp still gives 1 pixel.
        this.height = Math.max(1, Math.round(heightDp * context.getResources().getDisplayMetrics().density));
        this.skip = skip;
        paint.setColor(Color.parseColor("#EEEEEE"));
    }

    private boolean hasLine(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // skip must hold at least two entries. With skip {1, 2} and 10 items, positions 1 to 7 get
        // a line. A view with no adapter position (-1) gets none as long as skip[0] is not
        // negative.
        return position >= skip[0] && position < count - skip[1];
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, hasLine(view, parent) ? height : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasLine(child, parent)) {
                // The strip runs from the child's bottom edge down by height pixels. It spans the
                // list's width inside its left and right padding.
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                        child.getBottom() + height, paint);
            }
        }
    }
}
