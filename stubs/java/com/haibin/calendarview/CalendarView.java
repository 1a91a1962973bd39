// Stand-in for haibin CalendarView (not served by any registry here): only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.text.DateFormatSymbols;

/**
 * A month grid (weeks start on Sunday) under a bar of weekday names. A horizontal swipe shows the
 * next or previous month. Tapping days selects a range: the first tap is its start, the second its
 * end. setSelectCalendarRange marks a range of a given length, and setSelectCalendarCycle repeats
 * that range every cycle days after it as the predicted ones.
 */
public class CalendarView extends View {
    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarRangeSelectListener {
        /** Called for a day outside the calendar's own date range; this calendar has no such limit. */
        void onCalendarSelectOutOfRange(Calendar calendar);

        /** Called when the chosen end makes the range shorter or longer than setSelectRange allows. */
        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    public interface OnCalendarInterceptListener {
        /** true when the day may not be selected. */
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    private static final int RANGE_COLOR = 0xFFFF7A9A;
    private static final int PREDICT_COLOR = 0x55FF7A9A;

    private OnYearChangeListener mYearChangeListener;
    private OnMonthChangeListener mMonthChangeListener;
    private OnCalendarRangeSelectListener mRangeSelectListener;
    private OnCalendarInterceptListener mInterceptListener;

    private int mYear;
    private int mMonth;
    private int mMinSelectRange = -1;
    private int mMaxSelectRange = -1;
    private Calendar mRangeStart;
    private Calendar mRangeEnd;
    private int mCycle;

    private int mCurDayTextColor = 0xFFFF7A9A;
    private int mCurMonthTextColor = 0xFF333333;
    private int mOtherMonthTextColor = 0xFFE1E1E1;
    private int mWeekBackground = 0xFFFFFFFF;
    private int mWeekTextColor = 0xFF333333;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mWeekBarHeight;
    private final int mTouchSlop;
    private float mDownX, mDownY;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        // This stub passes attrs only to View and reads none of the library's own XML attributes,
        // such as colours, week start or sizes. Its look changes only through the setters below.
        super(context, attrs);
        mWeekBarHeight = dp(40);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
        java.util.Calendar now = java.util.Calendar.getInstance();
        mYear = now.get(java.util.Calendar.YEAR);
        mMonth = now.get(java.util.Calendar.MONTH) + 1;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mYearChangeListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        mRangeSelectListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        mInterceptListener = listener;
    }

    /** Smallest and largest number of days a tapped range may span. */
    public void setSelectRange(int minRange, int maxRange) {
        mMinSelectRange = minRange;
        mMaxSelectRange = maxRange;
    }

    public void setTextColor(int curDayTextColor, int curMonthTextColor, int otherMonthTextColor,
                             int curMonthLunarTextColor, int otherMonthLunarTextColor) {
        // This stub ignores the two lunar colours because it draws no lunar text, while the
        // library shows lunar dates under the day numbers.
        mCurDayTextColor = curDayTextColor;
        mCurMonthTextColor = curMonthTextColor;
        mOtherMonthTextColor = otherMonthTextColor;
        invalidate();
    }

    public void setWeeColor(int weekBackground, int weekTextColor) {
        mWeekBackground = weekBackground;
        mWeekTextColor = weekTextColor;
        invalidate();
    }

    /** Marks the range of days days starting on year-month-day (month 1 to 12). */
    public void setSelectCalendarRange(int year, int month, int day, int days) {
        mRangeStart = new Calendar(year, month, day);
        mRangeEnd = mRangeStart.plusDays(Math.max(days, 1) - 1);
        invalidate();
    }

    /** Repeats the marked range every cycle days as predicted ranges. */
    public void setSelectCalendarCycle(int cycle) {
        mCycle = cycle;
        invalidate();
    }

    /** Drops the predicted ranges. */
    public void clearMultiSelect() {
        mCycle = 0;
        invalidate();
    }

    /** Drops a range start still waiting for its end. */
    public void clearSingleSelect() {
        if (mRangeEnd == null) {
            mRangeStart = null;
        }
        invalidate();
    }

    public void clearSelectRange() {
        mRangeStart = null;
        mRangeEnd = null;
        invalidate();
    }

    private float cellHeight() {
        return (getHeight() - mWeekBarHeight) / 6f;
    }

    /** The day shown in cell (row, column) of the current month page. */
    private Calendar dayAt(int row, int column) {
        Calendar first = new Calendar(mYear, mMonth, 1);
        int offset = first.toJavaCalendar().get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        return first.plusDays(row * 7 + column - offset);
    }

    private boolean inRange(Calendar day) {
        if (mRangeStart == null) {
            return false;
        }
        if (mRangeEnd == null) {
            return day.equals(mRangeStart);
        }
        return mRangeStart.daysTo(day) >= 0 && day.daysTo(mRangeEnd) >= 0;
    }

    private boolean inPredictedRange(Calendar day) {
        if (mCycle <= 0 || mRangeStart == null || mRangeEnd == null) {
            return false;
        }
        int fromStart = mRangeStart.daysTo(day);
        return fromStart >= mCycle && fromStart % mCycle <= mRangeStart.daysTo(mRangeEnd);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = (int) (mWeekBarHeight + 6 * dp(48));
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        float cellHeight = cellHeight();
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float textShift = -(fm.ascent + fm.descent) / 2;

        mPaint.setColor(mWeekBackground);
        canvas.drawRect(0, 0, getWidth(), mWeekBarHeight, mPaint);
        mPaint.setColor(mWeekTextColor);
        String[] weekdays = DateFormatSymbols.getInstance().getShortWeekdays();
        for (int i = 0; i < 7; i++) {
            canvas.drawText(weekdays[java.util.Calendar.SUNDAY + i], cellWidth * (i + 0.5f), mWeekBarHeight / 2 + textShift, mPaint);
        }

        Calendar today = Calendar.from(java.util.Calendar.getInstance());
        float radius = Math.min(cellWidth, cellHeight) / 2 - dp(4);
        for (int row = 0; row < 6; row++) {
            for (int column = 0; column < 7; column++) {
                Calendar day = dayAt(row, column);
                float cx = cellWidth * (column + 0.5f);
                float cy = mWeekBarHeight + cellHeight * (row + 0.5f);
                boolean selected = inRange(day);
                if (selected || inPredictedRange(day)) {
                    mPaint.setColor(selected ? RANGE_COLOR : PREDICT_COLOR);
                    canvas.drawCircle(cx, cy, radius, mPaint);
                }
                boolean intercepted = mInterceptListener != null && mInterceptListener.onCalendarIntercept(day);
                if (selected) {
                    mPaint.setColor(0xFFFFFFFF);
                } else if (day.getMonth() != mMonth || intercepted) {
                    mPaint.setColor(mOtherMonthTextColor);
                } else if (day.equals(today)) {
                    mPaint.setColor(mCurDayTextColor);
                } else {
                    mPaint.setColor(mCurMonthTextColor);
                }
                mPaint.setFakeBoldText(day.equals(today));
                canvas.drawText(String.valueOf(day.getDay()), cx, cy + textShift, mPaint);
                mPaint.setFakeBoldText(false);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - mDownX;
                if (Math.abs(dx) > getWidth() / 5f && Math.abs(dx) > Math.abs(event.getY() - mDownY)) {
                    // In this stub the month changes at once on release, while the library slides
                    // between months in a pager.
                    showMonth(dx < 0 ? 1 : -1);
                } else if (Math.abs(dx) < mTouchSlop && Math.abs(event.getY() - mDownY) < mTouchSlop
                        && event.getY() > mWeekBarHeight) {
                    int row = Math.min(5, (int) ((event.getY() - mWeekBarHeight) / cellHeight()));
                    int column = Math.min(6, (int) (event.getX() / (getWidth() / 7f)));
                    onDayClick(dayAt(row, column));
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    /** Moves the page by delta months and reports the new month (and year when it changes). */
    private void showMonth(int delta) {
        int oldYear = mYear;
        int index = mYear * 12 + (mMonth - 1) + delta;
        mYear = index / 12;
        mMonth = index % 12 + 1;
        invalidate();
        if (mMonthChangeListener != null) {
            mMonthChangeListener.onMonthChange(mYear, mMonth);
        }
        if (mYear != oldYear && mYearChangeListener != null) {
            mYearChangeListener.onYearChange(mYear);
        }
    }

    private void onDayClick(Calendar day) {
        if (mInterceptListener != null && mInterceptListener.onCalendarIntercept(day)) {
            mInterceptListener.onCalendarInterceptClick(day, true);
            return;
        }
        if (mRangeStart == null || mRangeEnd != null || day.daysTo(mRangeStart) > 0) {
            // A new range starts here.
            mRangeStart = day;
            mRangeEnd = null;
            invalidate();
            if (mRangeSelectListener != null) {
                mRangeSelectListener.onCalendarRangeSelect(day, false);
            }
            return;
        }
        int size = mRangeStart.daysTo(day) + 1;
        if (mMinSelectRange != -1 && size < mMinSelectRange) {
            if (mRangeSelectListener != null) {
                mRangeSelectListener.onSelectOutOfRange(day, true);
            }
            return;
        }
        if (mMaxSelectRange != -1 && size > mMaxSelectRange) {
            if (mRangeSelectListener != null) {
                mRangeSelectListener.onSelectOutOfRange(day, false);
            }
            return;
        }
        mRangeEnd = day;
        invalidate();
        if (mRangeSelectListener != null) {
            mRangeSelectListener.onCalendarRangeSelect(day, true);
        }
    }
}
