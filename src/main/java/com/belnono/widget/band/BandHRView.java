/*
 * Shows a heart-rate card. setDatas plots the max heart rate of at most the last twelve records in
 * lineChartView. It also shows the time and midpoint rate of the final record, saves that rate in
 * SPUtils under REAL_TIME_HR, and labels it with one of five bands and a coloured dot. The day
 * passed to setDatas is kept and sent as the "position" extra when a tap opens HrDataActivity. All
 * touches are intercepted, so the whole card, chart included, acts as one button.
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
import com.belnono.ui.data.HrDataActivity;
import com.belnono.util.SPUtils;
import com.belnono.util.TimeUtils;
import com.belnono.widget.view.LineChartView;
import com.belnono.widget.view.TextViewFont;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BandHRView extends FrameLayout implements View.OnClickListener{
    @BindView(R.id.tv_hr_value)
    TextViewFont tv_hr_value;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.lineChartView)
    LineChartView lineChartView;

    private Context context;
    public BandHRView(Context context) {
        this(context, null);
    }

    public BandHRView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View view = View.inflate(context, R.layout.item_band_hr_view, null);
        ButterKnife.bind(this, view);
        addView(view);
        this.setOnClickListener(this);
        // The card starts with an empty time, a rate of 0 and a null chart map.
        setDatas(null,0 );
    }

    public List<DBModel> getHrModels() {
        return hrModels;
    }

    private List<DBModel> hrModels;
    private int day;

    /**
     * For a null or empty list, the map stays null, the rate stays 0 and nothing is written to
     * SPUtils.
     */
    public void setDatas(List<DBModel> dbModels, int day) {
        this.hrModels = dbModels;
        this.day = day;
        String time = "";
        int hr = 0;
        Map<Integer, Integer> map = null;
        if (dbModels != null && dbModels.size() != 0) {
            map = new HashMap<>();
            // Chart keys are list indexes, oldest record first.
            if(dbModels.size() <= 12){
                for (int i = 0; i < dbModels.size(); i++) {
                    map.put(i, dbModels.get(i).getMax_hr());
                }
            }else{
                // Only the last twelve records are plotted, and 12-(size-i) maps them to keys
                // 0..11. With 20 records, index 8 gets key 0 and index 19 gets key 11.
                for (int i = dbModels.size()-12; i < dbModels.size(); i++) {
                    map.put(12-(dbModels.size()-i), dbModels.get(i).getMax_hr());
                }
            }

            DBModel dbModel = dbModels.get(dbModels.size() - 1);
            time = TimeUtils.getHHmmaa(dbModel.getTimeInMillis());
            // The shown rate is the integer midpoint of the final record's max and min. For
            // example, max 95 and min 70 give 82, which is labelled normal.
            hr = (dbModel.getMax_hr() + dbModel.getMin_hr()) / 2;
            SPUtils.putInt(context, SPUtils.REAL_TIME_HR, hr);
        }

        tv_time.setText(time);
        tv_hr_value.setText(String.valueOf(hr));
        lineChartView.setDatas(map, null);

        // A rate of 0 leaves tv_state and its dot as they were.
        if (hr == 0) {

        } else {
            // The bands by rate are: above 120 too fast (red), 101 to 120 a little fast (yellow),
            // 61 to 100 normal (green), 51 to 60 a little slow (yellow), and 50 or below too slow
            // (red).
            if (hr > 120) {
                tv_state.setText(context.getString(R.string.too_fast));
                Drawable drawable = getResources().getDrawable(R.drawable.icon_red_point);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_state.setCompoundDrawables(drawable,null,null,null);
            } else if (hr > 100) {
                tv_state.setText(context.getString(R.string.little_fast));
                Drawable drawable = getResources().getDrawable(R.drawable.icon_yellow_point);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_state.setCompoundDrawables(drawable,null,null,null);
            } else if (hr > 60) {
                tv_state.setText(context.getString(R.string.normal));
                Drawable drawable = getResources().getDrawable(R.drawable.icon_green_point);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_state.setCompoundDrawables(drawable,null,null,null);
            } else if (hr > 50) {
                tv_state.setText(context.getString(R.string.little_slow));
                Drawable drawable = getResources().getDrawable(R.drawable.icon_yellow_point);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_state.setCompoundDrawables(drawable,null,null,null);
            } else {
                tv_state.setText(context.getString(R.string.too_slow));
                Drawable drawable = getResources().getDrawable(R.drawable.icon_red_point);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_state.setCompoundDrawables(drawable,null,null,null);
            }
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(getContext(), HrDataActivity.class);
        // day is the value last passed to setDatas, or 0 before any data arrives.
        intent.putExtra("position", day);
        getContext().startActivity(intent);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
