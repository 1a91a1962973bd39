package com.belnono.util;

import android.content.Context;

import com.belnono.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 时间工具类
 */
public class TimeUtils {
    /**
     * 1天的毫秒数
     */
    public static final long timeInMillisPerDay = 24 * 60 * 60 * 1000L;

    /**
     * Time of the last detail record (0x10/0x24) the band keeps for a day. Records lie on a
     * whole-hour grid, each carrying four 15-minute sleep slots, so the day ends with 23:00.
     */
    private static final String LAST_RECORD_HHmm = "2300";

    /**
     * Periods offered by TimeClickView, counted back from the current one.
     */
    private static final int DAY_COUNT = 365;
    private static final int WEEK_COUNT = 52;
    private static final int MONTH_COUNT = 12;
    private static final int YEAR_COUNT = 5;

    /**
     * The band counts local wall-clock seconds (the 0x01 sync sends local epoch seconds), b0 being
     * the least significant byte. The result is the matching real epoch in seconds. All-zero
     * bytes mean an empty slot and give 0.
     */
    public static long getTimeInSecondsByBytes(byte b0, byte b1, byte b2, byte b3) {
        long seconds = (b0 & 0xff) | ((b1 & 0xff) << 8) | ((b2 & 0xff) << 16) | ((long) (b3 & 0xff) << 24);
        if (seconds == 0) {
            return 0;
        }
        long wallMillis = seconds * 1000L;
        TimeZone timeZone = TimeZone.getDefault();
        return (wallMillis - timeZone.getOffset(wallMillis - timeZone.getRawOffset())) / 1000L;
    }

    /**
     * yyyyMMddHHmm of the last detail record of the day that lies day days before today.
     */
    public static String getDataFinishedTimeYMDHM(int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -day);
        return getDataFinishedTimeYMDHM(calendar.getTimeInMillis());
    }

    /**
     * yyyyMMddHHmm of the last detail record of the day holding timeInMillis.
     */
    public static String getDataFinishedTimeYMDHM(long timeInMillis) {
        return getYYYYMMdd(timeInMillis) + LAST_RECORD_HHmm;
    }

    public static long getStartTimeStampOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * timeInMillis moved by days calendar days (negative: back), keeping the time of day; a day
     * is not always 24 hours long.
     */
    public static long addDays(long timeInMillis, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTimeInMillis();
    }

    public static long getStartTimeStampOfYear(int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, Calendar.JANUARY, 1);
        return calendar.getTimeInMillis();
    }

    /**
     * 本月1号0点
     */
    public static long getTimeOfMonthStart() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return getStartTimeStampOfDay(calendar.getTime());
    }

    private static String format(String pattern, long timeInMillis) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(timeInMillis));
    }

    public static String getYYYYMMdd(long timeInMillis) {
        return format("yyyyMMdd", timeInMillis);
    }

    public static String getYYYYMMddHHmm(long timeInMillis) {
        return format("yyyyMMddHHmm", timeInMillis);
    }

    public static String getYYYYMMddHHmmss(long timeInMillis) {
        return format("yyyyMMddHHmmss", timeInMillis);
    }

    public static String getYYYY_MM_dd(long timeInMillis) {
        return format("yyyy-MM-dd", timeInMillis);
    }

    public static String getHHmm(long timeInMillis) {
        return format("HH:mm", timeInMillis);
    }

    public static String getHHmmaa(long timeInMillis) {
        return format("hh:mm aa", timeInMillis);
    }

    public static String getHH(long timeInMillis) {
        return format("HH", timeInMillis);
    }

    public static String getMMddHHmm(long timeInMillis) {
        return format("MM/dd HH:mm", timeInMillis);
    }

    public static String milliseconds2YMDHM(long timeInMillis) {
        return format("yyyy/MM/dd HH:mm", timeInMillis);
    }

    public static String getMMdd(long timeInMillis) {
        return format("MM/dd", timeInMillis);
    }

    /**
     * formatStr takes month (1-12) and day, e.g. "%02d/%02d".
     */
    public static String getMMdd(String formatStr, long timeInMillis) {
        Calendar calendar = getCalendar(timeInMillis);
        return String.format(Locale.US, formatStr, calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * formatStr takes year and month (1-12), e.g. "%d/%02d".
     */
    public static String getYYYYMM(String formatStr, long timeInMillis) {
        Calendar calendar = getCalendar(timeInMillis);
        return String.format(Locale.US, formatStr, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
    }

    private static Calendar getCalendar(long timeInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        return calendar;
    }

    /**
     * 星期几，周日为1，周六为7
     */
    public static int getWeekIndex(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    public static int getHour(long timeInMillis) {
        return getCalendar(timeInMillis).get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinute(long timeInMillis) {
        return getCalendar(timeInMillis).get(Calendar.MINUTE);
    }

    public static int getYear(long timeInMillis) {
        return getCalendar(timeInMillis).get(Calendar.YEAR);
    }

    /**
     * 月份，从0开始
     */
    public static int getMonth(long timeInMillis) {
        return getCalendar(timeInMillis).get(Calendar.MONTH);
    }

    /**
     * 当月第几天，从1开始
     */
    public static int getDayIndexOfMonth(long timeInMillis) {
        return getCalendar(timeInMillis).get(Calendar.DAY_OF_MONTH);
    }

    public static int getDayCountForMonth(long timeInMillis) {
        return getCalendar(timeInMillis).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * month从0开始
     */
    public static int getDayCountForMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static int getDayCountForYear(long timeInMillis) {
        return getCalendar(timeInMillis).getActualMaximum(Calendar.DAY_OF_YEAR);
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 当前月份，从0开始
     */
    public static int getCurrentMonth() {
        return Calendar.getInstance().get(Calendar.MONTH);
    }

    public static int getCurrentDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public static int getCurrentHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    public static int getCurrentMinute() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }

    /**
     * 今天是今年的第几天，从1开始
     */
    public static int getCurrentDayIndexForYear() {
        return Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Days touched by a span of timeDiff ms that starts at a day start: the first day counts as 1.
     */
    public static int getTimeDay(long timeDiff) {
        return (int) (timeDiff / timeInMillisPerDay) + 1;
    }

    /**
     * yyyy-MM-dd of the day that lies day days before today.
     */
    public static String getTimeYMD(int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -day);
        return getYYYY_MM_dd(calendar.getTimeInMillis());
    }

    /**
     * -1 when time does not match format.
     */
    public static long string2Milliseconds(String time, SimpleDateFormat format) {
        try {
            return format.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Labels of the days, position 0 = today, going back.
     */
    public static List<String> getDays(Context context) {
        List<String> days = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < DAY_COUNT; i++) {
            days.add(String.format(Locale.US, context.getString(R.string.time_format_yyyymmdd_d),
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)));
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }
        return days;
    }

    /**
     * Labels of the weeks (Sunday to Saturday), position 0 = this week, going back.
     */
    public static List<String> getWeeks(Context context) {
        List<String> weeks = new ArrayList<>();
        String formatStr = context.getString(R.string.time_format_mmdd);
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 1 - calendar.get(Calendar.DAY_OF_WEEK));
        for (int i = 0; i < WEEK_COUNT; i++) {
            String start = getMMdd(formatStr, calendar.getTimeInMillis());
            calendar.add(Calendar.DAY_OF_MONTH, 6);
            weeks.add(start + "-" + getMMdd(formatStr, calendar.getTimeInMillis()));
            calendar.add(Calendar.DAY_OF_MONTH, -13);
        }
        return weeks;
    }

    /**
     * Labels of the months, position 0 = this month, going back.
     */
    public static List<String> getMonths(Context context) {
        List<String> months = new ArrayList<>();
        String formatStr = context.getString(R.string.time_format_yyyymm);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < MONTH_COUNT; i++) {
            months.add(getYYYYMM(formatStr, calendar.getTimeInMillis()));
            calendar.add(Calendar.MONTH, -1);
        }
        return months;
    }

    /**
     * Labels of the years, position 0 = this year, going back.
     */
    public static List<String> getYears(Context context) {
        List<String> years = new ArrayList<>();
        int year = getCurrentYear();
        for (int i = 0; i < YEAR_COUNT; i++) {
            years.add(String.valueOf(year - i));
        }
        return years;
    }
}
