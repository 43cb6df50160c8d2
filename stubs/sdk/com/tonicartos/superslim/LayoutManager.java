// Stand-in (working) for SuperSLiM's LayoutManager: a vertical RecyclerView layout of sections.
// A row whose position is its section's first position is the header, laid full width; the
// section's other rows fill its GridSLM column count, left to right.
package com.tonicartos.superslim;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class LayoutManager extends RecyclerView.LayoutManager {

    private final List<Rect> mRects = new ArrayList<>();
    private int mScroll;
    private int mContentHeight;

    public LayoutManager(Context context) {
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return GridSLM.LayoutParams.from(null);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return new GridSLM.LayoutParams(c, attrs);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return GridSLM.LayoutParams.from(lp);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return lp instanceof GridSLM.LayoutParams;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    /** Measures every row once to place it, then attaches the rows that are on screen. */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        mRects.clear();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int y = getPaddingTop();
        int column = 0;
        int rowHeight = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            GridSLM.LayoutParams lp = (GridSLM.LayoutParams) view.getLayoutParams();
            // Only firstPosition and numColumns steer the layout here. The slm id and
            // headerDisplay are never read, so every section is laid as a grid with its header
            // scrolling away above it. SuperSLiM also lays linear sections and sticky or side
            // headers.
            boolean header = lp.firstPosition == i;
            int columns = header ? 1 : lp.numColumns;
            if (header || column >= columns) {
                y += rowHeight;
                column = 0;
                rowHeight = 0;
            }
            int cellWidth = width / columns;
            measure(view, cellWidth);
            int left = getPaddingLeft() + column * cellWidth;
            mRects.add(new Rect(left, y, left + cellWidth, y + getDecoratedMeasuredHeight(view)));
            rowHeight = Math.max(rowHeight, getDecoratedMeasuredHeight(view));
            column = header ? Integer.MAX_VALUE : column + 1;
            recycler.recycleView(view);
        }
        mContentHeight = y + rowHeight + getPaddingBottom();
        mScroll = Math.max(0, Math.min(mScroll, mContentHeight - getHeight()));
        fill(recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = Math.max(-mScroll, Math.min(dy, Math.max(0, mContentHeight - getHeight() - mScroll)));
        mScroll += scrolled;
        detachAndScrapAttachedViews(recycler);
        fill(recycler);
        return scrolled;
    }

    private void fill(RecyclerView.Recycler recycler) {
        for (int i = 0; i < mRects.size(); i++) {
            Rect r = mRects.get(i);
            if (r.bottom - mScroll > 0 && r.top - mScroll < getHeight()) {
                View view = recycler.getViewForPosition(i);
                addView(view);
                measure(view, r.width());
                layoutDecoratedWithMargins(view, r.left, r.top - mScroll, r.right, r.top - mScroll + getDecoratedMeasuredHeight(view));
            }
        }
    }

    private void measure(View view, int cellWidth) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        Rect insets = new Rect();
        calculateItemDecorationsForChild(view, insets);
        int used = insets.left + insets.right + lp.leftMargin + lp.rightMargin;
        int widthSpec = View.MeasureSpec.makeMeasureSpec(Math.max(0, cellWidth - used), View.MeasureSpec.EXACTLY);
        int heightSpec = getChildMeasureSpec(getHeight(), getHeightMode(),
                insets.top + insets.bottom + lp.topMargin + lp.bottomMargin, lp.height, true);
        view.measure(widthSpec, heightSpec);
    }
}
