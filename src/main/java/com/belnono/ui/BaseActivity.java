/*
 * Serves as the base for the app's activities. It applies the stored language when the context is
 * attached, keeps the ui-mode override in line with that base configuration, and routes AppCompat
 * through a skin delegate. Each setContentView call also binds ButterKnife views, colors the
 * status bar by theme, runs the top-bar hook and asks for camera permission if it is missing.
 * Subclasses that switch fragments call initFragments once, then showAndHide, which keeps one
 * fragment per class in the manager, showing the target and hiding the current one.
 */
package com.belnono.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.util.SPUtils;
import com.belnono.util.SettingUtils;
import com.belnono.util.SpUtil;
import com.belnono.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends AppCompatActivity {

    /**
     * Identifies the camera request when its answer reaches onRequestPermissionsResult.
     */
    private static final int PERMISSION_CAMERA_REQUEST_CODE = 18; // 相机权限请求码

    /**
     * The fragment currently shown by showAndHide; null before the first switch.
     */
    public Fragment mCurrentFragment;
    public FragmentManager mFragmentManager;
    public List<BaseFragment> mFragmentList;

    @Override
    public void setContentView(int layoutResID) {
        // Binding comes after the layout call because ButterKnife looks views up in the layout
        // just set; subclass overrides of setStatusBarColor and initTopBar are called from here.
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
        setStatusBarColor();
        initTopBar();
        checkPermissionAndCamera();
    }

    /**
     * 初始化顶部栏
     */
    public void initTopBar() {

    }

    /**
     * 检查相机权限
     */
    public boolean checkPermissionAndCamera() {
        // Returns true when the camera permission is held; otherwise it starts an asynchronous
        // request and returns false, and the answer arrives later with code 18.
        int hasCameraPermission = ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.CAMERA);
        if (hasCameraPermission == PackageManager.PERMISSION_GRANTED) {
            //有调起相机权限
            return true;
        } else {
            //没有权限，申请权限。
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    PERMISSION_CAMERA_REQUEST_CODE);
            return false;
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The value stored under "LANGUAGE2" picks the locale. An empty value is replaced by the
        // system language and saved; "xitong" uses the system language without saving it; in both
        // cases a system country of "TW" turns the language into "rTW". Any other stored value is
        // passed on unchanged.
        String language = SPUtils.getString(AppApplication.getInstance(), "LANGUAGE2", "");
        Log.d("语言222", "attachBaseContext: " + language);
        if (language == null || language.equals("") || language.equals("xitong")) {
            if (language.equals("xitong")) {
                language = SettingUtils.systemLanguage(AppApplication.getInstance());
            } else {
                language = SettingUtils.systemLanguage(AppApplication.getInstance());
                SPUtils.putString(AppApplication.getInstance(), "LANGUAGE2", language);
            }
            if (SettingUtils.systemLanguageCountry(AppApplication.getInstance()).equals("TW")) {
                language = "rTW";
            }
        }
        // This runs before onCreate, so the resources the activity loads already use the chosen
        // language.
        super.attachBaseContext(SpUtil.attachBaseContext(newBase, language));
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            // Take the base configuration, keeping only the requested ui mode
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        // Fields other than uiMode, such as the locale, are therefore those of the base context
        // set in attachBaseContext; a null override is passed on as is.
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    public void setStatusBarColor() {
        // themeType 0, 1 and 2 select a white, night or red status bar color with light or dark
        // mode; any other value leaves the status bar unchanged.
        if (AppApplication.getInstance().themeType == 0) {
            StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
            StatusBarUtils.setLightMode(this);
        } else if (AppApplication.getInstance().themeType == 1) {
            StatusBarUtils.setColor(this, getResources().getColor(R.color.white_night));
            StatusBarUtils.setDarkMode(this);
        } else if (AppApplication.getInstance().themeType == 2) {
            StatusBarUtils.setColor(this, getResources().getColor(R.color.white_red));
            StatusBarUtils.setLightMode(this);
        }
    }

    public void startAct(Class clazz) {
        startActivity(new Intent(this, clazz));
    }

    /**
     * The extra "flag" carries the given string to the started activity.
     */
    public void startAct(Class clazz, String flag) {
        Intent intent = new Intent(this, clazz);
        intent.putExtra("flag", flag);
        startActivity(intent);
    }

    /**
     * Must run before showAndHide, which uses mFragmentManager.
     */
    public void initFragments() {
        mFragmentManager = getSupportFragmentManager();
        mFragmentList = new ArrayList<>();
    }

    public void showAndHide(int frameLayoutId, Class<? extends Fragment> targetClass) {
        // Fragments are matched by simple class name, which is also their tag, so asking for the
        // class already shown does nothing, and so does a null class.
        if (targetClass == null || (mCurrentFragment != null && mCurrentFragment.getClass().getSimpleName().equals(targetClass.getSimpleName()))) {
            return;
        }

        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        try {
            // Example: while A is shown, the first request for B creates B, adds it with tag "B"
            // and hides A; a later request for A finds it by tag, shows it and hides B, so each
            // fragment keeps its state.
            Fragment targetFragment = mFragmentManager.findFragmentByTag(targetClass.getSimpleName());
            if (targetFragment != null) {
                fragmentTransaction.show(targetFragment);
                if (mCurrentFragment != null) {
                    fragmentTransaction.hide(mCurrentFragment);
                }
                mCurrentFragment = targetFragment;
            } else {
                // newInstance needs an accessible no-argument constructor; if it throws, the catch
                // below logs the error, the transaction is not committed and mCurrentFragment is
                // unchanged.
                targetFragment = targetClass.newInstance();
                if (targetFragment != null) {
                    fragmentTransaction.add(frameLayoutId, targetFragment, targetClass.getSimpleName());
                    if (mCurrentFragment != null) {
                        fragmentTransaction.hide(mCurrentFragment);
                    }
                }
                mCurrentFragment = targetFragment;
            }
            fragmentTransaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every AppCompat delegate call from this activity and its subclasses goes to the skin
     * library's delegate for this activity.
     */
    @Override
    public AppCompatDelegate getDelegate() {
        return SkinAppCompatDelegateImpl.get(this, this);
    }
}
