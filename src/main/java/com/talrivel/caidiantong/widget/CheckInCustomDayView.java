/*
 * Calendar day cell that draws one date: its label, its text colour, a selection background and a
 * marker for dates found in the mark data. The calendar calls refreshContent, which runs three
 * render steps in a fixed order and then hands off to the base class. copy() lets the calendar
 * make more cells from the same layout. Each cell compares dates against a today value fixed when
 * the cell was built.
 */
package com.talrivel.caidiantong.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ldf.calendar.Utils;
import com.ldf.calendar.component.State;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.DayView;
import com.talrivel.caidiantong.R;

public class CheckInCustomDayView extends DayView {
    /**
     * Captured at construction. copy() builds a new cell, which captures its own value.
     */
    private final CalendarDate today = new CalendarDate();
    private TextView dateTv;
    private ImageView marker;

    private View selectedBackground;
    private View todayBackground;

    public CheckInCustomDayView(Context context, int layoutResource) {
        super(context, layoutResource);
        dateTv = findViewById(R.id.date);
        marker = findViewById(R.id.maker);
        selectedBackground = findViewById(R.id.selected_background);
        todayBackground = findViewById(R.id.today_background);
    }

    @Override
    public void refreshContent() {
        // Order matters: renderToday sets the label and a colour, and renderSelect then sets the
        // colour again. For today's cell, the selection state therefore decides the final colour.
        renderToday(day.getDate());
        renderSelect(day.getState());
        renderMarker(day.getDate(), day.getState());
        super.refreshContent();
    }

    private void renderMarker(CalendarDate date, State state) {
        // Keys are date.toString(). A marked date that is neither selected nor today shows the
        // marker. The marker is enabled when the stored value is "0" and disabled for any other
        // value, e.g. "1". Dates with no entry hide the marker.
        if (Utils.loadMarkData().containsKey(date.toString())) {
            if (state == State.SELECT||date.toString().equals(today.toString())) {
                marker.setVisibility(View.GONE);
            } else {
                marker.setVisibility(View.VISIBLE);
              if (Utils.loadMarkData().get(date.toString()).equals("0")){
                  marker.setEnabled(true);
              } else {
                  marker.setEnabled(false);
              }
            }
        } else {
            marker.setVisibility(View.GONE);
        }
    }

    private void renderSelect(State state) {
        if (state == State.SELECT) {
            selectedBackground.setVisibility(VISIBLE);
            if (day.getDate().equals(today)) {
                dateTv.setTextColor(getResources().getColor(R.color.main_color));
            } else {
                dateTv.setTextColor(getResources().getColor(R.color.col_333333));
            }
        } else if (state == State.NEXT_MONTH || state == State.PAST_MONTH) {
            selectedBackground.setVisibility(GONE);
            dateTv.setTextColor(getResources().getColor(R.color.white));
        } else {
            selectedBackground.setVisibility(GONE);
            if (day.getDate().equals(today)) {
                dateTv.setTextColor(getResources().getColor(R.color.col_333333));
            } else {
                dateTv.setTextColor(getResources().getColor(R.color.col_333333));
            }
        }
    }

    private void renderToday(CalendarDate date) {
        // A null date leaves the label and background untouched. Today's cell shows 今 in place of
        // its number, and the 15th shows "15". todayBackground is hidden in both branches.
        if (date != null) {
            if (date.equals(today)) {
                dateTv.setText("今");
                todayBackground.setVisibility(View.GONE);
                dateTv.setTextColor(getResources().getColor(R.color.main_color));
            } else {
                dateTv.setText(date.day + "");
                todayBackground.setVisibility(View.GONE);
            }

        }
    }


    @Override
    public IDayRenderer copy() {
        return new CheckInCustomDayView(context, layoutResource);
    }

}
