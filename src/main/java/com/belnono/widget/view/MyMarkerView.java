package com.belnono.widget.view;

import android.content.Context;
import android.widget.TextView;

import com.belnono.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

import java.util.Locale;

/**
 * Marker showing the highlighted value above its point. Type SLEEP_TIME_TYPE reads the value as
 * hours and shows it as hours and minutes; any other type shows the plain number.
 */
public class MyMarkerView extends MarkerView {

    public static final int SLEEP_TIME_TYPE = 1;

    private TextView tv_value;
    private int type;

    public MyMarkerView(Context context) {
        super(context, R.layout.my_marker_view);
        tv_value = (TextView) findViewById(R.id.tv_value);
    }

    public void setMarkerType(int type) {
        this.type = type;
    }

    public void setMarkerTextColor(int color) {
        tv_value.setTextColor(color);
    }

    public void setMarkerTextSize(float size) {
        tv_value.setTextSize(size);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        float y = e.getY();
        if (type == SLEEP_TIME_TYPE) {
            // 7.5 hours shows as 7h30m; the minutes are truncated.
            tv_value.setText(String.format(new Locale("en", "US"), "%dh%02dm", (int) y, (int) ((y * 60) % 60)));
        } else {
            tv_value.setText(Utils.formatNumber(y, 0, true));
        }
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Centred over the point and placed entirely above it.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
