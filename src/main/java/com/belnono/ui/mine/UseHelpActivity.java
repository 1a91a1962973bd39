/*
 * Shows the usage guide as one fixed string resource under a top bar that offers up-navigation.
 */
package com.belnono.ui.mine;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.belnono.R;
import com.belnono.ui.BaseActivity;
import com.belnono.widget.layout.CommonTopBar;

/**
 * Usage guide: how to pair, wear, charge and sync the band.
 */
public class UseHelpActivity extends BaseActivity {
    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.tv_content)
    TextView tv_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_help);
        // The guide text is a single string resource, and tv_content refers to a view in
        // activity_use_help, so the layout has to be set first.
        tv_content.setText(R.string.use_guide_content);
    }

    @Override
    public void initTopBar() {
        commonTopBar.setTvTitle(getString(R.string.use_guide));
        commonTopBar.setUpNavigateMode();
    }
}
