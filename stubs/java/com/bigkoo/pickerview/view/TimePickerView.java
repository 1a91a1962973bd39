// Stand-in for Android-PickerView (not served by any registry here): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Date/time picker with one wheel per column switched on by setType (year, month, day, hour,
 * minute, second), limited to the setRangDate range. Columns that are not shown keep the values
 * of the date given to setDate (now by default). Submit reports the chosen Date.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder mOptions;
    private final WheelView[] mWheels = new WheelView[6];
    private final List<List<Integer>> mValues = new ArrayList<>();
    private final Calendar mStart;
    private final Calendar mEnd;
    private Calendar mDate = Calendar.getInstance();

    public TimePickerView(TimePickerBuilder options) {
        super(options);
        mOptions = options;
        mStart = options.startDate != null ? (Calendar) options.startDate.clone() : new Calendar.Builder().setDate(1900, 0, 1).build();
        mEnd = options.endDate != null ? (Calendar) options.endDate.clone() : new Calendar.Builder().setDate(2100, 11, 31).build();
        for (int i = 0; i < 6; i++) {
            mValues.add(new ArrayList<Integer>());
            if (options.type[i]) {
                final int column = i;
                mWheels[i] = addWheel(options.labels[i]);
                mWheels[i].setOnItemSelectedListener(index -> {
                    // The day goes to 1 first so that a new year or month does not roll over
                    // (31 January to February), then back to the closest day that exists.
                    int day = mDate.get(Calendar.DAY_OF_MONTH);
                    mDate.set(Calendar.DAY_OF_MONTH, 1);
                    mDate.set(FIELDS[column], mValues.get(column).get(index));
                    if (column != 2) {
                        mDate.set(Calendar.DAY_OF_MONTH, Math.min(day, mDate.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    }
                    refreshWheels();
                });
            }
        }
        setDate(mDate);
    }

    public void setDate(Calendar date) {
        mDate = (Calendar) date.clone();
        refreshWheels();
    }

    /** Rebuilds each column's values for the current date, keeping the date inside the range. */
    private void refreshWheels() {
        if (mDate.before(mStart)) {
            mDate.setTimeInMillis(mStart.getTimeInMillis());
        } else if (mDate.after(mEnd)) {
            mDate.setTimeInMillis(mEnd.getTimeInMillis());
        }
        boolean atStart = true, atEnd = true;
        for (int i = 0; i < 6; i++) {
            int field = FIELDS[i];
            int min = atStart && i < 3 ? mStart.get(field) : mDate.getActualMinimum(field);
            int max = atEnd && i < 3 ? mEnd.get(field) : mDate.getActualMaximum(field);
            int value = mDate.get(field);
            atStart = atStart && value == mStart.get(field);
            atEnd = atEnd && value == mEnd.get(field);
            List<Integer> values = mValues.get(i);
            values.clear();
            for (int v = min; v <= max; v++) {
                // Months are shown from 1.
                values.add(i == 1 ? v + 1 : v);
            }
            if (mWheels[i] != null) {
                mWheels[i].setAdapter(new ArrayWheelAdapter<>(new ArrayList<>(values)));
                mWheels[i].setCurrentItem(value - min);
            }
            if (i == 1) {
                values.replaceAll(v -> v - 1);
            }
        }
    }

    @Override
    protected void returnData(View v) {
        if (mOptions.timeSelectListener != null) {
            mOptions.timeSelectListener.onTimeSelect(mDate.getTime(), v);
        }
    }
}
