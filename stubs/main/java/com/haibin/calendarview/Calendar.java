// Stand-in for the calendar-view library's Calendar: one day (month 1-12) with an optional mark colour.
package com.haibin.calendarview;

/**
 * Unlike the library's Calendar, equals is not overridden here to compare year, month and day.
 */
public class Calendar {
    int year;
    int month;
    int day;
    int schemeColor;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    boolean is(int year, int month, int day) {
        return this.year == year && this.month == month && this.day == day;
    }
}
