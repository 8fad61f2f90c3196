/*
 * Computes per-item grid insets after skipping headerCount leading positions, which get zero
 * insets. With includeEdge, the spacing also appears at the outer left and right edges, the first
 * row gets verticalSpacing on top, and every item gets spacing below. Without it, spacing is
 * shared only between columns, and only rows after the first get verticalSpacing on top.
 */
package recording.videos.quanmin.space;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private int verticalSpacing;
    private boolean includeEdge;// 是否附带上下间隔，默认不包含
    private int headerCount;

    public GridSpacingItemDecoration(int spanCount, int spacing, int verticalSpacing, boolean includeEdge, int headerCount) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.verticalSpacing = verticalSpacing;
        this.includeEdge = includeEdge;
        this.headerCount = headerCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view) - headerCount; // item position
        // Positions before headerCount become negative after the subtraction and are cleared on
        // all four sides.
        if (position < 0) {
            outRect.left = 0;
            outRect.right = 0;
            outRect.top = 0;
            outRect.bottom = 0;
            return;
        }
        int column = position % spanCount; // item 所在的 column
        if (includeEdge) {
            // Example with spacing 12 and 3 columns: left/right are 12/4, 8/8 and 4/12, so the
            // outer edges and each inner gap all come to 12.
            outRect.left = spacing - column * spacing / spanCount;// spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)
            // item top
            if (position < spanCount) { // top edge
                // Only the first row gets verticalSpacing on top, while the bottom inset below
                // uses spacing rather than verticalSpacing.
                outRect.top = verticalSpacing;
            }
            // item bottom
            outRect.bottom = spacing; // item bottom
        } else {
            // Shares the spacing without outer edges: spacing 12 and 3 columns give 0/8, 4/4 and
            // 8/0.
            outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
            if (position >= spanCount) {
                outRect.top = verticalSpacing; // item top
            }
        }
    }
}
