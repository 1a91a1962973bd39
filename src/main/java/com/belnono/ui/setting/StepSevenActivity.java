/*
 * Last setup step. It offers a step-target wheel (4000 to 30000 in thousands, starting at 8000)
 * and half-hour buttons that set a sleep time between 0.5 and 12 hours. Next writes the chosen
 * step target into the passed UserInfo row and into preferences. It then hands MainActivity to
 * startAct and returns RESULT_OK so the step that opened it can close as well.
 */
package com.belnono.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.model.UserInfo;
import com.belnono.ui.BaseActivity;
import com.belnono.ui.MainActivity;
import com.belnono.util.SPUtils;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class StepSevenActivity extends BaseActivity {
    @BindView(R.id.wv_step)
    WheelView wv_step;
    @BindView(R.id.tv_sleep_time)
    TextView tv_sleep_time;
    private UserInfo userInfo;
    /**
     * 目标运动，默认8000步
     */
    private int targetStepCount = 8000;
    /**
     * 默认8小时
     */
    private float targetSleepTime = 8.0f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step_seven);
        Intent intent = getIntent();
        if(intent != null){
            Bundle bundle = intent.getBundleExtra("bundle");
            if(bundle != null){
                // Null when the extra is missing; Next then updates only the preferences.
                userInfo = (UserInfo) bundle.getSerializable("userInfo");
            }
        }
        initView();
    }

    private void initView() {
        List list = new ArrayList();
        for (int i = 4; i <= 30; i++) {
            list.add(i*1000);
        }
        final ArrayWheelAdapter adapter = new ArrayWheelAdapter(list);
        wv_step.setAdapter(adapter);
        wv_step.setCyclic(false);
        wv_step.setItemsVisible(9);
        // 8000 sits at index 4, which matches the default held in targetStepCount.
        wv_step.setCurrentItem(list.indexOf(8000));
        wv_step.setLineSpacingMultiplier(2f);
        // themeType 0 uses theme_color, 1 uses theme_color_night, and any other value uses
        // theme_color_red. The divider line below makes the same choice.
        wv_step.setTextColorCenter(AppApplication.getInstance().themeType == 0 ? getResources().getColor(R.color.theme_color) :
                (AppApplication.getInstance().themeType == 1 ?
                getResources().getColor(R.color.theme_color_night) : getResources().getColor(R.color.theme_color_red)));
        wv_step.setDividerColor(AppApplication.getInstance().themeType == 0 ? getResources().getColor(R.color.theme_color) :
                (AppApplication.getInstance().themeType == 1 ?
                        getResources().getColor(R.color.theme_color_night) : getResources().getColor(R.color.theme_color_red)));
        wv_step.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Replaced on each wheel selection; it stays 8000 if the wheel is never moved.
                targetStepCount = (int) adapter.getItem(index);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_add, R.id.tv_sub, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add:
                // Upper bound: from 11.5 one tap gives 12.0, and further taps do nothing. Halves
                // are exact in float, so the comparison does not drift.
                if (targetSleepTime < 12.0f) {
                    targetSleepTime += 0.5f;
                    // The en-US locale keeps a dot as the decimal point whatever the device
                    // language, so the value shows as 8.5 rather than 8,5.
                    tv_sleep_time.setText(String.format(new Locale("en","US"),getString(R.string.tv_sleep_time), targetSleepTime));
                }
                break;
            case R.id.tv_sub:
                // Lower bound: the value never drops below 0.5. For example, 1.0 becomes 0.5 and
                // then stays there.
                if (targetSleepTime > 0.5f) {
                    targetSleepTime -= 0.5f;
                    tv_sleep_time.setText(String.format(new Locale("en","US"),getString(R.string.tv_sleep_time), targetSleepTime));
                }
                break;
            case R.id.tv_next:

                    if (userInfo != null) {
                        userInfo.setTarget_step(targetStepCount);
                        AppApplication.getInstance().getDaoSession().getUserInfoDao().update(userInfo);
                    }
                    // Written even when userInfo is null, so preferences always receive the
                    // target.
                    SPUtils.putInt(this, SPUtils.TARGET_STEP, targetStepCount);
                startAct(MainActivity.class);
                // The result is set before finish so the caller receives RESULT_OK.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

}
