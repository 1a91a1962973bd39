/*
 * Card view that works out where today falls in the menstrual cycle and shows a day count with a
 * matching label and coloured dot. It does this only when the woman-health alert preference is on
 * and a model is given. The model supplies the first day's time plus the period and cycle lengths,
 * which are used as day counts. Otherwise the card shows 0 with the alert prompt. Tapping the card
 * opens the woman-health screen.
 */
package com.belnono.widget.band;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnono.R;
import com.belnono.model.WomanHealthModel;
import com.belnono.ui.device.WomanHealthActivity;
import com.belnono.util.SPUtils;
import com.belnono.util.TimeUtils;

public class BandWomanHealthView extends FrameLayout implements View.OnClickListener {

    @BindView(R.id.tv_value)
    TextView tv_value;
    @BindView(R.id.tv_state)
    TextView tv_state;
    private Context context;
    private boolean womanHealthAlert;

    public BandWomanHealthView(Context context) {
        this(context, null);
    }

    public BandWomanHealthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View view = View.inflate(context, R.layout.item_band_woman_health_view, null);
        ButterKnife.bind(this, view);
        addView(view);
        setOnClickListener(this);
        // Draws the empty state until real data arrives.
        setDatas(null);
    }

    public void setDatas(WomanHealthModel model) {
        // Read on every call, so turning the preference off takes effect on the next setDatas.
        womanHealthAlert = SPUtils.getBoolean(getContext(), "womanHealthAlert", false);
        if (womanHealthAlert) {
            if (model != null) {
                long firstDayTimeInMillis = model.getStartTimeInMillis();//第一天的毫秒值
                int period = model.getPeriodTime();//经期天数
                int cycle = model.getCycleTime();//周期

                final long now = System.currentTimeMillis();// 今天的毫秒值

                // Moves the start forward by whole cycles until today is at most one cycle after
                // it; this needs a positive cycle to advance. For example, cycle 28 and 30 days
                // since the start move it once, leaving 2 days.
                while (now - firstDayTimeInMillis > (long) cycle * TimeUtils.timeInMillisPerDay) {
                    //多次累加 firstDayTimeInMillis 再 跟 now 比较
                    firstDayTimeInMillis += (long) cycle * TimeUtils.timeInMillisPerDay;
                }

                long nowDis = now - firstDayTimeInMillis;
                // Integer division turns the elapsed time into a zero-based day index within the
                // current cycle.
                final int nowDisDay = (int) (nowDis / TimeUtils.timeInMillisPerDay);// 今天的个数 ,就可以判断是哪个阶段了

                // With period 5, day 2 shows 3 days left of the period.
                if (nowDisDay < period) {
                    //经期剩余：
                    tv_value.setText(String.valueOf(period - nowDisDay));
                    tv_state.setText(context.getString(R.string.end_of_period));
                    // Bounds are set because setCompoundDrawables draws with them; with empty
                    // bounds the dot would not show.
                    Drawable drawable = getResources().getDrawable(R.drawable.circle_period_red);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_state.setCompoundDrawables(drawable, null, null, null);
                } else if ((nowDisDay > period + ((cycle - period - 10) / 2)) &&//处于经期后、下次经期前的10天区间内
                        (nowDisDay < period + ((cycle - period - 10) / 2) + 10)) {
                    //孕期剩余：
                    tv_value.setText(String.valueOf((period + ((cycle - period - 10) / 2) + 10) - nowDisDay));
                    // The window sits halfway between the period's end and ten days before the
                    // next cycle, using integer division. Cycle 28 and period 5 give (28-5-10)/2 =
                    // 6 and an offset of 11, so days 12 through 20 match and the card shows 21
                    // minus the day.
                    tv_state.setText(context.getString(R.string.end_of_pregnancy));
                    Drawable drawable = getResources().getDrawable(R.drawable.circle_point_green_period);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_state.setCompoundDrawables(drawable, null, null, null);
                } else {
                    // Every other day counts down to the next predicted start. Cycle 28 on day 11
                    // shows 17, and exactly one full cycle elapsed gives day 28, which shows 0.
                    tv_value.setText(String.valueOf(cycle - nowDisDay));
                    tv_state.setText(context.getString(R.string.predict_the_start_of_period));
                    Drawable drawable = getResources().getDrawable(R.drawable.circle_predict_period);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_state.setCompoundDrawables(drawable, null, null, null);
                }
            } else {
                // Without a model, the card shows the same empty state as when the alert is off.
                tv_value.setText(String.valueOf(0));
                tv_state.setText(context.getString(R.string.woman_health_alert));
                Drawable drawable = getResources().getDrawable(R.drawable.circle_point_green_period);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_state.setCompoundDrawables(drawable, null, null, null);
            }
        } else {
            tv_value.setText(String.valueOf(0));
            tv_state.setText(context.getString(R.string.woman_health_alert));
            Drawable drawable = getResources().getDrawable(R.drawable.circle_point_green_period);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_state.setCompoundDrawables(drawable, null, null, null);
        }

    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, WomanHealthActivity.class);
        context.startActivity(intent);
    }

}
