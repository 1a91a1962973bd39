/*
 * Shows a sports settings screen of clickable rows and sends taps on them to one click handler.
 * onCreate inflates the layout and calls initView, which looks up the back icon and seven setting
 * rows and then has initListener register this activity as the listener for all of them. onClick
 * picks the action by view id: the back icon closes the screen and the permission-settings row
 * opens SportPermissionSettingActivity through startAct.
 */
package com.belnono.ui.run;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belnono.R;
import com.belnono.ui.BaseActivity;

//专项设置
public class SportSettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled by initView from the layout set in onCreate; initListener needs all of them to be
     * non-null.
     */
    private ImageView iv_back;
    private RelativeLayout rl_sport_permission_settings;  //运动权限设置
    private RelativeLayout rl_auto_pause;  //自动暂停
    private RelativeLayout rl_volce_prompts;  //语音播报
    private RelativeLayout rl_volce_type;  //语音播报类型
    private RelativeLayout rl_volce_prompt_frequency;  //语音播报频率
    private RelativeLayout rl_heart_rate_warning;  //心率预警
    private RelativeLayout rl_upper_heart_rate;  //心率上限预警

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sport_setting);
        initView();
    }

    /**
     * Must run after setContentView, because findViewById searches the current content view and
     * finds nothing before it exists.
     */
    private void initView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        rl_sport_permission_settings = (RelativeLayout) findViewById(R.id.rl_sport_permission_settings);
        rl_auto_pause = (RelativeLayout) findViewById(R.id.rl_auto_pause);
        rl_volce_prompts = (RelativeLayout) findViewById(R.id.rl_volce_prompts);
        rl_volce_type = (RelativeLayout) findViewById(R.id.rl_volce_type);
        rl_volce_prompt_frequency = (RelativeLayout) findViewById(R.id.rl_volce_prompt_frequency);
        rl_heart_rate_warning = (RelativeLayout) findViewById(R.id.rl_heart_rate_warning);
        rl_upper_heart_rate = (RelativeLayout) findViewById(R.id.rl_upper_heart_rate);
        initListener();
    }

    private void initListener() {
        iv_back.setOnClickListener(this);
        rl_sport_permission_settings.setOnClickListener(this);
        rl_auto_pause.setOnClickListener(this);
        rl_volce_prompts.setOnClickListener(this);
        rl_volce_type.setOnClickListener(this);
        rl_volce_prompt_frequency.setOnClickListener(this);
        rl_heart_rate_warning.setOnClickListener(this);
        rl_upper_heart_rate.setOnClickListener(this);
    }

    /**
     * Shared handler for every registered view, switching on its id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_sport_permission_settings:
                startAct(SportPermissionSettingActivity.class);
                break;
        }
    }
}
