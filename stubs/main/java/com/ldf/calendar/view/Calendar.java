// Stand-in for the month-calendar library's Calendar page: a 6x7 grid of days drawn by the renderer; a tap selects a day.
package com.ldf.calendar.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.component.State;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;

@SuppressLint("ViewConstructor")
public class Calendar extends View {
    private final OnSelectDateListener listener;
    private final IDayRenderer renderer;
    private final CalendarViewAdapter adapter;
    private CalendarDate seedDate = new CalendarDate();

    public Calendar(Context context, OnSelectDateListener listener, IDayRenderer renderer, CalendarViewAdapter adapter) {
        super(context);
        this.listener = listener;
        this.renderer = renderer;
        this.adapter = adapter;
    }

    public CalendarDate getSeedDate() {
        return seedDate;
    }

    public void setSeedDate(CalendarDate seedDate) {
        this.seedDate = seedDate;
        invalidate();
    }

    private CalendarDate dateAt(int cell) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(seedDate.year, seedDate.month - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, cell + 1 - c.get(java.util.Calendar.DAY_OF_WEEK));
        return new CalendarDate(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private int monthOffset(CalendarDate date) {
        return Integer.signum(date.year * 12 + date.month - seedDate.year * 12 - seedDate.month);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() / 7;
        int height = getHeight() / 6;
        for (int i = 0; i < 42; i++) {
            CalendarDate date = dateAt(i);
            int offset = monthOffset(date);
            State state = date.equals(adapter.getSelectedDate()) ? State.SELECT
                    : offset < 0 ? State.PAST_MONTH : offset > 0 ? State.NEXT_MONTH : State.CURRENT_MONTH;
            renderer.drawDay(canvas, new Day(state, date, i / 7, i % 7, width, height));
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every lift selects the cell under the finger, with no check that the finger stayed
        // still. The library treats a touch as a tap only if it moved less than the touch slop.
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0 && getHeight() > 0) {
            int row = Math.min(5, (int) (event.getY() * 6 / getHeight()));
            int col = Math.min(6, (int) (event.getX() * 7 / getWidth()));
            CalendarDate date = dateAt(row * 7 + col);
            adapter.setSelectedDate(date);
            listener.onSelectDate(date);
            int offset = monthOffset(date);
            if (offset != 0) {
                listener.onSelectOtherMonth(offset);
            }
        }
        return true;
    }
}
