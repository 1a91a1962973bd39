/*
 * Login screen with area code, phone and code fields. The enter button routes the user into the
 * app without reading those fields: it goes to the first setup step while IS_FIRST_MAIN is still
 * true, and to MainActivity otherwise.
 */
package com.belnono.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnono.R;
import com.belnono.ui.BaseActivity;
import com.belnono.ui.MainActivity;
import com.belnono.ui.setting.StepOneActivity;
import com.belnono.util.SPUtils;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.tv_area_code)
    TextView tv_area_code;
    @BindView(R.id.et_telphone)
    EditText et_telphone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.tv_login)
    TextView tv_login;
    private static final int LOGIN_SUCCESSED = 1;
    private static final int GOOGLE_LOGIN = 2;
    private static final int NEXT_CODE = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initView();
    }


    @OnClick({R.id.tv_get_code, R.id.tv_login, R.id.tv_enter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                break;
            case R.id.tv_login:
                break;
            case R.id.tv_enter:
                // IS_FIRST_MAIN defaults to true when never stored, so a fresh install goes to
                // StepOneActivity and this activity stays open underneath. The MainActivity route
                // finishes it, so back does not return to login.
                if (SPUtils.getBoolean(this, SPUtils.IS_FIRST_MAIN, true)) {
                    startActivity(new Intent(this, StepOneActivity.class));
                } else {
                    startAct(MainActivity.class);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    private void initView() {

    }
}
