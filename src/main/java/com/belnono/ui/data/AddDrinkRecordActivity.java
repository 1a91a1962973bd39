/*
 * Lets the user log how much water they drank on a chosen day and saves it as a record through a
 * greenDAO DAO. The amount typed in the field is kept in the `water` field in millilitres: a text
 * watcher multiplies the entry by `waterScale`, and the unit picker changes that scale and
 * rewrites the field. The date picker sets `year`, `month` and `day`, and the save action joins
 * that date with the current hour and minute. It then adds to or creates the record for that
 * minute and posts an ADD_WATER_DATA event on EventBus. The chosen unit is stored with SPUtils, so
 * it is restored the next time the screen opens.
 */
package com.belnono.ui.data;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.db.WaterModelDao;
import com.belnono.model.BaseEvent;
import com.belnono.model.WaterModel;
import com.belnono.ui.BaseActivity;
import com.belnono.util.ConvertUtils;
import com.belnono.util.SPUtils;
import com.belnono.util.TimeUtils;
import com.belnono.widget.layout.CommonTopBar;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class AddDrinkRecordActivity extends BaseActivity {

    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.et_water)
    EditText et_water;
    @BindView(R.id.tv_unit)
    TextView tv_unit;
    @BindView(R.id.tv_date)
    TextView tv_date;

    //当前选择的饮水单位: 0:盎司, 1:ml, 2:标准量杯
    private int waterUnit = 1;
    /**
     * Millilitres per displayed unit: 1 for ml, 30 for ounce, 240 for measuring cup. The text
     * watcher multiplies the entry by it, and the glass and bottle buttons and the unit picker
     * divide by it.
     */
    private int waterScale = 1;
    /**
     * Display labels indexed by waterUnit, so waterUnit has to stay within 0..2.
     */
    private String[] waterUnits;

    /**
     * The selected date. month follows Calendar and is 0-based, so it is shown and saved as month
     * + 1.
     */
    private int year, month, day;

    /**
     * A 16dp margin converted to pixels, used as the left, right and bottom margin of both
     * pickers.
     */
    private int magin;

    private TimePickerView timePickerView;

    private WaterModelDao waterModelDao;

    /**
     * The current amount in millilitres. The save action stores it, or adds it to an existing
     * record.
     */
    private int water;

    private TextView tv_cup, tv_bottle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_drink_record);
        // The DAO is fetched before initView, because the save action and nothing else in initView
        // depends on it.
        waterModelDao = AppApplication.getInstance().getDaoSession().getWaterModelDao();
        magin = ConvertUtils.dp2px(this, 16);
        waterUnits = new String[]{getString(R.string.ounce), getString(R.string.ml), getString(R.string.standard_measuring_cup)};
        // The date starts as today until the date picker changes it.
        year = TimeUtils.getCurrentYear();
        month = TimeUtils.getCurrentMonth();
        day = TimeUtils.getCurrentDay();
        // initView comes after waterUnits and the date are set, because it indexes waterUnits and
        // shows the date.
        initView();
    }

    @Override
    public void initTopBar() {
        commonTopBar.setTvTitle(getString(R.string.add_water_record));
        commonTopBar.setUpNavigateMode();
        commonTopBar.setTvRight(getString(R.string.save), v -> {
            String inputWater = et_water.getText().toString().trim();
            // Saving with an empty field just closes the screen: nothing is written and no event
            // is posted.
            if (TextUtils.isEmpty(inputWater)) {
                finish();
            } else {
                Calendar calendar = Calendar.getInstance();
                // Only the date comes from the picker. The hour and minute are always the current
                // ones at the moment of saving.
                int hour = TimeUtils.getCurrentHour();
                int min = TimeUtils.getCurrentMinute();
                calendar.set(year, month, day, hour, min);
                long timeInMillis = calendar.getTimeInMillis();
                // This string is the record key: a four-digit year, then a 1-based month, day,
                // hour and minute, each zero-padded to two digits, so a Calendar month of 0
                // becomes 01.
                String measureTime = String.format(new Locale("en", "US"), "%04d/%02d/%02d %02d:%02d", year, month + 1, day, hour, min);
                // At most one record is expected per minute string. greenDAO's unique() returns
                // null when none matches, and that leads to a new record.
                WaterModel waterModel = waterModelDao.queryBuilder().where(WaterModelDao.Properties.MeasureTime.eq(measureTime)).unique();
                if (waterModel == null) {
                    waterModel = new WaterModel();
                    waterModel.setTimeInMillis(timeInMillis);
                    waterModel.setMeasureTime(measureTime);
                    waterModel.setWater(water);
                    waterModelDao.save(waterModel);
                } else {
                    // A second save in the same minute adds to the stored total instead of
                    // creating a duplicate row. For example, 250 saved and then 500 gives 750.
                    waterModel.setWater(waterModel.getWater() + water);
                    waterModelDao.update(waterModel);
                }
                // The event carries the saved or updated model, so listeners receive the merged
                // total rather than only the new amount.
                BaseEvent event = new BaseEvent(BaseEvent.EventType.ADD_WATER_DATA);
                event.setmObject(waterModel);
                EventBus.getDefault().post(event);
                finish();
            }
        });
    }

    private void initView() {
        tv_cup = (TextView) findViewById(R.id.tv_cup);
        tv_bottle = (TextView) findViewById(R.id.tv_bottle);

        // Reads the stored unit, falling back to the field's initial value of 1 (ml).
        int unit = SPUtils.getInt(AddDrinkRecordActivity.this, SPUtils.WATER_UNIT, waterUnit);
        waterUnit = unit;
        // Only ounce and cup change the scale here. ml keeps the initial 1.
        if (waterUnit == 0) {
            waterScale = 30;
        } else if (waterUnit == 2) {
            waterScale = 240;
        }

        tv_unit.setText(waterUnits[unit]);
        tv_date.setText(String.format(new Locale("en", "US"), getString(R.string.time_format_yyyymmdd_d), year, month + 1, day));
        initTimePicker();
        // Theme 0 uses the gray hint colours. Any other theme uses the night variants.
        if (AppApplication.getInstance().themeType == 0) {
            et_water.setHintTextColor(getResources().getColor(R.color.textColor_gray));
            tv_cup.setTextColor(getResources().getColor(R.color.textColor_gray));
            tv_bottle.setTextColor(getResources().getColor(R.color.textColor_gray));
        } else {
            et_water.setHintTextColor(getResources().getColor(R.color.textColor_9e_night));
            tv_cup.setTextColor(getResources().getColor(R.color.textColor_9e_night));
            tv_bottle.setTextColor(getResources().getColor(R.color.textColor_9e_night));
        }

        et_water.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String str = String.valueOf(charSequence);
                Log.d("AddDrink", "onTextChanged: " + str);
                if (!TextUtils.isEmpty(str)) {
                    // The entry is taken as a count of the current unit. For example, "8" in
                    // ounces gives 8 × 30 = 240 ml.
                    water = Integer.parseInt(str) * waterScale;
                } else {
                    // A cleared field resets the amount to 0.
                    water = 0;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.tv_unit, R.id.tv_date, R.id.ll_glass, R.id.ll_bottle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_unit:
                initOptionsPicker();
                break;
            case R.id.tv_date:
                // The picker opens on the currently selected date, not on today.
                Calendar selectedDate = Calendar.getInstance();
                selectedDate.set(year, month, day);
                timePickerView.setDate(selectedDate);
                timePickerView.show();
                break;
            case R.id.ll_glass:
                // A glass sets 250 ml, and the field shows it in the current unit. setText fires
                // the watcher, which recomputes water from the shown text: in ounces 250 / 30
                // shows 8, so water becomes 240.
                water = 250;
                et_water.setText(String.valueOf(water / waterScale));
                // Moves the cursor to the end of the new text.
                et_water.setSelection(String.valueOf(water / waterScale).length());
                break;
            case R.id.ll_bottle:
                // A bottle works like a glass with 500 ml. In cups, 500 / 240 shows 2, and the
                // watcher turns it into 480.
                water = 500;
                et_water.setText(String.valueOf(water / waterScale));
                et_water.setSelection(String.valueOf(water / waterScale).length());
                break;
        }
    }

    private void initOptionsPicker() {
        List<String> options1Items = new ArrayList<>();
        options1Items.add(getString(R.string.ounce_));
        options1Items.add(getString(R.string.ml_));
        options1Items.add(getString(R.string.standard_measuring_cup_));
        // A fresh picker is built on each tap. It opens on the current unit through
        // setSelectOptions.
        OptionsPickerView patientSexView = new OptionsPickerBuilder(this, 5)
                .setSubmitText(getString(R.string.sure))
                .setCancelText(getString(R.string.cancel))
                .setOptionsSelectListener((options1, option2, options3, v)
                        -> {
                    // Picking the unit already in use does nothing, so the field is not rewritten.
                    if (waterUnit != options1) {
                        waterUnit = options1;
                        if (waterUnit == 0) {
                            waterScale = 30;
                        } else if (waterUnit == 1) {
                            waterScale = 1;
                        } else if (waterUnit == 2) {
                            waterScale = 240;
                        }
                        tv_unit.setText(waterUnits[waterUnit]);
                        // The choice is persisted, so initView restores it next time.
                        SPUtils.putInt(AddDrinkRecordActivity.this, SPUtils.WATER_UNIT, waterUnit);
                        // The amount is converted to the new unit. It rounds down, except that a
                        // nonzero amount smaller than one unit shows as 1: for example, 20 ml to
                        // ounces gives 20 / 30 = 0, not divisible, so 1. The watcher then sets
                        // water to 1 × 30 = 30.
                        if (water % waterScale == 0 || water / waterScale >= 1) {
                            et_water.setText(String.valueOf(water / waterScale));
                        } else {
                            et_water.setText(String.valueOf(water / waterScale + 1));
                        }
                    }
                })
                .setTitleText(getString(R.string.unit)).setItemsVisible(7)
                .setMagin(magin, 0, magin, magin)
                .setTitleColor(getResources().getColor(
                        AppApplication.getInstance().themeType == 0 ? R.color.textColor3 :
                                (AppApplication.getInstance().themeType == 1 ? R.color.textColor3_night :
                                        R.color.textColor3_red)))
                .setCancelColor(getResources().getColor(
                        AppApplication.getInstance().themeType == 0 ? R.color.textColor_70 :
                                (AppApplication.getInstance().themeType == 1 ? R.color.textColor_70_night :
                                        R.color.textColor_70_red)))
                .setSubmitColor(getResources().getColor(
                        AppApplication.getInstance().themeType == 0 ? R.color.theme_color :
                                (AppApplication.getInstance().themeType == 1 ? R.color.theme_color_night :
                                        R.color.theme_color_red)))
                .setTextColorCenter(getResources().getColor(
                        AppApplication.getInstance().themeType == 0 ? R.color.theme_color :
                                (AppApplication.getInstance().themeType == 1 ? R.color.theme_color_night :
                                        R.color.theme_color_red)))
                .setBgColor(getResources().getColor(
                        AppApplication.getInstance().themeType == 0 ? R.color.white :
                                (AppApplication.getInstance().themeType == 1 ? R.color.bg_f8_night :
                                        R.color.white_red)))
                .setDividerColor(getResources().getColor(
                        AppApplication.getInstance().themeType == 0 ? R.color.dividerColor :
                                (AppApplication.getInstance().themeType == 1 ? R.color.dividerColor_night :
                                        R.color.dividerColor_red)))
                .setLineSpacingMultiplier(2.4f).isDialog(true).setDialogGravity(Gravity.BOTTOM)
                .setSelectOptions(waterUnit)
                .build();
        // The item order here matches the waterUnit indices 0, 1, 2.
        patientSexView.setPicker(options1Items);
        patientSexView.show();
    }

    private void initTimePicker() {

        Calendar selectedDate = Calendar.getInstance();
        // The selectable range runs from 1900-01-01 to now, so future days cannot be picked.
        selectedDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(new Date());

        //时间选择器
        timePickerView = new TimePickerBuilder(this, 4)
                .setSubmitText(getString(R.string.sure))
                .setCancelText(getString(R.string.cancel))
                .setTimeSelectListener(new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        Calendar calendar = Calendar.getInstance();
                        // Only the date part of the picked Date is kept. The time of day is added
                        // at save time.
                        calendar.setTime(date);
                        year = calendar.get(Calendar.YEAR);
                        month = calendar.get(Calendar.MONTH);
                        day = calendar.get(Calendar.DAY_OF_MONTH);
                        tv_date.setText(String.format(new Locale("en", "US"),
                                getString(R.string.time_format_yyyymmdd_d), year, month + 1, day));
                    }
                })
                .setTitleText(getString(R.string.date)).setItemsVisible(7)
                .setType(new boolean[]{true, true, true, false, false, false}).setLabel("", "", "", "", "", "")
                .setMagin(magin, 0, magin, magin)
                .setTitleColor(getResources().getColor(
                        AppApplication.getInstance().themeType == 0 ? R.color.textColor3 :
                                (AppApplication.getInstance().themeType == 1 ? R.color.textColor3_night :
                                        R.color.textColor3_red)))
                .setCancelColor(getResources().getColor(
                        AppApplication.getInstance().themeType == 0 ? R.color.textColor_70 :
                                (AppApplication.getInstance().themeType == 1 ? R.color.textColor_70_night :
                                        R.color.textColor_70_red)))
                .setSubmitColor(getResources().getColor(
                        AppApplication.getInstance().themeType == 0 ? R.color.theme_color :
                                (AppApplication.getInstance().themeType == 1 ? R.color.theme_color_night :
                                        R.color.theme_color_red)))
                .setTextColorCenter(getResources().getColor(
                        AppApplication.getInstance().themeType == 0 ? R.color.theme_color :
                                (AppApplication.getInstance().themeType == 1 ? R.color.theme_color_night :
                                        R.color.theme_color_red)))
                .setBgColor(getResources().getColor(
                        AppApplication.getInstance().themeType == 0 ? R.color.white :
                                (AppApplication.getInstance().themeType == 1 ? R.color.bg_f8_night :
                                        R.color.white_red)))
                .setDividerColor(getResources().getColor(
                        AppApplication.getInstance().themeType == 0 ? R.color.dividerColor :
                                (AppApplication.getInstance().themeType == 1 ? R.color.dividerColor_night :
                                        R.color.dividerColor_red)))
                .setLineSpacingMultiplier(2.4f).isDialog(true).setDialogGravity(Gravity.BOTTOM)
                .setRangDate(selectedDate, endDate)
                .build();
    }
}
