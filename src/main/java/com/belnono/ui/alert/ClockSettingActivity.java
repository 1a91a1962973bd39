/*
 * Adds or edits one ClockModel record. A position extra of -1 starts a new clock at the current
 * time; any other value loads that entry of the DAO's loadAll() list. Hour and minute come from
 * two wheels, the repeat mask from ClockRepeatAlertActivity (request 1), and the clock type and
 * event text from ClockTypeActivity (request 2). All of these are held in fields until the top
 * bar's save action writes them through ClockModelDao, posts a CLOCK_ALERT BaseEvent on the
 * default EventBus and finishes. The repeat mask uses bits 0 to 6 for Monday to Sunday and
 * 0b10000000 for a one-time clock.
 */
package com.belnono.ui.alert;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.db.ClockModelDao;
import com.belnono.model.BaseEvent;
import com.belnono.model.ClockModel;
import com.belnono.ui.BaseActivity;
import com.belnono.util.CommDialogUtils;
import com.belnono.util.StatusBarUtils;
import com.belnono.util.TimeUtils;
import com.belnono.util.ToastUtils;
import com.belnono.widget.layout.CommonTopBar;
import com.belnono.widget.layout.ItemRelativeLayout;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 闹钟设置页面.
 */
public class ClockSettingActivity extends BaseActivity {
    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.wheelView_hour)
    WheelView wheelView_hour;
    @BindView(R.id.wheelView_min)
    WheelView wheelView_min;
    @BindView(R.id.ir_repeat)
    ItemRelativeLayout ir_repeat;
    @BindView(R.id.ir_clock_type)
    ItemRelativeLayout ir_clock_type;
    private List<Integer> hours;
    private List<Integer> mins;
    private int hour;
    private int minute;
    /**
     * Once-only marker by default; this is the same encoding ClockRepeatAlertActivity reads and
     * returns.
     */
    private int repeat = 0b10000000;
    private int clockType = 1;// 1:一般闹钟，2:事件闹钟
    /**
     * -1 means a new clock is being added; any other value is an index into
     * clockModelDao.loadAll().
     */
    private int position;
    private ClockModel clockModel;
    private ClockModelDao clockModelDao;
    /**
     * Only shown for a type other than 1; stays null for a new clock until ClockTypeActivity
     * returns text.
     */
    private String event_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock_setting);
        clockModelDao = AppApplication.getInstance().getDaoSession().getClockModelDao();
        // initDatas must run before initView, because the wheels start at the hour and minute it
        // sets.
        initDatas();
        initView();
    }

    @Override
    public void setStatusBarColor() {
        // themeType 0 gets the light-mode status bar over bg_f2; any other value gets the _night
        // colour with dark mode.
        if (AppApplication.getInstance().themeType == 0) {
            StatusBarUtils.setColor(this, getResources().getColor(R.color.bg_f2));
            StatusBarUtils.setLightMode(this);
        } else {
            StatusBarUtils.setColor(this, getResources().getColor(R.color.bg_f2_night));
            StatusBarUtils.setDarkMode(this);
        }
    }

    private void initDatas() {
        Intent data = getIntent();
        if (data != null)
            position = data.getIntExtra("position", -1);
        // A new clock starts at the current hour and minute, once-only and of general type,
        // matching the field defaults.
        if (position == -1) {
            hour = TimeUtils.getCurrentHour();
            minute = TimeUtils.getCurrentMinute();
            ir_repeat.setRightText(getString(R.string.only_remind_once));
            ir_clock_type.setRightText(getString(R.string.general_clock));
        } else {
            // The index must come from a list in the same order as loadAll(), and List.get throws
            // for an index outside it. On a null entry every field keeps its default.
            clockModel = clockModelDao.loadAll().get(position);
            if (clockModel == null)
                return;
            hour = clockModel.getHour();
            minute = clockModel.getMinute();
            repeat = clockModel.getRepeat();
            clockType = clockModel.getType();
            event_content = clockModel.getEvent_content();
            ir_repeat.setRightText(getRepeatAlertTime(repeat));
            // Type 1 shows the general-clock label; any other type formats event_content into
            // event_clock_and_content.
            ir_clock_type.setRightText(clockType == 1 ? getString(R.string.general_clock) : String.format(getString(R.string.event_clock_and_content), event_content));
        }
    }

    @Override
    public void initTopBar() {
        commonTopBar.setTvTitle(getString(position == -1 ? R.string.add_clock : R.string.edit_clock));
        commonTopBar.setUpNavigateMode();
        commonTopBar.setTvRight(getString(R.string.save), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                long timeInMillis = 0;
                // Only a once-only clock gets an absolute fire time; a weekday mask is saved with
                // timeInMillis 0.
                if (repeat == 0b10000000) {//如果只执行一次
                    final int currentHour = TimeUtils.getCurrentHour();
                    final int currentMinute = TimeUtils.getCurrentMinute();
                    final Calendar calendar = Calendar.getInstance();
                    // This five-argument set changes only date, hour and minute; seconds and
                    // milliseconds are cleared separately.
                    calendar.set(TimeUtils.getCurrentYear(), TimeUtils.getCurrentMonth(), TimeUtils.getCurrentDay(), hour, minute);//拿到设置的时间
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    timeInMillis = calendar.getTimeInMillis();
                    // A chosen time at or before the current minute moves to the next day. At
                    // 14:30, choosing 14:30 or 09:00 gives tomorrow, while choosing 15:00 stays
                    // today. The day is added as TimeUtils.timeInMillisPerDay.
                    if ((hour < currentHour) || (hour == currentHour && minute <= currentMinute)) {
                        timeInMillis += TimeUtils.timeInMillisPerDay;//推迟一天
                    }
                }
                if (position == -1) {//position==-1，是添加
                    // New clocks are capped: with five or more stored, a dialog is shown and
                    // nothing is saved, posted or finished.
                    long count = clockModelDao.count();
                    if (count >= 5) {
                        CommDialogUtils.showCommDialog(ClockSettingActivity.this, getString(R.string.prompt),
                                getString(R.string.clock_upper_limit), getString(R.string.sure), getString(R.string.cancel),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        return;
                    }
                    clockModel = new ClockModel();
                    // Only new clocks are switched on here; an edit keeps the record's existing
                    // open state.
                    clockModel.setIsOpen(true);
                    clockModel.setTimeInMillis(timeInMillis);
                    clockModel.setHour(hour);
                    clockModel.setMinute(minute);
                    clockModel.setRepeat(repeat);
                    clockModel.setType(clockType);
                    clockModel.setEvent_content(event_content);
                    clockModelDao.insert(clockModel);
                } else {
                    // Edits change the ClockModel instance loaded in initDatas, so update writes
                    // back to the record it came from.
                    clockModel.setTimeInMillis(timeInMillis);
                    clockModel.setHour(hour);
                    clockModel.setMinute(minute);
                    clockModel.setRepeat(repeat);
                    clockModel.setType(clockType);
                    clockModel.setEvent_content(event_content);
                    clockModelDao.update(clockModel);
                }
                // Posted after either an add or an edit, before the toast and finish.
                EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.CLOCK_ALERT));
                ToastUtils.showSingleToast(ClockSettingActivity.this, getString(R.string.save_succeed));
                finish();
            }
        });
    }

    private void initView() {
        hours = new ArrayList<>();
        mins = new ArrayList<>();
        // Each wheel item's index equals its value: hours 0 to 23 and minutes 0 to 59.
        for (int i = 0; i < 24; i++) {
            hours.add(i);
        }
        for (int i = 0; i < 60; i++) {
            mins.add(i);
        }
        ArrayWheelAdapter hourArrayWheelAdapter = new ArrayWheelAdapter(hours);
        wheelView_hour.setAdapter(hourArrayWheelAdapter);
        // Hours stop at 0 and 23, while the minute wheel below wraps from 59 back to 0.
        wheelView_hour.setCyclic(false);
        wheelView_hour.setItemsVisible(9);
        wheelView_hour.setDividerColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.dividerColor : R.color.dividerColor_night));
        wheelView_hour.setTextColorCenter(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.theme_color : R.color.theme_color_night));
        // indexOf gives the wheel position of the value; any hour 0 to 23 and minute 0 to 59 is
        // present.
        wheelView_hour.setCurrentItem(hours.indexOf(hour));
        wheelView_hour.setLineSpacingMultiplier(2.4f);
        // Selections write straight into hour and minute, which the save action reads.
        wheelView_hour.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                hour = hours.get(index);
            }
        });

        ArrayWheelAdapter minArrayWheelAdapter = new ArrayWheelAdapter(mins);
        wheelView_min.setAdapter(minArrayWheelAdapter);
        wheelView_min.setCyclic(true);
        wheelView_min.setItemsVisible(9);
        wheelView_min.setDividerColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.dividerColor : R.color.dividerColor_night));
        wheelView_min.setTextColorCenter(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.theme_color : R.color.theme_color_night));
        wheelView_min.setCurrentItem(mins.indexOf(minute));
        wheelView_min.setLineSpacingMultiplier(2.4f);
        wheelView_min.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                minute = mins.get(index);
            }
        });
    }

    @OnClick({R.id.ir_repeat, R.id.ir_clock_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ir_repeat:
                Intent repeatIntent = new Intent(this, ClockRepeatAlertActivity.class);
                // Passes the current mask so the repeat page starts with those days ticked; its
                // reply arrives in onActivityResult with request and result code 1.
                repeatIntent.putExtra("repeat", repeat);
                startActivityForResult(repeatIntent, 1);
                break;
            case R.id.ir_clock_type:
                Intent typeIntent = new Intent(this, ClockTypeActivity.class);
                typeIntent.putExtra("clockType", clockType);
                typeIntent.putExtra("event_content", event_content);
                // Request code 2 pairs with result code 2 set by ClockTypeActivity.
                startActivityForResult(typeIntent, 2);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child that finishes without a result Intent leaves repeat and type unchanged.
        if (data == null)
            return;
        if (requestCode == 1 && resultCode == 1) {
            repeat = data.getIntExtra("repeat", 0b10000000);
            ir_repeat.setRightText(getRepeatAlertTime(repeat));
        } else if (requestCode == 2 && resultCode == 2) {
            clockType = data.getIntExtra("clockType", 1);
            event_content = data.getStringExtra("event_content");
            // An event clock without text falls back to a general clock.
            if (TextUtils.isEmpty(event_content)) {
                clockType = 1;
            }
            ir_clock_type.setRightText(clockType == 1 ? getString(R.string.general_clock) : String.format(getString(R.string.event_clock_and_content), event_content));
        }
    }

    /**
     * Turns a repeat mask into the row's label. 128, 127 (all seven days) and 31 (Monday to
     * Friday) have fixed labels. Other masks list each set day followed by a space, so 0b00100001
     * gives Monday and Saturday, and 0 gives an empty string.
     */
    private String getRepeatAlertTime(int repeat) {
        StringBuilder sb = new StringBuilder();
        if (repeat == 0b10000000) {
            sb.append(getString(R.string.only_remind_once));
        } else if (repeat == 0b01111111) {
            sb.append(getString(R.string.everyday));
        } else if (repeat == 0b00011111) {
            sb.append(getString(R.string.working_day));
        } else {
            int byteOfMon = repeat & 0b00000001;
            if (byteOfMon == 0b00000001) {
                sb.append(getString(R.string.Monday)).append(" ");
            }
            int byteOfTue = repeat & 0b00000010;
            if (byteOfTue == 0b00000010) {
                sb.append(getString(R.string.Tuesday)).append(" ");
            }
            int byteOfWed = repeat & 0b00000100;
            if (byteOfWed == 0b00000100) {
                sb.append(getString(R.string.Wednesday)).append(" ");
            }
            int byteOfThu = repeat & 0b00001000;
            if (byteOfThu == 0b00001000) {
                sb.append(getString(R.string.Thursday)).append(" ");
            }
            int byteOfFri = repeat & 0b00010000;
            if (byteOfFri == 0b00010000) {
                sb.append(getString(R.string.Friday)).append(" ");
            }
            int byteOfSat = repeat & 0b00100000;
            if (byteOfSat == 0b00100000) {
                sb.append(getString(R.string.Saturday)).append(" ");
            }
            int byteOfSun = repeat & 0b01000000;
            if (byteOfSun == 0b01000000) {
                sb.append(getString(R.string.Sunday)).append(" ");
            }
        }
        return sb.toString();
    }
}
