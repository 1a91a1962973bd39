/*
 * Shows a sedentary-reminder card. setDatas reads the reminder's switch and end time and compares
 * them with the current clock from TimeUtils. It shows the whole hours left until the end hour and
 * whether the reminder period is still running. With no model or with the switch off, it shows 0
 * and a closed message. All touches are intercepted, and a tap opens SedentaryAlertActivity.
 */
package com.belnono.widget.band;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnono.R;
import com.belnono.model.SedentarinessModel;
import com.belnono.ui.alert.SedentaryAlertActivity;
import com.belnono.util.TimeUtils;

public class BandSedentaryView extends FrameLayout implements View.OnClickListener {

    @BindView(R.id.tv_value)
    TextView tv_value;
    @BindView(R.id.tv_state)
    TextView tv_state;

    @BindView(R.id.tv_time)
    TextView tv_time;

    private Context context;

    public BandSedentaryView(Context context) {
        this(context, null);
    }

    public BandSedentaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View view = View.inflate(context, R.layout.item_band_sedentary_view, null);
        ButterKnife.bind(this, view);
        addView(view);
        this.setOnClickListener(this);
        setDatas(null);
    }

    public void setDatas(SedentarinessModel sedentarinessModel) {
        //久坐提醒开关状态
        boolean isOpen = false;
        if (sedentarinessModel != null) {
            isOpen = sedentarinessModel.getSwitchStatus();
            if (isOpen) {
                int endHour = sedentarinessModel.getEndHour();
                int endMinute = sedentarinessModel.getEndMinute();
                //当前小时
                int hour = TimeUtils.getCurrentHour();
                // Only hours are subtracted, so the count is never negative and drops to 0 once
                // the end hour is reached.
                if (endHour > hour) {
                    tv_value.setText(String.valueOf(endHour-hour));
                }else{
                    tv_value.setText(String.valueOf(0));
                }
                int min = TimeUtils.getCurrentMinute();
                // This test works to the minute. With an end of 18:30, at 17:45 the value is 1 and
                // the state is not complete. At 18:10 the value is 0 but the state is still not
                // complete, and from 18:30 the state is complete.
                if (endHour > hour || (endHour == hour && endMinute > min)) {
                    //目标未完成
                    tv_state.setText(context.getString(R.string.sedentary_reminder_not_complete));
                } else {
                    //目标完成
                    tv_state.setText(context.getString(R.string.sedentary_reminder_completed));
                }
            }
        }
        // This branch covers both a null model and a switched-off reminder.
        if(!isOpen){
            tv_value.setText(String.valueOf(0));
            tv_state.setText(context.getString(R.string.closed_sedentary_reminder));
        }

    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(context, SedentaryAlertActivity.class);
        context.startActivity(intent);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
