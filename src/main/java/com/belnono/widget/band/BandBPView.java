/*
 * Card that shows the latest blood-pressure reading as systolic/diastolic, its time, a status
 * label with a colored dot, and a two-line chart of up to the last twelve readings. The
 * constructor inflates and binds the layout, then calls setDatas(null, 0) so the card starts in
 * its empty state. setDatas fills one chart map with systolic values and another with diastolic
 * values, keyed by position, and reads the newest reading from the list's last element. A click
 * anywhere on the card opens BpDataActivity with the stored day.
 */
package com.belnono.widget.band;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnono.R;
import com.belnono.model.DBModel;
import com.belnono.ui.data.BpDataActivity;
import com.belnono.util.TimeUtils;
import com.belnono.widget.view.LineChartView;
import com.belnono.widget.view.TextViewFont;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * @Description: 血压view
 */

public class BandBPView extends FrameLayout implements View.OnClickListener {

    @BindView(R.id.tv_bp_value)
    TextViewFont tv_bp_value;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.lineChartView)
    LineChartView lineChartView;

    private Context mContext;
    private List<DBModel> bpModels;
    /**
     * Passed to the detail screen under the "position" extra.
     */
    private int day;

    public BandBPView(Context context) {
        this(context, null);
    }

    public BandBPView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        View view = View.inflate(context, R.layout.item_band_bp_view, null);
        ButterKnife.bind(this, view);
        addView(view);

        setOnClickListener(this);
        setDatas(null, 0);
    }

    public List<DBModel> getBpModels() {
        return bpModels;
    }

    public void setDatas(List<DBModel> bpModels, int day) {
        this.bpModels = bpModels;
        this.day = day;
        int high = 0;
        int low = 0;
        String time = "";
        Map<Integer, Integer> map = null;
        Map<Integer, Integer> map1 = null;
        // A null or empty list leaves both maps null, shows "0/0" and an empty time, and leaves
        // tv_state unchanged.
        if (bpModels != null && bpModels.size() != 0) {
            map = new HashMap<>();
            map1 = new HashMap<>();
            if (bpModels.size() <= 12) {
                for (int i = 0; i < bpModels.size(); i++) {
                    map.put(i, bpModels.get(i).getSystolic());
                    map1.put(i, bpModels.get(i).getDiastolic());
                }
            } else {
                for (int i = bpModels.size() - 12; i < bpModels.size(); i++) {
                    // Both series use the same key, 12 - (size - i), so their points line up. For
                    // size 15, i=3 gives key 0 and i=14 gives key 11.
                    map.put(12 - (bpModels.size() - i), bpModels.get(i).getSystolic());
                    map1.put(12 - (bpModels.size() - i), bpModels.get(i).getDiastolic());
                }
            }
            DBModel bpModel = bpModels.get(bpModels.size() - 1);
            time = TimeUtils.getHHmmaa(bpModel.getTimeInMillis());
            high = bpModel.getSystolic();
            low = bpModel.getDiastolic();
        }
        tv_time.setText(time);
        // A fixed US locale keeps ASCII digits and the "/" separator whatever the device locale
        // is.
        tv_bp_value.setText(String.format(new Locale("en", "US"), "%d/%d", high, low));
        lineChartView.setDatas(map, map1);

        // Status is set only when both values are nonzero. "High" is checked first and wins if
        // either value is over its limit: 135/95 is high because of the diastolic value. Otherwise
        // either value being under its floor gives "low", so 85/70 is low. Anything else, such as
        // 120/80, is normal.
        if (high != 0 && low != 0) {
            if (high > 140 || low > 90) {
                tv_state.setText(mContext.getString(R.string.high_blood_pressure));
                Drawable drawableLeft = getResources().getDrawable(R.drawable.icon_red_point);
                // Bounds are required because setCompoundDrawables uses the drawable's current
                // bounds.
                drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                tv_state.setCompoundDrawables(drawableLeft, null, null, null);
            } else if (high < 90 || low < 60) {
                tv_state.setText(mContext.getString(R.string.low_blood_pressure));
                Drawable drawableLeft = getResources().getDrawable(R.drawable.icon_red_point);
                drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                tv_state.setCompoundDrawables(drawableLeft, null, null, null);
            } else {
                tv_state.setText(mContext.getString(R.string.normal));
                Drawable drawableLeft = getResources().getDrawable(R.drawable.icon_green_point);
                drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                tv_state.setCompoundDrawables(drawableLeft, null, null, null);
            }
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(mContext, BpDataActivity.class);
        intent.putExtra("position", this.day);
        mContext.startActivity(intent);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Always intercepts, so taps reach this view's click listener and not its children.
        return true;
    }
}
