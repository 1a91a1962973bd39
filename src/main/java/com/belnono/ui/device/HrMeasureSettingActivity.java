/*
 * Lets the user turn the abnormal heart-rate reminder on or off and choose its threshold. Both
 * values are loaded from SPUtils in initView, changed in memory by row taps and the number picker,
 * and written back only when the top bar's save text is tapped. Saving also sends the pair to the
 * device through CommandManager and posts an event with the switch state. Leaving any other way
 * discards the edits.
 */
package com.belnono.ui.device;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.manager.CommandManager;
import com.belnono.model.BaseEvent;
import com.belnono.ui.BaseActivity;
import com.belnono.util.ConvertUtils;
import com.belnono.util.SPUtils;
import com.belnono.widget.layout.CommonTopBar;
import com.belnono.widget.layout.ItemRelativeLayout;
import com.bigkoo.pickerview.builder.NumberPickerBuilder;
import com.bigkoo.pickerview.listener.OnNumberSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HrMeasureSettingActivity extends BaseActivity {

    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.ir_hr_exception_reminder)
    ItemRelativeLayout ir_hr_exception_reminder;
    @BindView(R.id.ir_modify_default_value)
    ItemRelativeLayout ir_modify_default_value;

    private boolean isHrExceptionReminder;//心率异常提醒开关
    private int hrExceptionValue;//心率异常值

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hr_measure_setting);
        initView();
    }

    @Override
    public void initTopBar() {
        commonTopBar.setTvTitle(getString(R.string.hr_exception));
        commonTopBar.setUpNavigateMode();
        // Save is the only path that persists anything; row taps change only the two fields and
        // the row visuals.
        commonTopBar.setTvRight(getString(R.string.save), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保存设置
                SPUtils.putBoolean(HrMeasureSettingActivity.this, SPUtils.HR_EXCEPTION_REMINDER, isHrExceptionReminder);
                SPUtils.putInt(HrMeasureSettingActivity.this, SPUtils.HR_EXCEPTION_VALUE, hrExceptionValue);
                //发送设置命令
                CommandManager.getInstance(HrMeasureSettingActivity.this).sendHrExceptionCommand(isHrExceptionReminder ? 1 : 0, hrExceptionValue);
                //发送EventBus
                BaseEvent baseEvent = new BaseEvent(BaseEvent.EventType.UPDATE_HR_EXCEPTION_ALERT);
                // The event carries only the on/off flag, autoboxed to a Boolean, not the
                // threshold value.
                baseEvent.setmObject(isHrExceptionReminder);
                EventBus.getDefault().post(baseEvent);
                // Closes the screen once the preferences, the device command and the event have
                // all been handled.
                finish();
            }
        });
    }

    private void initView() {
        // With nothing stored, the reminder starts off and the threshold at 180, which is also the
        // top entry of the picker's list.
        isHrExceptionReminder = SPUtils.getBoolean(this, SPUtils.HR_EXCEPTION_REMINDER, false);
        hrExceptionValue = SPUtils.getInt(this, SPUtils.HR_EXCEPTION_VALUE, 180);
        ir_hr_exception_reminder.setRightDrawable(isHrExceptionReminder ? R.drawable.switch_on : R.drawable.switch_off);
        ir_modify_default_value.setRightText(String.format("%d", hrExceptionValue) + getString(R.string.bpm));
        // The threshold row's enabled state follows the switch; the toggle branch in onClick
        // repeats this after every flip.
        ir_modify_default_value.setEnabled(isHrExceptionReminder);
    }

    @OnClick({R.id.ir_hr_exception_reminder, R.id.ir_modify_default_value})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ir_hr_exception_reminder:
                // Flips only the in-memory flag and its switch drawable; nothing is stored until
                // save.
                isHrExceptionReminder = !isHrExceptionReminder;
                ir_hr_exception_reminder.setRightDrawable(isHrExceptionReminder ? R.drawable.switch_on : R.drawable.switch_off);
                ir_modify_default_value.setEnabled(isHrExceptionReminder);
                break;
            case R.id.ir_modify_default_value:
                initNumberPicker(this);
                break;
        }
    }

    /**
     * Builds and shows a fresh picker on every tap, over ten fixed values from 90 to 180 in steps
     * of 10 (i=9 gives 90, i=18 gives 180).
     */
    private void initNumberPicker(Context context) {
        final List<Integer> values = new ArrayList<>();
        for (int i = 9; i <= 18; i++) {
            values.add(i*10);
        }
        // 16 dp converted to pixels, passed to setMagin for three of the four margins, with 0 as
        // the second argument.
        int magin = ConvertUtils.dp2px(context, 16);
        // Every colour setter picks by themeType: 0 selects the default resource, 1 the night one
        // and any other value the red one. setSelectedItem gets values.indexOf of the current
        // threshold, which is -1 when the stored value is not one of the ten entries, for example
        // 175.
        NumberPickerBuilder numberPickerBuilder = new NumberPickerBuilder(context, 6)
                .setSubmitText(getString(R.string.sure))//确定按钮文字
                .setCancelText(getString(R.string.cancel))//取消按钮文字
                .setNumberSelectListener(new OnNumberSelectListener() {
                    @Override
                    public void onNumberSelect(int options, View v) {
                        // options is the picked index into values; for example index 3 maps to
                        // 120. Only the field and the row text change here.
                        hrExceptionValue = values.get(options);
                        ir_modify_default_value.setRightText(String.format("%d", hrExceptionValue) + getString(R.string.bpm));
                    }
                })
                .setTitleText(getString(R.string.modify_default_value))
                .setItemsVisible(7)
                .setLabel(getString(R.string.bpm))//label
                .setMagin(magin, 0, magin, magin)
                .setTitleColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.textColor3 : AppApplication.getInstance().themeType == 1 ? R.color.textColor3_night : R.color.textColor3_red))
                .setCancelColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.textColor_70 : AppApplication.getInstance().themeType == 1 ? R.color.textColor_70_night : R.color.textColor_70_red))
                .setSubmitColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.theme_color : AppApplication.getInstance().themeType == 1 ? R.color.theme_color_night : R.color.theme_color_red))
                .setTextColorCenter(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.theme_color : AppApplication.getInstance().themeType == 1 ? R.color.theme_color_night : R.color.theme_color_red))
                .setBgColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.white : AppApplication.getInstance().themeType == 1 ? R.color.bg_f8_night : R.color.white_red))
                .setDividerColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.dividerColor : AppApplication.getInstance().themeType == 1 ? R.color.dividerColor_night : R.color.dividerColor_red))
                .setLineSpacingMultiplier(2.4f)
                .isDialog(true)//是否显示为对话框样式
                .setDialogGravity(Gravity.BOTTOM)//弹窗位置

                .setSelectedItem(values.indexOf(hrExceptionValue))
                .setDatas(values);
        // A new dialog is built for each tap, so the selected item always reflects the current
        // field value.
        numberPickerBuilder.build().show();

    }
}
