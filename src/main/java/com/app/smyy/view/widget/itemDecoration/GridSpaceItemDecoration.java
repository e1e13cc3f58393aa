/*
 * Sets each cell's offsets from its column so that neighbouring cells share exactly one spacing
 * and every column gets the same total horizontal inset. The column is the position modulo the
 * span count for a grid, or the span index for a staggered grid; any other layout manager counts
 * as a single column.
 */
package com.app.smyy.view.widget.itemDecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 网格间距
 * <p>
 * Equal gaps between the cells of a grid, split so that every column keeps the same width. With
 * includeEdge the gap also runs along the outer edges.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final boolean includeEdge;

    public GridSpaceItemDecoration(int spacing) {
        this(spacing, true);
    }

    public GridSpaceItemDecoration(int spacing, boolean includeEdge) {
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanCount = 1;
        int column = 0;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            column = position % spanCount;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
            column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        }
        if (includeEdge) {
            // For spacing 12 and 3 columns, columns 0, 1 and 2 get left/right 12/4, 8/8 and 4/12:
            // each totals 16 and neighbours meet at 4+8=12.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            // With edges, only the first row gets a top gap and every cell gets a bottom gap.
            outRect.top = position < spanCount ? spacing : 0;
            outRect.bottom = spacing;
        } else {
            // Same example without edges: 0/8, 4/4 and 8/0, each totalling 8, and every row but
            // the first gets a top gap.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            outRect.top = position >= spanCount ? spacing : 0;
        }
    }
}
