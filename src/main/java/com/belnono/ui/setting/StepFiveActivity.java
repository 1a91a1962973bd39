/*
 * Collects height and weight in the setup flow. onCreate reads the passed UserInfo, fills the two
 * number lists and sets up a wheel over each. Next copies the selected values onto that UserInfo,
 * updates its stored row and starts the following step with the same object. A RESULT_OK from that
 * step is passed on to this step's caller, and this step then finishes. Each wheel returns an
 * index into its own list, so the lists must stay in the order given to the adapters.
 */
package com.belnono.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.model.UserInfo;
import com.belnono.ui.BaseActivity;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Fifth setup step. The user picks height (50–250 cm) and weight (10–250 kg), which are stored on
 * the UserInfo received in the "bundle" extra and then handed on to StepSevenActivity.
 */
public class StepFiveActivity extends BaseActivity {
    @BindView(R.id.wv_height)
    WheelView wv_height;
    @BindView(R.id.wv_weight)
    WheelView wv_weight;
    /**
     * Stays null when the intent has no "bundle" extra or the bundle has no "userInfo". Next then
     * skips saving and forwards null.
     */
    private UserInfo userInfo;
    /**
     * Request code for the next step; onActivityResult acts only on a result carrying it.
     */
    private static final int NEXT_CODE = 1;
    private List<Integer> heights = new ArrayList<>();
    private List<Integer> weights = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step_five);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                userInfo = (UserInfo) bundle.getSerializable("userInfo");
            }
        }
        // 201 values, so index i is i + 50 cm; 170 is at index 120.
        for (int i = 50; i <= 250; i++) {
            heights.add(i);
        }
        // 241 values, so index i is i + 10 kg; 60 is at index 50.
        for (int i = 10; i <= 250; i++) {
            weights.add(i);
        }
        // Starts at 170 cm and 60 kg.
        initWheel(wv_height, heights, heights.indexOf(170));
        initWheel(wv_weight, weights, weights.indexOf(60));
    }

    /**
     * themeType 0 picks theme_color, 1 picks theme_color_night and any other value picks
     * theme_color_red. The wheel does not wrap and shows seven rows.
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

    @OnClick({R.id.iv_back, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                if (userInfo != null) {
                    // getCurrentItem is an index into the list given to the adapter, so get maps
                    // it back to the value, e.g. index 120 gives 170.
                    userInfo.setHeight(heights.get(wv_height.getCurrentItem()));
                    userInfo.setWeight(weights.get(wv_weight.getCurrentItem()));
                    //保存用户信息
                    AppApplication.getInstance().getDaoSession().getUserInfoDao().update(userInfo);
                }
                // Reached whether or not userInfo was null.
                Intent intent = new Intent(this, StepSevenActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("userInfo", userInfo);
                intent.putExtra("bundle", bundle);
                // Started for a result so that onActivityResult can close this step when the flow
                // completes.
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
            setResult(RESULT_OK);
            finish();
        }
    }
}
