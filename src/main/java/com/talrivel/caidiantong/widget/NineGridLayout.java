/*
 * Shows image URLs as square thumbnails in a three-column grid with a 4dp gap. setUrlList rebuilds
 * one ImageView per URL and loads each one through GlideUtil. onMeasure sizes every cell from the
 * available width, and onLayout puts child i at column i % 3, row i / 3.
 */
package com.talrivel.caidiantong.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.talrivel.caidiantong.util.DimensUtils;
import com.talrivel.caidiantong.util.GlideUtil;

import java.util.List;

public class NineGridLayout extends ViewGroup {
    private final int gap;
    /**
     * Read only in setUrlList, so it has to be set before that call to take effect. When false,
     * the grid is capped at nine images.
     */
    private boolean showAll;

    public NineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = DimensUtils.dipToPx(context, 4);
    }

    public void setIsShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    public void setUrlList(List<String> urlList) {
        removeAllViews();
        // A null list leaves the grid empty, because the old images were already removed.
        if (urlList == null) {
            return;
        }
        int count = showAll ? urlList.size() : Math.min(9, urlList.size());
        for (int i = 0; i < count; i++) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(image);
            GlideUtil.loadImage(getContext(), urlList.get(i), image);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Three cells share the width left after padding and two gaps. For example, 320px of
        // width, no padding and a 12px gap give (320 - 24) / 3 = 98px cells.
        int cell = (width - getPaddingLeft() - getPaddingRight() - 2 * gap) / 3;
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
        // Rounds up: 4 images take 2 rows, and no images give a height of 0.
        int rows = (getChildCount() + 2) / 3;
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * gap + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            int cell = getChildAt(i).getMeasuredWidth();
            int left = getPaddingLeft() + (i % 3) * (cell + gap);
            int top = getPaddingTop() + (i / 3) * (cell + gap);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
