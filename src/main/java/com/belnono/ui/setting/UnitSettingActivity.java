/*
 * Lets the user pick length, weight and temperature units with three radio groups. Each choice is
 * stored as a boolean preference through SPUtils, and length and weight changes are also posted as
 * EventBus events so other screens can refresh. onCreate reads the saved flags, registers this
 * activity as listener and checks the matching buttons, so the stored state flows back through
 * onCheckedChanged. Switching the weight unit also rescales the stored start, target and current
 * weights. Both exits hand the user-info row with rowid 1 to CommandManager before finishing.
 */
package com.belnono.ui.setting;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.db.UserInfoDao;
import com.belnono.manager.CommandManager;
import com.belnono.model.BaseEvent;
import com.belnono.ui.BaseActivity;
import com.belnono.util.SPUtils;

import org.greenrobot.eventbus.EventBus;

public class UnitSettingActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.rg_length_unit)
    RadioGroup rg_length_unit;
    @BindView(R.id.rg_weight_unit)
    RadioGroup rg_weight_unit;
    @BindView(R.id.rg_temp_unit)
    RadioGroup rg_temp_unit;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    private CommandManager commandManager;
    private UserInfoDao userInfoDao;
    /**
     * Unit the stored weight values are currently in, loaded from WEIGHT_UNIT2 with a default of
     * true (kilograms). It guards onCheckedChanged so the weights are converted once per real unit
     * change, not again when the same unit is selected twice.
     */
    private boolean weightInKg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unit_setting);
        userInfoDao = AppApplication.getInstance().getDaoSession().getUserInfoDao();
        commandManager = CommandManager.getInstance(this);
        weightInKg = SPUtils.getBoolean(this, SPUtils.WEIGHT_UNIT2, true);
        boolean isMetric = SPUtils.getBoolean(this, SPUtils.LENGTH_UNIT, true);
        // The listener is set before check() so that a selection made by check() reaches
        // onCheckedChanged, which rewrites the flag and posts the unit event for weight and
        // length.
        rg_length_unit.setOnCheckedChangeListener(this);
        rg_length_unit.check(isMetric ? R.id.rb_m : R.id.rb_mile);

        boolean isKG = SPUtils.getBoolean(this, SPUtils.WEIGHT_UNIT, true);
        rg_weight_unit.setOnCheckedChangeListener(this);
        rg_weight_unit.check(isKG ? R.id.rb_kg : R.id.rb_pound);

        boolean isC = SPUtils.getBoolean(this, SPUtils.TEMP_UNIT, true);
        rg_temp_unit.setOnCheckedChangeListener(this);
        rg_temp_unit.check(isC ? R.id.rb_c : R.id.rb_h);
        initView();
    }


    private void initView() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before closing, the user-info row with rowid 1 is passed to CommandManager, so
                // the device side receives the settings as they now stand.
                commandManager.setUserInfo(userInfoDao.loadByRowId(1));
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key takes the same path as the back icon and returns without calling
        // super. Other keys fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            commandManager.setUserInfo(userInfoDao.loadByRowId(1));
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        BaseEvent baseEvent;
        switch (checkedId) {
            case R.id.rb_c:
                SPUtils.putBoolean(this, SPUtils.TEMP_UNIT, true);
                break;
            case R.id.rb_h:
                SPUtils.putBoolean(this, SPUtils.TEMP_UNIT, false);
                break;
            case R.id.rb_kg:
                // 0.45359236 is the kilograms-per-pound factor, so moving to kg multiplies each
                // stored weight: a target of 150 lb becomes about 68.04 kg.
                if (!weightInKg) {
                    weightInKg = true;
                    Log.d("已减公斤", "onCheckedChanged: " + SPUtils.getFloat(this, SPUtils.WEIGHT_TARGET) * 0.45359236f);
                    SPUtils.putFloat(this, SPUtils.WEIGHT_START_VALUE, Float.parseFloat(String.valueOf(SPUtils.getFloat(this, SPUtils.WEIGHT_START_VALUE) * 0.45359236f)));
                    SPUtils.putFloat(this, SPUtils.WEIGHT_TARGET, SPUtils.getFloat(this, SPUtils.WEIGHT_TARGET) * 0.45359236f);
                    SPUtils.putFloat(this, SPUtils.WEIGHT_CURRENT, SPUtils.getFloat(this, SPUtils.WEIGHT_CURRENT) * 0.45359236f);
                }
                // Both weight flags are written together, keeping the radio selection
                // (WEIGHT_UNIT) and the unit of the stored values (WEIGHT_UNIT2) in step. The
                // event carries true for kilograms.
                SPUtils.putBoolean(this, SPUtils.WEIGHT_UNIT, true);
                SPUtils.putBoolean(this, SPUtils.WEIGHT_UNIT2, true);
                baseEvent = new BaseEvent(BaseEvent.EventType.UPDATE_WEIGHT_UNIT);
                baseEvent.setmObject(true);
                EventBus.getDefault().post(baseEvent);
                break;
            case R.id.rb_pound:
                // Moving to pounds divides by the same factor, so 68.04 kg becomes about 150 lb. A
                // round trip returns the values up to float rounding.
                if (weightInKg) {
                    weightInKg = false;
                    Log.d("已减磅", "onCheckedChanged: " + SPUtils.getFloat(this, SPUtils.WEIGHT_TARGET) / 0.45359236f);
                    SPUtils.putFloat(this, SPUtils.WEIGHT_START_VALUE, Float.parseFloat(String.valueOf(SPUtils.getFloat(this, SPUtils.WEIGHT_START_VALUE) / 0.45359236f)));
                    SPUtils.putFloat(this, SPUtils.WEIGHT_TARGET, SPUtils.getFloat(this, SPUtils.WEIGHT_TARGET) / 0.45359236f);
                    SPUtils.putFloat(this, SPUtils.WEIGHT_CURRENT, SPUtils.getFloat(this, SPUtils.WEIGHT_CURRENT) / 0.45359236f);
                }
                SPUtils.putBoolean(this, SPUtils.WEIGHT_UNIT, false);
                SPUtils.putBoolean(this, SPUtils.WEIGHT_UNIT2, false);
                baseEvent = new BaseEvent(BaseEvent.EventType.UPDATE_WEIGHT_UNIT);
                baseEvent.setmObject(false);
                EventBus.getDefault().post(baseEvent);
                break;
            case R.id.rb_mile:
                // Length has no stored values to convert. Only the flag (false for miles) is
                // saved, and the event carries the same boolean.
                SPUtils.putBoolean(this, SPUtils.LENGTH_UNIT, false);
                baseEvent = new BaseEvent(BaseEvent.EventType.UPDATE_LENGTH_UNIT);
                baseEvent.setmObject(false);
                EventBus.getDefault().post(baseEvent);
                break;
            case R.id.rb_m:
                SPUtils.putBoolean(this, SPUtils.LENGTH_UNIT, true);
                baseEvent = new BaseEvent(BaseEvent.EventType.UPDATE_LENGTH_UNIT);
                baseEvent.setmObject(true);
                EventBus.getDefault().post(baseEvent);
                break;
            default:
                break;
        }
    }

    //截断为1位小数
    public String getPonit(String s) {
        // Cuts rather than rounds: "12.345" gives "12.3" and "1.99" gives "1.9". A string with no
        // dot or at most one decimal digit, like "12.3", comes back unchanged. Null or empty gives
        // "".
        if (s == null || s.length() == 0) {
            return "";
        }
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == '.' && i + 2 < chars.length) {
                return s.substring(0, i + 2);
            }
        }
        return s;
    }
}
