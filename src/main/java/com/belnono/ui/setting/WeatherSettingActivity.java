/*
 * Shows the weather settings screen. It inflates its layout, sets the top bar's title and up
 * navigation, and receives clicks on the location and temperature-unit rows through the bound
 * onClick.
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

public class WeatherSettingActivity extends BaseActivity {

    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.ir_location)
    ItemRelativeLayout ir_location;
    @BindView(R.id.ir_temp_unit)
    ItemRelativeLayout ir_temp_unit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather_setting);
    }

    @Override
    public void initTopBar() {
        // Works on the bound commonTopBar, so it needs the views to be bound before it runs.
        commonTopBar.setTvTitle("天气设置");
        commonTopBar.setUpNavigateMode();
    }

    @OnClick({R.id.ir_location, R.id.ir_temp_unit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ir_location:
                break;
            case R.id.ir_temp_unit:
                break;
            default:
                break;
        }
    }
}
