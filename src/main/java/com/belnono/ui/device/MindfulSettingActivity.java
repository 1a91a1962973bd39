/*
 * Edits the mindfulness reminder: an on/off switch plus five daily times, each shown in its own
 * row. On first run the times are seeded with the hours array and saved; otherwise ReadDataTask
 * loads them from the database on a background thread. Index i of the model list always matches
 * row i in views. One time picker is built once and reused, and clickType records which row opened
 * it so the chosen time lands on the matching model. Save stores the switch, updates every model,
 * sends the device command and posts an event.
 */
package com.belnono.ui.device;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.db.MindfulClockModelDao;
import com.belnono.manager.CommandManager;
import com.belnono.model.BaseEvent;
import com.belnono.model.MindfulClockModel;
import com.belnono.ui.BaseActivity;
import com.belnono.util.ConvertUtils;
import com.belnono.util.SPUtils;
import com.belnono.widget.layout.CommonTopBar;
import com.belnono.widget.layout.ItemRelativeLayout;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MindfulSettingActivity extends BaseActivity {
    private MindfulClockModelDao mindfulClockModelDao;
    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.ir_mindful_switch)
    ItemRelativeLayout ir_mindful_switch;
    @BindView(R.id.ir_first_time)
    ItemRelativeLayout ir_first_time;
    @BindView(R.id.ir_second_time)
    ItemRelativeLayout ir_second_time;
    @BindView(R.id.ir_third_time)
    ItemRelativeLayout ir_third_time;
    @BindView(R.id.ir_fourth_time)
    ItemRelativeLayout ir_fourth_time;
    @BindView(R.id.ir_fifth_time)
    ItemRelativeLayout ir_fifth_time;
    private boolean isMindfulSwitch;
    private List<MindfulClockModel> mindfulClockModels;

    /**
     * Rows in the same order as hours and the model list, so index i in each refers to the same
     * slot.
     */
    private ItemRelativeLayout[] views;

    /**
     * Default hours for the five slots, each seeded at minute 0.
     */
    private int hours[] = {10, 14, 16, 18, 22};
    /**
     * Every time-row tap overwrites this before showTimeDialog reads it, and the picker callback
     * fires only after such a tap, so the initial 1 is never used for a selection.
     */
    private int clickType = 1;//0:第一个时间选择框，1:第二个时间选择框，2:第三个时间选择框，3：第四个时间选择框，4：第五个时间选择框

    private TimePickerView timePickerView;

    private int magin;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mindful_setting);
        // Must run before initView, because it sets magin, which initTimePicker reads when
        // building the dialog.
        initDatas();
        initView();
    }

    @Override
    public void initTopBar() {
        commonTopBar.setTvTitle(getString(R.string.mindful_decompression));
        commonTopBar.setUpNavigateMode();
        commonTopBar.setTvRight(getString(R.string.save), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保存设置
                SPUtils.putBoolean(MindfulSettingActivity.this, SPUtils.MINDFUL_SWITCH, isMindfulSwitch);
                //保存正念设置
                if (mindfulClockModels != null) {
                    // Each model is updated in place. While the background load has not yet
                    // assigned the list it is still null, so nothing is written, and the command
                    // below then receives null.
                    for (MindfulClockModel model : mindfulClockModels) {
                        mindfulClockModelDao.update(model);
                    }
                }
                // The switch is sent as 1 or 0 together with the model list in slot order.
                CommandManager.getInstance(MindfulSettingActivity.this).sendMindfulCommand(1,isMindfulSwitch ? 1 : 0, mindfulClockModels);
                //发送EventBus
                BaseEvent baseEvent = new BaseEvent(BaseEvent.EventType.UPDATE_MINDFUL_ALERT);
                // The event carries only the switch state, not the times.
                baseEvent.setmObject(isMindfulSwitch);
                EventBus.getDefault().post(baseEvent);
                finish();
            }
        });
    }

    private void initDatas() {
        mindfulClockModelDao = AppApplication.getInstance().getDaoSession().getMindfulClockModelDao();
        magin = ConvertUtils.dp2px(this, 16);
         // Captures the five rows in slot order so views[i] displays model i.
         views = new ItemRelativeLayout[]{ir_first_time, ir_second_time, ir_third_time, ir_fourth_time, ir_fifth_time};
        // An empty table means first run: the five defaults are shown and saved at once, and the
        // list is ready before initView. Otherwise the list stays null until ReadDataTask assigns
        // it, and showTimeDialog ignores taps until then.
        if (mindfulClockModelDao.count() == 0) {
            mindfulClockModels = new ArrayList<>();
            for (int i = 0; i < hours.length; i++) {
                // %02d pads the hour to two digits; here the slots show 10:00, 14:00, 16:00, 18:00
                // and 22:00.
                views[i].setRightText(String.format("%02d:00", hours[i]));
                //初始化
                MindfulClockModel model = new MindfulClockModel();
                // Stores the slot position i on the model.
                model.setOrdere(i);
                model.setHour(hours[i]);
                model.setMinute(0);
                mindfulClockModels.add(model);
                mindfulClockModelDao.save(model);
            }
        } else {
            //从数据库获取
            new ReadDataTask().execute();
        }
    }

    private void initView() {
        isMindfulSwitch = SPUtils.getBoolean(this, SPUtils.MINDFUL_SWITCH, false);
        ir_mindful_switch.setRightDrawable(isMindfulSwitch ? R.drawable.switch_on : R.drawable.switch_off);
        // The picker is created once here and reused for every time row.
        initTimePicker();

    }

    @OnClick({R.id.ir_mindful_switch, R.id.ir_first_time, R.id.ir_second_time, R.id.ir_third_time, R.id.ir_fourth_time, R.id.ir_fifth_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ir_mindful_switch:
                // Changes only the in-memory flag and its drawable; nothing is stored until save.
                isMindfulSwitch = !isMindfulSwitch;
                ir_mindful_switch.setRightDrawable(isMindfulSwitch ? R.drawable.switch_on : R.drawable.switch_off);
                break;
            case R.id.ir_first_time:
                clickType = 0;
                showTimeDialog();
                break;
            case R.id.ir_second_time:
                clickType = 1;
                showTimeDialog();
                break;
            case R.id.ir_third_time:
                clickType = 2;
                showTimeDialog();
                break;
            case R.id.ir_fourth_time:
                clickType = 3;
                showTimeDialog();
                break;
            case R.id.ir_fifth_time:
                clickType = 4;
                showTimeDialog();
                break;
        }
    }

    //显示时间选择框
    private void showTimeDialog() {
        //时间选择器
        if (mindfulClockModels == null) {
            // Skips the tap while the list is still unassigned, which happens only during the
            // background load.
            return;
        }
        Calendar calendar = Calendar.getInstance();
        MindfulClockModel model = mindfulClockModels.get(clickType);
        // The date part is fixed because the picker shows only the hour and minute columns; only
        // those two carry the stored time.
        calendar.set(2020, 0, 1, model.getHour(), model.getMinute());
        timePickerView.setDate(calendar);
        timePickerView.show();
    }

    private void initTimePicker() {
        // The select listener reads clickType when a time is chosen, not when the picker is built,
        // so one picker serves all five rows. Each colour setter picks by themeType: 0 selects the
        // default resource, 1 the night one and any other value the red one.
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, 4)
                .setSubmitText(getString(R.string.sure))//确定按钮文字
                .setCancelText(getString(R.string.cancel))//取消按钮文字
                .setTimeSelectListener(new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        int hour = calendar.get(Calendar.HOUR_OF_DAY);
                        int minute = calendar.get(Calendar.MINUTE);
                        // Only hour of day (0–23) and minute are taken from the picked Date; for
                        // example 18:30 calls updateTime(18, 30).
                        updateTime(hour, minute);
                    }
                })
                .setTitleText(getString(R.string.modify_alert_time))
                .setItemsVisible(7)
                .setType(new boolean[]{false, false, false, true, true, false})//显示哪几个单位
                .setLabel("", "", "", "", "", "")//各类单位的标签内容
                .setMagin(magin, 0, magin, magin)
                .setTitleColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.textColor3 : AppApplication.getInstance().themeType == 1 ? R.color.textColor3_night : R.color.textColor3_red))
                .setCancelColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.textColor_70 : AppApplication.getInstance().themeType == 1 ? R.color.textColor_70_night : R.color.textColor_70_red))
                .setSubmitColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.theme_color : AppApplication.getInstance().themeType == 1 ? R.color.theme_color_night : R.color.theme_color_red))
                .setTextColorCenter(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.theme_color : AppApplication.getInstance().themeType == 1 ? R.color.theme_color_night : R.color.theme_color_red))
                .setBgColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.white : AppApplication.getInstance().themeType == 1 ? R.color.bg_f8_night : R.color.white_red))
                .setDividerColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.dividerColor : AppApplication.getInstance().themeType == 1 ? R.color.dividerColor_night : R.color.dividerColor_red))
                .setLineSpacingMultiplier(2.4f)
                .isDialog(true)//是否显示为对话框样式
                .setDialogGravity(Gravity.BOTTOM);//弹窗位置
        timePickerView = timePickerBuilder.build();
    }

    //更新UI
    private void updateTime(int hour, int minute) {
        // Mutates the model already held in the list; no new object is created.
        MindfulClockModel model = mindfulClockModels.get(clickType);
        model.setHour(hour);
        model.setMinute(minute);
        //保存临时改变的数据
        mindfulClockModels.remove(clickType);
        // Removing and re-adding at the same index puts the same object back in the same slot,
        // leaving order and size unchanged.
        mindfulClockModels.add(clickType, model);
        // Pads both parts to two digits; for example (7, 5) shows 07:05.
        views[clickType].setRightText(String.format("%02d:%02d", hour, minute));
    }

    /**
     * Loads all stored models off the main thread, then fills the row texts on the main thread in
     * onPostExecute.
     */
    private class ReadDataTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            mindfulClockModels = mindfulClockModelDao.loadAll();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            if (mindfulClockModels != null) {
                // Row i gets model i in the order loadAll returned them. views has five entries,
                // so one row exists for each of up to five stored models.
                for (int i = 0; i < mindfulClockModels.size(); i++) {
                    MindfulClockModel model = mindfulClockModels.get(i);
                    views[i].setRightText(String.format("%02d:%02d", model.getHour(), model.getMinute()));
                }
            }
        }
    }
}
