package com.belnono.ui;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * Base for the app's fragments. baseActivity is the hosting BaseActivity, set in onAttach.
 */
public class BaseFragment extends Fragment {

    protected BaseActivity baseActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        baseActivity = (BaseActivity) context;
    }

    public void startAct(Class clazz) {
        startActivity(new Intent(baseActivity, clazz));
    }
}
