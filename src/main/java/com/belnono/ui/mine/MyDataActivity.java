/*
 * Each row listed in the OnClick annotation reaches onClick through the binding, and the switch
 * maps the row's id to one data Activity class, which it passes to startAct. The screen keeps no
 * state of its own; initTopBar only sets the title and the navigation mode of the top bar.
 */
package com.belnono.ui.mine;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnono.R;
import com.belnono.ui.BaseActivity;
import com.belnono.ui.data.BoDataActivity;
import com.belnono.ui.data.BpDataActivity;
import com.belnono.ui.data.BtDataActivity;
import com.belnono.ui.data.DrinkDataActivity;
import com.belnono.ui.data.HrDataActivity;
import com.belnono.ui.data.MindfulDataActivity;
import com.belnono.ui.data.SleepActivity;
import com.belnono.ui.data.SportDataActivity;
import com.belnono.ui.data.StepActivity;
import com.belnono.ui.data.WeightDataActivity;
import com.belnono.widget.layout.CommonTopBar;

/**
 * "My data": one row per kind of health record, each opening its data screen on today.
 */
public class MyDataActivity extends BaseActivity {
    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_data);
    }

    @Override
    public void initTopBar() {
        commonTopBar.setTvTitle(getString(R.string.my_data));
        commonTopBar.setUpNavigateMode();
    }

    /**
     * Every id here must exist in activity_my_data, because the binding looks each one up as
     * required and throws IllegalStateException on the first missing one.
     */
    @OnClick({R.id.ir_step_data, R.id.ir_sleep_data, R.id.ir_hr_data, R.id.ir_bp_data, R.id.ir_bo_data,
            R.id.ir_bt_data, R.id.ir_sport_data, R.id.ir_drink_data, R.id.ir_weight_data, R.id.ir_mindful_data})
    public void onClick(View view) {
        // The switch has no default, so a view with any other id is ignored.
        switch (view.getId()) {
            case R.id.ir_step_data:
                // Adding a row needs a new id in the annotation, a new case here and a matching
                // lookup in MyDataActivity_ViewBinding.
                startAct(StepActivity.class);
                break;
            case R.id.ir_sleep_data:
                startAct(SleepActivity.class);
                break;
            case R.id.ir_hr_data:
                startAct(HrDataActivity.class);
                break;
            case R.id.ir_bp_data:
                startAct(BpDataActivity.class);
                break;
            case R.id.ir_bo_data:
                startAct(BoDataActivity.class);
                break;
            case R.id.ir_bt_data:
                startAct(BtDataActivity.class);
                break;
            case R.id.ir_sport_data:
                startAct(SportDataActivity.class);
                break;
            case R.id.ir_drink_data:
                startAct(DrinkDataActivity.class);
                break;
            case R.id.ir_weight_data:
                startAct(WeightDataActivity.class);
                break;
            case R.id.ir_mindful_data:
                startAct(MindfulDataActivity.class);
                break;
        }
    }
}
