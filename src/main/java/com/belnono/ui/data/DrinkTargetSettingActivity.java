/*
 * Lets the user set a daily water-intake target, pick the unit it is shown in, turn the drink
 * reminder on or off, and edit eight reminder times. Stored values come from SPUtils and a
 * WaterClockModel DAO: the DAO is seeded with defaults on first use, and otherwise read on a
 * background task. The times are edited in memory through the list waterClockModels, with
 * clickType recording which row is being edited. Pressing save persists the target and the alert
 * flag, sends the command, writes every model back, posts an event and closes.
 */
package com.belnono.ui.data;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.db.WaterClockModelDao;
import com.belnono.manager.CommandManager;
import com.belnono.model.BaseEvent;
import com.belnono.model.WaterClockModel;
import com.belnono.ui.BaseActivity;
import com.belnono.util.ConvertUtils;
import com.belnono.util.SPUtils;
import com.belnono.util.ToastUtils;
import com.belnono.widget.layout.CommonTopBar;
import com.belnono.widget.layout.ItemRelativeLayout;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DrinkTargetSettingActivity extends BaseActivity {

    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.et_water)
    EditText et_water;
    @BindView(R.id.tv_water_unit)
    TextView tv_water_unit;
    @BindView(R.id.ir_drink_switch)
    ItemRelativeLayout ir_drink_switch;
    @BindView(R.id.ir_first_cup)
    ItemRelativeLayout ir_first_cup;
    @BindView(R.id.ir_second_cup)
    ItemRelativeLayout ir_second_cup;
    @BindView(R.id.ir_third_cup)
    ItemRelativeLayout ir_third_cup;
    @BindView(R.id.ir_fourth_cup)
    ItemRelativeLayout ir_fourth_cup;
    @BindView(R.id.ir_fifth_cup)
    ItemRelativeLayout ir_fifth_cup;
    @BindView(R.id.ir_sixth_cup)
    ItemRelativeLayout ir_sixth_cup;
    @BindView(R.id.ir_seventh_cup)
    ItemRelativeLayout ir_seventh_cup;
    @BindView(R.id.ir_eighth_cup)
    ItemRelativeLayout ir_eighth_cup;

    /**
     * waterTarget is always kept in the unit whose scale is 1 (the ml entry); waterScale is the
     * factor between the displayed number and that value (30, 1 or 240), and waterUnit is the
     * index into waterUnits and the picker options.
     */
    private int waterTarget, waterScale = 1,  waterUnit = 1;
    private String[] waterUnits;
    private boolean isWaterIntakeAlert;
    private CommandManager mManager;
    private WaterClockModelDao waterClockModelDao;
    private List<WaterClockModel> waterClockModels;
    /**
     * hours and minutes are parallel default times, where index i belongs to cup row i, so index 2
     * gives 11:00; their length also sets how many models are seeded.
     */
    private int[] hours = new int[]{8, 9, 11, 12, 14, 15, 18, 20};
    private int[] minutes = new int[]{30, 30, 0, 30, 30, 30, 30, 30};
    private ItemRelativeLayout[] views;
    private TimePickerView timePickerView;
    /**
     * Index of the cup row whose time picker is open, set in onClick and read later by
     * showTimeDialog and updateTime.
     */
    private int clickType;
    /**
     * 16dp converted to pixels, used as the left, right and bottom margin of both pickers.
     */
    private int magin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drink_target_setting);
        initDatas();
        initView();
    }

    @Override
    public void initTopBar() {
        commonTopBar.setTvTitle(getString(R.string.drink_water_alert));
        commonTopBar.setUpNavigateMode();
        commonTopBar.setTvRight(getString(R.string.save), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed number is only read here, so edits to the field have no effect until
                // save.
                String num = et_water.getText().toString().trim();
                if (TextUtils.isEmpty(num)) {
                    ToastUtils.showSingleToast(DrinkTargetSettingActivity.this, getString(R.string.input_drink_water_target));
                    return;
                }
                // Converts the displayed number back to the stored unit, for example 84 ounces
                // gives 84 * 30 = 2520.
                waterTarget = Integer.parseInt(num) * waterScale;
                // A zero target is rejected before anything is persisted or sent.
                if (waterTarget == 0) {
                    ToastUtils.showSingleToast(DrinkTargetSettingActivity.this, getString(R.string.drink_water_no_set_0));
                    return;
                }
                SPUtils.putInt(DrinkTargetSettingActivity.this, SPUtils.WATER_TARGET, waterTarget);
                SPUtils.putBoolean(DrinkTargetSettingActivity.this, SPUtils.WATER_INTAKE_ALERT, isWaterIntakeAlert);
                // With the alert off, null is passed in place of the time list, yet the models are
                // still written to the DAO below.
                mManager.sendWaterIntakeCommand(0, isWaterIntakeAlert ? waterClockModels : null);
                // The list is null until ReadDataTask finishes, so a save made before then skips
                // the DAO update.
                if (waterClockModels != null) {
                    for (WaterClockModel waterClockModel : waterClockModels) {
                        waterClockModelDao.update(waterClockModel);
                    }
                }
                // Subscribers receive the alert flag in mObject and the stored-unit target in
                // mObject2.
                BaseEvent baseEvent = new BaseEvent(BaseEvent.EventType.UPDATE_WATER_ALERT_AND_TARGET);
                baseEvent.setmObject(isWaterIntakeAlert);
                baseEvent.setmObject2(waterTarget);
                EventBus.getDefault().post(baseEvent);
                finish();
            }
        });
    }

    private void initDatas() {
        waterClockModelDao = AppApplication.getInstance().getDaoSession().getWaterClockModelDao();
        mManager = CommandManager.getInstance(this);
        // Order must match the picker options and the waterScale branches: 0 ounce, 1 ml, 2 cup.
        waterUnits = new String[]{getString(R.string.ounce), getString(R.string.ml), getString(R.string.standard_measuring_cup)};
        magin = ConvertUtils.dp2px(this, 16);

        views = new ItemRelativeLayout[]{ir_first_cup, ir_second_cup, ir_third_cup, ir_fourth_cup, ir_fifth_cup,
                ir_sixth_cup, ir_seventh_cup, ir_eighth_cup};
        // On first use, the default times are shown at once and each model is saved with
        // setOrdere(i) as its position. Otherwise the saved models are loaded off the main thread,
        // and waterClockModels stays null until that finishes.
        if (waterClockModelDao.count() == 0) {
            waterClockModels = new ArrayList<>();
            for (int i = 0; i < hours.length; i++) {
                views[i].setRightText(String.format("%02d:%02d", hours[i], minutes[i]));
                WaterClockModel waterClockModel = new WaterClockModel();
                waterClockModel.setOrdere(i);
                waterClockModel.setHour(hours[i]);
                waterClockModel.setMinute(minutes[i]);
                waterClockModels.add(waterClockModel);
                waterClockModelDao.save(waterClockModel);
            }
        } else {
            new ReadDataTask().execute();
        }
    }

    private void initView() {
        // 2400 is used when no target has been saved, and the unit defaults to the field's initial
        // value of 1.
        waterTarget = SPUtils.getInt(this, SPUtils.WATER_TARGET, 2400);
        waterUnit = SPUtils.getInt(this, SPUtils.WATER_UNIT, waterUnit);
        tv_water_unit.setText(waterUnits[waterUnit]);

        // The same index-to-scale mapping as in the unit picker; both must stay in step with
        // waterUnits.
        if (waterUnit == 0) {
            waterScale = 30;
        } else if (waterUnit == 1) {
            waterScale = 1;
        } else if (waterUnit == 2) {
            waterScale = 240;
        }

        // Rounds up when the target is not a whole number of display units. For example, 2400 in
        // ounces shows 80 and in cups shows 10, while 2500 in ounces shows 2500 / 30 + 1 = 84. The
        // selection call puts the cursor at the end of the text.
        if (waterTarget % waterScale != 0) {
            et_water.setText(String.valueOf(waterTarget / waterScale + 1));
            if (!TextUtils.isEmpty(String.valueOf(waterTarget / waterScale + 1))) {
                et_water.setSelection(String.valueOf(waterTarget / waterScale + 1).length());
            }
        } else {
            et_water.setText(String.valueOf(waterTarget / waterScale));
            if (!TextUtils.isEmpty(String.valueOf(waterTarget / waterScale))) {
                et_water.setSelection(String.valueOf(waterTarget / waterScale).length());
            }
        }

        // themeType 2 uses the red switch drawables, and every other value uses the default ones;
        // the same choice is repeated when the switch is toggled.
        isWaterIntakeAlert = SPUtils.getBoolean(this, SPUtils.WATER_INTAKE_ALERT, false);
        if (AppApplication.getInstance().themeType == 2) {
            ir_drink_switch.setRightDrawable(isWaterIntakeAlert ? R.drawable.switch_on_red2 : R.drawable.switch_off_red);
        } else {
            ir_drink_switch.setRightDrawable(isWaterIntakeAlert ? R.drawable.switch_on : R.drawable.switch_off);
        }

        initTimePicker();
    }

    @OnClick({R.id.tv_water_unit, R.id.ir_first_cup, R.id.ir_second_cup, R.id.ir_third_cup, R.id.ir_fourth_cup,
            R.id.ir_fifth_cup, R.id.ir_sixth_cup, R.id.ir_seventh_cup, R.id.ir_eighth_cup, R.id.ir_drink_switch})
    public void onClick(View view) {
        // Each cup row only records its index and opens the shared time picker, whose callback
        // then writes to that index.
        switch (view.getId()) {
            case R.id.tv_water_unit://选择饮水单位
                initOptionsPicker();
                break;
            case R.id.ir_drink_switch://饮水提醒开关
                // Toggling only changes the in-memory flag and the icon; nothing is stored until
                // save.
                isWaterIntakeAlert = !isWaterIntakeAlert;
                if (AppApplication.getInstance().themeType == 2) {
                    ir_drink_switch.setRightDrawable(isWaterIntakeAlert ? R.drawable.switch_on_red2 : R.drawable.switch_off_red);
                } else {
                    ir_drink_switch.setRightDrawable(isWaterIntakeAlert ? R.drawable.switch_on : R.drawable.switch_off);
                }
                break;

            case R.id.ir_first_cup:
                clickType = 0;
                showTimeDialog();
                break;
            case R.id.ir_second_cup:
                clickType = 1;
                showTimeDialog();
                break;
            case R.id.ir_third_cup:
                clickType = 2;
                showTimeDialog();
                break;
            case R.id.ir_fourth_cup:
                clickType = 3;
                showTimeDialog();
                break;
            case R.id.ir_fifth_cup:
                clickType = 4;
                showTimeDialog();
                break;
            case R.id.ir_sixth_cup:
                clickType = 5;
                showTimeDialog();
                break;
            case R.id.ir_seventh_cup:
                clickType = 6;
                showTimeDialog();
                break;
            case R.id.ir_eighth_cup:
                clickType = 7;
                showTimeDialog();
                break;
        }
    }

    private void initOptionsPicker() {
        List<String> options1Items = new ArrayList<>();
        options1Items.add(getString(R.string.ounce_));
        options1Items.add(getString(R.string.ml_));
        options1Items.add(getString(R.string.standard_measuring_cup_));
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, 5)
                .setSubmitText(getString(R.string.sure))//确定按钮文字
                .setCancelText(getString(R.string.cancel))//取消按钮文字
                .setOptionsSelectListener(new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // Acts only when a different unit is picked. The unit is saved at once,
                        // even if the screen is later left without saving, and the shown number is
                        // recomputed from the stored waterTarget with the same round-up rule. Any
                        // unsaved number typed in the field is therefore replaced.
                        if (waterUnit != options1) {
                            waterUnit = options1;
                            if (waterUnit == 0) {
                                waterScale = 30;
                            } else if (waterUnit == 1) {
                                waterScale = 1;
                            } else if (waterUnit == 2) {
                                waterScale = 240;
                            }
                            tv_water_unit.setText(waterUnits[waterUnit]);
                            SPUtils.putInt(DrinkTargetSettingActivity.this, SPUtils.WATER_UNIT, waterUnit);
                            if (waterTarget % waterScale != 0) {
                                et_water.setText(String.valueOf(waterTarget / waterScale + 1));
                            } else {
                                et_water.setText(String.valueOf(waterTarget / waterScale));
                            }
                        }
                    }
                })
                .setTitleText(getString(R.string.unit))//标题
                .setItemsVisible(7)
                .setMagin(magin, 0, magin, magin)
                .setTitleColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.textColor3 : AppApplication.getInstance().themeType == 1 ? R.color.textColor3_night : R.color.textColor3_red))//标题文字颜色
                .setCancelColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.textColor_70 : AppApplication.getInstance().themeType == 1 ? R.color.textColor_70_night : R.color.textColor_70_red))//取消按钮文字颜色
                .setSubmitColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.theme_color : AppApplication.getInstance().themeType == 1 ? R.color.theme_color_night : R.color.theme_color_red))//确定按钮文字颜色
                .setTextColorCenter(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.theme_color : AppApplication.getInstance().themeType == 1 ? R.color.theme_color_night : R.color.theme_color_red))//中心选中文字颜色
                .setBgColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.white : AppApplication.getInstance().themeType == 1 ? R.color.bg_f8_night : R.color.white_red))//滚轮背景颜色
                .setDividerColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.dividerColor : AppApplication.getInstance().themeType == 1 ? R.color.dividerColor_night : R.color.dividerColor_red))
                .setLineSpacingMultiplier(2.4f)
                .isDialog(true)
                .setDialogGravity(Gravity.BOTTOM)
                .setSelectOptions(waterUnit)
                .build();
        // The list order must match waterUnits so that options1 can be used directly as waterUnit.
        pvOptions.setPicker(options1Items);//添加数据源
        pvOptions.show();
    }

    private void initTimePicker() {
        // A single picker is built once and reused for all eight rows; the type array shows only
        // the hour and minute columns.
        timePickerView = new TimePickerBuilder(this, 4)
                .setSubmitText(getString(R.string.sure))//确定按钮文字
                .setCancelText(getString(R.string.cancel))//取消按钮文字
                .setTimeSelectListener(new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // Only the hour of day and the minute are read back from the chosen date.
                        Calendar userCalendar = Calendar.getInstance();
                        userCalendar.setTime(date);
                        int hourOfDay = userCalendar.get(Calendar.HOUR_OF_DAY);
                        int minute = userCalendar.get(Calendar.MINUTE);
                        updateTime(hourOfDay, minute);
                    }
                })
                .setTitleText(getString(R.string.modify_alert_time))//标题
                .setItemsVisible(7)
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("", "", "", "", "", "")//设置空字符串以隐藏单位提示   hide label
                .setMagin(magin, 0, magin, magin)
                .setTitleColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.textColor3 : AppApplication.getInstance().themeType == 1 ? R.color.textColor3_night : R.color.textColor3_red))//标题文字颜色
                .setCancelColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.textColor_70 : AppApplication.getInstance().themeType == 1 ? R.color.textColor_70_night : R.color.textColor_70_red))//取消按钮文字颜色
                .setSubmitColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.theme_color : AppApplication.getInstance().themeType == 1 ? R.color.theme_color_night : R.color.theme_color_red))//确定按钮文字颜色
                .setTextColorCenter(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.theme_color : AppApplication.getInstance().themeType == 1 ? R.color.theme_color_night : R.color.theme_color_red))//中心选中文字颜色
                .setBgColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.white : AppApplication.getInstance().themeType == 1 ? R.color.bg_f8_night : R.color.white_red))//滚轮背景颜色
                .setDividerColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.dividerColor : AppApplication.getInstance().themeType == 1 ? R.color.dividerColor_night : R.color.dividerColor_red))
                .setLineSpacingMultiplier(2.4f)
                .isDialog(true)
                .setDialogGravity(Gravity.BOTTOM)
                .build();
    }

    /**
     * Opens the shared picker preset to the selected row's current time.
     */
    private void showTimeDialog() {
        Calendar calendar = Calendar.getInstance();
        // Returns without showing anything while ReadDataTask has not yet filled the list.
        if (waterClockModels == null) return;
        WaterClockModel waterClockModel = waterClockModels.get(clickType);
        if (waterClockModel == null) return;
        // A fixed calendar day is used because only the hour and minute are shown and read back.
        calendar.set(2020, Calendar.JANUARY, 1, waterClockModel.getHour(), waterClockModel.getMinute());
        timePickerView.setDate(calendar);
        timePickerView.show();
    }

    /**
     * Changes only the in-memory model and the row text; the DAO and the device see the change
     * only when save is pressed.
     */
    private void updateTime(int hour, int minute) {
        WaterClockModel waterClockModel = waterClockModels.get(clickType);
        waterClockModel.setHour(hour);
        waterClockModel.setMinute(minute);
        // The same object is put back at the same index, so the order of the list is unchanged.
        waterClockModels.remove(clickType);
        waterClockModels.add(clickType, waterClockModel);
        views[clickType].setRightText(String.format("%02d:%02d", hour, minute));
    }


    /**
     * Loads the saved reminder times on a background thread, then fills the rows on the main
     * thread.
     */
    private class ReadDataTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            // Assigns the shared field directly, and showTimeDialog and save check it for null
            // before this completes.
            waterClockModels = waterClockModelDao.loadAll();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Row i shows model i as a zero-padded time, for example hour 8 and minute 5 give
            // "08:05".
            if (waterClockModels != null) {
                for (int i = 0; i < waterClockModels.size(); i++) {
                    WaterClockModel waterClockModel = waterClockModels.get(i);
                    views[i].setRightText(String.format("%02d:%02d", waterClockModel.getHour(), waterClockModel.getMinute()));
                }
            }
        }
    }
}
