// Stand-in for haibin CalendarView (not served by any registry here): only the members this app calls.
package com.haibin.calendarview;

/** One day of the calendar; month runs 1 to 12. */
public class Calendar {
    private final int year;
    private final int month;
    private final int day;

    public Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    static Calendar from(java.util.Calendar c) {
        return new Calendar(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                c.get(java.util.Calendar.DAY_OF_MONTH));
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** Local midnight at the start of this day. */
    public long getTimeInMillis() {
        return toJavaCalendar().getTimeInMillis();
    }

    java.util.Calendar toJavaCalendar() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c;
    }

    /** Whole days from this day to other (negative when other is earlier). */
    int daysTo(Calendar other) {
        return (int) Math.round((other.getTimeInMillis() - getTimeInMillis()) / 86400000.0);
    }

    Calendar plusDays(int days) {
        java.util.Calendar c = toJavaCalendar();
        c.add(java.util.Calendar.DAY_OF_MONTH, days);
        return from(c);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Calendar)) {
            return false;
        }
        Calendar c = (Calendar) o;
        return year == c.year && month == c.month && day == c.day;
    }

    @Override
    public int hashCode() {
        return (year * 13 + month) * 32 + day;
    }
}
