// Stand-in for the month-calendar library's Day: one cell's date, state and place in the grid.
package com.ldf.calendar.view;

import com.ldf.calendar.component.State;
import com.ldf.calendar.model.CalendarDate;

public class Day {
    private final State state;
    private final CalendarDate date;
    final int row;
    final int col;
    final int width;
    final int height;

    Day(State state, CalendarDate date, int row, int col, int width, int height) {
        this.state = state;
        this.date = date;
        this.row = row;
        this.col = col;
        this.width = width;
        this.height = height;
    }

    public State getState() {
        return state;
    }

    public CalendarDate getDate() {
        return date;
    }
}
