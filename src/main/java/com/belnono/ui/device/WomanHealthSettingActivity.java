/*
 * Lets the user edit a woman-health record handed in through the launching intent: an alert on/off
 * switch, a period length and a cycle length. onCreate reads the record and copies its values into
 * fields. initView then shows those values and builds the choice lists, and initNumberPicker
 * prepares one picker dialog that both length rows reuse. The alert toggle and each picker
 * selection update the record and pass it to CommandManager.sendWomanHealthAlert. Leaving through
 * the top-bar back icon or the back key writes the record through the DAO, posts an
 * UPDATE_WOMAN_HEALTH event on EventBus and finishes.
 */
package com.belnono.ui.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.db.WomanHealthModelDao;
import com.belnono.manager.CommandManager;
import com.belnono.model.BaseEvent;
import com.belnono.model.WomanHealthModel;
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

public class WomanHealthSettingActivity extends BaseActivity {
    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.ir_woman_health_alert)
    ItemRelativeLayout ir_woman_health_alert;
    @BindView(R.id.ir_period_time)
    ItemRelativeLayout ir_period_time;
    @BindView(R.id.ir_cycle_time)
    ItemRelativeLayout ir_cycle_time;
    /**
     * Mirrors the record's alert flag and is copied into SPUtils under the key womanHealthAlert
     * each time it is read or toggled.
     */
    private boolean womanHealthAlert;
    /**
     * These defaults are replaced by the record's values in onCreate before anything reads them.
     */
    private int cycleTime = 28, periodTime = 5;
    private int numberType; //0：经期时长，1：经期周期
    /**
     * Filled by initView with cycle lengths 21 through 35 (15 entries) and period lengths 3
     * through 8 (6 entries); picker positions index into these lists.
     */
    private List<Integer> cycleTimes;
    private List<Integer> periodTimes;
    /**
     * One builder is shared by both rows; onClick sets the title, data and selection before each
     * build.
     */
    private NumberPickerBuilder numberPickerBuilder;
    /**
     * Once onCreate passes its null check, the picker listener and both back handlers all modify
     * and save this same object.
     */
    private WomanHealthModel womanHealthModel;
    private WomanHealthModelDao womanHealthModelDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_women_health_setting);

        Intent intent = getIntent();
        if (intent != null) {
            // The record is expected as a Serializable under womanHealthModel inside a bundle
            // extra named bundle; any missing piece leaves it null.
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                womanHealthModel = (WomanHealthModel) bundle.getSerializable("womanHealthModel");
            }
        }

        // Without a record there is nothing to edit, so the activity closes before the DAO and
        // views are set up.
        if (womanHealthModel == null) {
            finish();
            return;
        }

        womanHealthModelDao = AppApplication.getInstance().getDaoSession().getWomanHealthModelDao();
        womanHealthAlert = womanHealthModel.getWomanHealthAlert();
        SPUtils.putBoolean(this, "womanHealthAlert", womanHealthAlert);
        cycleTime = womanHealthModel.getCycleTime();
        periodTime = womanHealthModel.getPeriodTime();

        initView();
    }

    @Override
    public void initTopBar() {
        commonTopBar.setTvTitle(getString(R.string.setting));
        commonTopBar.setLeftImage(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // update writes the in-memory record, which already holds every change made on
                // this screen; the event then carries the same object to subscribers.
                womanHealthModelDao.update(womanHealthModel);

                BaseEvent baseEvent = new BaseEvent(BaseEvent.EventType.UPDATE_WOMAN_HEALTH);
                baseEvent.setmObject(womanHealthModel);
                EventBus.getDefault().post(baseEvent);

                finish();

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Saving, posting and finishing here mirror the top-bar back icon, and returning before
        // super.onKeyDown skips the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            womanHealthModelDao.update(womanHealthModel);

            BaseEvent baseEvent = new BaseEvent(BaseEvent.EventType.UPDATE_WOMAN_HEALTH);
            baseEvent.setmObject(womanHealthModel);
            EventBus.getDefault().post(baseEvent);

            finish();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void initView() {
        ir_woman_health_alert.setRightDrawable(womanHealthAlert ? R.drawable.switch_on : R.drawable.switch_off);
        ir_period_time.setRightText(String.format(getString(R.string.day_d), periodTime));
        ir_cycle_time.setRightText(String.format(getString(R.string.day_d), cycleTime));

        cycleTimes = new ArrayList<>();
        for (int i = 21; i <= 35; i++)
            cycleTimes.add(i);

        periodTimes = new ArrayList<>();
        for (int i = 3; i <= 8; i++)
            periodTimes.add(i);

        initNumberPicker();
    }

    private void initNumberPicker() {
        // 16 dp converted to pixels, used for the picker's left, right and bottom margins.
        int margin = ConvertUtils.dp2px(this, 16);

        numberPickerBuilder = new NumberPickerBuilder(this, 6)
                .setSubmitText(getString(R.string.sure))
                .setCancelText(getString(R.string.cancel))
                .setNumberSelectListener(new OnNumberSelectListener() {
                    @Override
                    public void onNumberSelect(int position, View view) {
                        // numberType is set in onClick just before the dialog opens and tells
                        // which list the position refers to; for example, position 2 maps to a
                        // period of 5 days or a cycle of 23 days.
                        if (numberType == 0) {
                            periodTime = periodTimes.get(position);
                            ir_period_time.setRightText(String.format(getString(R.string.day_d), periodTime));
                            womanHealthModel.setPeriodTime(periodTime);
                        } else if (numberType == 1) {
                            cycleTime = cycleTimes.get(position);
                            ir_cycle_time.setRightText(String.format(getString(R.string.day_d), cycleTime));
                            womanHealthModel.setCycleTime(cycleTime);
                        }
                        // The record is sent after every picker selection, whichever value
                        // changed.
                        CommandManager.getInstance(WomanHealthSettingActivity.this).sendWomanHealthAlert(womanHealthModel);
                    }
                })
                .setLabel(getString(R.string.day_2))
                .setItemsVisible(7)
                .setMagin(margin, 0, margin, margin)
                .setTitleColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.textColor3 : AppApplication.getInstance().themeType == 1 ? R.color.textColor3_night : R.color.textColor3_red))
                .setCancelColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.textColor_70 : AppApplication.getInstance().themeType == 1 ? R.color.textColor_70_night : R.color.textColor_70_red))
                .setSubmitColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.theme_color : AppApplication.getInstance().themeType == 1 ? R.color.theme_color_night : R.color.theme_color_red))
                .setTextColorCenter(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.theme_color : AppApplication.getInstance().themeType == 1 ? R.color.theme_color_night : R.color.theme_color_red))
                .setBgColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.white : AppApplication.getInstance().themeType == 1 ? R.color.bg_f8_night : R.color.white_red))
                .setDividerColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.dividerColor : AppApplication.getInstance().themeType == 1 ? R.color.dividerColor_night : R.color.dividerColor_red))
                .setLineSpacingMultiplier(2.4f)
                .isDialog(true)
                .setDialogGravity(Gravity.BOTTOM);
    }

    @OnClick({R.id.ir_woman_health_alert, R.id.ir_period_time, R.id.ir_cycle_time})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ir_woman_health_alert:
                // Toggling updates the icon, the record and the stored preference, then sends the
                // record through CommandManager, so all of them agree.
                womanHealthAlert = !womanHealthAlert;
                ir_woman_health_alert.setRightDrawable(womanHealthAlert ? R.drawable.switch_on : R.drawable.switch_off);
                womanHealthModel.setWomanHealthAlert(womanHealthAlert);

                SPUtils.putBoolean(this, "womanHealthAlert", womanHealthAlert);
                CommandManager.getInstance(this).sendWomanHealthAlert(womanHealthModel);
                break;
            case R.id.ir_period_time: //经期时长
                numberType = 0;
                numberPickerBuilder
                        .setTitleText(getString(R.string.period_time))
                        .setDatas(periodTimes);

                // A stored period outside 3–8 would make indexOf return -1, so it is clamped to
                // the nearest end: 10 days opens at index 5 (value 8) and 1 day at index 0 (value
                // 3).
                int indexPeriod;
                if (periodTime > 8)
                    indexPeriod = periodTimes.indexOf(8);
                else if (periodTime < 3)
                    indexPeriod = periodTimes.indexOf(3);
                else
                    indexPeriod = periodTimes.indexOf(periodTime);

                numberPickerBuilder
                        .setSelectedItem(indexPeriod)
                        .build()
                        .show();
                break;
            case R.id.ir_cycle_time: //经期周期
                numberType = 1;
                numberPickerBuilder
                        .setTitleText(getString(R.string.cycle_time))
                        .setDatas(cycleTimes);

                // The cycle is clamped the same way: 40 days opens at index 14 (value 35) and 28
                // days at index 7.
                int index;
                if(cycleTime > 35)
                    index = cycleTimes.indexOf(35);
                else if(cycleTime < 21)
                    index = cycleTimes.indexOf(21);
                else
                    index = cycleTimes.indexOf(cycleTime);

                numberPickerBuilder
                        .setSelectedItem(index)
                        .build()
                        .show();
                break;
        }
    }
}
