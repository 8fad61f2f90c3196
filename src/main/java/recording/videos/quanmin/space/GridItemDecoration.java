/*
 * Reserves and paints divider space around RecyclerView children with one Drawable. getItemOffsets
 * leaves room before every child except the one at layout position 0: on top when orientation is
 * 1, or on the left when it is 0. onDrawOver then paints the drawable twice for each child, once
 * as a vertical strip just left of the child and once as a horizontal strip just above it. Both
 * methods do nothing while divider is null.
 */
package recording.videos.quanmin.space;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable divider;
    private int orientation;

    public GridItemDecoration(Drawable divider, int orientation) {
        this.divider = divider;
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View child, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) return;
        // Layout position 0 gets no offset, so nothing is reserved before the first child.
        if (parent.getChildLayoutPosition(child) < 1) {
            return;
        }

        // Any other orientation value leaves outRect untouched.
        if (orientation == RecyclerView.VERTICAL) {
            outRect.top = divider.getIntrinsicHeight();
        } else if (orientation == RecyclerView.HORIZONTAL) {
            outRect.left = divider.getIntrinsicWidth();
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        int childCount = parent.getChildCount();
        int parentRight = parent.getWidth();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = parent.getPaddingLeft() + child.getPaddingLeft();

            // The horizontal strip ends at the child's top minus its top margin and reaches upward
            // by the drawable's intrinsic height; for example, top 100, margin 4 and height 2 give
            // bounds 94 to 96.
            final int leftTop = child.getTop() - layoutParams.topMargin;
            final int leftBottom = leftTop - divider.getIntrinsicHeight();
            final int rightTop = child.getTop() + layoutParams.topMargin;

            final int bottom = child.getBottom() + layoutParams.bottomMargin;
            // The vertical strip sits just left of the child's left margin and is as wide as the
            // drawable's intrinsic width. It runs from the top plus the top margin down to the
            // bottom plus the bottom margin.
            final int rightRight = child.getLeft() - layoutParams.leftMargin;
            final int rightLeft = rightRight - divider.getIntrinsicWidth();
            divider.setBounds(rightLeft, rightTop, rightRight, bottom);
            divider.draw(c);

            // The horizontal strip spans from the combined left paddings to the parent's full
            // width.
            divider.setBounds(left, leftBottom, parentRight, leftTop);
            divider.draw(c);
        }
    }
}
