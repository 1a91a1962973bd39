/*
 * Shows the SMS code login layout and adds no behaviour of its own beyond setting it.
 */
package com.belnono.ui.user;

import android.os.Bundle;

import com.belnono.R;
import com.belnono.ui.BaseActivity;

/**
 * 短信验证码登录
 */
public class SmsCodeLoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_code_login);
    }
}
