/*
 * Lets the user turn wake-on-touch on or off and choose a start and end time, then stores the
 * settings and sends them to the device. initDatas loads the flag, which defaults to on, and two
 * packed times from SPUtils, unpacks them into hour and minute fields, and builds one shared
 * picker. initView draws the switch and time rows from those fields. Taps on a row open the
 * picker, whose callback uses clickType to choose which time to replace. Only the top-bar save
 * action writes the values, sends the command, logs the packed times, posts an event and closes
 * the screen.
 */
package com.belnono.ui.device;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.manager.CommandManager;
import com.belnono.model.BaseEvent;
import com.belnono.ui.BaseActivity;
import com.belnono.util.ConvertUtils;
import com.belnono.util.SPUtils;
import com.belnono.util.ToastUtils;
import com.belnono.widget.layout.CommonTopBar;
import com.belnono.widget.layout.ItemRelativeLayout;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class WakeOnTouchSettingActivity extends BaseActivity {

    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.iv_switch)
    ImageView iv_switch;
    @BindView(R.id.ir_start_time)
    ItemRelativeLayout ir_start_time;
    @BindView(R.id.ir_end_time)
    ItemRelativeLayout ir_end_time;

    /**
     * Current switch state; onClick flips it, and it is saved only by the save action.
     */
    private boolean isWakeOnTouch;
    /**
     * Window bounds as hour 0-23 and minute 0-59, taken from the high and low bytes of the stored
     * values and replaced by picker results.
     */
    private int startHour;
    private int startMin;
    private int endHour;
    private int endMin;
    private int clickType;//0 开始时间  1 结束时间
    /**
     * Set when the end is not later than the start, so the end label shows the next-day prefix.
     */
    private boolean isNextDay;

    /**
     * One picker is reused for both rows; clickType routes its result.
     */
    private TimePickerView pvTime;
    /**
     * Picker margin in pixels from 16dp; initTimePicker reads it, so it is assigned first.
     */
    private int magin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wake_on_touch);
        // Order matters: initView only displays the fields that initDatas loads.
        initDatas();
        initView();
    }

    @Override
    public void initTopBar() {
        commonTopBar.setTvTitle(getString(R.string.wake_on_touch));
        commonTopBar.setUpNavigateMode();
        commonTopBar.setTvRight(getString(R.string.save), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If either row is empty, a toast is shown and nothing is saved or sent.
                if(TextUtils.isEmpty(ir_start_time.getRightText())){
                    ToastUtils.showSingleToast(WakeOnTouchSettingActivity.this,getString(R.string.set_start_time));
                    return;
                }
                if(TextUtils.isEmpty(ir_end_time.getRightText())){
                    ToastUtils.showSingleToast(WakeOnTouchSettingActivity.this,getString(R.string.set_end_time));
                    return;
                }
                SPUtils.putBoolean(WakeOnTouchSettingActivity.this,SPUtils.WAKE_ON_TOUCH,isWakeOnTouch);
                // The hour goes in the high byte and the minute in the low byte; 21:15 packs to
                // (21<<8)+15 = 5391 (0x150F).
                int startTime=(startHour<<8)+startMin;
                int endTime=(endHour<<8)+endMin;
                SPUtils.putInt(WakeOnTouchSettingActivity.this,SPUtils.WAKE_ON_TOUCH_START_TIME,startTime);
                SPUtils.putInt(WakeOnTouchSettingActivity.this,SPUtils.WAKE_ON_TOUCH_END_TIME,endTime);
                // The flag is sent as 1 or 0 together with both packed times, after the same
                // values are stored locally.
                CommandManager.getInstance(WakeOnTouchSettingActivity.this).setWakeOnTouchScreen(isWakeOnTouch?1:0, startTime,endTime);
                // Prints the packed integers, so the defaults 08:00 and 22:00 appear as 2048 --
                // 5632.
                Log.d("触摸唤醒", "onClick: "+startTime+" -- "+endTime);
                // Posted before finish so listeners for WAKE_ON_TOUCH can refresh.
                EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.WAKE_ON_TOUCH));
                finish();
            }
        });
    }

    private void initDatas() {
        magin = ConvertUtils.dp2px(this, 16f);
        initTimePicker();
        // Unlike raise-to-light, a missing flag here reads as on.
        isWakeOnTouch=SPUtils.getBoolean(this,SPUtils.WAKE_ON_TOUCH,true);
        int startTime=SPUtils.getInt(this,SPUtils.WAKE_ON_TOUCH_START_TIME,0x0800);
        int endTime=SPUtils.getInt(this,SPUtils.WAKE_ON_TOUCH_END_TIME,0x1600);
        // Unpacks with masks: 0x150F gives hour (0x150F & 0xff00) >> 8 = 21 and minute 0x0F = 15.
        startHour=(startTime&0xff00)>>8;
        startMin=startTime&0xff;
        endHour=(endTime&0xff00)>>8;
        endMin=endTime&0xff;
        // Sets the next-day flag up front so the loaded end time is labelled correctly on first
        // display.
        setIsNextDay();
    }
    private void initView() {
        iv_switch.setImageResource(isWakeOnTouch ? R.drawable.switch_on : R.drawable.switch_off);
        // The time rows are enabled only while wake-on-touch is on.
        ir_start_time.setEnabled(isWakeOnTouch);
        ir_start_time.setRightText(String.format(new Locale("en", "US"), "%02d:%02d", startHour, startMin));
        ir_end_time.setEnabled(isWakeOnTouch);
        if (isNextDay) {
            ir_end_time.setRightText(getString(R.string.next_day) + String.format(new Locale("en", "US"), "%02d:%02d", endHour, endMin));
        } else {
            ir_end_time.setRightText(String.format(new Locale("en", "US"), "%02d:%02d", endHour, endMin));
        }
    }
    private void initTimePicker() {
        pvTime = new TimePickerBuilder(this, 4).setSubmitText(getString(R.string.sure)).setCancelText(getString(R.string.cancel))
                .setTimeSelectListener(new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Only the time of day is used; the picker shows hour and minute wheels
                        // only.
                        int hour = date.getHours();
                        int min = date.getMinutes();
                        switch (clickType) {
                            case 0:
                                startHour = hour;
                                startMin = min;
                                // Only the start label is set here. The end label is rebuilt after
                                // every pick, because a new start can move the end onto the next
                                // day (end 06:00, start 05:00 changed to 07:00).
                                ir_start_time.setRightText(String.format(new Locale("en", "US"), "%02d:%02d", startHour, startMin));
                                break;
                            case 1:
                                endHour = hour;
                                endMin = min;
                                break;
                            default:
                                break;
                        }
                        // Recomputed before the end label is redrawn so the prefix reflects the
                        // new times.
                        setIsNextDay();
                        if (isNextDay) {
                            ir_end_time.setRightText(getString(R.string.next_day) + String.format(new Locale("en", "US"), "%02d:%02d", endHour, endMin));
                        } else {
                            ir_end_time.setRightText(String.format(new Locale("en", "US"), "%02d:%02d", endHour, endMin));
                        }
                    }
                })
                .setItemsVisible(7)
                .isCenterLabel(true)
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("", "", "", "", "", "")
                .setMagin(magin, 0, magin, magin)
                .setTitleColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.textColor3 : AppApplication.getInstance().themeType == 1 ? R.color.textColor3_night : R.color.textColor3_red))
                .setCancelColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.textColor_70 : AppApplication.getInstance().themeType == 1 ? R.color.textColor_70_night : R.color.textColor_70_red))
                .setSubmitColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.theme_color : AppApplication.getInstance().themeType == 1 ? R.color.theme_color_night : R.color.theme_color_red))
                .setTextColorCenter(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.theme_color : AppApplication.getInstance().themeType == 1 ? R.color.theme_color_night : R.color.theme_color_red))
                .setBgColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.white : AppApplication.getInstance().themeType == 1 ? R.color.bg_f8_night : R.color.white_red))
                .setDividerColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.dividerColor : AppApplication.getInstance().themeType == 1 ? R.color.dividerColor_night : R.color.dividerColor_red))
                .setLineSpacingMultiplier(2.4f)
                .isDialog(true)
                .setDialogGravity(Gravity.BOTTOM)
                .build();
    }


    private void setIsNextDay() {
        // Equal start and end times count as next day, as does any start later than the end;
        // 23:00-07:00 is next day, 07:00-23:00 is not.
        if (startHour > endHour || (startHour == endHour && startMin >= endMin)) {
            isNextDay = true;
        } else {
            isNextDay = false;
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.rl_wake_on_touch, R.id.ir_start_time, R.id.ir_end_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_wake_on_touch:
                // The toggle lives only in this field until save; initView refreshes the icon and
                // row enabled states.
                isWakeOnTouch = !isWakeOnTouch;
                iv_switch.setImageResource(isWakeOnTouch ? R.drawable.switch_on : R.drawable.switch_off);
                initView();
                break;
            case R.id.ir_start_time:
                clickType = 0;
                pvTime.setTitleText(getString(R.string.start_time));
                Calendar calendar = Calendar.getInstance();
                // The day is fixed because only hour and minute matter; setting them makes the
                // wheels open at the current start time.
                calendar.set(2019, 0, 1, startHour, startMin);
                pvTime.setDate(calendar);
                pvTime.show();
                break;
            case R.id.ir_end_time:
                // The picker result goes to the end fields, and the wheels start at the current
                // end time.
                clickType = 1;
                pvTime.setTitleText(getString(R.string.end_time));
                calendar = Calendar.getInstance();
                calendar.set(2019, 0, 1, endHour, endMin);
                pvTime.setDate(calendar);
                pvTime.show();
                break;
            default:
                break;
        }
    }
}
