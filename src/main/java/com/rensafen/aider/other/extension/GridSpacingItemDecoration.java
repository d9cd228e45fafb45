/*
 * Gives grid cells equal gaps by computing each cell's offsets from its column, taken as adapter
 * position modulo spanCount. This assumes every item fills exactly one span and items run row by
 * row.
 */
package com.rensafen.aider.other.extension;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格间距（像素）：列与列之间 horizontalSpacing，行与行之间 verticalSpacing；
 * includeEdge 为 true 时四周边缘也留出同样的间距
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Must be positive; getItemOffsets leaves the offsets untouched when it is zero or negative
     * instead of dividing by it.
     */
    private final int spanCount;
    private final int horizontalSpacing;
    private final int verticalSpacing;
    private final boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int horizontalSpacing, int verticalSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION is returned for views being removed; they keep whatever offsets the Rect
        // already held.
        if (position == RecyclerView.NO_POSITION || spanCount <= 0) {
            return;
        }
        // For example, with 3 columns, position 7 lands in column 1.
        int column = position % spanCount;

        if (includeEdge) {
            // Each column gives away a share of the edge spacing, so all cells keep equal widths.
            outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount;
            outRect.right = (column + 1) * horizontalSpacing / spanCount;
            // Only the first row gets top spacing; every row's bottom spacing then separates it
            // from the next.
            if (position < spanCount) {
                outRect.top = verticalSpacing;
            }
            outRect.bottom = verticalSpacing;
        } else {
            // With 3 columns and spacing 30, columns get left/right 0/20, 10/10 and 20/0, so each
            // cell loses 20, inner gaps are 30 and the outer edges stay flush.
            outRect.left = column * horizontalSpacing / spanCount;
            outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
            // Each row except the first gets top spacing, so no space is added above the grid or
            // below it.
            if (position >= spanCount) {
                outRect.top = verticalSpacing;
            }
        }
    }
}
