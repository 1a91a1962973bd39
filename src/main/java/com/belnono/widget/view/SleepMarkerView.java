/*
 * Shows a chart popup for the highlighted entry. The popup holds a date worked out from the
 * entry's x index and today, and the entry's y value, shown either as hours and minutes or as a
 * whole number with a unit. The setters only store options, so they must be called before the next
 * highlight for refreshContent to use them.
 */
package com.belnono.widget.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnono.R;
import com.belnono.util.TimeUtils;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

import java.util.Locale;

/**
 * @功能 睡眠标记点
 */

public class SleepMarkerView extends MarkerView {
    private TextView tv_date;
    private TextView tv_value;
    private LinearLayout ll_root;
    private String unit = "";
    private int type;
    /**
     * Index of the entry that stands for today; each index below it counts one day further back.
     */
    private int labelCount;

    public static final int SLEEP_TIME_TYPE = 1;

    public SleepMarkerView(Context context) {
        super(context, R.layout.sleep_marker_view);
        ll_root = (LinearLayout) this.findViewById(R.id.ll_root);
        tv_date = (TextView) findViewById(R.id.tv_date);
        tv_value = (TextView) findViewById(R.id.tv_value);
    }

    public void setMarkerTextSize(float size) {
        tv_value.setTextSize(size);
    }

    public void setBackground(int background) {
        ll_root.setBackgroundResource(background);
    }

    public void setMarkerUnit(String unit) {
        this.unit = unit;
    }

    public void setMarkerType(int type) {
        this.type = type;

    }

    public void setLabelCount(int labelCount) {
        this.labelCount = labelCount;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        int x = (int) e.getX();
        float y = e.getY();
        long timeInMillis = System.currentTimeMillis();
        // Steps back one day per index below labelCount; for example, labelCount 7 and x 5 give
        // two days before now.
        timeInMillis -= (labelCount - x) * 24 * 60 * 60 * 1000L;
        tv_date.setText(TimeUtils.getMMdd(timeInMillis));
        if (type == SLEEP_TIME_TYPE) {
            // y holds hours as a fraction, so 7.5 gives hour 7 and minute (450 % 60) = 30.
            int hour = (int) y;
            int minute = (int) ((y * 60) % 60);
            tv_value.setText(String.format(new Locale("en", "US"), "%02d时%02d分", hour, minute));
        } else {
            tv_value.setText(Utils.formatNumber(y, 0, true) + unit);
        }
        // The base call lays the marker out again, so it runs after the text is set.
        super.refreshContent(e, highlight);
    }


    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
