/*
 * Edits the stored quiet-period setting, made of an on/off switch plus a start and end time.
 * initDatas loads the one stored row, or keeps the 22:00 to 08:00 switched-off defaults, and
 * initView renders it. A single bottom time picker serves both time rows, and clickType decides
 * which fields a picked time updates. After a pick, setIsNextDay recomputes whether the end falls
 * on the following day. Saving writes the row, sends it through CommandManager, posts a
 * DISTURBANCE_MODE event carrying the switch state, and closes the screen.
 */
package com.belnono.ui.alert;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.db.DisturbanceModelDao;
import com.belnono.manager.CommandManager;
import com.belnono.model.BaseEvent;
import com.belnono.model.DisturbanceModel;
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

public class DisturbanceModeActivity extends BaseActivity {
    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;

    @BindView(R.id.iv_disturbance)
    ImageView iv_disturbance;

    @BindView(R.id.ir_start_time)
    ItemRelativeLayout ir_start_time;

    @BindView(R.id.ir_end_time)
    ItemRelativeLayout ir_end_time;

    private boolean isOpenDisturbanceModel;
    /**
     * Defaults to 0, so the default end is 08:00.
     */
    private int endMin;
    /**
     * Default start is 22:00 (startMin is 0); used whenever no single stored row exists.
     */
    private int startHour = 22;
    private int startMin;
    private int endHour = 8;
    /**
     * True when the end time is not after the start time, meaning the period crosses midnight.
     */
    private boolean isNextDay;
    private int clickType;  // 0：开始时间，1：结束时间

    /**
     * Created in initTimePicker and shared by both time rows; the title and date are reset before
     * each show.
     */
    private TimePickerView pvTime;

    private DisturbanceModelDao disturbanceModelDao;
    /**
     * Stays null unless exactly one row was stored, which makes save insert instead of update.
     */
    private DisturbanceModel disturbanceModel;
    /**
     * 16 dp converted to pixels, used as the picker's left, right and bottom margin.
     */
    private int magin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disturbance_mode);
        initDatas();
        initView();
    }

    @Override
    public void initTopBar() {
        commonTopBar.setTvTitle(getString(R.string.disturb_mode));
        commonTopBar.setUpNavigateMode();
        commonTopBar.setTvRight(getString(R.string.save), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // initView always fills both texts, so these guards only stop a save when a row's
                // text was cleared elsewhere.
                if (TextUtils.isEmpty(ir_start_time.getRightText())) {
                    ToastUtils.showSingleToast(DisturbanceModeActivity.this, getString(R.string.set_start_time));
                    return;
                }

                if (TextUtils.isEmpty(ir_end_time.getRightText())) {
                    ToastUtils.showSingleToast(DisturbanceModeActivity.this, getString(R.string.set_end_time));
                    return;
                }

                // Updates the loaded row in place; otherwise inserts a new one, which is then kept
                // for the device command below.
                if (disturbanceModel != null) {
                    disturbanceModel.setStartHour(startHour);
                    disturbanceModel.setStartMinute(startMin);
                    disturbanceModel.setEndHour(endHour);
                    disturbanceModel.setEndMinute(endMin);
                    disturbanceModel.setOpenDisturbanceModel(isOpenDisturbanceModel);
                    disturbanceModelDao.update(disturbanceModel);
                } else {
                    disturbanceModel = new DisturbanceModel();
                    disturbanceModel.setStartHour(startHour);
                    disturbanceModel.setStartMinute(startMin);
                    disturbanceModel.setEndHour(endHour);
                    disturbanceModel.setEndMinute(endMin);
                    disturbanceModel.setOpenDisturbanceModel(isOpenDisturbanceModel);
                    disturbanceModelDao.insert(disturbanceModel);
                }
                ToastUtils.showSingleToast(DisturbanceModeActivity.this, getString(R.string.save_succeed));
                // Sent after the database write, so the device command carries the same values
                // that were saved.
                CommandManager.getInstance(DisturbanceModeActivity.this).setDisturbanceModeCommand(disturbanceModel);
                BaseEvent event = new BaseEvent(BaseEvent.EventType.DISTURBANCE_MODE);
                // Listeners receive only the on/off flag, not the times.
                event.setmObject(isOpenDisturbanceModel);
                EventBus.getDefault().post(event);
                finish();
            }
        });
    }

    private void initDatas() {
        magin = ConvertUtils.dp2px(this, 16);

        disturbanceModelDao = AppApplication.getInstance().getDaoSession().getDisturbanceModelDao();
        // With zero rows or more than one row, the defaults remain and disturbanceModel stays
        // null.
        long count = disturbanceModelDao.count();
        if (count == 1) {
            disturbanceModel = disturbanceModelDao.loadByRowId(1);
            isOpenDisturbanceModel = disturbanceModel.getIsOpenDisturbanceModel();
            startHour = disturbanceModel.getStartHour();
            startMin = disturbanceModel.getStartMinute();
            endHour = disturbanceModel.getEndHour();
            endMin = disturbanceModel.getEndMinute();
        }

        // Computed after loading, so initView can prefix the end time with the next-day label.
        setIsNextDay();
    }

    private void initView() {
        // Both time rows are enabled only while the switch is on.
        iv_disturbance.setImageResource(isOpenDisturbanceModel ? R.drawable.switch_on : R.drawable.switch_off);

        ir_start_time.setEnabled(isOpenDisturbanceModel);
        ir_start_time.setRightText(String.format("%02d:%02d", startHour, startMin));

        ir_end_time.setEnabled(isOpenDisturbanceModel);
        if (isNextDay) {
            // With 22:00 to 08:00 the end row shows the next_day string followed by 08:00.
            ir_end_time.setRightText(getString(R.string.next_day) + String.format("%02d:%02d", endHour, endMin));
        } else {
            ir_end_time.setRightText(String.format("%02d:%02d", endHour, endMin));
        }

        // Because each toggle calls initView, a new picker is built on every toggle.
        initTimePicker();
    }

    /**
     * Colours follow themeType: 0 uses the base colours, 1 the night colours, and any other value
     * the red colours.
     */
    private void initTimePicker() {
        // The type array shows only the hour and minute columns, so a picked date carries only a
        // meaningful hour and minute.
        pvTime = new TimePickerBuilder(this, 4)
                .setSubmitText(getString(R.string.sure))
                .setCancelText(getString(R.string.cancel))
                .setTimeSelectListener(new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Date.getHours and getMinutes read the picked time in the device's
                        // default time zone.
                        int hour = date.getHours();
                        int min = date.getMinutes();
                        // Only the start branch updates its own text here; the end text is
                        // refreshed below for both branches, because a new start can flip
                        // isNextDay.
                        switch (clickType) {
                            case 0:
                                startHour = Integer.valueOf(hour);
                                startMin = Integer.valueOf(min);
                                ir_start_time.setRightText(String.format("%02d:%02d", startHour, startMin));
                                break;
                            case 1:
                                endHour = Integer.valueOf(hour);
                                endMin = Integer.valueOf(min);
                                break;
                        }
                        // Example: start 07:00 with end 08:00 gives false; picking start 09:00
                        // makes it true, and the end row gains the next-day prefix.
                        setIsNextDay();
                        if (clickType == 0 || clickType == 1) {
                            if (isNextDay) {
                                ir_end_time.setRightText(getString(R.string.next_day) + String.format("%02d:%02d", endHour, endMin));
                            } else {
                                ir_end_time.setRightText(String.format("%02d:%02d", endHour, endMin));
                            }
                        }
                    }
                })
                .setItemsVisible(7)
                .isCenterLabel(true)
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("", "", "", "", "", "")
                .setMagin(magin, 0, magin, magin)
                .setTitleColor(getResources().getColor(AppApplication.getInstance()
                        .themeType == 0 ? R.color.textColor3 : AppApplication.getInstance()
                        .themeType == 1 ? R.color.textColor3_night : R.color.textColor3_red))
                .setCancelColor(getResources().getColor(AppApplication.getInstance()
                        .themeType == 0 ? R.color.textColor_70 : AppApplication.getInstance()
                        .themeType == 1 ? R.color.textColor_70_night : R.color.textColor_70_red))
                .setSubmitColor(getResources().getColor(AppApplication.getInstance()
                        .themeType == 0 ? R.color.theme_color : AppApplication.getInstance()
                        .themeType == 1 ? R.color.theme_color_night : R.color.theme_color_red))
                .setTextColorCenter(getResources().getColor(AppApplication.getInstance()
                        .themeType == 0 ? R.color.theme_color : AppApplication.getInstance()
                        .themeType == 1 ? R.color.theme_color_night : R.color.theme_color_red))
                .setBgColor(getResources().getColor(AppApplication.getInstance()
                        .themeType == 0 ? R.color.white : AppApplication.getInstance()
                        .themeType == 1 ? R.color.bg_f8_night : R.color.white_red))
                .setDividerColor(getResources().getColor(AppApplication.getInstance()
                        .themeType == 0 ? R.color.dividerColor : AppApplication.getInstance()
                        .themeType == 1 ? R.color.dividerColor_night : R.color.dividerColor_red))
                .setLineSpacingMultiplier(2.4f)
                .isDialog(true)
                .setDialogGravity(Gravity.BOTTOM)
                .build();
    }

    private void setIsNextDay() {
        // Equal times count as next day: 08:00 to 08:00 gives true, as does 22:00 to 08:00 because
        // 22 > 8.
        if (startHour > endHour ||
                (startHour == endHour && startMin >= endMin)) {
            isNextDay = true;
        } else {
            isNextDay = false;
        }
    }

    @OnClick({R.id.ir_start_time, R.id.ir_end_time, R.id.rl_open_disturbance})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_open_disturbance:
                // Re-renders everything so the switch image and the rows' enabled state follow the
                // new flag.
                isOpenDisturbanceModel = !isOpenDisturbanceModel;
                initView();
                break;
            case R.id.ir_start_time:
                clickType = 0;
                // The title is set on each show because one picker serves both rows.
                pvTime.setTitleText(getString(R.string.start_time));

                Calendar startTime = Calendar.getInstance();
                // The date part is fixed; only the hour and minute are used to preselect the
                // picker columns.
                startTime.set(2019, 0, 1, startHour, startMin);
                pvTime.setDate(startTime);
                pvTime.show();

                break;
            case R.id.ir_end_time:
                clickType = 1;
                pvTime.setTitleText(getString(R.string.end_time));

                Calendar endTime = Calendar.getInstance();
                // Preselects the current end time so cancelling the picker leaves the values
                // unchanged.
                endTime.set(2019, 0, 1, endHour, endMin);
                pvTime.setDate(endTime);
                pvTime.show();

                break;
        }
    }
}
