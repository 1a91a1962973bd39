/*
 * Drives a menstrual-cycle screen with a calendar, on which the user marks the first day of a
 * period, and four rows (bleeding, symptoms, mood, protection) that each open a bottom dialog. All
 * state comes from one WomanHealthModel row, row id 1, which initDatas loads or creates. That row
 * is copied into fields, drawn by initView, and written back through the DAO when a dialog's
 * completed button is pressed or a new start day is picked. Dialogs edit temp* copies of the
 * fields, so closing one without completing leaves the model unchanged. Picking a new start day
 * also sends the model through CommandManager and posts UPDATE_WOMAN_HEALTH, which this activity,
 * being registered, receives as well.
 */
package com.belnono.ui.device;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.db.WomanHealthModelDao;
import com.belnono.manager.CommandManager;
import com.belnono.model.BaseEvent;
import com.belnono.model.WomanHealthModel;
import com.belnono.ui.BaseActivity;
import com.belnono.util.LogUtils;
import com.belnono.util.SPUtils;
import com.belnono.util.TimeUtils;
import com.belnono.util.ToastUtils;
import com.belnono.widget.dialog.CommDialog;
import com.belnono.widget.layout.CommonTopBar;
import com.haibin.calendarview.CalendarView;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own listener for year, month, range-select and intercept callbacks, all registered
 * in initCalendarView. Range selection sets the period start, and interception blocks days after
 * the current instant.
 */
public class WomanHealthActivity extends BaseActivity implements CalendarView.OnYearChangeListener, CalendarView.OnMonthChangeListener, CalendarView.OnCalendarRangeSelectListener, CalendarView.OnCalendarInterceptListener {
    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_today)
    TextView tv_today;
    @BindView(R.id.tv_predict_period_time)
    TextView tv_predict_period_time;
    @BindView(R.id.tv_pregnancy_cycle)
    TextView tv_pregnancy_cycle;
    @BindView(R.id.tv_bleed_status)
    TextView tv_bleed_status;
    @BindView(R.id.tv_symptom_status)
    TextView tv_symptom_status;
    @BindView(R.id.tv_mood_status)
    TextView tv_mood_status;
    @BindView(R.id.tv_sex_status)
    TextView tv_sex_status;
    /**
     * Theme index read once in initDatas. In initCalendarView, 0 and 1 pick their own color
     * resources, and any other value picks the third set.
     */
    private int themeType;
    private WomanHealthModel womanHealthModel;
    private WomanHealthModelDao womanHealthModelDao;
    /**
     * Recorded first day of the period, in epoch millis. A value of 0 means no start has been
     * picked, and initView then skips every date-based calculation.
     */
    private long startTimeInMillis, fertileStartTimeInMillis;
    private boolean showPredictResult = true, showPregnancyResult = true;
    /**
     * Whole days between now and the fertile-window start or the period start. They are recomputed
     * each time the today label is built and are only used to format that label.
     */
    private int daysSinceFertileStart, daysSincePeriodStart;
    /**
     * Cycle length and period length in days. These defaults go into a newly created row, and the
     * stored values replace them when a row exists.
     */
    private int cycleTime = 28, periodTime = 6;
    private boolean isBleed, isProject, womanHealthAlert;
    /**
     * Committed bleed amount, 0-based: 0 is little, 1 is middle, and any other value is shown as
     * many.
     */
    private int bleedVolume;
    /**
     * Bit mask of selected symptoms. Bit j set means symptom row j is checked, so rows 0 and 2
     * give 0b101 = 5.
     */
    private int symptomType, tempSymptomType;
    /**
     * Index of the selected mood, 0 to 4. Any other value leaves the mood label unchanged.
     */
    private int moodType, tempMoodType;
    /**
     * Unlike the other temp fields, the bleeding choices are seeded from SharedPreferences in
     * onCreate, not from the model. The period dialog also writes them back to SharedPreferences
     * on every tap.
     */
    private boolean tempIsBleed = false;
    /**
     * 1-based bleed amount as stored in SharedPreferences (1, 2, 3). The period dialog maps it to
     * the 0-based tempBleedVolume: 1 gives 0, 2 gives 1, and anything else gives 2.
     */
    private int tempIsBleedQuantity = 1;
    private boolean tempIsProject;
    private int tempBleedVolume;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_women_health);
        // Registered before any UI is built so UPDATE_WOMAN_HEALTH events reach onEventMainThread.
        // The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        // Seeds the period dialog's initial checkmarks from the last taps saved in
        // SharedPreferences, independent of the isBleed and bleedVolume stored in the model.
        tempIsBleed = SPUtils.getBoolean(this, SPUtils.BLEEDING);
        tempIsBleedQuantity = SPUtils.getInt(this, SPUtils.BLEEDING_QUANTITY);

        // initDatas must run first, because initView reads the fields it fills (cycleTime,
        // startTimeInMillis, womanHealthAlert and the others).
        initDatas();
        initView();
    }

    @Override
    public void initTopBar() {
        commonTopBar.setUpNavigateMode();
        commonTopBar.setTvTitle(getString(R.string.woman_health));
        // The settings icon opens WomanHealthSettingActivity with the current model serialized
        // into a Bundle under "womanHealthModel", itself wrapped as the "bundle" extra.
        commonTopBar.setIvRight(R.drawable.icon_setting_black, v -> {
            Intent intent4 = new Intent(WomanHealthActivity.this, WomanHealthSettingActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("womanHealthModel", womanHealthModel);
            intent4.putExtra("bundle", bundle);
            WomanHealthActivity.this.startActivity(intent4);
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Loads the single stored record into fields, or inserts a default record when none can be
     * loaded. After this, womanHealthModel is never null, so the dialogs can update it directly.
     */
    private void initDatas() {
        themeType = AppApplication.getInstance().themeType;
        womanHealthModelDao = AppApplication.getInstance()
                .getDaoSession().getWomanHealthModelDao();
        long count = womanHealthModelDao.count();
        if (count != 0) {
            // Only row id 1 is read. If the table has rows but none with id 1, the model stays
            // null and the else branch inserts a new one.
            womanHealthModel = womanHealthModelDao.loadByRowId(1);
        }
        if (womanHealthModel != null) {
            startTimeInMillis = womanHealthModel.getStartTimeInMillis();
            showPredictResult = womanHealthModel.getShowPredictResult();
            showPregnancyResult = womanHealthModel.getShowPregnancyResult();
            periodTime = womanHealthModel.getPeriodTime();
            cycleTime = womanHealthModel.getCycleTime();
            isBleed = womanHealthModel.getIsBleed();
            bleedVolume = womanHealthModel.getBleedVolume();
            symptomType = womanHealthModel.getSymptomType();
            tempSymptomType = symptomType;
            isProject = womanHealthModel.getIsProject();
            moodType = womanHealthModel.getMoodType();
            tempMoodType = moodType;
            womanHealthAlert = womanHealthModel.getWomanHealthAlert();
        } else {
            // A new record gets the field defaults (cycle 28, period 6, both "show" flags true)
            // with the alert off. startTimeInMillis stays 0, so no calendar range is drawn.
            womanHealthModel = new WomanHealthModel();
            womanHealthModel.setWomanHealthAlert(false);
            womanHealthModel.setShowPredictResult(showPredictResult);
            womanHealthModel.setShowPregnancyResult(showPregnancyResult);
            womanHealthModel.setPeriodTime(periodTime);
            womanHealthModel.setCycleTime(cycleTime);
            womanHealthModel.setWomanHealthAlert(false);
            womanHealthModelDao.insert(womanHealthModel);
        }
        // Mirrors the alert flag into SharedPreferences, because onCalendarRangeSelect,
        // onCalendarInterceptClick and onResume read this key rather than the model. For a newly
        // inserted record the field is still false, so false is stored.
        SPUtils.putBoolean(this, "womanHealthAlert", womanHealthAlert);
    }

    /**
     * Draws the calendar marks and all status labels from the fields set by initDatas. The today
     * label is filled only when a start day exists and the alert flag is on.
     */
    private void initView() {
        initCalendarView();
        // Gives the calendar the cycle length in days, the same value shown in the cycle label
        // below.
        calendarView.setSelectCalendarCycle(cycleTime);
        tv_date.setText(String.format(getString(R.string.time_format_yyyy_m),
                TimeUtils.getCurrentYear(), TimeUtils.getCurrentMonth() + 1));
        // Both conditions must hold: a recorded start day and the alert enabled. Otherwise the
        // calendar has no range, and the predicted and today labels keep their layout text.
        if (startTimeInMillis != 0) {
            if (womanHealthAlert) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date(startTimeInMillis));
                // Marks periodTime days starting at the recorded start. java.util.Calendar months
                // are 0-based, so 1 is added.
                calendarView.setSelectCalendarRange(calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), periodTime);
                long currentTimeMillis = System.currentTimeMillis();
                // first predicted period start after now
                long predictTimeInMillis = startTimeInMillis + cycleTime * TimeUtils.timeInMillisPerDay;
                // Steps forward one cycle at a time until strictly past now. Example: start 40
                // days ago with cycle 28 gives start+28, which is 12 days ago, then start+56,
                // which is 16 days ahead.
                while (predictTimeInMillis <= currentTimeMillis) {
                    predictTimeInMillis += cycleTime * TimeUtils.timeInMillisPerDay;
                }
                // Fertile window start = period length plus half of what remains after subtracting
                // the period and 10 days. Integer division applies, and the day count is
                // multiplied in int arithmetic. Example: cycle 28, period 6 gives 6 + (28-6-10)/2
                // = 12, so day 12 after the start.
                fertileStartTimeInMillis = startTimeInMillis + (periodTime + (cycleTime - periodTime - 10) / 2) * 24 * 3600 * 1000;
                // At or after the fertile start, the label shows the 1-based day of a 10-day
                // window (days 0 to 9). Later than that, this block leaves the label unchanged.
                if (currentTimeMillis >= fertileStartTimeInMillis) {
                    if ((currentTimeMillis - fertileStartTimeInMillis) / TimeUtils.timeInMillisPerDay < 10 &&
                            (currentTimeMillis - fertileStartTimeInMillis) / TimeUtils.timeInMillisPerDay >= 0) {
                        daysSinceFertileStart = (int) ((currentTimeMillis - fertileStartTimeInMillis) / TimeUtils.timeInMillisPerDay);
                        tv_today.setText(String.format(getString(R.string.cycle_day_count_d5), daysSinceFertileStart + 1));
                    }
                } else {
                    // Before the fertile start the millisecond difference is negative and Java
                    // division truncates toward zero. Less than a full day before therefore gives
                    // 0, fails the < 0 test, and sets nothing, while 1 to 9 whole days before show
                    // that count.
                    if ((currentTimeMillis - fertileStartTimeInMillis) / TimeUtils.timeInMillisPerDay < 0 &&
                            (currentTimeMillis - fertileStartTimeInMillis) / TimeUtils.timeInMillisPerDay >= -9) {
                        daysSinceFertileStart = (int) ((currentTimeMillis - fertileStartTimeInMillis) / TimeUtils.timeInMillisPerDay);
                        tv_today.setText(String.format(getString(R.string.cycle_day_count_d3), 0 - daysSinceFertileStart));
                    }
                }
                // Runs after the fertile block, so when both match, this text wins. Days 0 to
                // periodTime-1 show the 1-based period day. Days periodTime+13 to cycleTime show
                // cycleTime minus days. With 28/6, days 19 to 21 overlap the fertile window and
                // show 9, 8, 7 days to go. Both blocks count from the recorded start, not from the
                // rolled-forward prediction, so with 28/6, more than 28 days after the start no
                // branch matches.
                if (currentTimeMillis >= startTimeInMillis) {
                    if ((currentTimeMillis - startTimeInMillis) / TimeUtils.timeInMillisPerDay < periodTime &&
                            (currentTimeMillis - startTimeInMillis) / TimeUtils.timeInMillisPerDay >= 0) {
                        daysSincePeriodStart = (int) ((currentTimeMillis - startTimeInMillis) / TimeUtils.timeInMillisPerDay);
                        tv_today.setText(String.format(getString(R.string.cycle_day_count_d6), daysSincePeriodStart + 1));

                    } else if ((currentTimeMillis - startTimeInMillis) / TimeUtils.timeInMillisPerDay >= (periodTime + 7 + 6) &&
                            (currentTimeMillis - startTimeInMillis) / TimeUtils.timeInMillisPerDay <= cycleTime) {
                        daysSincePeriodStart = (int) ((currentTimeMillis - startTimeInMillis) / TimeUtils.timeInMillisPerDay);
                        tv_today.setText(String.format(getString(R.string.cycle_day_count_d2), cycleTime - daysSincePeriodStart));
                    }
                }
                // Shows the rolled-forward prediction from the loop above, formatted as month and
                // day.
                tv_predict_period_time.setText(TimeUtils.getMMdd(getString(R.string.time_format_mmdd), predictTimeInMillis));
            }
        }
        // The cycle label is set whether or not a start day exists.
        tv_pregnancy_cycle.setText(String.format(getString(R.string.cycle_day_count_d4), cycleTime));
        StringBuilder bleedSb = new StringBuilder();
        if (isBleed) {
            bleedSb.append(getString(R.string.bleeding_));
        } else {
            bleedSb.append(getString(R.string.no_bleeding_));
        }
        // The amount is only appended when bleeding is on. The same mapping is repeated in the
        // period dialog's completion branch and must stay in step with it.
        if (isBleed) {
            if (bleedVolume == 0) {
                bleedSb.append(getString(R.string.bleed_volume_little));
            } else if (bleedVolume == 1) {
                bleedSb.append(getString(R.string.bleed_volume_middle));
            } else {
                bleedSb.append(getString(R.string.bleed_volume_many));
            }
        }
        tv_bleed_status.setText(bleedSb.toString());

        // Counts the set bits among the lowest 8, one per symptom row. Mask 5 (0b101) shows 2. A
        // mask of 0 leaves the label's layout text.
        if (symptomType != 0) {
            int count = 0;
            for (int j = 0; j < 8; j++) {
                if ((symptomType & 1 << j) != 0) {
                    count++;
                }
            }
            tv_symptom_status.setText(String.format(getString(R.string.symptom_count_d), count));
        }
        // Mood indices 0 to 4 must match the order of the mood dialog's rows fr_mood_0 to
        // fr_mood_4.
        if (moodType == 0) {
            tv_mood_status.setText(getString(R.string.happy));
        } else if (moodType == 1) {
            tv_mood_status.setText(getString(R.string.full_of_energy));
        } else if (moodType == 2) {
            tv_mood_status.setText(getString(R.string.tired));
        } else if (moodType == 3) {
            tv_mood_status.setText(getString(R.string.anxiety));
        } else if (moodType == 4) {
            tv_mood_status.setText(getString(R.string.under_pressure));
        }
        // isProject true shows the protected text, and false shows the unprotected text.
        if (isProject) {
            tv_sex_status.setText(getString(R.string.have_protect));
        } else {
            tv_sex_status.setText(getString(R.string.no_protect));
        }
    }


    /**
     * Hooks up the four calendar listeners and applies theme colors chosen by themeType.
     */
    private void initCalendarView() {
        calendarView.setOnYearChangeListener(this);
        calendarView.setOnMonthChangeListener(this);
        calendarView.setOnCalendarRangeSelectListener(this);
        calendarView.setOnCalendarInterceptListener(this);
        // Restricts range selection to 1 to 14 days. A selection outside that span is reported to
        // onSelectOutOfRange, which shows a toast.
        calendarView.setSelectRange(1, 14);
        // Each color argument uses the same three-way choice: themeType 0, themeType 1, or any
        // other value.
        calendarView.setTextColor(getResources().getColor(themeType == 0 ?
                R.color.textColor3 : (themeType == 1 ? R.color.textColor3_night : R.color.textColor3_red)),
                getResources().getColor(themeType == 0 ? R.color.textColor3 : (themeType == 1 ? R.color.textColor3_night : R.color.textColor3_red)),
                themeType == 0 ? 0xffb8b8b8 : 0xff3b3e4d, 0xffb8b8b8, 0xffb8b8b8);
        calendarView.setWeeColor(getResources().getColor(themeType == 0 ? R.color.white : (themeType == 1 ? R.color.bg_f8_night : R.color.white_red)),
                getResources().getColor(themeType == 0 ? R.color.textColor3 : (themeType == 1 ? R.color.textColor3_night : R.color.textColor3_red)));
    }

    /**
     * Each status row opens its own bottom dialog. The dialogs change fields and the model only
     * when their completed button is pressed.
     */
    @OnClick({R.id.fr_period, R.id.fr_symptom, R.id.fr_mood, R.id.fr_sex})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fr_period:
                showPeriodSelectDialog(this);
                break;
            case R.id.fr_symptom:
                showSymptomSelectDialog(this);
                break;
            case R.id.fr_mood:
                showMoodSelectDialog(this);
                break;
            case R.id.fr_sex:
                showSexSelectDialog(this);
                break;
        }
    }


    /**
     * Receives UPDATE_WOMAN_HEALTH on the main thread, both from this activity's own post in
     * onCalendarRangeSelect and from any other poster of the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent event) {
        switch (event.getEventType()) {
            case UPDATE_WOMAN_HEALTH:
                // Replaces the held model with the event's object, so later dialog updates write
                // through that instance.
                womanHealthModel = (WomanHealthModel) event.getmObject();
                if (womanHealthModel != null) {
                    // With the alert on, the new period and cycle lengths are taken over and the
                    // calendar marks and labels are redrawn. The today label is not recomputed
                    // here.
                    if (womanHealthModel.getWomanHealthAlert()) {
                        periodTime = womanHealthModel.getPeriodTime();
                        cycleTime = womanHealthModel.getCycleTime();

                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(new Date(startTimeInMillis));
                        // Redraws the range from the startTimeInMillis field, not from the event's
                        // model. After a new start is picked, the field is set before the event is
                        // posted, so the two agree.
                        calendarView.setSelectCalendarRange(calendar.get(Calendar.YEAR),
                                calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), periodTime);
                        calendarView.setSelectCalendarCycle(cycleTime);
                        tv_pregnancy_cycle.setText(String.format(getString(R.string.cycle_day_count_d4), cycleTime));
                        long currentTimeMillis = System.currentTimeMillis();
                        // Same rolled-forward prediction as in initView, now using the updated
                        // cycleTime.
                        long predictTimeInMillis = startTimeInMillis + cycleTime * TimeUtils.timeInMillisPerDay;
                        while (predictTimeInMillis <= currentTimeMillis) {
                            predictTimeInMillis += cycleTime * TimeUtils.timeInMillisPerDay;
                        }
                        tv_predict_period_time.setText(TimeUtils.getMMdd(getString(R.string.time_format_mmdd), predictTimeInMillis));
                    } else {

                        // With the alert off, every kind of calendar selection is cleared. The
                        // labels keep their current text.
                        calendarView.clearMultiSelect();
                        calendarView.clearSingleSelect();
                        calendarView.clearSelectRange();
                    }

                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate so the bus stops delivering to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Bleeding dialog: one yes/no choice plus, only when yes, one of three amounts. Every tap
     * writes its choice to SharedPreferences at once. The model and label change only on
     * completion.
     */
    private void showPeriodSelectDialog(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_select_period, null);
        RelativeLayout fr_bleeding = (RelativeLayout) contentView.findViewById(R.id.fr_bleeding);
        ImageView iv_bleeding = (ImageView) contentView.findViewById(R.id.iv_bleeding);
        RelativeLayout fr_no_bleeding = (RelativeLayout) contentView.findViewById(R.id.fr_no_bleeding);
        ImageView iv_no_bleeding = (ImageView) contentView.findViewById(R.id.iv_no_bleeding);
        RelativeLayout fr_less = (RelativeLayout) contentView.findViewById(R.id.fr_less);
        ImageView iv_less = (ImageView) contentView.findViewById(R.id.iv_less);
        RelativeLayout fr_middle = (RelativeLayout) contentView.findViewById(R.id.fr_middle);
        ImageView iv_middle = (ImageView) contentView.findViewById(R.id.iv_middle);
        RelativeLayout fr_larget = (RelativeLayout) contentView.findViewById(R.id.fr_larget);
        ImageView iv_large = (ImageView) contentView.findViewById(R.id.iv_large);
        TextView tv_completed = (TextView) contentView.findViewById(R.id.tv_completed);
        // Restores the checkmarks from the temp fields. When bleeding is off, tempBleedVolume
        // keeps its previous value, and completion stores that value even though no amount is
        // shown.
        if (tempIsBleed) {
            iv_bleeding.setImageResource(R.drawable.icon_checked_orange);
            iv_no_bleeding.setImageResource(R.drawable.icon_unchecked_gray);
            // Converts the 1-based stored quantity to the 0-based volume: 1 gives 0, 2 gives 1,
            // and any other value gives 2.
            tempBleedVolume = tempIsBleedQuantity == 1 ? 0 : (tempIsBleedQuantity == 2 ? 1 : 2);
            if (tempIsBleedQuantity == 1) {
                iv_less.setImageResource(R.drawable.icon_checked_orange);
                iv_middle.setImageResource(R.drawable.icon_unchecked_gray);
                iv_large.setImageResource(R.drawable.icon_unchecked_gray);
            } else if (tempIsBleedQuantity == 2) {
                iv_less.setImageResource(R.drawable.icon_unchecked_gray);
                iv_middle.setImageResource(R.drawable.icon_checked_orange);
                iv_large.setImageResource(R.drawable.icon_unchecked_gray);
            } else {
                iv_less.setImageResource(R.drawable.icon_unchecked_gray);
                iv_middle.setImageResource(R.drawable.icon_unchecked_gray);
                iv_large.setImageResource(R.drawable.icon_checked_orange);
            }
        } else {
            iv_bleeding.setImageResource(R.drawable.icon_unchecked_gray);
            iv_no_bleeding.setImageResource(R.drawable.icon_checked_orange);
        }
        // The dialog is built before the listener so the completion branch can dismiss it.
        CommDialog dialog = new CommDialog.Builder(context).setContentView(contentView)
                .setDialogGravity(Gravity.BOTTOM).create();
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.fr_bleeding:
                        tempIsBleed = true;
                        // Saved immediately, so it seeds the next opening even if this dialog is
                        // closed without completing.
                        SPUtils.putBoolean(WomanHealthActivity.this, SPUtils.BLEEDING, true);
                        iv_bleeding.setImageResource(R.drawable.icon_checked_orange);
                        iv_no_bleeding.setImageResource(R.drawable.icon_unchecked_gray);
                        // Turning bleeding on resets the amount to little (volume 0).
                        // BLEEDING_QUANTITY is not written here.
                        tempBleedVolume = 0;
                        iv_less.setImageResource(R.drawable.icon_checked_orange);
                        iv_middle.setImageResource(R.drawable.icon_unchecked_gray);
                        iv_large.setImageResource(R.drawable.icon_unchecked_gray);
                        break;
                    case R.id.fr_no_bleeding:
                        tempIsBleed = false;
                        SPUtils.putBoolean(WomanHealthActivity.this, SPUtils.BLEEDING, false);
                        iv_bleeding.setImageResource(R.drawable.icon_unchecked_gray);
                        iv_no_bleeding.setImageResource(R.drawable.icon_checked_orange);
                        iv_less.setImageResource(R.drawable.icon_unchecked_gray);
                        iv_middle.setImageResource(R.drawable.icon_unchecked_gray);
                        iv_large.setImageResource(R.drawable.icon_unchecked_gray);
                        break;
                    // Amount taps do nothing while bleeding is off. Each accepted tap stores the
                    // 1-based quantity (1, 2, 3) for the 0-based volume (0, 1, 2).
                    case R.id.fr_less:
                        if (tempIsBleed) {
                            tempBleedVolume = 0;
                            iv_less.setImageResource(R.drawable.icon_checked_orange);
                            iv_middle.setImageResource(R.drawable.icon_unchecked_gray);
                            iv_large.setImageResource(R.drawable.icon_unchecked_gray);
                            SPUtils.putInt(WomanHealthActivity.this, SPUtils.BLEEDING_QUANTITY, 1);
                        }
                        break;
                    case R.id.fr_middle:
                        if (tempIsBleed) {
                            tempBleedVolume = 1;
                            iv_less.setImageResource(R.drawable.icon_unchecked_gray);
                            iv_middle.setImageResource(R.drawable.icon_checked_orange);
                            iv_large.setImageResource(R.drawable.icon_unchecked_gray);
                            SPUtils.putInt(WomanHealthActivity.this, SPUtils.BLEEDING_QUANTITY, 2);
                        }
                        break;
                    case R.id.fr_larget:
                        if (tempIsBleed) {
                            tempBleedVolume = 2;
                            iv_less.setImageResource(R.drawable.icon_unchecked_gray);
                            iv_middle.setImageResource(R.drawable.icon_unchecked_gray);
                            iv_large.setImageResource(R.drawable.icon_checked_orange);
                            SPUtils.putInt(WomanHealthActivity.this, SPUtils.BLEEDING_QUANTITY, 3);
                        }
                        break;
                    case R.id.tv_completed:
                        // Commits the temp choice, rebuilds the label with the same mapping as
                        // initView, then persists the two values in the stored row.
                        isBleed = tempIsBleed;
                        bleedVolume = tempBleedVolume;

                        StringBuilder bleedSb = new StringBuilder();
                        if (isBleed) {
                            bleedSb.append(getString(R.string.bleeding_));
                        } else {
                            bleedSb.append(getString(R.string.no_bleeding_));
                        }
                        if (isBleed) {
                            if (bleedVolume == 0) {
                                bleedSb.append(getString(R.string.bleed_volume_little));
                            } else if (bleedVolume == 1) {
                                bleedSb.append(getString(R.string.bleed_volume_middle));
                            } else {
                                bleedSb.append(getString(R.string.bleed_volume_many));
                            }
                        }
                        tv_bleed_status.setText(bleedSb.toString());
                        womanHealthModel.setIsBleed(isBleed);
                        womanHealthModel.setBleedVolume(bleedVolume);
                        // Updates the existing row in place. This relies on womanHealthModel being
                        // the loaded or inserted record.
                        womanHealthModelDao.update(womanHealthModel);
                        dialog.dismiss();
                        break;
                }

            }
        };
        fr_bleeding.setOnClickListener(listener);
        fr_no_bleeding.setOnClickListener(listener);
        fr_less.setOnClickListener(listener);
        fr_middle.setOnClickListener(listener);
        fr_larget.setOnClickListener(listener);
        tv_completed.setOnClickListener(listener);
        dialog.show();
    }

    /**
     * Multi-choice dialog for up to eight symptoms, kept as a bit mask. Rows 0 to 7 map to bits 0
     * to 7 through the imageViews order.
     */
    private void showSymptomSelectDialog(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_select_symptom, null);
        RelativeLayout fr_symptom_0 = (RelativeLayout) contentView.findViewById(R.id.fr_symptom_0);
        ImageView iv_symptom_0 = (ImageView) contentView.findViewById(R.id.iv_symptom_0);
        RelativeLayout fr_symptom_1 = (RelativeLayout) contentView.findViewById(R.id.fr_symptom_1);
        ImageView iv_symptom_1 = (ImageView) contentView.findViewById(R.id.iv_symptom_1);
        RelativeLayout fr_symptom_2 = (RelativeLayout) contentView.findViewById(R.id.fr_symptom_2);
        ImageView iv_symptom_2 = (ImageView) contentView.findViewById(R.id.iv_symptom_2);
        RelativeLayout fr_symptom_3 = (RelativeLayout) contentView.findViewById(R.id.fr_symptom_3);
        ImageView iv_symptom_3 = (ImageView) contentView.findViewById(R.id.iv_symptom_3);
        RelativeLayout fr_symptom_4 = (RelativeLayout) contentView.findViewById(R.id.fr_symptom_4);
        ImageView iv_symptom_4 = (ImageView) contentView.findViewById(R.id.iv_symptom_4);
        RelativeLayout fr_symptom_5 = (RelativeLayout) contentView.findViewById(R.id.fr_symptom_5);
        ImageView iv_symptom_5 = (ImageView) contentView.findViewById(R.id.iv_symptom_5);
        RelativeLayout fr_symptom_6 = (RelativeLayout) contentView.findViewById(R.id.fr_symptom_6);
        ImageView iv_symptom_6 = (ImageView) contentView.findViewById(R.id.iv_symptom_6);
        RelativeLayout fr_symptom_7 = (RelativeLayout) contentView.findViewById(R.id.fr_symptom_7);
        ImageView iv_symptom_7 = (ImageView) contentView.findViewById(R.id.iv_symptom_7);
        TextView tv_completed = (TextView) contentView.findViewById(R.id.tv_completed);

        ImageView[] imageViews = {iv_symptom_0, iv_symptom_1, iv_symptom_2, iv_symptom_3, iv_symptom_4,
                iv_symptom_5, iv_symptom_6, iv_symptom_7};
        // The working mask starts from the committed mask each time, which discards toggles from
        // any dialog closed without completing.
        tempSymptomType = symptomType;
        // Index -1 repaints all eight checkmarks from the mask instead of toggling one.
        updateCheckedStatus(imageViews, -1, symptomType);
        CommDialog dialog = new CommDialog.Builder(context).setContentView(contentView)
                .setDialogGravity(Gravity.BOTTOM).create();
        // Each row tap toggles its own bit and stores the returned mask.
        View.OnClickListener listener = v -> {
            switch (v.getId()) {
                case R.id.fr_symptom_0:
                    tempSymptomType = updateCheckedStatus(imageViews, 0, tempSymptomType);
                    break;
                case R.id.fr_symptom_1:
                    tempSymptomType = updateCheckedStatus(imageViews, 1, tempSymptomType);
                    break;
                case R.id.fr_symptom_2:
                    tempSymptomType = updateCheckedStatus(imageViews, 2, tempSymptomType);
                    break;
                case R.id.fr_symptom_3:
                    tempSymptomType = updateCheckedStatus(imageViews, 3, tempSymptomType);
                    break;
                case R.id.fr_symptom_4:
                    tempSymptomType = updateCheckedStatus(imageViews, 4, tempSymptomType);
                    break;
                case R.id.fr_symptom_5:
                    tempSymptomType = updateCheckedStatus(imageViews, 5, tempSymptomType);
                    break;
                case R.id.fr_symptom_6:
                    tempSymptomType = updateCheckedStatus(imageViews, 6, tempSymptomType);
                    break;
                case R.id.fr_symptom_7:
                    tempSymptomType = updateCheckedStatus(imageViews, 7, tempSymptomType);
                    break;
                case R.id.tv_completed:
                    // Commits the mask and counts set bits up to imageViews.length (8). An empty
                    // mask clears the label, unlike initView, which leaves it unchanged.
                    symptomType = tempSymptomType;
                    if (symptomType != 0) {
                        int count = 0;
                        for (int j = 0; j < imageViews.length; j++) {
                            if ((symptomType & 1 << j) != 0) {
                                count++;
                            }
                        }
                        tv_symptom_status.setText(String.format(getString(R.string.symptom_count_d), count));
                    } else {
                        tv_symptom_status.setText("");
                    }

                    womanHealthModel.setSymptomType(symptomType);
                    womanHealthModelDao.update(womanHealthModel);
                    dialog.dismiss();
                    break;
            }
        };
        fr_symptom_0.setOnClickListener(listener);
        fr_symptom_1.setOnClickListener(listener);
        fr_symptom_2.setOnClickListener(listener);
        fr_symptom_3.setOnClickListener(listener);
        fr_symptom_4.setOnClickListener(listener);
        fr_symptom_5.setOnClickListener(listener);
        fr_symptom_6.setOnClickListener(listener);
        fr_symptom_7.setOnClickListener(listener);
        tv_completed.setOnClickListener(listener);
        dialog.show();
    }

    /**
     * Two modes. With index -1 it paints each row from its bit in the mask and returns the mask
     * unchanged. Otherwise it flips one bit and that row's icon. The parameter hides the field of
     * the same name, so the caller must store the returned mask.
     */
    private int updateCheckedStatus(ImageView[] imageViews, int index, int symptomType) {
        if (index == -1) {
            for (int j = 0; j < imageViews.length; j++) {
                if ((1 << j & symptomType) == 0) {
                    imageViews[j].setImageResource(R.drawable.icon_unchecked_gray);
                } else {
                    imageViews[j].setImageResource(R.drawable.icon_checked_orange);
                }
            }
        } else {
            // Adding or subtracting the bit only after testing it works as an XOR. Mask 5 with
            // index 1 gives 7, and with index 2 gives 1.
            if ((symptomType & 1 << index) == 0) {
                symptomType = symptomType + (1 << index);
                imageViews[index].setImageResource(R.drawable.icon_checked_orange);
            } else {
                symptomType = symptomType - (1 << index);
                imageViews[index].setImageResource(R.drawable.icon_unchecked_gray);
            }
        }
        return symptomType;
    }

    /**
     * Single-choice mood dialog. Only the chosen row's marker is visible, and the index is
     * committed on completion.
     */
    private void showMoodSelectDialog(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_select_mood, null);
        FrameLayout fr_mood_0 = (FrameLayout) contentView.findViewById(R.id.fr_mood_0);
        ImageView iv_mood_0 = (ImageView) contentView.findViewById(R.id.iv_mood_0);
        FrameLayout fr_mood_1 = (FrameLayout) contentView.findViewById(R.id.fr_mood_1);
        ImageView iv_mood_1 = (ImageView) contentView.findViewById(R.id.iv_mood_1);
        FrameLayout fr_mood_2 = (FrameLayout) contentView.findViewById(R.id.fr_mood_2);
        ImageView iv_mood_2 = (ImageView) contentView.findViewById(R.id.iv_mood_2);
        FrameLayout fr_mood_3 = (FrameLayout) contentView.findViewById(R.id.fr_mood_3);
        ImageView iv_mood_3 = (ImageView) contentView.findViewById(R.id.iv_mood_3);
        FrameLayout fr_mood_4 = (FrameLayout) contentView.findViewById(R.id.fr_mood_4);
        ImageView iv_mood_4 = (ImageView) contentView.findViewById(R.id.iv_mood_4);
        TextView tv_completed = (TextView) contentView.findViewById(R.id.tv_completed);

        ImageView[] imageViews = {iv_mood_0, iv_mood_1, iv_mood_2, iv_mood_3, iv_mood_4};
        // Starts from the committed mood, so an unfinished earlier choice is dropped.
        tempMoodType = moodType;
        // With a stored mood outside 0 to 4, every marker is hidden until a row is tapped.
        updateCheckedStatus(imageViews, moodType);
        CommDialog dialog = new CommDialog.Builder(context).setContentView(contentView)
                .setDialogGravity(Gravity.BOTTOM).create();
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.fr_mood_0:
                        tempMoodType = updateCheckedStatus(imageViews, 0);
                        break;
                    case R.id.fr_mood_1:
                        tempMoodType = updateCheckedStatus(imageViews, 1);
                        break;
                    case R.id.fr_mood_2:
                        tempMoodType = updateCheckedStatus(imageViews, 2);
                        break;
                    case R.id.fr_mood_3:
                        tempMoodType = updateCheckedStatus(imageViews, 3);
                        break;
                    case R.id.fr_mood_4:
                        tempMoodType = updateCheckedStatus(imageViews, 4);
                        break;
                    case R.id.tv_completed:
                        // Uses the same index-to-text mapping as initView, then saves the index to
                        // the stored row.
                        moodType = tempMoodType;
                        if (moodType == 0) {
                            tv_mood_status.setText(getString(R.string.happy));
                        } else if (moodType == 1) {
                            tv_mood_status.setText(getString(R.string.full_of_energy));
                        } else if (moodType == 2) {
                            tv_mood_status.setText(getString(R.string.tired));
                        } else if (moodType == 3) {
                            tv_mood_status.setText(getString(R.string.anxiety));
                        } else if (moodType == 4) {
                            tv_mood_status.setText(getString(R.string.under_pressure));
                        }
                        womanHealthModel.setMoodType(moodType);
                        womanHealthModelDao.update(womanHealthModel);
                        dialog.dismiss();
                        break;
                }

            }
        };
        fr_mood_0.setOnClickListener(listener);
        fr_mood_1.setOnClickListener(listener);
        fr_mood_2.setOnClickListener(listener);
        fr_mood_3.setOnClickListener(listener);
        fr_mood_4.setOnClickListener(listener);
        tv_completed.setOnClickListener(listener);
        dialog.show();
    }

    /**
     * Makes only the marker at index visible and returns index as the new selection. Any index
     * outside the array hides them all.
     */
    private int updateCheckedStatus(ImageView[] imageViews, int index) {
        for (int j = 0; j < imageViews.length; j++) {
            if (j == index) {
                imageViews[j].setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps every row's layout size fixed when the marker
                // moves.
                imageViews[j].setVisibility(View.INVISIBLE);
            }
        }
        return index;
    }

    /**
     * Two-way protected/unprotected dialog. It follows the same temp-then-commit pattern as the
     * mood dialog, with the choice saved to isProject.
     */
    private void showSexSelectDialog(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_select_sex, null);
        FrameLayout fr_protect = (FrameLayout) contentView.findViewById(R.id.fr_protect);
        ImageView iv_protect = (ImageView) contentView.findViewById(R.id.iv_protect);
        FrameLayout fr_unprotect = (FrameLayout) contentView.findViewById(R.id.fr_unprotect);
        ImageView iv_unprotect = (ImageView) contentView.findViewById(R.id.iv_unprotect);
        TextView tv_completed = (TextView) contentView.findViewById(R.id.tv_completed);

        // Resets the working value to the committed one each time the dialog opens.
        tempIsProject = isProject;
        if (isProject) {
            iv_protect.setVisibility(View.VISIBLE);
            iv_unprotect.setVisibility(View.INVISIBLE);
        } else {
            iv_protect.setVisibility(View.INVISIBLE);
            iv_unprotect.setVisibility(View.VISIBLE);
        }

        CommDialog dialog = new CommDialog.Builder(context).setContentView(contentView)
                .setDialogGravity(Gravity.BOTTOM).create();
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.fr_protect:
                        tempIsProject = true;
                        iv_protect.setVisibility(View.VISIBLE);
                        iv_unprotect.setVisibility(View.INVISIBLE);
                        break;
                    case R.id.fr_unprotect:
                        tempIsProject = false;
                        iv_protect.setVisibility(View.INVISIBLE);
                        iv_unprotect.setVisibility(View.VISIBLE);
                        break;
                    // Only here do the field, the label and the stored row change.
                    case R.id.tv_completed:
                        isProject = tempIsProject;
                        if (isProject) {
                            tv_sex_status.setText(getString(R.string.have_protect));
                        } else {
                            tv_sex_status.setText(getString(R.string.no_protect));
                        }
                        womanHealthModel.setIsProject(isProject);
                        womanHealthModelDao.update(womanHealthModel);
                        dialog.dismiss();
                        break;
                }
            }
        };
        // Listener order has no effect, since each view dispatches on its own id.
        tv_completed.setOnClickListener(listener);
        fr_protect.setOnClickListener(listener);
        fr_unprotect.setOnClickListener(listener);
        dialog.show();
    }

    @Override
    public void onYearChange(int year) {
        LogUtils.i("lq", "onYearChange:" + year);
    }

    @Override
    public void onMonthChange(int year, int month) {
        // The month is passed through as given, whereas initView adds 1 to
        // TimeUtils.getCurrentMonth().
        tv_date.setText(String.format(getString(R.string.time_format_yyyy_m), year, month));
    }


    @Override
    public void onCalendarSelectOutOfRange(com.haibin.calendarview.Calendar calendar) {
        LogUtils.i("lq", "onCalendarSelectOutOfRange");
    }

    /**
     * Called when the range is outside the 1 to 14 days set in initCalendarView. It shows a toast
     * about the maximum period length.
     */
    @Override
    public void onSelectOutOfRange(com.haibin.calendarview.Calendar calendar, boolean isEnd) {
        LogUtils.i("lq", "onSelectOutOfRange");
        ToastUtils.showSingleToast(this, getString(R.string.menstrual_max_day));
    }

    @Override
    public void onCalendarRangeSelect(com.haibin.calendarview.Calendar calendar, boolean isEnd) {
        LogUtils.i("lq", "onCalendarRangeSelect:" + isEnd);
        // Gated by the flag mirrored into SharedPreferences, not by the model field. With the
        // alert off, every range callback only sets the today label.
        if (SPUtils.getBoolean(this, "womanHealthAlert", false)) {
            // Acts only on the first tap of a range (isEnd false), and only when that day differs
            // from the recorded start. Re-tapping the same start does no recalculation and sends
            // nothing.
            if (!isEnd && calendar.getTimeInMillis() != startTimeInMillis) {
                if (womanHealthModel != null) {
                    // Takes the period length from the held model, which may have been replaced by
                    // an UPDATE_WOMAN_HEALTH event.
                    periodTime = womanHealthModel.getPeriodTime();
                }
                // Stored before the recalculation so both the labels below and the range redraw in
                // onEventMainThread use the new start.
                startTimeInMillis = calendar.getTimeInMillis();
                long currentTimeMillis = System.currentTimeMillis();
                long predictTimeInMillis = startTimeInMillis + cycleTime * TimeUtils.timeInMillisPerDay;
                while (predictTimeInMillis <= currentTimeMillis) {
                    predictTimeInMillis += cycleTime * TimeUtils.timeInMillisPerDay;
                }
                tv_predict_period_time.setText(TimeUtils.getMMdd(getString(R.string.time_format_mmdd), predictTimeInMillis));


                // Same fertile-window and today-label logic as initView, now measured from the new
                // start. With 28/6, the window starts 12 days after it.
                fertileStartTimeInMillis = startTimeInMillis + (periodTime + (cycleTime - periodTime - 10) / 2) * 24 * 3600 * 1000;
                if (currentTimeMillis >= fertileStartTimeInMillis) {
                    if ((currentTimeMillis - fertileStartTimeInMillis) / TimeUtils.timeInMillisPerDay < 10 &&
                            (currentTimeMillis - fertileStartTimeInMillis) / TimeUtils.timeInMillisPerDay >= 0) {
                        daysSinceFertileStart = (int) ((currentTimeMillis - fertileStartTimeInMillis) / TimeUtils.timeInMillisPerDay);
                        tv_today.setText(String.format(getString(R.string.cycle_day_count_d5), daysSinceFertileStart + 1));
                    }
                } else {
                    if ((currentTimeMillis - fertileStartTimeInMillis) / TimeUtils.timeInMillisPerDay < 0 &&
                            (currentTimeMillis - fertileStartTimeInMillis) / TimeUtils.timeInMillisPerDay >= -9) {
                        daysSinceFertileStart = (int) ((currentTimeMillis - fertileStartTimeInMillis) / TimeUtils.timeInMillisPerDay);
                        tv_today.setText(String.format(getString(R.string.cycle_day_count_d3), 0 - daysSinceFertileStart));
                    }
                }
                if (currentTimeMillis >= startTimeInMillis) {
                    if ((currentTimeMillis - startTimeInMillis) / TimeUtils.timeInMillisPerDay < periodTime &&
                            (currentTimeMillis - startTimeInMillis) / TimeUtils.timeInMillisPerDay >= 0) {
                        daysSincePeriodStart = (int) ((currentTimeMillis - startTimeInMillis) / TimeUtils.timeInMillisPerDay);
                        tv_today.setText(String.format(getString(R.string.cycle_day_count_d6), daysSincePeriodStart + 1));

                    } else if ((currentTimeMillis - startTimeInMillis) / TimeUtils.timeInMillisPerDay >= (periodTime + 7 + 6) &&
                            (currentTimeMillis - startTimeInMillis) / TimeUtils.timeInMillisPerDay <= cycleTime) {
                        daysSincePeriodStart = (int) ((currentTimeMillis - startTimeInMillis) / TimeUtils.timeInMillisPerDay);
                        tv_today.setText(String.format(getString(R.string.cycle_day_count_d2), cycleTime - daysSincePeriodStart));
                    }
                }
                // Persists the new start before notifying, so the device and any subscriber get a
                // saved record.
                womanHealthModel.setStartTimeInMillis(startTimeInMillis);
                womanHealthModelDao.update(womanHealthModel);
                // Sends the whole model through CommandManager after each change of start day.
                CommandManager.getInstance(this).sendWomanHealthAlert(womanHealthModel);
                BaseEvent baseEvent = new BaseEvent(BaseEvent.EventType.UPDATE_WOMAN_HEALTH);
                baseEvent.setmObject(womanHealthModel);
                // This activity is registered, so it also receives this event in
                // onEventMainThread, which redraws the range and the prediction.
                EventBus.getDefault().post(baseEvent);
            }
        } else {
            // Reached for every range callback, start or end, while the flag is off.
            tv_today.setText(getString(R.string.pregnancy));
        }

    }

    @Override
    public boolean onCalendarIntercept(com.haibin.calendarview.Calendar calendar) {
        // Days after the current instant are intercepted, so they cannot start a period range.
        return calendar.getTimeInMillis() > System.currentTimeMillis();
    }

    @Override
    public void onCalendarInterceptClick(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        // With the alert off, clicks on intercepted days produce no toast.
        if (SPUtils.getBoolean(this, "womanHealthAlert", false)) {
            if (isClick) {
                ToastUtils.showSingleToast(this, getString(R.string.menstrual_no_more_than_today));
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the no-alert text on every resume, in case the flag changed elsewhere. The
        // null check guards against the label not being bound.
        if (!SPUtils.getBoolean(this, "womanHealthAlert", false)) {
            if (tv_today != null) {
                tv_today.setText(getString(R.string.pregnancy));
            }
        }
    }
}
