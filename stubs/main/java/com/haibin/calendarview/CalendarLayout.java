// Stand-in for the calendar-view library's CalendarLayout: a vertical layout whose CalendarView shows the whole month (expanded) or one week (shrunk).
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    private static CalendarView find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof CalendarView) {
                return (CalendarView) child;
            }
            if (child instanceof ViewGroup) {
                CalendarView found = find((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public boolean isExpand() {
        return !find(this).weekMode;
    }

    /**
     * Switches to one week at once by remeasuring, while the library's shrink animates the
     * collapse.
     */
    public void shrink() {
        setWeekMode(true);
    }

    public void expand() {
        setWeekMode(false);
    }

    private void setWeekMode(boolean weekMode) {
        CalendarView calendarView = find(this);
        calendarView.weekMode = weekMode;
        calendarView.requestLayout();
        calendarView.invalidate();
    }
}
