// Stand-in for the calendar-view library's CalendarView: draws the selected day's month (or week), marks scheme days, selects by tap, pages by swipe.
package com.haibin.calendarview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class CalendarView extends View {
    private static final String WEEK = "日一二三四五六";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private Calendar selected;
    private List<Calendar> schemes = new ArrayList<>();
    private OnDateSelectedListener listener;
    private float downX;
    boolean weekMode;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        selected = toCalendar(java.util.Calendar.getInstance());
    }

    private static Calendar toCalendar(java.util.Calendar c) {
        Calendar calendar = new Calendar();
        calendar.setYear(c.get(java.util.Calendar.YEAR));
        calendar.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        calendar.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        return calendar;
    }

    private java.util.Calendar selectedCalendar() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(selected.year, selected.month - 1, selected.day);
        return c;
    }

    private java.util.Calendar firstCell() {
        java.util.Calendar c = selectedCalendar();
        if (!weekMode) {
            c.set(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        c.add(java.util.Calendar.DAY_OF_MONTH, 1 - c.get(java.util.Calendar.DAY_OF_WEEK));
        return c;
    }

    private void select(java.util.Calendar c, boolean isClick) {
        selected = toCalendar(c);
        invalidate();
        if (listener != null) {
            listener.onDateSelected(selected, isClick);
        }
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
        if (listener != null) {
            listener.onDateSelected(selected, false);
        }
    }

    public void scrollToCalendar(int year, int month, int day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        select(c, false);
    }

    public void scrollToCurrent() {
        select(java.util.Calendar.getInstance(), false);
    }

    public void setSchemeDate(List<Calendar> schemes) {
        this.schemes = schemes;
        invalidate();
    }

    private float rowHeight() {
        return 48 * density;
    }

    private float weekBarHeight() {
        return 30 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (weekBarHeight() + (weekMode ? 1 : 6) * rowHeight()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        paint.setTextSize(13 * density);
        paint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK.substring(i, i + 1), cellWidth * (i + 0.5f), weekBarHeight() * 0.65f, paint);
        }
        paint.setTextSize(15 * density);
        java.util.Calendar c = firstCell();
        for (int i = 0; i < (weekMode ? 7 : 42); i++) {
            int year = c.get(java.util.Calendar.YEAR);
            int month = c.get(java.util.Calendar.MONTH) + 1;
            int day = c.get(java.util.Calendar.DAY_OF_MONTH);
            float cx = cellWidth * (i % 7 + 0.5f);
            float cy = weekBarHeight() + rowHeight() * (i / 7 + 0.5f);
            boolean isSelected = selected.is(year, month, day);
            if (isSelected) {
                paint.setColor(0xFF3F8CFF);
                canvas.drawCircle(cx, cy, 17 * density, paint);
            }
            paint.setColor(isSelected ? Color.WHITE : month == selected.month || weekMode ? 0xFF333333 : 0xFFCCCCCC);
            canvas.drawText(String.valueOf(day), cx, cy + 5 * density, paint);
            for (Calendar scheme : schemes) {
                if (scheme.is(year, month, day)) {
                    paint.setColor(scheme.schemeColor);
                    canvas.drawCircle(cx, cy + 13 * density, 2.5f * density, paint);
                }
            }
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            // A swipe wider than a fifth of the width jumps straight to the next or previous month
            // or week, with no animation. The library pages through a ViewPager instead.
            if (Math.abs(dx) > getWidth() / 5f) {
                java.util.Calendar c = selectedCalendar();
                c.add(weekMode ? java.util.Calendar.WEEK_OF_YEAR : java.util.Calendar.MONTH, dx < 0 ? 1 : -1);
                select(c, false);
            } else if (event.getY() > weekBarHeight()) {
                int row = Math.min(weekMode ? 0 : 5, (int) ((event.getY() - weekBarHeight()) / rowHeight()));
                int col = Math.min(6, (int) (event.getX() * 7 / getWidth()));
                java.util.Calendar c = firstCell();
                c.add(java.util.Calendar.DAY_OF_MONTH, row * 7 + col);
                select(c, true);
            }
        }
        return true;
    }

    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar, boolean isClick);
    }
}
