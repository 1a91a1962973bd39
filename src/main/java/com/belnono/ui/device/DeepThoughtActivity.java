/*
 * Shows the activity_deep_thought layout and gives its top bar a fixed title and up navigation.
 */
package com.belnono.ui.device;

import android.os.Bundle;

import butterknife.BindView;

import com.belnono.R;
import com.belnono.ui.BaseActivity;
import com.belnono.widget.layout.CommonTopBar;

public class DeepThoughtActivity extends BaseActivity {

    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deep_thought);
    }

    @Override
    public void initTopBar() {
        // commonTopBar stays null until its view binding has run, so this must not be called
        // before binding.
        commonTopBar.setTvTitle("冥想提醒");
        commonTopBar.setUpNavigateMode();
    }
}
