/*
 * Insets grid items of a sectioned adapter so that each column's left plus right inset adds up to
 * the same averaged value. getItemOffsets is the entry point. When the RecyclerView's adapter
 * differs from the stored one, it moves dataObserver to it and rebuilds sections, which are the
 * runs of positions between items whose isHeader() returns true; dataObserver rebuilds them whenever the
 * adapter's items change. It converts the dp sizes to pixels while a pixel field is negative. It
 * then picks insets from the item's column within its section and from whether the item lies in
 * that section's first or last row.
 */
package recording.videos.quanmin.space;

import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GridSectionAverageGapItemDecoration extends RecyclerView.ItemDecoration {
    private List<Section> sections = new ArrayList<>();
    private BaseSectionQuickAdapter adapter;
    private float spacingDp;
    private float topDp;
    private float edgeDp;
    private float bottomDp;
    private int spacingPx = -1;
    private int topPx = -1;
    private int edgePx;
    private int bottomPx;
    private int averageEdgePx;
    private RecyclerView.AdapterDataObserver dataObserver = new AdapterObserver() {
        @Override
        public void onChanged() {
            buildSections();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            buildSections();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            buildSections();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            buildSections();
        }
    };

    /**
     * @param spacingDp 列间距
     * @param topDp     行间距
     * @param edgeDp    分组左右边距
     * @param bottomDp  分组上下边距
     */
    public GridSectionAverageGapItemDecoration(float spacingDp, float topDp, float edgeDp, float bottomDp) {
        this.spacingDp = spacingDp;
        this.topDp = topDp;
        this.edgeDp = edgeDp;
        this.bottomDp = bottomDp;
    }

    /**
     * This is a linear scan that returns the first section whose inclusive range holds the
     * position, or null when none does.
     */
    private Section findSection(int position) {
        for (Section section : sections) {
            if (section.containsPosition(position)) {
                return section;
            }
        }
        return null;
    }

    /**
     * Takes a 1-based index within the section. The last row holds itemCount % spanCount items, or
     * a full row when that is 0. Example: itemCount 7 and spanCount 3 give a last row of 1 item
     * starting at 7, so only index 7 counts.
     */
    private boolean isLastRow(int position, int spanCount, int itemCount) {
        int lastRowItemCount = itemCount % spanCount;
        if (lastRowItemCount == 0) {
            lastRowItemCount = spanCount;
        }
        int lastRowStartPosition = itemCount - lastRowItemCount + 1;
        return position > lastRowStartPosition - 1;
    }

    /**
     * Walks every adapter position once. An item whose isHeader() is true closes the current section at
     * the previous position and opens a new one at the next position; any other item extends
     * endPos. Example: with 7 items and isHeader() true at 0 and 4, this gives sections 1..3 and 5..6.
     */
    private void buildSections() {
        if (adapter == null) {
            return;
        }
        sections.clear();
        Section section = new Section();
        for (int pos = 0; pos < adapter.getData().size(); pos++) {
            SectionEntity item = (SectionEntity) adapter.getItem(pos);
            if (item != null && item.isHeader()) {
                if (pos != 0) {
                    section.endPos = pos - 1;
                    sections.add(section);
                }
                section = new Section();
                section.startPos = pos + 1;
            } else {
                section.endPos = pos;
            }
        }
        // Section does not override equals, so contains is an identity check, and the last
        // section, still open after the loop, is added once.
        if (!sections.contains(section)) {
            sections.add(section);
        }
    }

    /**
     * Unregisters dataObserver from the previous adapter before registering it on the new one, so
     * one adapter is observed at a time.
     */
    private void setAdapter(BaseSectionQuickAdapter<SectionEntity, BaseViewHolder> sectionAdapter) {
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(dataObserver);
        }
        adapter = sectionAdapter;
        adapter.registerAdapterDataObserver(dataObserver);
        buildSections();
    }

    /**
     * Before JELLY_BEAN_MR1 the metrics object is left as constructed. averageEdgePx shares a
     * row's total horizontal gap evenly: edge 10, spacing 8 and 3 spans give (20 + 16) / 3 = 12
     * under integer division.
     */
    private void computeAverageGap(RecyclerView parent, int spanCount) {
        DisplayMetrics metrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            parent.getDisplay().getMetrics(metrics);
        }
        spacingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacingDp, metrics);
        topPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, topDp, metrics);
        edgePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, edgeDp, metrics);
        bottomPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bottomDp, metrics);
        int gapSum = edgePx * 2 + spacingPx * (spanCount - 1);
        averageEdgePx = gapSum / spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)
                || !(parent.getAdapter() instanceof BaseSectionQuickAdapter)) {
            super.getItemOffsets(outRect, view, parent, state);
            return;
        }
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        int spanCount = layoutManager.getSpanCount();
        BaseSectionQuickAdapter sectionAdapter = (BaseSectionQuickAdapter) parent.getAdapter();
        if (adapter != sectionAdapter) {
            setAdapter(sectionAdapter);
        }
        // Shifts the child's adapter position back by getHeaderLayoutCount() before the item
        // lookup, and findSection uses the same shifted value.
        int pos = (parent.getChildAdapterPosition(view)) - adapter.getHeaderLayoutCount();
        SectionEntity item = (SectionEntity) sectionAdapter.getItemOrNull(pos);
        // Null items, and items whose isHeader() is true, get zero insets and skip the rest of the layout
        // math.
        if (item == null || item.isHeader()) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        Section section = findSection(pos);
        // The pixel fields are recomputed only while one of these two is negative.
        if (spacingPx < 0 || topPx < 0) {
            computeAverageGap(parent, spanCount);
        }

        outRect.top = topPx;
        outRect.bottom = 0;
        // span is the item's 1-based index in its section, because startPos is the first position
        // after the item whose isHeader() is true. span % spanCount is therefore 1 in the first column
        // and 0 in the last.
        int minePos = section.startPos;
        int curPos = pos + 1;
        int span = curPos - minePos;
        int isLeft = span % spanCount;
        // Every column's left plus right equals averageEdgePx. With edge 10, spacing 8 and average
        // 12, left/right are 10/2 in the first column, 6/6 in a middle column and 2/10 in the
        // last, so each gap between neighbours is 8.
        if (isLeft == 1) {
            outRect.left = edgePx;
            outRect.right = averageEdgePx - outRect.left;
        } else if (isLeft == 0) {
            outRect.left = averageEdgePx - edgePx;
            outRect.right = edgePx;
        } else {
            outRect.left = edgePx + (isLeft - 1) * (spacingPx - averageEdgePx);
            outRect.right = averageEdgePx - outRect.left;
        }

        // Items in the section's first row take bottomPx as their top inset instead of topPx.
        if (span - spanCount <= 0) {
            outRect.top = bottomPx;
        }

        // Passes the 1-based span, which is the form isLastRow compares against.
        if (isLastRow(span, spanCount, section.getSize())) {
            outRect.bottom = bottomPx;
        }
    }

    /**
     * Holds an inclusive range of shifted positions. getSize counts both ends, so 5..6 has size 2.
     */
    private class Section {
        public int startPos;
        public int endPos;

        public Section() {
            this.startPos = 0;
            this.endPos = 0;
        }

        public boolean containsPosition(int position) {
            return position >= startPos && position <= endPos;
        }

        public int getSize() {
            return (endPos - startPos) + 1;
        }

        @Override
        public String toString() {
            return "Section{startPos=" + startPos + ", endPos=" + endPos + '}';
        }
    }
}
