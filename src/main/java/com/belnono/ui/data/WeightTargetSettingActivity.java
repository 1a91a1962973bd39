/*
 * Lets the user set a target weight, a starting weight and a start date, then saves them to
 * preferences on the top bar's save button. initView loads the stored values, fills the two
 * one-decimal input fields and the date label, and then builds the date picker seeded with the
 * loaded start time. The picker and the calendar icon both read and write startTimeInMills. On
 * save, the two fields are parsed, changed weights are persisted, and an UPDATE_WEIGHT_TARGET
 * event is posted on EventBus before the screen closes.
 */
package com.belnono.ui.data;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.model.BaseEvent;
import com.belnono.ui.BaseActivity;
import com.belnono.util.ConvertUtils;
import com.belnono.util.SPUtils;
import com.belnono.util.TimeUtils;
import com.belnono.util.ToastUtils;
import com.belnono.widget.layout.CommonTopBar;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class WeightTargetSettingActivity extends BaseActivity {
    /**
     * Start date in epoch milliseconds. It is 0 until initView loads it, and initView replaces a
     * still-zero value with the current time. The picker callback updates it, and save always
     * writes it back.
     */
    private long startTimeInMills;

    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.et_target_weight)
    EditText et_target_weight;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_target_weight)
    TextView tv_target_weight;//目标体重
    @BindView(R.id.tv_start_weight)
    TextView tv_start_weight;//开始体重
    @BindView(R.id.et_start_weight)
    EditText et_start_weight;//开始体重

    /**
     * Loaded in initView and compared exactly with the parsed input on save; only a difference
     * triggers a write and the event.
     */
    private float weightTarget;//目标体重
    private float startWeight;//开始体重
    /**
     * Divisor applied when persisting weights; nothing in this class changes it, so the stored
     * value equals the entered value.
     */
    private float scaleWeight = 1;//缩放比例
    /**
     * true means metric and is read with default true; it only selects the kg or lb labels, and
     * values are shown as stored, with no conversion.
     */
    private boolean weightUnit;//当前体重单位（kg，lb）
    /**
     * Built once in initTimePicker; the select callback and onClick reuse the same instance.
     */
    private TimePickerView timePickerView;

    /**
     * 输入框小数位数过滤
     */
    class DecimalDigitsInputFilter implements InputFilter {
        /**
         * Maximum digits allowed after the separator; both fields use 1.
         */
        private final int decimalDigits;

        /**
         * 构造
         *
         * @param decimalDigits 小数点后的位数
         */
        public DecimalDigitsInputFilter(int decimalDigits) {
            this.decimalDigits = decimalDigits;
        }

        /**
         * Returning null accepts the input as typed, and returning "" drops it. Example with 1
         * digit: dest "65." gives dotIndex 2 and 3-2=1<=1, so "4" is accepted; dest "65.4" gives
         * 4-2=2>1, so another digit after the dot is rejected.
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                   int dstart, int dend) {
            int length = dest.length();
            // 查找已有的小数点（. 或 ,）位置，没有则为 -1
            int dotIndex = 0;
            // Linear scan for the first '.' or ','; -1 means the text has no separator yet, so
            // anything, including a first separator, is accepted.
            while (true) {
                if (dotIndex >= length) {
                    dotIndex = -1;
                    break;
                }
                char ch = dest.charAt(dotIndex);
                if (ch == '.' || ch == ',') {
                    break;
                }
                dotIndex++;
            }
            // With a separator present, a second separator is always rejected. Other input passes
            // if the edit ends at or before the separator (integer part) or if the decimal part
            // still has room.
            if (dotIndex >= 0) {
                // 已有小数点时不允许再输入小数点，小数位数超出时拒绝输入
                if (!source.equals(".") && !source.equals(",")) {
                    if (dend <= dotIndex) {
                        return null;
                    }
                    if (length - dotIndex <= decimalDigits) {
                        return null;
                    }
                }
                return "";
            }
            return null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weight_target_setting);
        initView();
    }

    @Override
    public void initTopBar() {
        commonTopBar.setTvTitle(getString(R.string.weight_target));
        commonTopBar.setUpNavigateMode();
        // Save handler: validate both fields, parse, persist the start time, persist only changed
        // weights, notify, then close.
        commonTopBar.setTvRight(getString(R.string.save), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the current unit flag into WEIGHT_UNIT2 before validation, so this
                // happens even when empty input aborts the save.
                if (SPUtils.getBoolean(WeightTargetSettingActivity.this, SPUtils.WEIGHT_UNIT)) {
                    //是公制(KG)
                    SPUtils.putBoolean(WeightTargetSettingActivity.this, SPUtils.WEIGHT_UNIT2, true);
                } else {
                    //是英制(LB)
                    SPUtils.putBoolean(WeightTargetSettingActivity.this, SPUtils.WEIGHT_UNIT2, false);
                }
                String targetWeightStr = et_target_weight.getText().toString().trim();
                if (TextUtils.isEmpty(targetWeightStr)) {
                    ToastUtils.showSingleToast(WeightTargetSettingActivity.this, getString(R.string.input_target_weight));
                    return;
                }
                String startWeightStr = et_start_weight.getText().toString().trim();
                if (TextUtils.isEmpty(startWeightStr)) {
                    ToastUtils.showSingleToast(WeightTargetSettingActivity.this, getString(R.string.input_start_weight));
                    return;
                }
                // The filter allows ',' as a separator, so it is turned into '.' for
                // Float.parseFloat.
                targetWeightStr = targetWeightStr.replace(",", ".");
                startWeightStr = startWeightStr.replace(",", ".");
                float mTargetWeight;
                float mStartWeight;
                try {
                    mTargetWeight = Float.parseFloat(targetWeightStr);
                } catch (NumberFormatException e) {
                    ToastUtils.showSingleToast(WeightTargetSettingActivity.this, getString(R.string.input_target_weight));
                    return;
                }
                try {
                    mStartWeight = Float.parseFloat(String.format(new Locale("en", "US"),
                            startWeightStr));
                } catch (NumberFormatException e) {
                    ToastUtils.showSingleToast(WeightTargetSettingActivity.this, getString(R.string.input_start_weight));
                    return;
                }
                // The start date is stored on every successful parse, even when neither weight
                // changed.
                SPUtils.putLong(WeightTargetSettingActivity.this, SPUtils.WEIGHT_START_TIME, startTimeInMills);
                if (weightTarget != mTargetWeight || startWeight != mStartWeight) {
                    if (weightTarget != mTargetWeight) {
                        weightTarget = mTargetWeight;
                        // Stored divided by scaleWeight, while the field keeps the entered value.
                        SPUtils.putFloat(WeightTargetSettingActivity.this, SPUtils.WEIGHT_TARGET, weightTarget / scaleWeight);
                    }
                    if (startWeight != mStartWeight) {
                        startWeight = mStartWeight;
                        SPUtils.putFloat(WeightTargetSettingActivity.this, SPUtils.WEIGHT_START_VALUE, startWeight / scaleWeight);
                    }
                    // The event carries the entered values, not the divided ones.
                    BaseEvent baseEvent = new BaseEvent(BaseEvent.EventType.UPDATE_WEIGHT_TARGET);
                    baseEvent.setmObject(weightTarget);
                    baseEvent.setmObject2(startWeight);
                    EventBus.getDefault().post(baseEvent);
                }
                // Reached on every successful parse; failed validation returns early with a toast
                // and keeps the screen open.
                finish();
            }
        });
    }

    /**
     * Order matters: startTimeInMills must be final before initTimePicker seeds the picker from
     * it.
     */
    private void initView() {
        weightUnit = SPUtils.getBoolean(this, SPUtils.WEIGHT_UNIT, true);
        // The defaults are the fields' initial values, so missing keys yield 0.
        startTimeInMills = SPUtils.getLong(this, SPUtils.WEIGHT_START_TIME, startTimeInMills);
        weightTarget = SPUtils.getFloat(this, SPUtils.WEIGHT_TARGET, weightTarget);
        startWeight = SPUtils.getFloat(this, SPUtils.WEIGHT_START_VALUE, startWeight);
        // Both inputs accept at most one digit after '.' or ','.
        et_target_weight.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(1)});
        et_start_weight.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(1)});

        if (weightUnit) {
            //公制
            tv_target_weight.setText(getString(R.string.target_weight_kg));
            tv_start_weight.setText(getString(R.string.start_weight_kg));
            // Whole-number check on one decimal place: 70.0 gives 700%10=0 and shows "70", while
            // 65.5 gives 655%10=5 and shows "65.5".
            if ((int) (weightTarget * 10) % 10 == 0) {
                et_target_weight.setText(String.valueOf((int) weightTarget));
                if (!TextUtils.isEmpty(String.valueOf((int) weightTarget))) {
                    et_target_weight.setSelection(String.valueOf((int) weightTarget).length());
                }
            } else {
                // The US locale forces a '.' separator on any device; %.1f rounds, so 65.25 shows
                // "65.3".
                et_target_weight.setText(String.format(new Locale("en", "US"), "%.1f", weightTarget));
                if (!TextUtils.isEmpty(String.valueOf(weightTarget))) {
                    // The cursor goes to the length of String.valueOf(weightTarget), capped at
                    // index 4.
                    if (String.valueOf(weightTarget).length() >= 5) {
                        et_target_weight.setSelection(4);
                    } else {
                        et_target_weight.setSelection(String.valueOf(weightTarget).length());
                    }
                }
            }

            if ((int) (startWeight * 10) % 10 == 0) {
                et_start_weight.setText(String.valueOf((int) startWeight));
            } else {
                et_start_weight.setText(String.format(new Locale("en", "US"), "%.1f", startWeight));
            }
        } else {
            //英制
            tv_target_weight.setText(getString(R.string.target_weight_lb));
            tv_start_weight.setText(getString(R.string.start_weight_lb));
            // Same formatting as the metric branch; only the labels differ.
            if ((int) (weightTarget * 10) % 10 == 0) {
                et_target_weight.setText(String.valueOf((int) weightTarget));
                if (!TextUtils.isEmpty(String.valueOf((int) weightTarget))) {
                    et_target_weight.setSelection(String.valueOf((int) weightTarget).length());
                }
            } else {
                et_target_weight.setText(String.format(new Locale("en", "US"), "%.1f", weightTarget));
                if (!TextUtils.isEmpty(String.valueOf(weightTarget))) {
                    if (String.valueOf(weightTarget).length() >= 5) {
                        et_target_weight.setSelection(4);
                    } else {
                        et_target_weight.setSelection(String.valueOf(weightTarget).length());
                    }
                }
            }

            if ((int) (startWeight * 10) % 10 == 0) {
                et_start_weight.setText(String.valueOf((int) startWeight));
            } else {
                et_start_weight.setText(String.format(new Locale("en", "US"), "%.1f", startWeight));
            }
        }
        // 0 means no start date was ever saved, so today is used and also shown.
        if (startTimeInMills == 0) {
            startTimeInMills = System.currentTimeMillis();
        }

        tv_date.setText(TimeUtils.getYYYY_MM_dd(startTimeInMills));
        initTimePicker(this);
    }


    /**
     * Builds the bottom dialog date picker; it must run after startTimeInMills is settled because
     * it seeds the initial date from it.
     */
    private void initTimePicker(Context context) {
        Calendar startDate = Calendar.getInstance();
        // The range runs from 1 January 1900 to the current moment, so future dates cannot be
        // chosen.
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(new Date());//当前时间

        int dp_16 = ConvertUtils.dp2px(context, 16);
        TimePickerBuilder pvTimeBuilder = new TimePickerBuilder(context, 4)
                .setSubmitText(getString(R.string.sure))
                .setCancelText(getString(R.string.cancel))
                .setTimeSelectListener(new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Confirming a date updates the shared start time and the label; nothing
                        // is persisted until save.
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        //自定义的时间
                        startTimeInMills = calendar.getTimeInMillis();
                        tv_date.setText(TimeUtils.getYYYY_MM_dd(startTimeInMills));
                        //设置自定义时间为系统选中时间
                        timePickerView.setDate(calendar);
                    }
                })
                .setTitleText(getString(R.string.date))
                .setItemsVisible(7)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setMagin(dp_16, 0, dp_16, dp_16)
                .setTitleColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.textColor3 : AppApplication.getInstance().themeType == 1 ? R.color.textColor3_night : R.color.textColor3_red))
                .setCancelColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.textColor_70 : AppApplication.getInstance().themeType == 1 ? R.color.textColor_70_night : R.color.textColor_70_red))
                .setSubmitColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.theme_color : AppApplication.getInstance().themeType == 1 ? R.color.theme_color_night : R.color.theme_color_red))
                .setTextColorCenter(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.theme_color : AppApplication.getInstance().themeType == 1 ? R.color.theme_color_night : R.color.theme_color_red))
                .setBgColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.white : AppApplication.getInstance().themeType == 1 ? R.color.bg_f8_night : R.color.white_red))
                .setDividerColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.dividerColor : AppApplication.getInstance().themeType == 1 ? R.color.dividerColor_night : R.color.dividerColor_red))
                .setLineSpacingMultiplier(2.4f)
                .isDialog(true)
                .setDialogGravity(Gravity.BOTTOM)
                .setRangDate(startDate, endDate);

        timePickerView = pvTimeBuilder.build();

        Calendar currentTime = Calendar.getInstance();
        currentTime.setTimeInMillis(startTimeInMills);

        timePickerView.setDate(currentTime);
    }

    @OnClick({R.id.iv_calendar})
    public void onClick(View view) {
        // Resets the picker to the stored start time before showing it, so it opens on the last
        // confirmed date rather than on an unconfirmed scroll position.
        if (view.getId() == R.id.iv_calendar) {//选择时间
            final Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(startTimeInMills);
            //设置日历控件的日期为自定义的时间
            timePickerView.setDate(calendar);
            timePickerView.show();
        }
    }

}
