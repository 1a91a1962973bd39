/*
 * Offers a button that opens this app's system details page, where the user can change its
 * permissions, a link to BackgroundRunSettings, and a back icon. The views are looked up in
 * initView, and one onClick handles all three by view id. toSelfSetting is static and takes any
 * Context, so other screens can open the same settings page.
 */
package com.belnono.ui.run;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnono.R;
import com.belnono.ui.BaseActivity;

public class SportPermissionSettingActivity extends BaseActivity  implements View.OnClickListener {

    private Button btn_open_sleep_setting;
    private ImageView iv_back;
    private TextView tv_study;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sport_permission_setting_activity);
        // listener must follow initView, because it registers clicks on the fields that initView
        // assigns.
        initView();
        listener();
    }

    private void initView(){
        btn_open_sleep_setting= (Button) findViewById(R.id.btn_open_sleep_setting);
        iv_back=(ImageView) findViewById(R.id.iv_back);
        tv_study=(TextView)findViewById(R.id.tv_study);
    }

    private void listener() {
        btn_open_sleep_setting.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        tv_study.setOnClickListener(this);
    }

    /**
     * 去自己的设置页面
     */
    public static void toSelfSetting(Context context) {
        Intent localIntent = new Intent();
        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" URI names which app's details page ACTION_APPLICATION_DETAILS_SETTINGS
        // opens.
        Uri uri = Uri.parse("package:" + context.getPackageName());
        localIntent.setData(uri);
        context.startActivity(localIntent);
    }
    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id. Ids not listed are ignored.
        switch (view.getId())
        {
            case R.id.btn_open_sleep_setting:
                toSelfSetting(SportPermissionSettingActivity.this);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_study:
                startActivity(new Intent(SportPermissionSettingActivity.this, BackgroundRunSettings.class));
                break;
        }
    }
}
