/*
 * Shows a screen-settings page whose rows depend on the deviceType intent extra. onCreate reads
 * the extra and the saved grade and duration from SPUtils preferences, then initView fills the row
 * texts and chooses which rows and separator views are visible. Picking a grade or duration in the
 * number picker updates the field, the row text and the saved preference, then sends the value
 * through CommandManager. Three other rows launch their own activities; EventBus events delivered
 * on the main thread make the matching row re-read its preferences. Registration with EventBus in
 * onCreate is paired with unregistration in onDestroy.
 */
package com.belnono.ui.device;

import android.content.Intent;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 屏幕设置
 */
public class ScreenSettingActivity extends BaseActivity {
    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.ir_light_grade)
    ItemRelativeLayout ir_light_grade;
    @BindView(R.id.ir_light_duration)
    ItemRelativeLayout ir_light_duration;
    @BindView(R.id.ir_light_screen_always)
    ItemRelativeLayout ir_light_screen_always;
    @BindView(R.id.ir_uphand_light)
    ItemRelativeLayout ir_uphand_light;
    @BindView(R.id.ir_wake_on_touch)
    ItemRelativeLayout ir_wake_on_touch;
    /**
     * These separator views are hidden in some initView branches together with rows; view_5 is
     * always shown or hidden together with the wake-on-touch row.
     */
    @BindView(R.id.view_1)
    View view_1;
    @BindView(R.id.view_2)
    View view_2;
    @BindView(R.id.view_3)
    View view_3;
    @BindView(R.id.view_5)
    View view_5;

    private CommandManager mManager;
    /**
     * Current light duration, 5 when nothing is saved. The picker overwrites it and uses it to
     * preselect an entry.
     */
    private int screenLightDuration;
    /**
     * Current brightness grade, 2 when nothing is saved. The picker offers 1 to 6.
     */
    private int screenLightGrate;
    /**
     * These three flags hold the switch state that the matching update method read last.
     */
    private boolean isUphandLight;
    private boolean isScreenLightAlways;
    private boolean isWakeOnTouch;
    /**
     * Null when the extra is absent. Every comparison in initView calls equals on a literal, so
     * null matches no branch and falls to the final else.
     */
    private String deviceType;
    private boolean isLightScreenSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_setting);
        // Registered before initView runs and unregistered in onDestroy. EventBus keeps a
        // reference to each registered subscriber until it is unregistered.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        // Read here because several initView branches format these values without reading them
        // again.
        screenLightDuration = SPUtils.getInt(this, SPUtils.SCREEN_LIGHT_DURATION, 5);
        screenLightGrate = SPUtils.getInt(this, SPUtils.SCREEN_LIGHT_GRATE, 2);
        if (null != intent) {
            deviceType = intent.getStringExtra("deviceType");
        }
        // Obtained before any picker can be shown, since the picker callback sends commands
        // through mManager.
        mManager = CommandManager.getInstance(this);
        initView();
    }

    @Override
    public void initTopBar() {
        commonTopBar.setTvTitle(getString(R.string.screen_setting));
        commonTopBar.setUpNavigateMode();
    }

    /**
     * Sets the three switch-row texts first. It then picks row visibility by matching deviceType
     * against fixed strings, and the wake-on-touch check at the end overrides every branch.
     */
    private void initView() {
        updateUphandScreen();
        updateScreenLightAlways();
        updateScreenWakeOnTouch();
        if ("11:58:4E".equals(deviceType)||"A0:76:A0".equals(deviceType)) {
            //11:58:4E  A0:76:A0
            ir_light_grade.setVisibility(View.GONE);
            ir_light_duration.setVisibility(View.GONE);
            ir_light_screen_always.setVisibility(View.GONE);
            view_1.setVisibility(View.GONE);
            view_2.setVisibility(View.GONE);
            view_3.setVisibility(View.GONE);
        } else if ("14:3A:01".equals(deviceType)||"A0:7A:00".equals(deviceType)) {
            //14:3A:01
            ir_light_grade.setVisibility(View.GONE);
            view_1.setVisibility(View.GONE);
            ir_light_screen_always.setVisibility(View.GONE);
            view_3.setVisibility(View.GONE);
            // This branch re-reads both values with the same defaults onCreate used and sets both
            // texts, although the grade row stays hidden here.
            screenLightDuration = SPUtils.getInt(this, SPUtils.SCREEN_LIGHT_DURATION, 5);
            ir_light_duration.setRightText(String.format(getString(R.string.d_s), screenLightDuration));
            screenLightGrate = SPUtils.getInt(this, SPUtils.SCREEN_LIGHT_GRATE, 2);
            ir_light_grade.setRightText(String.format(getString(R.string.grade_d), screenLightGrate));
        } else if ("04:8A:43".equals(deviceType)||"04:8A:41".equals(deviceType)||"04:8A:4E".equals(deviceType)) {
            //04:8A:43
            ir_light_grade.setVisibility(View.GONE);
            view_1.setVisibility(View.GONE);
            ir_light_screen_always.setVisibility(View.GONE);
            view_3.setVisibility(View.GONE);
            // Formats the duration read in onCreate without reading it again. The E3:E2:E2 branch
            // below does the same.
            ir_light_duration.setRightText(String.format(getString(R.string.d_s), screenLightDuration));
        } else if ("E3:E2:E2".equals(deviceType) || "14:8A:4E".equals(deviceType)) {
            //E3:E2:E2
            ir_light_grade.setVisibility(View.GONE);
            view_1.setVisibility(View.GONE);
            ir_light_screen_always.setVisibility(View.GONE);
            view_3.setVisibility(View.GONE);

            //修改背光时长
            ir_light_duration.setVisibility(View.VISIBLE);
            ir_light_duration.setRightText(String.format(getString(R.string.d_s), screenLightDuration));

        }else if ("13:3C:C9".equals(deviceType)) {
            //13:3C:C9
            ir_light_screen_always.setVisibility(View.GONE);
            view_3.setVisibility(View.GONE);
            ir_light_duration.setVisibility(View.VISIBLE);
            ir_light_grade.setVisibility(View.VISIBLE);
            ir_light_grade.setRightText(String.format(getString(R.string.grade_d), screenLightGrate));
            ir_light_duration.setRightText(String.format(getString(R.string.d_s), screenLightDuration));
        } else if ("A3:19:E4".equals(deviceType)||
                "C4:A2:2E".equals(deviceType) ||
                "13:8F:89".equals(deviceType) ||
                "B3:9A:48".equals(deviceType) ||
                "E4:39:41".equals(deviceType) ||
                "13:0D:C9".equals(deviceType) ||
                "C3:1A:39".equals(deviceType) ||
                "A9:4E:8C".equals(deviceType)) {
            //A3:19:E4  C4:A2:2E 13:8F:89 B3:9A:48 E4:39:41 13:0D:C9  C3:1A:39  A9:4E:8C
            ir_light_screen_always.setVisibility(View.GONE);
            ir_light_duration.setVisibility(View.VISIBLE);
            ir_light_duration.setRightText(String.format(getString(R.string.d_s), screenLightDuration));
            ir_light_grade.setVisibility(View.VISIBLE);
            ir_light_grade.setRightText(String.format(getString(R.string.grade_d), screenLightGrate));
        } else if ("A5:08:E3".equals(deviceType) || "A5:48:E3".equals(deviceType)) {
            //A5:08:E3  A5:48:E3
            ir_light_screen_always.setVisibility(View.GONE);
            //修改背光时长
            ir_light_duration.setVisibility(View.VISIBLE);
            ir_light_duration.setRightText(String.format(getString(R.string.d_s), screenLightDuration));
            ir_light_grade.setVisibility(View.VISIBLE);
            ir_light_grade.setRightText(String.format(getString(R.string.grade_d), screenLightGrate));
        }else if ("14:9F:B6".equals(deviceType)) {
            //14:9F:B6  取消 亮屏功能  wake on touch 功能
            ir_light_screen_always.setVisibility(View.GONE);
            view_3.setVisibility(View.GONE);
            ir_wake_on_touch.setVisibility(View.GONE);
            view_5.setVisibility(View.GONE);
        }else {
            // Fallback for any other or null deviceType. It shows the grade, duration and
            // always-on rows and re-reads both saved values.
            ir_light_grade.setVisibility(View.VISIBLE);
            ir_light_duration.setVisibility(View.VISIBLE);
            ir_light_screen_always.setVisibility(View.VISIBLE);
            screenLightGrate = SPUtils.getInt(this, SPUtils.SCREEN_LIGHT_GRATE, 2);
            ir_light_grade.setRightText(String.format(getString(R.string.grade_d), screenLightGrate));
            screenLightDuration = SPUtils.getInt(this, SPUtils.SCREEN_LIGHT_DURATION, 5);
            ir_light_duration.setRightText(String.format(getString(R.string.d_s), screenLightDuration));
        }
        // Runs after every branch, so this preference alone decides whether the wake-on-touch row
        // and view_5 are visible. They show only when WAKE_ON_TOUCH_OFF is true and stay hidden
        // when it is false or unset.
        if (SPUtils.getBoolean(this, SPUtils.WAKE_ON_TOUCH_OFF, false)) {
            ir_wake_on_touch.setVisibility(View.VISIBLE);
            view_5.setVisibility(View.VISIBLE);
        } else {
            ir_wake_on_touch.setVisibility(View.GONE);
            view_5.setVisibility(View.GONE);
        }
    }

    /**
     * When the switch is on, shows the saved start and end as HH:MM - HH:MM, otherwise the closed
     * text. Each time is packed with the hour in bits 8–15 and the minute in bits 0–7. The default
     * 8 * 256 = 0x0800 shows as 08:00, and 3614 = 0x0E1E would show as 14:30. Runs from initView
     * and again on UPHAND_SCREEN_LIGHT events.
     */
    private void updateUphandScreen() {
        isUphandLight = SPUtils.getBoolean(this, SPUtils.UPHAND_LIGHT_SCREEN, false);
        if (isUphandLight) {
            int UphandLightStart = SPUtils.getInt(this, SPUtils.UPHAND_LIGHT_START_TIME, 8 * 256);
            int UphandLightEnd = SPUtils.getInt(this, SPUtils.UPHAND_LIGHT_END_TIME, 22 * 256);
            ir_uphand_light.setRightText(String.format("%02d:%02d - %02d:%02d", (UphandLightStart & 0xFF00) >> 8, UphandLightStart & 0xFF, (UphandLightEnd & 0xFF00) >> 8, UphandLightEnd & 0xFF));
        } else {
            ir_uphand_light.setRightText(getString(R.string.closed));
        }
    }

    /**
     * Uses the same packed hour/minute format for the always-on window; with nothing saved the
     * times read 08:00 - 22:00. Refreshed on SCREEN_LIGHT_ALWAYS events.
     */
    private void updateScreenLightAlways() {
        isScreenLightAlways = SPUtils.getBoolean(this, SPUtils.SCREEN_LIGHT_ALWAYS, false);
        if (isScreenLightAlways) {
            int screenLightAlwaysStart = SPUtils.getInt(this, SPUtils.SCREEN_LIGHT_ALWAYS_START, 8 * 256);
            int screenLightAlwaysEnd = SPUtils.getInt(this, SPUtils.SCREEN_LIGHT_ALWAYS_END, 22 * 256);
            ir_light_screen_always.setRightText(String.format("%02d:%02d - %02d:%02d", (screenLightAlwaysStart & 0xFF00) >> 8, screenLightAlwaysStart & 0xFF, (screenLightAlwaysEnd & 0xFF00) >> 8, screenLightAlwaysEnd & 0xFF));
        } else {
            ir_light_screen_always.setRightText(getString(R.string.closed));
        }
    }

    private void updateScreenWakeOnTouch() {
        // Unlike the other two switches, this one defaults to true. With nothing saved, the row
        // therefore shows 08:00 - 22:00 rather than the closed text.
        isWakeOnTouch = SPUtils.getBoolean(this, SPUtils.WAKE_ON_TOUCH, true);
        if (isWakeOnTouch) {
            int wakeOnTouchStart = SPUtils.getInt(this, SPUtils.WAKE_ON_TOUCH_START_TIME, 8 * 256);
            int wakeOnTouchEnd = SPUtils.getInt(this, SPUtils.WAKE_ON_TOUCH_END_TIME, 22 * 256);
            ir_wake_on_touch.setRightText(String.format("%02d:%02d - %02d:%02d", (wakeOnTouchStart & 0xFF00) >> 8, wakeOnTouchStart & 0xFF, (wakeOnTouchEnd & 0xFF00) >> 8, wakeOnTouchEnd & 0xFF));
        } else {
            ir_wake_on_touch.setRightText(getString(R.string.closed));
        }
    }

    /**
     * Grade and duration open a number picker on this screen. The other three rows launch separate
     * activities, and this screen refreshes those rows only when a matching event arrives.
     */
    @OnClick({R.id.ir_light_grade, R.id.ir_light_duration, R.id.ir_light_screen_always, R.id.ir_uphand_light, R.id.ir_wake_on_touch})
    public void onClick(View view) {
        List<Integer> data;
        switch (view.getId()) {
            case R.id.ir_light_grade:
                data = new ArrayList<>();
                // Offers grades 1 through 6. Type 0 tells the picker callback to store a grade.
                for (int i = 1; i < 7; i++) {
                    data.add(i);
                }
                initNumberPicker(0, getString(R.string.light), getString(R.string.grade), screenLightGrate, data);
                break;
            case R.id.ir_light_duration:
                data = new ArrayList<>();
                // Offers only these three durations. Type 1 selects the duration path in the
                // callback.
                data.add(5);
                data.add(10);
                data.add(20);
                initNumberPicker(1, getString(R.string.light_duration), getString(R.string.time_s), screenLightDuration, data);
                break;
            case R.id.ir_light_screen_always: //常亮屏幕
                startAct(ScreenShowSettingActivity.class);
                break;
            case R.id.ir_uphand_light: //抬手亮屏
                startAct(UphandScreenSettingActivity.class);
                break;
            case R.id.ir_wake_on_touch:  //触摸屏幕
                startAct(WakeOnTouchSettingActivity.class);
                break;
        }
    }

    /**
     * ThreadMode.MAIN delivers on the UI thread, so row text can be set directly whichever thread
     * posted the event. Event types not listed leave the screen unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent event) {
        switch (event.getEventType()) {
            case UPHAND_SCREEN_LIGHT:
                updateUphandScreen();
                break;
            case SCREEN_LIGHT_ALWAYS:
                updateScreenLightAlways();
                break;
            case WAKE_ON_TOUCH:
                updateScreenWakeOnTouch();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * type picks which setting a confirmed selection changes: 0 is grade, 1 is duration, and any
     * other value changes nothing. item is the current value and numbers holds the choices. The
     * selected position is mapped back through numbers.
     */
    private void initNumberPicker(final int type, String title, String label, int item, final List<Integer> numbers) {
        int dp_16 = ConvertUtils.dp2px(this, 16);
        // The chain picks each color by AppApplication themeType: 0 uses the base colors, 1 the
        // _night colors and any other value the _red colors. setSelectedItem uses
        // numbers.indexOf(item), so duration 10 in [5, 10, 20] preselects index 1, and a saved
        // value not in the list gives -1.
        new NumberPickerBuilder(this, 6)
                .setSubmitText(getString(R.string.sure))
                .setCancelText(getString(R.string.cancel))
                .setNumberSelectListener(new OnNumberSelectListener() {
                    @Override
                    public void onNumberSelect(int position, View v) {
                        if (type == 0) {
                            // Position indexes the same list that was shown, so the third grade
                            // entry is position 2, which gives grade 3.
                            screenLightGrate = numbers.get(position);
                            ir_light_grade.setRightText(String.format(getString(R.string.grade_d), screenLightGrate));
                            // Saved before the command is sent, so the row text, the field and the
                            // preference already hold the new value whatever the send does.
                            SPUtils.putInt(ScreenSettingActivity.this, SPUtils.SCREEN_LIGHT_GRATE, screenLightGrate);
                            mManager.sendLightScreenGradeCommand(1, screenLightGrate);
                        } else if (type == 1) {
                            screenLightDuration = numbers.get(position);
                            ir_light_duration.setRightText(String.format(getString(R.string.d_s), screenLightDuration));
                            SPUtils.putInt(ScreenSettingActivity.this, SPUtils.SCREEN_LIGHT_DURATION, screenLightDuration);
                            // Sends the chosen duration itself, such as 20, not its position in
                            // the list.
                            mManager.sendLightScreenDurationCommand(1, screenLightDuration);
                        }
                    }
                })
                .setTitleText(title)
                .setItemsVisible(7)
                .setLabel(label)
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
                .setSelectedItem(numbers.indexOf(item))
                .setDatas(numbers).build().show();
    }
}
