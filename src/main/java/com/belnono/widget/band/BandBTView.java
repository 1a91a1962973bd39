/*
 * Card for body-temperature readings. Each model holds up to six values taken ten minutes apart,
 * which the card scans to show the most recent nonzero value, its time and a status label. Only
 * the first value of each model is charted, as a whole number, and only when it lies strictly
 * between 33 and 41. The constructor inflates and binds the layout and starts with setDatas(null,
 * 0). A click anywhere on the card opens BtDataActivity with the stored day.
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
import com.belnono.model.BTModel;
import com.belnono.ui.data.BtDataActivity;
import com.belnono.util.TimeUtils;
import com.belnono.widget.view.LineChartView;
import com.belnono.widget.view.TextViewFont;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * @Description: 体温view
 */

public class BandBTView extends FrameLayout implements View.OnClickListener {

    @BindView(R.id.tv_bt_value)
    TextViewFont tv_bt_value;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.lineChartView)
    LineChartView lineChartView;

    private Context context;
    private List<BTModel> btModels;
    /**
     * Passed to the detail screen under the "position" extra.
     */
    private int day;

    public BandBTView(Context context) {
        this(context, null);
    }

    public BandBTView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View view = View.inflate(context, R.layout.item_band_bt_view, null);
        ButterKnife.bind(this, view);
        addView(view);

        setOnClickListener(this);
        setDatas(null, 0);
    }

    /**
     * Returns the temperature list from the last setDatas call.
     */
    public List<BTModel> getHrModels() {
        return btModels;
    }

    /**
     * A null or empty list leaves bt at 0, so "0.0" is shown, the chart is cleared, and the time
     * and status views keep their previous text.
     */
    public void setDatas(List<BTModel> btModels, int day) {
        this.btModels = btModels;
        this.day = day;
        float bt = 0;
        String time = "";
        Map<Integer, Integer> map = null;
        if (btModels != null && btModels.size() != 0) {
            map = new HashMap<>();
            if (btModels.size() <= 12) {
                for (int i = 0; i < btModels.size(); i++) {
                    // Charting only in-range first values leaves gaps in the keys. A value of 36.8
                    // is charted as 36, while 32.5 or 41.0 is skipped.
                    if (btModels.get(i).getBt_value1() > 33 && btModels.get(i).getBt_value1() < 41) {
                        map.put(i, (int) btModels.get(i).getBt_value1());
                    }
                    // The six checks run in slot order and later nonzero slots overwrite earlier
                    // ones. Across the loop, bt and time therefore end on the last nonzero value
                    // of the newest model that has one. Slot k's time is the record time plus
                    // (k-1)*10 minutes, for example 1000*60*30 ms for slot 4.
                    if (btModels.get(i).getBt_value1() != 0) {
                        bt = btModels.get(i).getBt_value1();
                        time = TimeUtils.getHHmmaa(btModels.get(i).getTimeInMillis());
                    }
                    if (btModels.get(i).getBt_value2() != 0) {
                        bt = btModels.get(i).getBt_value2();
                        time = TimeUtils.getHHmmaa(btModels.get(i).getTimeInMillis() + 1000 * 60 * 10);
                    }
                    if (btModels.get(i).getBt_value3() != 0) {
                        bt = btModels.get(i).getBt_value3();
                        time = TimeUtils.getHHmmaa(btModels.get(i).getTimeInMillis() + 1000 * 60 * 20);
                    }
                    if (btModels.get(i).getBt_value4() != 0) {
                        bt = btModels.get(i).getBt_value4();
                        time = TimeUtils.getHHmmaa(btModels.get(i).getTimeInMillis() + 1000 * 60 * 30);
                    }
                    if (btModels.get(i).getBt_value5() != 0) {
                        bt = btModels.get(i).getBt_value5();
                        time = TimeUtils.getHHmmaa(btModels.get(i).getTimeInMillis() + 1000 * 60 * 40);
                    }
                    if (btModels.get(i).getBt_value6() != 0) {
                        bt = btModels.get(i).getBt_value6();
                        time = TimeUtils.getHHmmaa(btModels.get(i).getTimeInMillis() + 1000 * 60 * 50);
                    }
                }
            } else {
                for (int i = btModels.size() - 12; i < btModels.size(); i++) {
                    if (btModels.get(i).getBt_value1() > 33 && btModels.get(i).getBt_value1() < 41) {
                        // Same key mapping as the other cards: the last twelve models land on keys
                        // 0..11.
                        map.put(12 - (btModels.size() - i), (int) btModels.get(i).getBt_value1());
                    }
                    if (btModels.get(i).getBt_value1() != 0) {
                        bt = btModels.get(i).getBt_value1();
                        time = TimeUtils.getHHmmaa(btModels.get(i).getTimeInMillis());
                    }
                    if (btModels.get(i).getBt_value2() != 0) {
                        bt = btModels.get(i).getBt_value2();
                        time = TimeUtils.getHHmmaa(btModels.get(i).getTimeInMillis() + 1000 * 60 * 10);
                    }
                    if (btModels.get(i).getBt_value3() != 0) {
                        bt = btModels.get(i).getBt_value3();
                        time = TimeUtils.getHHmmaa(btModels.get(i).getTimeInMillis() + 1000 * 60 * 20);
                    }
                    if (btModels.get(i).getBt_value4() != 0) {
                        bt = btModels.get(i).getBt_value4();
                        time = TimeUtils.getHHmmaa(btModels.get(i).getTimeInMillis() + 1000 * 60 * 30);
                    }
                    if (btModels.get(i).getBt_value5() != 0) {
                        bt = btModels.get(i).getBt_value5();
                        time = TimeUtils.getHHmmaa(btModels.get(i).getTimeInMillis() + 1000 * 60 * 40);
                    }
                    if (btModels.get(i).getBt_value6() != 0) {
                        bt = btModels.get(i).getBt_value6();
                        time = TimeUtils.getHHmmaa(btModels.get(i).getTimeInMillis() + 1000 * 60 * 50);
                    }
                }
            }
            BTModel btModel = btModels.get(btModels.size() - 1);
        }
        // Time is only updated when some reading was found, so an all-zero list keeps the old time
        // text.
        if (bt != 0) {
            tv_time.setText(time);
        }
        tv_bt_value.setText(String.format(new Locale("en", "US"), "%.1f", bt));
        // The y-axis ceiling of 43 leaves headroom above the largest charted value, which is under
        // 41.
        lineChartView.setYAxisMaximum(43);
        lineChartView.setDatas(map, null);

        // Bands: above 38 is high (yellow) and below 36 is low (blue). Values from 36 through 38
        // inclusive are normal, so 38.0 is normal and 38.1 is high.
        if (bt != 0) {
            if (bt > 38) {
                tv_state.setText(context.getString(R.string.high));
                Drawable drawableLeft = getResources().getDrawable(R.drawable.icon_yellow_point);
                drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                tv_state.setCompoundDrawables(drawableLeft, null, null, null);
            } else if (bt < 36) {
                tv_state.setText(context.getString(R.string.low));
                Drawable drawableLeft = getResources().getDrawable(R.drawable.icon_blue_point);
                drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                tv_state.setCompoundDrawables(drawableLeft, null, null, null);
            } else {
                tv_state.setText(context.getString(R.string.normal));
                Drawable drawableLeft = getResources().getDrawable(R.drawable.icon_green_point);
                drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                tv_state.setCompoundDrawables(drawableLeft, null, null, null);
            }
        }

    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(getContext(), BtDataActivity.class);
        intent.putExtra("position", this.day);
        getContext().startActivity(intent);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Always intercepts touches, so the card's click listener handles taps instead of its
        // children.
        return true;
    }

}
