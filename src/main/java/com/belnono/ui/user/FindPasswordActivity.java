/*
 * First screen of password recovery. Its only action is the tv_next button, which opens
 * FindPasswordSecondActivity through startAct.
 */
package com.belnono.ui.user;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.belnono.R;
import com.belnono.ui.BaseActivity;

/**
 * 找回密码第一步
 */
public class FindPasswordActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password);
    }


    @OnClick({R.id.tv_next})
    public void onClick(View view) {
        // Any other id reaching this handler is ignored.
        switch (view.getId()) {
            case R.id.tv_next:
                startAct(FindPasswordSecondActivity.class);
                break;
            default:
                break;
        }
    }
}
