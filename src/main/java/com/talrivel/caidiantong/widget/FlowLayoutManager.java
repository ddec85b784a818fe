/*
 * Lays RecyclerView items out left to right, wrapping to a new row when the next item would cross
 * the right padding edge, and scrolls the whole block vertically. onLayoutChildren places every
 * item in one pass and records the content height. scrollVerticallyBy uses that height to bound
 * the shared offset.
 */
package com.talrivel.caidiantong.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class FlowLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Pixels scrolled from the top, kept between 0 and the content height minus the view height.
     */
    private int offset;
    private int totalHeight;

    public FlowLayoutManager() {
        setAutoMeasureEnabled(true);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        int[][] frames = new int[count][];
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        int right = getWidth() - getPaddingRight();
        for (int i = 0; i < count; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // The second test skips the wrap on an empty row, so an item wider than the row sits
            // alone instead of after a blank row.
            if (left + w > right && left > getPaddingLeft()) {
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            frames[i] = new int[]{left, top, w, h};
            left += w;
            lineHeight = Math.max(lineHeight, h);
        }
        totalHeight = top + lineHeight + getPaddingBottom();
        // Re-clamps the offset after a relayout. For example, content that shrinks to 600px in a
        // 500px view with offset 350 gives min(350, 100) = 100.
        offset = Math.max(0, Math.min(offset, totalHeight - getHeight()));
        for (int i = 0; i < count; i++) {
            int[] f = frames[i];
            layoutDecoratedWithMargins(getChildAt(i), f[0], f[1] - offset, f[0] + f[2], f[1] + f[3] - offset);
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Caps dy so the offset stays in range. For example, offset 80 with dy -120 scrolls only
        // -80.
        int scrolled = Math.max(-offset, Math.min(dy, Math.max(0, totalHeight - getHeight()) - offset));
        offset += scrolled;
        offsetChildrenVertical(-scrolled);
        return scrolled;
    }
}
