/*
 * Lets the user switch an always-on screen mode on or off, choose its start and end time of day,
 * and choose a screen display duration in minutes. The screen then saves these values and sends
 * them to the device. onCreate loads stored values through SPUtils in initDatas, builds one shared
 * time picker, and fills the rows in initView. The click handler reuses that picker for both times
 * and tells them apart with clickType. Times are packed as the hour in the high byte and the
 * minute in the low byte, and isNextDay marks an end time that is not after the start. The top-bar
 * Save button stores the flag and times, sends the light-screen command, posts an EventBus event
 * and closes the screen.
 */
package com.belnono.ui.device;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.bigkoo.pickerview.builder.NumberPickerBuilder;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnNumberSelectListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class ScreenShowSettingActivity extends BaseActivity {

    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.iv_switch)
    ImageView iv_switch;
    @BindView(R.id.ir_start_time)
    ItemRelativeLayout ir_start_time;
    @BindView(R.id.ir_end_time)
    ItemRelativeLayout ir_end_time;
    @BindView(R.id.ir_screen_display_time)
    ItemRelativeLayout ir_screen_display_time;
    @BindView(R.id.ir_screen_display_time_line)
    View ir_screen_display_time_line;

    /**
     * The single time picker built in initTimePicker and shared by the start and end rows. It must
     * exist before onClick calls setTitleText or show on it.
     */
    private TimePickerView pvTime;
    /**
     * Hours are 0 to 23 and minutes are 0 to 59, so each fits in one byte of the packed value that
     * is saved and sent.
     */
    private int startHour, startMin, endHour, endMin;
    /**
     * 0 means the picker is editing the start time and 1 means it is editing the end time. onClick
     * sets it before showing the picker, so onTimeSelect writes to the right pair of fields.
     */
    private int clickType;
    /**
     * True when the end time is equal to or earlier than the start time, so the window runs past
     * midnight. When true, the end row's text gets the next-day prefix.
     */
    private boolean isNextDay;
    /**
     * In-memory copy of the switch state. It is written to storage only when Save is pressed, so
     * leaving the screen without saving discards a toggle.
     */
    private boolean isScreenLightAlways;
    /**
     * 16dp converted to pixels and used as the left, right and bottom margin of the time picker.
     */
    private int magin;
    private CommandManager mManager;
    private int screenDisplayTimeNumber;//点亮屏幕时间 选项下标
    /**
     * Unlike the times, this value is written to storage as soon as it is picked, not when Save is
     * pressed.
     */
    private int screenDisplayTime;//点亮屏幕时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_show_setting);
        mManager = CommandManager.getInstance(this);
        // initDatas must run before initView because initView reads the unpacked hour and minute
        // fields and isNextDay that initDatas sets.
        initDatas();
        initView();
    }

    @Override
    public void initTopBar() {
        commonTopBar.setTvTitle(getString(R.string.light_screen_always));
        commonTopBar.setUpNavigateMode();
        commonTopBar.setTvRight(getString(R.string.save), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save is refused while either time row shows no text. A toast is shown and the
                // screen stays open.
                if (TextUtils.isEmpty(ir_start_time.getRightText())) {
                    ToastUtils.showSingleToast(ScreenShowSettingActivity.this, getString(R.string.set_start_time));
                    return;
                }
                if (TextUtils.isEmpty(ir_end_time.getRightText())) {
                    ToastUtils.showSingleToast(ScreenShowSettingActivity.this, getString(R.string.set_end_time));
                    return;
                }
                SPUtils.putBoolean(ScreenShowSettingActivity.this, SPUtils.SCREEN_LIGHT_ALWAYS, isScreenLightAlways);
                // The hour is shifted into the high byte and the minute is added to the low byte.
                // For example, 22:30 gives 22*256+30 = 5662.
                int start = (startHour << 8) + startMin;
                int end = (endHour << 8) + endMin;
                SPUtils.putInt(ScreenShowSettingActivity.this, SPUtils.SCREEN_LIGHT_ALWAYS_START, start);
                SPUtils.putInt(ScreenShowSettingActivity.this, SPUtils.SCREEN_LIGHT_ALWAYS_END, end);
                // Sends 1 or 0 for the switch, the two packed times and the display time in
                // minutes. The display time was already stored when it was picked, so it is not
                // stored again here.
                CommandManager.getInstance(ScreenShowSettingActivity.this).sendLightScreenCommand(isScreenLightAlways ? 1 : 0, start, end, screenDisplayTime);
                // Posts a SCREEN_LIGHT_ALWAYS event on the default EventBus before finishing, so
                // subscribers are told the setting changed.
                EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.SCREEN_LIGHT_ALWAYS));
                finish();
            }
        });
    }

    /**
     * Reads the stored switch state and packed times, with defaults of 08:00 and 22:00. It unpacks
     * the times into hour and minute fields, then builds the picker and computes isNextDay.
     */
    private void initDatas() {
        magin = ConvertUtils.dp2px(this, 16);
        isScreenLightAlways = SPUtils.getBoolean(this, SPUtils.SCREEN_LIGHT_ALWAYS, false);
        int startTime = SPUtils.getInt(this, SPUtils.SCREEN_LIGHT_ALWAYS_START, (8 << 8) + 0);//默认上午八点
        int endTime = SPUtils.getInt(this, SPUtils.SCREEN_LIGHT_ALWAYS_END, (22 << 8) + 0);//默认晚上十点
        // Masking with 0xff00 and shifting right by 8 recovers the hour, and 0xff keeps the
        // minute. For example, the default start value 2048 gives hour 8 and minute 0.
        startHour = (startTime & 0xff00) >> 8;
        startMin = (startTime & 0xff);
        endHour = (endTime & 0xff00) >> 8;
        endMin = (endTime & 0xff);
        // magin has to be set before this call because the picker builder reads it. setIsNextDay
        // runs only after all four time fields are unpacked.
        initTimePicker();
        setIsNextDay();
    }

    /**
     * Refreshes every row from the current fields. onClick calls it again on each toggle, so the
     * display-time values are re-read from storage each time.
     */
    private void initView() {
        int screenDisplayTimeType = SPUtils.getInt(this, SPUtils.SCREEN_DISPLAY_TIME_TYPE, 0);
        // A stored type of 0 hides the display-time row and its divider, and any other value shows
        // both.
        if (screenDisplayTimeType == 0) {
            ir_screen_display_time.setVisibility(View.GONE);
            ir_screen_display_time_line.setVisibility(View.GONE);
        } else {
            ir_screen_display_time.setVisibility(View.VISIBLE);
            ir_screen_display_time_line.setVisibility(View.VISIBLE);
        }
        // Defaults to 5 minutes when nothing is stored. The row text is the number followed by the
        // minute unit string.
        screenDisplayTime = SPUtils.getInt(this, SPUtils.SCREEN_DISPLAY_TIME, 5);
        ir_screen_display_time.setRightText(String.valueOf(screenDisplayTime + getString(R.string.minute2)));
        screenDisplayTimeNumber = SPUtils.getInt(this, SPUtils.SCREEN_DISPLAY_TIME_NUMBER, 0);
        // The display-time and time rows are enabled only while the always-on switch is on.
        ir_screen_display_time.setEnabled(isScreenLightAlways);
        iv_switch.setImageResource(isScreenLightAlways ? R.drawable.switch_on : R.drawable.switch_off);
        ir_start_time.setEnabled(isScreenLightAlways);
        // The fixed US locale keeps the digits ASCII and zero-padded. For example, 8:05 is shown
        // as "08:05".
        ir_start_time.setRightText(String.format(new Locale("en", "US"), "%02d:%02d", startHour, startMin));
        ir_end_time.setEnabled(isScreenLightAlways);
        // An end time that does not come after the start gets the next-day prefix before the
        // formatted time.
        if (isNextDay) {
            ir_end_time.setRightText(getString(R.string.next_day) + String.format(new Locale("en", "US"), "%02d:%02d", endHour, endMin));
        } else {
            ir_end_time.setRightText(String.format(new Locale("en", "US"), "%02d:%02d", endHour, endMin));
        }
    }

    /**
     * Builds the time picker once. The type array turns on only its fourth and fifth columns (hour
     * and minute) with blank labels. Colours follow themeType: 0 uses the plain colour resources,
     * 1 uses the night variants and any other value uses the red variants.
     */
    private void initTimePicker() {
        //时间选择器-PickerView
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, 4).setSubmitText(getString(R.string.sure)).setCancelText(getString(R.string.cancel)).setTimeSelectListener(new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Only the hour and minute of the picked Date are used, which matches the two
                // visible columns.
                int hour = date.getHours();
                int min = date.getMinutes();
                // Case 0 updates the start row text at once. Case 1 only stores the end values,
                // because the end row is redrawn below with or without the next-day prefix.
                switch (clickType) {
                    case 0:
                        startHour = hour;
                        startMin = min;
                        ir_start_time.setRightText(String.format(new Locale("en", "US"), "%02d:%02d", startHour, startMin));
                        break;
                    case 1:
                        endHour = hour;
                        endMin = min;
                        break;
                }
                // Recomputed after either change because a new start time can also flip whether
                // the existing end time falls on the next day. That is why the end row is redrawn
                // even after a start pick.
                setIsNextDay();
                if (clickType == 0 || clickType == 1) {
                    if (isNextDay) {
                        ir_end_time.setRightText(getString(R.string.next_day) + String.format(new Locale("en", "US"), "%02d:%02d", endHour, endMin));
                    } else {
                        ir_end_time.setRightText(String.format(new Locale("en", "US"), "%02d:%02d", endHour, endMin));
                    }
                }
            }
        }).setItemsVisible(7).isCenterLabel(true)
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("", "", "", "", "", "");
        pvTime = timePickerBuilder.setMagin(magin, 0, magin, magin)//设置边距
                .setTitleColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.textColor3 : AppApplication.getInstance().themeType == 1 ? R.color.textColor3_night : R.color.textColor3_red))//设置标题文字颜色
                .setCancelColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.textColor_70 : AppApplication.getInstance().themeType == 1 ? R.color.textColor_70_night : R.color.textColor_70_red))//设置取消按钮的颜色
                .setSubmitColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.theme_color : AppApplication.getInstance().themeType == 1 ? R.color.theme_color_night : R.color.theme_color_red))
                .setTextColorCenter(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.theme_color : AppApplication.getInstance().themeType == 1 ? R.color.theme_color_night : R.color.theme_color_red))//设置选中时文字的颜色
                .setBgColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.white : AppApplication.getInstance().themeType == 1 ? R.color.bg_f8_night : R.color.white_red))//背景颜色
                .setDividerColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.dividerColor : AppApplication.getInstance().themeType == 1 ? R.color.dividerColor_night : R.color.dividerColor_red))//分割线的颜色
                .setLineSpacingMultiplier(2.4f)//设置间距
                .isDialog(true)
                .setDialogGravity(Gravity.BOTTOM)//设置在底部显示
                .build();
    }

    /**
     * For example, start 22:00 and end 06:00 gives true, and start 08:00 and end 22:00 gives
     * false. Equal start and end times also give true.
     */
    private void setIsNextDay() {
        if ((startHour < endHour) || (startHour == endHour && startMin < endMin)) {
            isNextDay = false;
        } else {
            isNextDay = true;
        }
    }

    /**
     * ButterKnife routes clicks from these four views here.
     */
    @OnClick({R.id.rl_open_screen_always_light, R.id.ir_start_time, R.id.ir_end_time, R.id.ir_screen_display_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ir_start_time:
                clickType = 0;
                pvTime.setTitleText(getString(R.string.start_time));
                // Seeds the picker with the current start time. Only the hour and minute matter,
                // because the picker shows no date columns.
                Calendar calendar = Calendar.getInstance();
                calendar.set(2019, 0, 1, startHour, startMin);
                pvTime.setDate(calendar);
                pvTime.show();
                break;
            case R.id.ir_end_time:
                clickType = 1;
                pvTime.setTitleText(getString(R.string.end_time));
                Calendar calendar1 = Calendar.getInstance();
                calendar1.set(2019, 0, 1, endHour, endMin);
                pvTime.setDate(calendar1);
                pvTime.show();
                break;
            // Flips the switch in memory only and redraws the rows through initView. Nothing is
            // saved until Save is pressed.
            case R.id.rl_open_screen_always_light:
                isScreenLightAlways = !isScreenLightAlways;
                initView();
                break;
            case R.id.ir_screen_display_time:
                // Offers 5 to 30 minutes in steps of 5. The current value is preselected by its
                // index in this list.
                List<Integer> lightDruations1 = new ArrayList<>();
                lightDruations1.add(5);
                lightDruations1.add(10);
                lightDruations1.add(15);
                lightDruations1.add(20);
                lightDruations1.add(25);
                lightDruations1.add(30);
                initNumberPicker(1, getString(R.string.screen_display_time), getString(R.string.minute2), screenDisplayTime, lightDruations1);
                break;
        }
    }

    /**
     * Shows a bottom number picker over numbers, preselecting the index of numberDirect, which is
     * -1 if it is not in the list. On a pick it sets screenDisplayTime, updates the row and stores
     * SCREEN_DISPLAY_TIME at once.
     */
    private void initNumberPicker(int numberAd, String selectTitle, String label, int numberDirect, List<Integer> numbers) {
        // This local variable shadows the field with the same 16dp value.
        int magin = ConvertUtils.dp2px(this, 16);
        new NumberPickerBuilder(this, 6).setSubmitText(getString(R.string.sure)).setCancelText(getString(R.string.cancel))
                .setNumberSelectListener(new OnNumberSelectListener() {
                    @Override
                    public void onNumberSelect(int position, View v) {
                        // position indexes the numbers list passed in, so the picked value is
                        // taken from that same list.
                        screenDisplayTime = numbers.get(position);
                        ir_screen_display_time.setRightText(String.valueOf(screenDisplayTime + getString(R.string.minute2)));
                        SPUtils.putInt(ScreenShowSettingActivity.this, SPUtils.SCREEN_DISPLAY_TIME, screenDisplayTime);
                    }
                }).setTitleText(selectTitle).setItemsVisible(7).setLabel(label).setMagin(magin, 0, magin, magin)
                .setTitleColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.textColor3 : AppApplication.getInstance().themeType == 1 ? R.color.textColor3_night : R.color.textColor3_red))//设置标题文字颜色
                .setCancelColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.textColor_70 : AppApplication.getInstance().themeType == 1 ? R.color.textColor_70_night : R.color.textColor_70_red))//设置取消按钮的颜色
                .setSubmitColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.theme_color : AppApplication.getInstance().themeType == 1 ? R.color.theme_color_night : R.color.theme_color_red))
                .setTextColorCenter(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.theme_color : AppApplication.getInstance().themeType == 1 ? R.color.theme_color_night : R.color.theme_color_red))//设置选中时文字的颜色
                .setBgColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.white : AppApplication.getInstance().themeType == 1 ? R.color.bg_f8_night : R.color.white_red))//背景颜色
                .setDividerColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.dividerColor : AppApplication.getInstance().themeType == 1 ? R.color.dividerColor_night : R.color.dividerColor_red)).setLineSpacingMultiplier(2.4f).isDialog(true).setDialogGravity(Gravity.BOTTOM)
                .setSelectedItem(numbers.indexOf(numberDirect)).setDatas(numbers)
                .build().show();
    }

    /**
     * Shows an options picker whose selection index is read from two parallel lists:
     * lightDruations for the stored value and options for the row text. Both lists are read with
     * the same index, so they must keep the same length and order.
     */
    private void initOptionsPicker() {
        final List<Integer> lightDruations = new ArrayList<>();
        lightDruations.add(5);
        lightDruations.add(10);
        lightDruations.add(15);
        lightDruations.add(20);
        lightDruations.add(25);
        lightDruations.add(30);
        lightDruations.add(0);
        final List<String> options = new ArrayList<>();
        options.add(5 + getString(R.string.minute2));
        options.add(10 + getString(R.string.minute2));
        options.add(15 + getString(R.string.minute2));
        options.add(20 + getString(R.string.minute2));
        options.add(25 + getString(R.string.minute2));
        options.add(30 + getString(R.string.minute2));
        options.add(30 + getString(R.string.minute2));
        //条件选择器
        OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(this, 5).setSubmitText(getString(R.string.sure)).setCancelText(getString(R.string.cancel))
                .setOptionsSelectListener(new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {

                        // Saves both the minute value and its index, so the next picker opening
                        // can preselect the same entry through setSelectOptions.
                        screenDisplayTime = lightDruations.get(options1);
                        ir_screen_display_time.setRightText(options.get(options1));
                        screenDisplayTimeNumber = options1;
                        SPUtils.putInt(ScreenShowSettingActivity.this, SPUtils.SCREEN_DISPLAY_TIME, screenDisplayTime);
                        SPUtils.putInt(ScreenShowSettingActivity.this, SPUtils.SCREEN_DISPLAY_TIME_NUMBER, screenDisplayTimeNumber);
                    }
                }).setTitleText(getString(R.string.unit)).setItemsVisible(7);
        optionsPickerBuilder.setMagin(magin, 0, magin, magin)//设置边距
                .setTitleColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.textColor3 : AppApplication.getInstance().themeType == 1 ? R.color.textColor3_night : R.color.textColor3_red))//设置标题文字颜色
                .setCancelColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.textColor_70 : AppApplication.getInstance().themeType == 1 ? R.color.textColor_70_night : R.color.textColor_70_red))//设置取消按钮的颜色
                .setSubmitColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.theme_color : AppApplication.getInstance().themeType == 1 ? R.color.theme_color_night : R.color.theme_color_red))
                .setTextColorCenter(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.theme_color : AppApplication.getInstance().themeType == 1 ? R.color.theme_color_night : R.color.theme_color_red))//设置选中时文字的颜色
                .setBgColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.white : AppApplication.getInstance().themeType == 1 ? R.color.bg_f8_night : R.color.white_red))//背景颜色
                .setDividerColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.dividerColor : AppApplication.getInstance().themeType == 1 ? R.color.dividerColor_night : R.color.dividerColor_red))//分割线的颜色
                .setLineSpacingMultiplier(2.4f)//设置间距
                .isDialog(true)
                .setDialogGravity(Gravity.BOTTOM)//设置在底部显示
                .setSelectOptions(screenDisplayTimeNumber);
        // The option labels are supplied with setPicker after build. The preselected entry comes
        // from screenDisplayTimeNumber, which was set on the builder.
        OptionsPickerView optionsPickerView = optionsPickerBuilder.build();
        optionsPickerView.setPicker(options);
        optionsPickerView.show();
    }
}
