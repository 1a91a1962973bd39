package com.belnono.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.ble.BleService;
import com.belnono.model.UserInfo;
import com.belnono.settings.Ui;
import com.belnono.ui.MainActivity;
import com.belnono.ui.mine.AboutActivity;
import com.belnono.ui.mine.MyDataActivity;
import com.belnono.ui.mine.MyDedalActivity2;
import com.belnono.ui.mine.MyReportActivity;
import com.belnono.ui.mine.PrivacyPolicyActivity;
import com.belnono.ui.mine.UseHelpActivity;
import com.belnono.ui.mine.UseHelpOneActivity;
import com.belnono.ui.mine.UserInfoActivity;
import com.belnono.ui.mine.grade.GradeActivity;
import com.belnono.ui.setting.LanguageSettingActivity;
import com.belnono.ui.setting.SettingActivity;
import com.belnono.ui.setting.StepSettingActivity;
import com.belnono.ui.setting.UnitSettingActivity;
import com.belnono.util.SPUtils;
import com.contrarywind.view.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import host.Phone;

/** Jobs 2-8: the mine tab and the screens it opens, with the settings they store. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineSettingsTest {

    private static MainActivity mineTab() {
        UserInfo user = new UserInfo();
        user.setName("Lin");
        user.setAge(30);
        user.setHeight(170);
        user.setWeight(70);
        AppApplication.getInstance().getDaoSession().getUserInfoDao().insert(user);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.tap(main.findViewById(R.id.rb_mine));
        return main;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void mineTabShowsTheUserAndOpensEachScreen() throws Exception {
        MainActivity main = mineTab();
        assertEquals("Lin", text(main, R.id.tv_name));
        Phone.screenshot(main, "profile_mine");
        int[] links = {R.id.tv_userinfo, R.id.tv_target, R.id.ir_setting, R.id.tv_weekly, R.id.tv_medal, R.id.tv_grade,
                R.id.ir_my_data, R.id.ir_use_guide, R.id.ir_use_help, R.id.ir_about};
        Class<?>[] screens = {UserInfoActivity.class, StepSettingActivity.class, SettingActivity.class, MyReportActivity.class,
                MyDedalActivity2.class, GradeActivity.class, MyDataActivity.class, UseHelpActivity.class,
                UseHelpOneActivity.class, AboutActivity.class};
        Activity about = null;
        for (int i = 0; i < links.length; i++) {
            Ui.tap(main.findViewById(links[i]));
            about = Ui.next(main, screens[i].asSubclass(Activity.class));
            Phone.screenshot(about, "profile_" + screens[i].getSimpleName());
        }
        Ui.tap(about.findViewById(R.id.ir_privacy_policy));
        Phone.screenshot(Ui.next(about, PrivacyPolicyActivity.class), "profile_PrivacyPolicyActivity");
    }

    @Test
    public void nameAndStepTargetAreSavedSentToTheBandAndShown() throws Exception {
        List<byte[]> frames = new ArrayList<>();
        LocalBroadcastManager.getInstance(Phone.app()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                frames.add(intent.getByteArrayExtra("send_data"));
            }
        }, new IntentFilter(BleService.ACTION_SEND_DATA_TO_BLE));
        MainActivity main = mineTab();

        Ui.tap(main.findViewById(R.id.tv_userinfo));
        UserInfoActivity info = Ui.next(main, UserInfoActivity.class);
        Ui.tap(info.findViewById(R.id.ir_nickname));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_name)).setText("Mia");
        Ui.tap(dialog.findViewById(R.id.tv_sure));
        Ui.tap(info.findViewById(R.id.tv_right));
        assertEquals("Mia", text(main, R.id.tv_name));
        assertEquals("Mia", AppApplication.getInstance().getDaoSession().getUserInfoDao().loadByRowId(1).getName());

        Ui.tap(main.findViewById(R.id.tv_target));
        StepSettingActivity target = Ui.next(main, StepSettingActivity.class);
        Ui.drag((WheelView) target.findViewById(R.id.wheelView), 12 - 4);
        Ui.tap(target.findViewById(R.id.tv_save));
        assertEquals(12000, SPUtils.getInt(main, SPUtils.TARGET_STEP, 0));
        assertEquals(12000, AppApplication.getInstance().getDaoSession().getUserInfoDao().loadByRowId(1).getTarget_step());
        // 0x02: sex, age, cm, kg, the target in three bytes (LSB first), then the length, weight, temperature units
        assertArrayEquals(new byte[]{2, 1, 30, (byte) 170, 70, (byte) 0xE0, 0x2E, 0, 0, 0, 0}, frames.get(frames.size() - 1));
    }

    @Test
    public void unitAndLanguageSettingsAreStoredAndFollowed() throws Exception {
        MainActivity main = mineTab();
        SPUtils.putFloat(main, SPUtils.WEIGHT_CURRENT, 70f);
        Ui.tap(main.findViewById(R.id.ir_setting));
        SettingActivity setting = Ui.next(main, SettingActivity.class);
        Ui.tap(setting.findViewById(R.id.ir_unit_setting));
        UnitSettingActivity units = Ui.next(setting, UnitSettingActivity.class);
        assertEquals(70f, SPUtils.getFloat(main, SPUtils.WEIGHT_CURRENT), 0.001f);   // opening the screen converts nothing
        Ui.tap(units.findViewById(R.id.rb_pound));
        assertEquals(154.32f, SPUtils.getFloat(main, SPUtils.WEIGHT_CURRENT), 0.01f);
        Ui.tap(units.findViewById(R.id.rb_kg));
        assertEquals(70f, SPUtils.getFloat(main, SPUtils.WEIGHT_CURRENT), 0.001f);
        Ui.tap(units.findViewById(R.id.rb_mile));
        assertTrue(!SPUtils.getBoolean(main, SPUtils.LENGTH_UNIT, true));

        Ui.tap(setting.findViewById(R.id.ir_language_setting));
        LanguageSettingActivity language = Ui.next(setting, LanguageSettingActivity.class);
        Ui.tap(language.findViewById(R.id.rl_item5));
        Phone.screenshot(language, "profile_LanguageSettingActivity");
        Ui.tap(language.findViewById(R.id.tv_save));
        assertEquals("de", SPUtils.getString(main, "LANGUAGE2"));
        assertEquals("Deutsch", SPUtils.getString(main, "LANGUAGE"));
        assertEquals(2, AppApplication.google);
        Intent restart = shadowOf(language).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        MainActivity german = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        assertEquals("de", german.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
