/*
 * Shows one period label with arrows to step between periods of the kind set by the timeType
 * attribute: day, week, month or year. The constructor reads that attribute, inflates the arrows
 * and label, and loads the labels from TimeUtils. Position 0 is the current period, and each
 * higher position lies one period further back. Every position change goes through updateView,
 * which reports the period's start time to the listener and then shows the label with only the
 * arrows that can move.
 */
package com.belnono.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnono.R;
import com.belnono.util.TimeUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * @功能 左右点击切换日期
 */

public class TimeClickView extends FrameLayout implements View.OnClickListener {
    private ImageView iv_pre;
    private ImageView iv_next;
    private TextView tv_date;

    public static final int DAY_TYPE = 1;
    public static final int WEEK_TYPE = 2;
    public static final int MONTH_TYPE = 3;
    public static final int YEAR_TYPE = 4;

    private int timeType = DAY_TYPE;

    /**
     * Labels indexed by selectedPosition; this stays null when timeType matches no case.
     */
    private List<String> datas = null;

    private int selectedPosition = 0;
    private OnTimeChangeListener onTimeChangeListener;

    public TimeClickView(Context context) {
        this(context, null);
    }

    public TimeClickView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeClickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TimeClickView);
        // Attribute index 0 of the TimeClickView styleable; an unknown value leaves the label list
        // null and both arrows hidden.
        timeType = typedArray.getInteger(0, timeType);
        typedArray.recycle();
        View view = inflate(context, R.layout.view_time_click, null);
        iv_pre = (ImageView) view.findViewById(R.id.iv_pre);
        iv_next = (ImageView) view.findViewById(R.id.iv_next);
        tv_date = (TextView) view.findViewById(R.id.tv_date);
        iv_pre.setOnClickListener(this);
        iv_next.setOnClickListener(this);
        // No listener can be set yet, so this first updateView only fills the label.
        initDatas(context, timeType);
        addView(view);
    }

    private void initDatas(Context context, int timeType) {
        switch (timeType) {
            case DAY_TYPE:
                datas = TimeUtils.getDays(context);
                break;
            case WEEK_TYPE:
                datas = TimeUtils.getWeeks(context);
                break;
            case MONTH_TYPE:
                datas = TimeUtils.getMonths(context);
                break;
            case YEAR_TYPE:
                datas = TimeUtils.getYears(context);
                break;
        }
        updateView();
    }

    private void updateView() {
        // The listener hears the change before the arrows and label update, even when the list is
        // empty.
        if (null != onTimeChangeListener) {
            onTimeChangeListener.onTimeValue(selectedPosition, getTimeInMillis(timeType, selectedPosition));
        }

        if (null == datas || datas.isEmpty()) {
            iv_pre.setVisibility(GONE);
            iv_next.setVisibility(GONE);
            tv_date.setText("");
        } else {
            if (datas.size() > 1) {
                // Position 0 is the newest period, so only the back arrow shows; at the last
                // position, the oldest, only the forward arrow shows.
                if (selectedPosition == 0) {
                    iv_pre.setVisibility(VISIBLE);
                    iv_next.setVisibility(GONE);
                } else if (selectedPosition == (datas.size() - 1)) {
                    iv_pre.setVisibility(GONE);
                    iv_next.setVisibility(VISIBLE);
                } else {
                    iv_pre.setVisibility(VISIBLE);
                    iv_next.setVisibility(VISIBLE);
                }
            } else {
                iv_pre.setVisibility(GONE);
                iv_next.setVisibility(GONE);
            }
            tv_date.setText(datas.get(selectedPosition));
        }
    }

    private long getTimeInMillis(int timeType, int selectedPosition) {
        // This stays 0 for an unknown timeType.
        long time = 0;
        switch (timeType) {
            case DAY_TYPE:
                // Start of today minus the position in days, so position 3 gives three days before
                // today's start.
                time = TimeUtils.addDays(TimeUtils.getStartTimeStampOfDay(new Date()), -selectedPosition);
                break;
            case WEEK_TYPE:
                // Each position steps back seven calendar days.
                time = TimeUtils.addDays(TimeUtils.getStartTimeStampOfDay(new Date()), -selectedPosition * 7);
                break;
            case MONTH_TYPE:
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date(TimeUtils.getStartTimeStampOfDay(new Date())));
                // Calendar steps whole months back from today's start, so it handles the differing
                // month lengths.
                calendar.add(Calendar.MONTH, -selectedPosition);
                time = calendar.getTimeInMillis();
                break;
            case YEAR_TYPE:
                Calendar calendar2 = Calendar.getInstance();
                calendar2.setTime(new Date(TimeUtils.getStartTimeStampOfDay(new Date())));
                calendar2.add(Calendar.YEAR, -selectedPosition);
                time = calendar2.getTimeInMillis();
                break;
        }
        return time;
    }

    private void setPrePosition() {
        // Moves one period further back, stopping at the last label; the list must be non-null.
        if (selectedPosition < datas.size() - 1) {
            selectedPosition++;
            updateView();
        }
    }

    private void setNextPosition() {
        // Moves one period forward, stopping at position 0, the current period.
        if (selectedPosition > 0) {
            selectedPosition--;
            updateView();
        }
    }

    @Override
    public void onClick(View v) {
        // Guards the arrow handlers, which assume a loaded list.
        if (null == datas || datas.isEmpty()) return;
        switch (v.getId()) {
            case R.id.iv_pre:
                setPrePosition();
                break;
            case R.id.iv_next:
                setNextPosition();
                break;
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        // Must be within the label list, or datas.get in updateView throws
        // IndexOutOfBoundsException.
        this.selectedPosition = selectedPosition;
        updateView();
    }

    /**
     * true moves back in time like iv_pre, and false moves forward. Unlike onClick, this has no
     * empty-list check, so call it only once labels are loaded.
     */
    public void setSelectedPositionChange(boolean isPre) {
        if (isPre)
            setPrePosition();
        else
            setNextPosition();
    }

    public void setOnTimeChangeListener(OnTimeChangeListener onTimeChangeListener) {
        this.onTimeChangeListener = onTimeChangeListener;
    }

    public interface OnTimeChangeListener {
        /**
         * position is the selected index and timeInMills is the start of that period in
         * milliseconds.
         */
        void onTimeValue(int position, long timeInMills);
    }
}
