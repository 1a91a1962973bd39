/*
 * Collects sex and birthday. onCreate reads the passed UserInfo, fills the year and month lists,
 * sets up those wheels and builds the day wheel for the chosen month. One shared listener rebuilds
 * the day wheel whenever the year or month changes. Next copies the selections onto the UserInfo,
 * updates its stored row and starts the next step. A RESULT_OK from that step is passed on to this
 * step's caller, and this step then finishes. Each wheel returns an index into its list, so years,
 * months and days must stay in the order given to the adapters.
 */
package com.belnono.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.model.UserInfo;
import com.belnono.ui.BaseActivity;
import com.belnono.util.TimeUtils;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Second setup step. The user picks sex and birthday, which are stored on the UserInfo received in
 * the "bundle" extra (month 1-based, age in whole years) and then handed on to StepFourActivity.
 */
public class StepTwoActivity extends BaseActivity {
    @BindView(R.id.rg_sex)
    RadioGroup rg_sex;
    @BindView(R.id.wv_year)
    WheelView wv_year;
    @BindView(R.id.wv_month)
    WheelView wv_month;
    @BindView(R.id.wv_day)
    WheelView wv_day;
    /**
     * Stays null when the intent has no "bundle" extra or no "userInfo". Next then skips saving
     * and forwards null.
     */
    private UserInfo userInfo;
    /**
     * Request code for the next step, matched in onActivityResult.
     */
    private static final int NEXT_CODE = 1;
    private List<Integer> years = new ArrayList<>();
    private List<Integer> months = new ArrayList<>();
    private List<Integer> days = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step_two);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                userInfo = (UserInfo) bundle.getSerializable("userInfo");
            }
        }
        rg_sex.check(R.id.rb_male);
        // The years run from 1920 to the current year inclusive, so index i is 1920 + i and 1992
        // sits at index 72.
        for (int i = 1920; i <= TimeUtils.getCurrentYear(); i++) {
            years.add(i);
        }
        // Index i holds month i + 1, so index 0 is January.
        for (int i = 1; i <= 12; i++) {
            months.add(i);
        }
        // Starts at 15 January 1992, the same default birthday as the profile screen.
        initWheel(wv_year, years, years.indexOf(1992));
        initWheel(wv_month, months, 0);
        // Must come after the year and month wheels are set up, because updateDays reads their
        // current items.
        updateDays(15);
        // Reads the day wheel before updateDays rebuilds it, so the chosen day carries over to the
        // new month where possible.
        OnItemSelectedListener dateListener = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                updateDays(days.get(wv_day.getCurrentItem()));
            }
        };
        wv_year.setOnItemSelectedListener(dateListener);
        wv_month.setOnItemSelectedListener(dateListener);
    }

    /**
     * themeType 0 picks theme_color, 1 picks theme_color_night and anything else picks
     * theme_color_red. This method also runs each time the day wheel is rebuilt, giving it a new
     * adapter and position.
     */
    private void initWheel(WheelView wheelView, List<Integer> items, int currentItem) {
        int themeColor = getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.theme_color :
                (AppApplication.getInstance().themeType == 1 ? R.color.theme_color_night : R.color.theme_color_red));
        wheelView.setAdapter(new ArrayWheelAdapter(items));
        wheelView.setCyclic(false);
        wheelView.setItemsVisible(7);
        wheelView.setCurrentItem(currentItem);
        wheelView.setLineSpacingMultiplier(2f);
        wheelView.setTextColorCenter(themeColor);
        wheelView.setDividerColor(themeColor);
    }

    /**
     * Fills the day wheel with the days of the chosen month, keeping the chosen day where it
     * still exists (31 becomes 30 in April, for example).
     */
    private void updateDays(int selectedDay) {
        // Passes the month wheel's index (0 for January), not the month number, together with the
        // selected year.
        int dayCount = TimeUtils.getDayCountForMonth(years.get(wv_year.getCurrentItem()), wv_month.getCurrentItem());
        // The days list is cleared and refilled in place, and initWheel then gives the wheel a new
        // adapter over it.
        days.clear();
        for (int i = 1; i <= dayCount; i++) {
            days.add(i);
        }
        // selectedDay is 1-based, hence the -1. For example, day 31 in a 30-day month gives
        // min(31, 30) - 1 = 29, the index of day 30.
        initWheel(wv_day, days, Math.min(selectedDay, dayCount) - 1);
    }

    @OnClick({R.id.iv_back, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                if (userInfo != null) {
                    // Read once and used for both the stored year and the age.
                    int year = years.get(wv_year.getCurrentItem());
                    // "1" is male and "0" female, as in the profile screen.
                    userInfo.setSex(rg_sex.getCheckedRadioButtonId() == R.id.rb_female ? "0" : "1");
                    userInfo.setYear(year);
                    userInfo.setMonth(months.get(wv_month.getCurrentItem()));
                    userInfo.setDay(days.get(wv_day.getCurrentItem()));
                    // The month and day are ignored, so someone born in 1992 gets the current year
                    // minus 1992 even before this year's birthday.
                    userInfo.setAge(TimeUtils.getCurrentYear() - year);
                    //保存用户信息
                    AppApplication.getInstance().getDaoSession().getUserInfoDao().update(userInfo);
                }
                // Reached even when userInfo is null, in which case null is forwarded.
                Intent intent = new Intent(this, StepFourActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("userInfo", userInfo);
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, NEXT_CODE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When a later step ends with RESULT_OK, this step passes it back and closes too.
        if (requestCode == NEXT_CODE && resultCode == RESULT_OK) {
            // Passes the completion on to this step's caller, and finishing removes this step from
            // the back stack.
            setResult(RESULT_OK);
            finish();
        }
    }
}
