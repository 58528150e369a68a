/*
 * Adds spacing around the cells of a grid so that the width left over by fixed-size items is
 * shared evenly, with full gaps at the outer edges and between columns. RecyclerView calls
 * getItemOffsets for each child, and the offsets are worked out from the child's column and the
 * parent's current width.
 */
package ecom.balancika.com.ecommerce.screen.detailitem.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration{

    private int mSpanCount;
    /**
     * The item width in pixels, stored as float and used for the spacing calculation in
     * getItemOffsets.
     */
    private float mItemSize;

    public SpacesItemDecoration(int mSpanCount, int itemSize) {
        this.mSpanCount = mSpanCount;
        this.mItemSize = itemSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);
        int column = position % mSpanCount;

        // Spread the width left over by the items evenly between the columns
        float windowWidth = parent.getWidth();
        // The cast applies to the difference, so the division by spanCount + 1 is integer
        // division. The result goes negative if the items are wider than the parent.
        int spacing = (int) (windowWidth - (mItemSize * mSpanCount)) / (mSpanCount + 1);

        // For example, span 2, item 300 and parent 1080 give spacing (1080-600)/3 = 160. Column 0
        // gets left 160 and right 80, column 1 gets left 80 and right 160, so the edges get 160
        // and the middle gap is 80+80 = 160.
        outRect.left = spacing - column * spacing / mSpanCount;
        outRect.right = (column + 1) * spacing / mSpanCount;

        // Only the first row gets top spacing. Every item gets bottom spacing, so each gap between
        // rows is exactly one spacing.
        if (position < mSpanCount) {
            outRect.top = spacing;
        }
        outRect.bottom = spacing;
    }
}
