/*
 * Spreads a horizontal gap across the columns of a grid and adds a top gap to every row but the
 * first. The column comes from the adapter position modulo spanCount, so positions match columns
 * only when every item takes exactly one span.
 */
package recording.videos.quanmin.space;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private  int spanCount ;
    private  int verticalSpacing;
    private  int horizontalSpacing;
    /**
     * @param spanCount 列数
     * @param verticalSpacing 垂直方向间隔
     * @param horizontalSpacing 水平方向间隔
     */
    public GridSpaceItemDecoration(int spanCount, int verticalSpacing, int horizontalSpacing) {
        this.spanCount = spanCount;
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;  //当前view所在列
        //已知列数，推算左右间隔
        outRect.left = (column * horizontalSpacing) / spanCount;
        outRect.right = horizontalSpacing - ((column + 1) * horizontalSpacing) / spanCount;
        if (position >= spanCount) {
            outRect.top = verticalSpacing; // 非第一行(索引值 >= spanCount)才加顶部间隔
        }

    }
}
