/*
 * Shows a wheel for choosing a weekly sports goal from 1 to 30 and saves the choice. initView
 * reads the stored goal, with 5 as the default, and scrolls the wheel to it. The selection
 * listener keeps sportCountTarget in step with the wheel. The top bar's save button writes that
 * value to preferences, posts an UPDATE_SPORT_COUNT_TARGET event that carries the number, and
 * closes the screen. Leaving by the back button saves nothing.
 */
package com.belnono.ui.data;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.model.BaseEvent;
import com.belnono.ui.BaseActivity;
import com.belnono.util.SPUtils;
import com.belnono.widget.layout.CommonTopBar;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SportCountTargetSettingActivity extends BaseActivity {

    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.wheelView)
    WheelView wheelView;
    /**
     * Working copy of the goal, shared by the wheel listener, which writes it, and the save
     * button, which reads it. It starts as the stored value, so saving without scrolling keeps the
     * old goal.
     */
    private int sportCountTarget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sport_count_target_setting);
        // Runs after setContentView so that the bound views already exist when the wheel is
        // configured.
        initView();
    }

    @Override
    public void initTopBar() {
        commonTopBar.setUpNavigateMode();
        commonTopBar.setTvTitle(getString(R.string.weekly_sports_goals));
        commonTopBar.setTvRight(getString(R.string.save), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The value is persisted before the event is posted, so a subscriber that reads
                // preferences instead of the event payload still sees the new goal.
                SPUtils.putInt(SportCountTargetSettingActivity.this, SPUtils.TARGET_SPORT_COUNT, sportCountTarget);
                BaseEvent baseEvent = new BaseEvent(BaseEvent.EventType.UPDATE_SPORT_COUNT_TARGET);
                baseEvent.setmObject(sportCountTarget);
                EventBus.getDefault().post(baseEvent);
                finish();
            }
        });
    }

    private void initView() {
        // The stored goal defaults to 5 when nothing has been saved yet.
        sportCountTarget = SPUtils.getInt(this, SPUtils.TARGET_SPORT_COUNT, 5);
        final List<Integer> positions = new ArrayList<>();
        // The wheel holds the values 1 to 30 in order, so each value sits at index value minus
        // one. For example, a goal of 5 is at index 4.
        for (int i=1;i<=30;i++) {
            positions.add(i);
        }
        final ArrayWheelAdapter adapter = new ArrayWheelAdapter(positions);
        wheelView.setAdapter(adapter);
        wheelView.setCyclic(false);
        // The wheel is positioned by finding the index of the stored value in the list, rather
        // than by using the value directly.
        wheelView.setCurrentItem(positions.indexOf(sportCountTarget));
        wheelView.setTextColorCenter(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.theme_color : R.color.theme_color_night));
        wheelView.setLineSpacingMultiplier(2.4f);
        wheelView.setDividerColor(getResources().getColor(R.color.sport_yellow));
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // getItem returns an Object, so the cast unboxes the Integer. Only the last
                // selection before save is kept.
                sportCountTarget = (int) adapter.getItem(index);
            }
        });
    }
}
