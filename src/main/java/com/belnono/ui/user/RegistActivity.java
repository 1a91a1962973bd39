/*
 * Drives a sign-up screen that registers either by phone number or by email, switched by one text
 * button that also rewrites the title, the hints and the country row. Clicks on the four bound
 * views all land in onClick, which validates the inputs and then either requests a verification
 * code through get_verify_code or submits the form through doRegister. The country dialog sets
 * prefixTel, which is put in front of phone accounts in phone mode before either request. A
 * successful code request starts the shared 60-second countdown on the code button. A successful
 * registration stores the user id and then posts to the handler, which opens the basic user info
 * screen and closes this one.
 */
package com.belnono.ui.user;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnono.R;
import com.belnono.adapter.CountryListAdapter;
import com.belnono.adapter.DividerDecoration;
import com.belnono.model.BaseReponse;
import com.belnono.model.LoginReponse;
import com.belnono.network.ApiHelper;
import com.belnono.network.MyObserver;
import com.belnono.network.ObserverOnNextListener;
import com.belnono.ui.BaseActivity;
import com.belnono.ui.mine.BasicUserInfoActivity;
import com.belnono.util.LogUtils;
import com.belnono.util.PhoneUtils;
import com.belnono.util.SPUtils;
import com.belnono.util.ToastUtils;
import com.belnono.widget.dialog.CommDialog;
import com.belnono.widget.layout.CommonTopBar;

/**
 * 注册界面
 */
public class RegistActivity extends BaseActivity {

    /**
     * Message code posted to handler once registration succeeds; handleMessage acts only on this
     * value.
     */
    private static final int REGIST_SUCCESSED = 1;
    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.rl_country)
    RelativeLayout rl_country;
    @BindView(R.id.tv_country)
    TextView tv_country;
    @BindView(R.id.et_account)
    EditText et_account;
    @BindView(R.id.et_verify_code)
    EditText et_verify_code;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_password2)
    EditText et_password2;
    @BindView(R.id.tv_register)
    TextView tv_register;
    @BindView(R.id.tv_register_type)
    TextView tv_register_type;

    /**
     * Dialling prefix joined with no separator to phone accounts, e.g. 86 and 13800000000 give
     * 8613800000000; only a country pick in showCountryListDialog replaces it.
     */
    private String prefixTel = "86";
    /**
     * Holds the last account read from the input, overwritten on each code or register click and
     * possibly prefixed; the requests take the value as an argument rather than reading it here.
     */
    private String account;
    /**
     * Current country dialog; it is reassigned on each open and dismissed by the item listener.
     */
    private CommDialog dialog;
    /**
     * List in the most recent dialog, used by the item listener to turn a clicked row back into an
     * index into countrys.
     */
    private RecyclerView recyclerView;
    /**
     * Country entries loaded once in onCreate; they are also the adapter's data, so a row position
     * indexes this array directly.
     */
    private String[] countrys;

    /**
     * Countdown for the code button; it is set to null in onDestroy, which is why callers check it
     * before start().
     */
    private MyCountDownTimer timer;

    /**
     * Runs on the thread that created the activity, so navigation after registration happens
     * there; onDestroy clears queued messages so a late success does not open the next screen.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == REGIST_SUCCESSED) {
                startAct(BasicUserInfoActivity.class);
                finish();
            }
        }
    };
    /**
     * False means phone mode, the starting state; only the register type button flips it.
     */
    private boolean isEmailRegister;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);
        // Counts 60 seconds with one tick per second; it is built once and restarted after each
        // successful code request.
        timer = new MyCountDownTimer(60 * 1000, 1000);
        countrys = getResources().getStringArray(R.array.countrys);
    }

    @Override
    public void initTopBar() {
        commonTopBar.setTvTitle("手机号注册");
        commonTopBar.setUpNavigateMode();
    }

    /**
     * Single handler for the four bound views; each failed check shows one toast and returns
     * without sending anything.
     */
    @OnClick({R.id.tv_register_type, R.id.tv_country, R.id.tv_get_code, R.id.tv_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_register_type:
                // Each label offers the other mode as the action, e.g. entering email mode sets
                // the button to 手机号注册 and hides the country row, since the prefix only applies to
                // phones.
                isEmailRegister = !isEmailRegister;
                commonTopBar.setTvTitle(isEmailRegister ? "邮箱注册" : "手机号注册");
                rl_country.setVisibility(isEmailRegister ? View.GONE : View.VISIBLE);
                et_account.setHint(isEmailRegister ? "邮箱地址" : "手机号");
                tv_register_type.setText(isEmailRegister ? "手机号注册" : "邮箱注册");
                et_verify_code.setHint(isEmailRegister ? "邮件验证码" : "短信验证码");
                break;
            case R.id.tv_country:
                showCountryListDialog();
                break;
            case R.id.tv_get_code:
                // Checks follow the current mode: email mode tests an email pattern and sends the
                // text unchanged, while phone mode tests a phone pattern and adds prefixTel.
                account = et_account.getText().toString().trim();
                if (isEmailRegister) {
                    if (TextUtils.isEmpty(account)) {
                        ToastUtils.showSingleToast(this, "请输入您的邮箱");
                        return;
                    }

                    if (!PhoneUtils.checkEmaile(account)) {
                        ToastUtils.showSingleToast(this, "您输入的邮箱有误");
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(account)) {
                        ToastUtils.showSingleToast(this, "请输入您的手机号");
                        return;
                    }

                    if (!PhoneUtils.isPhoneNumber(account)) {
                        ToastUtils.showSingleToast(this, "您输入的手机号有误");
                        return;
                    }
                    account = prefixTel + account;
                }
                get_verify_code(account);
                break;
            case R.id.tv_register:
                account = et_account.getText().toString().trim();
                if (TextUtils.isEmpty(account)) {
                    ToastUtils.showSingleToast(this, "请输入手机号或邮箱");
                    return;
                }

                // Either form passes here whatever the current mode; the mode and the form decide
                // whether the prefix is added below.
                if (!PhoneUtils.isPhoneNumber(account) && !PhoneUtils.checkEmaile(account)) {
                    ToastUtils.showSingleToast(this, "请输入正确的手机号或邮箱");
                    return;
                }

                String verify_code = et_verify_code.getText().toString().trim();
                if (TextUtils.isEmpty(verify_code)) {
                    ToastUtils.showSingleToast(this, "请输入验证码");
                    return;
                }

                // Both passwords are trimmed before comparison, so leading or trailing spaces are
                // never part of what is sent.
                String password = et_password.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showSingleToast(this, "请输入密码");
                    return;
                }

                String password2 = et_password2.getText().toString().trim();
                if (TextUtils.isEmpty(password2)) {
                    ToastUtils.showSingleToast(this, "请再次输入密码");
                    return;
                }

                // The comparison is exact and case-sensitive; both copies are still passed on to
                // doRegister.
                if (!password.equals(password2)) {
                    ToastUtils.showSingleToast(this, "两次输入的密码不一致");
                    return;
                }

                // A phone-shaped account typed in email mode is sent without the prefix, and an
                // email is never prefixed.
                if (!isEmailRegister && PhoneUtils.isPhoneNumber(account)) {
                    account = prefixTel + account;
                }
                doRegister(account, verify_code, password, password2);
                break;
        }
    }

    /**
     * 显示国家地区列表对话框
     */
    private void showCountryListDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_country_list, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.recy);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerDecoration decoration = new DividerDecoration(this);
        recyclerView.addItemDecoration(decoration);

        final CountryListAdapter adapter = new CountryListAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setDatas(countrys);
        adapter.setOnItemClickListener(new CountryListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view) {
                // Maps the clicked row back to its adapter position, which equals its index in
                // countrys because that array is the adapter's data.
                int position = recyclerView.getChildAdapterPosition(view);
                String country = countrys[position];
                tv_country.setText(country);

                if (!TextUtils.isEmpty(country)) {
                    // Splits on a literal plus sign: an entry such as Name+852 yields Name and
                    // 852, making 852 the prefix; an entry without a plus gives one part and
                    // leaves prefixTel unchanged.
                    String[] temp = country.split("\\+");
                    if (temp != null && temp.length > 1) {
                        prefixTel = temp[1];
                    }
                }
                dialog.dismiss();
            }
        });

        // The dialog is anchored to the bottom; it is assigned before it is shown, so the field is
        // set by the time a row tap dismisses it.
        dialog = new CommDialog.Builder(this).setContentView(view).setDialogGravity(Gravity.BOTTOM).create();
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancel() alone does not call onFinish, so it is called directly to re-enable and relabel
        // the code button before the timer is dropped.
        if (timer != null) {
            timer.cancel();
            timer.onFinish();
            timer = null;
        }
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Disables the code button on every tick so no second request can be sent until the period
     * ends.
     */
    class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tv_get_code.setEnabled(false);
            // Shows whole seconds by integer division, e.g. 59400 ms shows 还剩59秒.
            tv_get_code.setText("还剩" + millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            tv_get_code.setEnabled(true);
            tv_get_code.setText("重新获取");
        }
    }

    /**
     * 获取验证码
     */
    private void get_verify_code(String account) {
        // The two branches differ only in the endpoint and the success toast; the countdown starts
        // only on response code 200, so a failed request leaves the button enabled for a retry.
        if (isEmailRegister) {
            ApiHelper.doSendEmailCode(new MyObserver<BaseReponse>(new ObserverOnNextListener<BaseReponse>() {
                @Override
                public void onNext(BaseReponse reponse) {
                    // A null response, or a code other than 200, produces no toast and no
                    // countdown.
                    if (reponse != null) {
                        LogUtils.i("lq", "reponse:" + reponse.toString());
                        if (reponse.getCode() == 200) {
                            if (timer != null) {
                                timer.start();
                            }
                            ToastUtils.showSafeToast(RegistActivity.this, "邮件已发送，请注意查收");
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Every transport error shows the same network-unavailable message whatever
                    // its cause.
                    LogUtils.e("lq", "onError:" + e.getMessage());
                    ToastUtils.showSafeToast(RegistActivity.this, getString(R.string.network_no_available));
                }
            }), account);
        } else {
            ApiHelper.doSendSmsCode(new MyObserver<BaseReponse>(new ObserverOnNextListener<BaseReponse>() {
                @Override
                public void onNext(BaseReponse reponse) {
                    if (reponse != null) {
                        LogUtils.i("lq", "reponse:" + reponse.toString());
                        if (reponse.getCode() == 200) {
                            if (timer != null) {
                                timer.start();
                            }
                            ToastUtils.showSafeToast(RegistActivity.this, "短信验证码发送成功，请注意查收");
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    LogUtils.e("lq", "onError:" + e.getMessage());
                    ToastUtils.showSafeToast(RegistActivity.this, getString(R.string.network_no_available));
                }
            }), account);
        }
    }

    /**
     * 注册
     */
    private void doRegister(String account, String verify_code, String password, String password2) {
        // On a 200 response with data, the user id and a login type of 0 are saved before the
        // success message is posted, so the next screen can read them.
        ApiHelper.doRegister(new MyObserver<BaseReponse<LoginReponse>>(new ObserverOnNextListener<BaseReponse<LoginReponse>>() {
            @Override
            public void onNext(BaseReponse<LoginReponse> reponse) {
                if (reponse != null) {
                    LogUtils.i("lq", "reponse:" + reponse.toString());
                    if (reponse.getCode() == 200) {
                        LoginReponse data = reponse.getData();
                        // A 200 response without data stays silent: nothing is saved and the
                        // screen stays open.
                        if (data != null) {
                            String user_id = data.user_id;
                            SPUtils.putString(RegistActivity.this, SPUtils.USER_ID, user_id);
                            SPUtils.putInt(RegistActivity.this, SPUtils.LOGIN_TYPE, 0);
                            handler.sendEmptyMessage(REGIST_SUCCESSED);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("lq", "onError:" + e.getMessage());
                ToastUtils.showSafeToast(RegistActivity.this, getString(R.string.network_no_available));
            }
        }), account, verify_code, password, password2);
    }
}
