/*
 * Lets the user edit the sedentary reminder on one screen and then save it. onCreate loads row id
 * 1 into the screen's fields, and initView draws the switch, the two times and the repeat text
 * from those fields. Every edit (switch toggle, time picker, repeat screen result) changes a field
 * and redraws the screen. Nothing is stored until Save in the top bar, which inserts or updates
 * the row, sends the model to the band, posts it on EventBus and closes the screen.
 */
package com.belnono.ui.alert;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.db.SedentarinessModelDao;
import com.belnono.manager.CommandManager;
import com.belnono.model.BaseEvent;
import com.belnono.model.SedentarinessModel;
import com.belnono.ui.BaseActivity;
import com.belnono.util.ConvertUtils;
import com.belnono.util.ToastUtils;
import com.belnono.widget.layout.CommonTopBar;
import com.belnono.widget.layout.ItemRelativeLayout;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * Edits the sedentary reminder (switch, time window and repeat days), keeps it in database row 1,
 * sends it to the band and posts the saved model as SEDENTARINESS_ALERT.
 */
public class SedentaryAlertActivity extends BaseActivity {
    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;

    @BindView(R.id.iv_sedentary)
    ImageView iv_sedentary;

    @BindView(R.id.ir_start_time)
    ItemRelativeLayout ir_start_time;

    @BindView(R.id.ir_end_time)
    ItemRelativeLayout ir_end_time;

    @BindView(R.id.ir_repeat)
    ItemRelativeLayout ir_repeat;

    /**
     * Request code for ClockRepeatAlertActivity, checked again in onActivityResult.
     */
    private static final int REPEAT_CODE = 1;

    /**
     * With no saved row the reminder runs from 09:00 to 18:00 every day and stays off.
     */
    private boolean switchStatus;
    private int startHour = 9;
    private int startMin;
    private int endHour = 18;
    private int endMin;
    /**
     * Bits 0 to 6 are Monday to Sunday, as in ClockRepeatAlertActivity.
     */
    private int repeat = 0b01111111;
    /**
     * Set in onClick before the picker opens and read in onTimeSelect to choose which pair of
     * fields gets the chosen time.
     */
    private int clickType;  // 0：开始时间，1：结束时间

    /**
     * Built once in initTimePicker and shared by the start and end rows; only its title and date
     * change for each use.
     */
    private TimePickerView pvTime;

    private SedentarinessModelDao sedentarinessModelDao;
    /**
     * Null until a saved row is loaded or the first save inserts one; the save handler branches on
     * it.
     */
    private SedentarinessModel sedentarinessModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initDatas must run before initView so the views show the loaded values rather than the
        // defaults.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sedentary_alert);
        initDatas();
        initView();
        initTimePicker();
    }

    @Override
    public void initTopBar() {
        commonTopBar.setTvTitle(getString(R.string.sedentary_reminder));
        commonTopBar.setUpNavigateMode();
        commonTopBar.setTvRight(getString(R.string.save), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no row yet, a new model with a null id is inserted; otherwise the loaded
                // object is changed in place and updated.
                if (sedentarinessModel == null) {
                    sedentarinessModel = new SedentarinessModel(null, switchStatus, startHour, startMin, endHour, endMin, repeat);
                    sedentarinessModelDao.insert(sedentarinessModel);
                } else {
                    sedentarinessModel.setSwitchStatus(switchStatus);
                    sedentarinessModel.setStartHour(startHour);
                    sedentarinessModel.setStartMinute(startMin);
                    sedentarinessModel.setEndHour(endHour);
                    sedentarinessModel.setEndMinute(endMin);
                    sedentarinessModel.setRepeat(repeat);
                    sedentarinessModelDao.update(sedentarinessModel);
                }
                ToastUtils.showSingleToast(SedentaryAlertActivity.this, getString(R.string.save_succeed));
                // The model goes to the band even when the switch is off, so the band also learns
                // the off state.
                CommandManager.getInstance(SedentaryAlertActivity.this).setSedentarinessAlert(sedentarinessModel);
                BaseEvent event = new BaseEvent(BaseEvent.EventType.SEDENTARINESS_ALERT);
                event.setmObject(sedentarinessModel);
                EventBus.getDefault().post(event);
                // finish runs only after the row, the band command and the event are done, so
                // leaving the screen any other way discards the edits.
                finish();
            }
        });
    }

    private void initDatas() {
        sedentarinessModelDao = AppApplication.getInstance().getDaoSession().getSedentarinessModelDao();
        // Row 1 is the one AppApplication sends to the band on connect.
        if (sedentarinessModelDao.count() != 0) {
            sedentarinessModel = sedentarinessModelDao.loadByRowId(1);
        }
        // A null model here, whether the table is empty or row 1 gives nothing, leaves the field
        // defaults in place.
        if (sedentarinessModel != null) {
            switchStatus = sedentarinessModel.getSwitchStatus();
            startHour = sedentarinessModel.getStartHour();
            startMin = sedentarinessModel.getStartMinute();
            endHour = sedentarinessModel.getEndHour();
            endMin = sedentarinessModel.getEndMinute();
            repeat = sedentarinessModel.getRepeat();
        }
    }

    private void initView() {
        // Rebuilds the whole screen from the fields, so it is called again after each change.
        iv_sedentary.setImageResource(switchStatus ? R.drawable.switch_on : R.drawable.switch_off);
        // The rows can be edited only while the reminder is on.
        ir_start_time.setEnabled(switchStatus);
        ir_end_time.setEnabled(switchStatus);
        ir_repeat.setEnabled(switchStatus);
        // Zero-padded, so hour 9 and minute 5 read as 09:05.
        ir_start_time.setRightText(String.format("%02d:%02d", startHour, startMin));
        ir_end_time.setRightText(String.format("%02d:%02d", endHour, endMin));
        ir_repeat.setRightText(getRepeatText(repeat));
    }

    /**
     * 127 reads as every day and 31 as working days; otherwise the days are listed Monday first.
     */
    private String getRepeatText(int repeat) {
        if (repeat == 0b01111111) {
            return getString(R.string.everyday);
        } else if (repeat == 0b00011111) {
            return getString(R.string.working_day);
        }
        // Index i matches bit i, so days[0], Monday, goes with bit 0.
        int[] days = {R.string.Monday, R.string.Tuesday, R.string.Wednesday, R.string.Thursday,
                R.string.Friday, R.string.Saturday, R.string.Sunday};
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < days.length; i++) {
            // For 65 (0b1000001), bits 0 and 6 are set, giving Monday and Sunday, each followed by
            // a space; a mask of 0 gives an empty string.
            if ((repeat & (1 << i)) != 0) {
                sb.append(getString(days[i])).append(" ");
            }
        }
        return sb.toString();
    }

    private void initTimePicker() {
        // A 16 dp value converted to pixels and passed as three of the picker's four margins, with
        // the second set to 0.
        int magin = ConvertUtils.dp2px(this, 16);
        // themeType 0 picks the plain colors, 1 the _night set and any other value the _red set;
        // the type array shows only the hour and minute columns.
        int themeType = AppApplication.getInstance().themeType;
        // Only hour and minute are shown.
        pvTime = new TimePickerBuilder(this, 4)
                .setSubmitText(getString(R.string.sure))
                .setCancelText(getString(R.string.cancel))
                .setTimeSelectListener(new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // clickType 0 writes the start time and any other value writes the end
                        // time; only the hour and minute of the picked Date are used.
                        if (clickType == 0) {
                            startHour = date.getHours();
                            startMin = date.getMinutes();
                        } else {
                            endHour = date.getHours();
                            endMin = date.getMinutes();
                        }
                        initView();
                    }
                })
                .setItemsVisible(7)
                .isCenterLabel(true)
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("", "", "", "", "", "")
                .setMagin(magin, 0, magin, magin)
                .setTitleColor(getResources().getColor(themeType == 0 ? R.color.textColor3 : themeType == 1 ? R.color.textColor3_night : R.color.textColor3_red))
                .setCancelColor(getResources().getColor(themeType == 0 ? R.color.textColor_70 : themeType == 1 ? R.color.textColor_70_night : R.color.textColor_70_red))
                .setSubmitColor(getResources().getColor(themeType == 0 ? R.color.theme_color : themeType == 1 ? R.color.theme_color_night : R.color.theme_color_red))
                .setTextColorCenter(getResources().getColor(themeType == 0 ? R.color.theme_color : themeType == 1 ? R.color.theme_color_night : R.color.theme_color_red))
                .setBgColor(getResources().getColor(themeType == 0 ? R.color.white : themeType == 1 ? R.color.bg_f8_night : R.color.white_red))
                .setDividerColor(getResources().getColor(themeType == 0 ? R.color.dividerColor : themeType == 1 ? R.color.dividerColor_night : R.color.dividerColor_red))
                .setLineSpacingMultiplier(2.4f)
                .isDialog(true)
                .setDialogGravity(Gravity.BOTTOM)
                .build();
    }

    @OnClick({R.id.rl_open_sedentary, R.id.ir_start_time, R.id.ir_end_time, R.id.ir_repeat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_open_sedentary:
                // Only flips the field and redraws, which enables or disables the three rows;
                // nothing is saved yet.
                switchStatus = !switchStatus;
                initView();
                break;
            case R.id.ir_start_time:
            case R.id.ir_end_time:
                clickType = view.getId() == R.id.ir_start_time ? 0 : 1;
                pvTime.setTitleText(getString(clickType == 0 ? R.string.start_time : R.string.end_time));
                Calendar time = Calendar.getInstance();
                // The date part is a fixed day (month 0 is January in Calendar) because only hour
                // and minute are shown; the current pair of fields seeds the wheels.
                time.set(2019, 0, 1, clickType == 0 ? startHour : endHour, clickType == 0 ? startMin : endMin);
                pvTime.setDate(time);
                pvTime.show();
                break;
            case R.id.ir_repeat:
                Intent repeatIntent = new Intent(this, ClockRepeatAlertActivity.class);
                // The current mask is passed under the same "repeat" key that the result is read
                // from.
                repeatIntent.putExtra("repeat", repeat);
                startActivityForResult(repeatIntent, REPEAT_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ClockRepeatAlertActivity answers with result code 1; 128 there means no day picked.
        if (requestCode == REPEAT_CODE && resultCode == 1 && data != null) {
            // Masking keeps bits 0 to 6 only: a result of 0b10000011 becomes 3, Monday and
            // Tuesday, while 128 becomes 0 and leaves the old repeat unchanged.
            int days = data.getIntExtra("repeat", repeat) & 0b01111111;
            if (days != 0) {
                repeat = days;
                initView();
            }
        }
    }
}
