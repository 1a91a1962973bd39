/*
 * Second password-recovery screen, reached from FindPasswordActivity. It only inflates its layout
 * and has no bound views or handlers of its own.
 */
package com.belnono.ui.user;

import android.os.Bundle;

import com.belnono.R;
import com.belnono.ui.BaseActivity;

public class FindPasswordSecondActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password_second);
    }
}
