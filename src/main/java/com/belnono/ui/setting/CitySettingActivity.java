/*
 * Runs the city settings screen. It loads its layout, titles the top bar "城市" with up navigation,
 * and sends clicks on the auto-city and add-city rows to one handler that branches on the view id.
 */
package com.belnono.ui.setting;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnono.R;
import com.belnono.ui.BaseActivity;
import com.belnono.widget.layout.CommonTopBar;
import com.belnono.widget.layout.ItemRelativeLayout;

/**
 * 城市选择界面
 */

public class CitySettingActivity extends BaseActivity {
    /**
     * Set by CitySettingActivity_ViewBinding from the view with this id; null before that binding
     * runs and after unbind.
     */
    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.ir_auto_city)
    ItemRelativeLayout ir_auto_city;
    @BindView(R.id.ir_add_city)
    ItemRelativeLayout ir_add_city;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_setting);
    }

    @Override
    public void initTopBar() {
        commonTopBar.setTvTitle("城市");
        commonTopBar.setUpNavigateMode();
    }

    /**
     * Both rows reach this method through the listeners set in CitySettingActivity_ViewBinding, so
     * view.getId() picks the branch.
     */
    @OnClick({R.id.ir_auto_city,R.id.ir_add_city})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ir_auto_city:
                break;
            case R.id.ir_add_city:
                break;
            default:
                break;
        }
    }

}
