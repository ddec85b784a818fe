// Stand-in for the month-calendar library's CalendarAttr (only the month layout is used).
package com.ldf.calendar.component;

public final class CalendarAttr {
    private CalendarAttr() {
    }

    public enum CalendayType {
        MONTH
    }
}
