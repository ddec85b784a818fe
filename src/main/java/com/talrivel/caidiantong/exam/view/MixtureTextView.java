/*
 * Flows a plain string around the child views of a RelativeLayout line by line, narrowing each
 * line beside any child it overlaps. A single routine both measures and draws. onLayout calls it
 * without a canvas to get the text height, and when that height changes it posts a new layout so
 * that onMeasure can grow the view.
 */
package com.talrivel.caidiantong.exam.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

public class MixtureTextView extends RelativeLayout {
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private int textHeight;

    public MixtureTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups skip onDraw by default, so without this the text would never be painted.
        setWillNotDraw(false);
        paint.setColor(0xff333333);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // This only applies when the parent does not fix the height, and it only ever grows the
        // measured height.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && textHeight > getMeasuredHeight()) {
            setMeasuredDimension(getMeasuredWidth(), textHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int height = drawText(null);
        if (height != textHeight) {
            textHeight = height;
            // The layout is posted because this runs inside a layout pass. The height comparison
            // stops the relayouts once the value settles.
            post(this::requestLayout);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawText(canvas);
    }

    private int drawText(Canvas canvas) {
        if (getWidth() - getPaddingLeft() - getPaddingRight() <= 0) {
            return 0;
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        float y = getPaddingTop();
        int start = 0;
        while (start < text.length()) {
            int left = getPaddingLeft();
            int right = getWidth() - getPaddingRight();
            boolean blocked = false;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // A visible child blocks the line when its vertical span overlaps the band from y
                // to y + lineHeight.
                if (child.getVisibility() == GONE || child.getBottom() <= y || child.getTop() >= y + lineHeight) {
                    continue;
                }
                blocked = true;
                // The line keeps the wider side. If the gap left of the child is smaller than the
                // gap to its right, the line starts at the child's right edge; otherwise it ends
                // at the child's left edge.
                if (child.getLeft() - left < right - child.getRight()) {
                    left = Math.max(left, child.getRight());
                } else {
                    right = Math.min(right, child.getLeft());
                }
            }
            int count = right > left ? paint.breakText(text, start, text.length(), true, right - left, null) : 0;
            // On an unblocked line where not even one character fits, one character is forced so
            // the loop always advances. A blocked line with no room stays blank while y moves down
            // past the child.
            if (count == 0 && !blocked) {
                count = 1;
            }
            if (canvas != null && count > 0) {
                canvas.drawText(text, start, start + count, left, y - fm.ascent, paint);
            }
            start += count;
            y += lineHeight;
        }
        return (int) Math.ceil(y) + getPaddingBottom();
    }
}
