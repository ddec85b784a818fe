/*
 * Draws a circular progress ring: a full background circle with an arc on top, starting at the
 * top, whose sweep follows a 0 to 100 progress value set from code.
 */
package com.talrivel.caidiantong.exam.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CompletedView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public CompletedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setProgress(int progress) {
        // Values are clamped, so 130 draws as 100 and -5 as 0, and invalidate schedules a redraw.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // In a 120x120 view the stroke is 10 and the radius 50, so the oval spans 10 to 110 and
        // the stroke's outer edge sits 5 px inside the bounds.
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        float radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
        oval.set(getWidth() / 2f - radius, getHeight() / 2f - radius, getWidth() / 2f + radius, getHeight() / 2f + radius);
        paint.setStrokeWidth(stroke);
        paint.setColor(0xffe5e5e5);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(0xff3d8bff);
        // Starts at -90 degrees, the top, and sweeps 3.6 degrees per percent, so 25 draws a
        // quarter ring.
        canvas.drawArc(oval, -90, progress * 3.6f, false, paint);
    }
}
