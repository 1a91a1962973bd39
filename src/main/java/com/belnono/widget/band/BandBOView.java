/*
 * Card that shows the latest blood-oxygen reading, its time, a status label with a colored dot,
 * and a line chart of up to the last twelve readings. The constructor inflates the layout, binds
 * the child views with ButterKnife and clears the chart. setDatas rebuilds all of this from a list
 * whose last element is treated as the newest reading. Touches are intercepted so that the whole
 * card acts as one click target, and a click opens BoDataActivity with the stored day.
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
import com.belnono.ui.data.BoDataActivity;
import com.belnono.util.TimeUtils;
import com.belnono.widget.view.LineChartView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 血氧view
 */

public class BandBOView extends FrameLayout implements View.OnClickListener {

    @BindView(R.id.tv_bo_value)
    TextView tv_bo_value;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.lineChartView)
    LineChartView lineChartView;

    private Context mContext;
    private List<DBModel> boModels;
    /**
     * Sent to the detail screen under the "position" extra when the card is clicked.
     */
    private int day;

    public BandBOView(Context context) {
        this(context, null);
    }

    public BandBOView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        View view = View.inflate(context, R.layout.item_band_bo_view, null);
        // Binding has to come before the chart is used on the following lines, otherwise
        // lineChartView is still null.
        ButterKnife.bind(this, view);
        addView(view);

        setOnClickListener(this);
        lineChartView.setDatas(null, null);
    }

    public List<DBModel> getBoModels() {
        return boModels;
    }

    /**
     * A null or empty list leaves map null, bo at 0 and time empty. The card then shows "0%", the
     * chart is cleared, and tv_state keeps its previous text and dot.
     */
    public void setDatas(List<DBModel> boModels, int day) {
        this.boModels = boModels;
        this.day = day;
        int bo = 0;
        String time = "";
        Map<Integer, Integer> map = null;
        if (boModels != null && boModels.size() != 0) {
            map = new HashMap<>();
            // With twelve readings or fewer, chart keys are simply 0..size-1.
            if (boModels.size() <= 12) {
                for (int i = 0; i < boModels.size(); i++) {
                    map.put(i, boModels.get(i).getBloodOxygen());
                }
            } else {
                for (int i = boModels.size() - 12; i < boModels.size(); i++) {
                    // The key 12 - (size - i) maps the last twelve readings onto 0..11. For size
                    // 20, i=8 gives key 0 and i=19 gives key 11.
                    map.put(12 - (boModels.size() - i), boModels.get(i).getBloodOxygen());
                }
            }
            DBModel boModel = boModels.get(boModels.size() - 1);
            time = TimeUtils.getHHmmaa(boModel.getTimeInMillis());
            bo = boModel.getBloodOxygen();
        }

        tv_time.setText(time);
        tv_bo_value.setText(bo + "%");
        lineChartView.setDatas(map, null);

        // Bands: 95 and above is normal (green), 90-94 gets one label (yellow), 85-89 another
        // (red), and below 85 a third (red). For example, 92 falls in the yellow band.
        if (bo != 0) {
            if (bo >= 95) {
                tv_state.setText(mContext.getString(R.string.normal));
                Drawable drawableLeft = getResources().getDrawable(R.drawable.icon_green_point);
                // Bounds must be set because setCompoundDrawables draws with the drawable's
                // existing bounds, and without them the dot would not show.
                drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                tv_state.setCompoundDrawables(drawableLeft, null, null, null);
            } else if (bo >= 90) {
                tv_state.setText(mContext.getString(R.string.little_oxygen));
                Drawable drawableLeft = getResources().getDrawable(R.drawable.icon_yellow_point);
                drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                tv_state.setCompoundDrawables(drawableLeft, null, null, null);
            } else if (bo >= 85) {
                tv_state.setText(mContext.getString(R.string.mild_oxygen));
                Drawable drawableLeft = getResources().getDrawable(R.drawable.icon_red_point);
                drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                tv_state.setCompoundDrawables(drawableLeft, null, null, null);
            } else {
                tv_state.setText(mContext.getString(R.string.too_oxygen));
                Drawable drawableLeft = getResources().getDrawable(R.drawable.icon_red_point);
                drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                tv_state.setCompoundDrawables(drawableLeft, null, null, null);
            }
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(mContext, BoDataActivity.class);
        intent.putExtra("position", this.day);
        mContext.startActivity(intent);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Always claims the touch stream, so child views never receive touches and the card's own
        // click listener handles taps anywhere on it.
        return true;
    }
}
