/*
 * Builds the main screen on its mine tab with one stored user and walks the screens the tab opens,
 * mostly through the Ui helpers, which tap, drag wheels and return the next started screen. The
 * tests check what each setting stores in SPUtils and in the user table, and the bytes broadcast
 * for the BLE service. They also check report figures derived from inserted step, heart, sleep and
 * water rows, and the medal, grade, help, data and about screens. Further tests cover the update
 * check against a local server and avatars taken from the gallery or the camera. settle is called
 * wherever background work must finish before a check.
 */
package com.belnono.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.ble.BleService;
import com.belnono.db.DaoSession;
import com.belnono.db.DedalModelDao;
import com.belnono.model.DBModel;
import com.belnono.model.DedalModel;
import com.belnono.model.SleepModel;
import com.belnono.model.StepAndSleepModel;
import com.belnono.model.UserInfo;
import com.belnono.model.WaterModel;
import com.belnono.settings.Ui;
import com.belnono.ui.MainActivity;
import com.belnono.ui.data.BoDataActivity;
import com.belnono.ui.data.BpDataActivity;
import com.belnono.ui.data.BtDataActivity;
import com.belnono.ui.data.DrinkDataActivity;
import com.belnono.ui.data.HrDataActivity;
import com.belnono.ui.data.MindfulDataActivity;
import com.belnono.ui.data.SleepActivity;
import com.belnono.ui.data.SportDataActivity;
import com.belnono.ui.data.StepActivity;
import com.belnono.ui.data.WeightDataActivity;
import com.belnono.ui.mine.AboutActivity;
import com.belnono.ui.mine.MyDataActivity;
import com.belnono.ui.mine.MyDedalActivity2;
import com.belnono.ui.mine.MyReportActivity;
import com.belnono.ui.mine.PrivacyPolicyActivity;
import com.belnono.ui.mine.UseHelpActivity;
import com.belnono.ui.mine.UseHelpOneActivity;
import com.belnono.ui.mine.UserInfoActivity;
import com.belnono.ui.mine.grade.GradeActivity;
import com.belnono.ui.mine.grade.GradeHelpActivity;
import com.belnono.ui.setting.LanguageSettingActivity;
import com.belnono.ui.setting.SettingActivity;
import com.belnono.ui.setting.StepSettingActivity;
import com.belnono.ui.setting.UnitSettingActivity;
import com.belnono.util.AppUtils;
import com.belnono.util.SPUtils;
import com.belnono.util.TimeUtils;
import com.contrarywind.view.WheelView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;

import host.AppServer;
import host.MediaStoreProvider;
import host.Phone;

/** Jobs 2-8: the mine tab and the screens it opens, with the settings they store. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineSettingsTest {

    /**
     * Inserts one user before the screen is built; the tests read it back with loadByRowId(1).
     * Ui.mine then switches the screen to its mine tab.
     */
    private static MainActivity mineTab() {
        UserInfo user = new UserInfo();
        user.setName("Lin");
        user.setAge(30);
        user.setHeight(170);
        user.setWeight(70);
        AppApplication.getInstance().getDaoSession().getUserInfoDao().insert(user);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.mine(main);
        return main;
    }

    /** Lets the app's background work (tasks, server calls) finish and post its results. */
    private static void settle() throws InterruptedException {
        // About one second in total: 40 sleeps of 25 ms, each followed by a main-looper idle.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void mineTabShowsTheUserAndOpensEachScreen() throws Exception {
        MainActivity main = mineTab();
        assertEquals("Lin", text(main, R.id.tv_name));
        Phone.screenshot(main, "profile_mine");
        // links and screens are parallel arrays, so tapping links[i] must start screens[i].
        int[] links = {R.id.tv_userinfo, R.id.tv_target, R.id.ir_setting, R.id.tv_weekly, R.id.tv_medal, R.id.tv_grade,
                R.id.ir_my_data, R.id.ir_use_guide, R.id.ir_use_help, R.id.ir_about};
        Class<?>[] screens = {UserInfoActivity.class, StepSettingActivity.class, SettingActivity.class, MyReportActivity.class,
                MyDedalActivity2.class, GradeActivity.class, MyDataActivity.class, UseHelpActivity.class,
                UseHelpOneActivity.class, AboutActivity.class};
        // Holds the last screen reached, the about screen, whose privacy policy row is tapped
        // after the loop.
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
        // The receiver is registered before the screen is built so that every frame sent for the
        // BLE service is caught; only the last one is checked.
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
        // The name reaches both the mine tab and the user table only after tv_right is tapped.
        Ui.tap(info.findViewById(R.id.tv_right));
        assertEquals("Mia", text(main, R.id.tv_name));
        assertEquals("Mia", AppApplication.getInstance().getDaoSession().getUserInfoDao().loadByRowId(1).getName());

        Ui.tap(main.findViewById(R.id.tv_target));
        StepSettingActivity target = Ui.next(main, StepSettingActivity.class);
        // The wheel's item k stands for (k + 4) thousand steps, as the next test's 8 - 4 for 8000
        // shows, so 12 - 4 selects 12000.
        Ui.drag((WheelView) target.findViewById(R.id.wheelView), 12 - 4);
        Ui.tap(target.findViewById(R.id.tv_save));
        assertEquals(12000, SPUtils.getInt(main, SPUtils.TARGET_STEP, 0));
        assertEquals(12000, AppApplication.getInstance().getDaoSession().getUserInfoDao().loadByRowId(1).getTarget_step());
        // 0x02: sex, age, cm, kg, the target in three bytes (LSB first), then the length, weight, temperature units
        assertArrayEquals(new byte[]{2, 1, 30, (byte) 170, 70, (byte) 0xE0, 0x2E, 0, 0, 0, 0}, frames.get(frames.size() - 1));
    }

    @Test
    public void stepTargetTurnedButNotSavedIsNotKept() {
        MainActivity main = mineTab();
        Ui.tap(main.findViewById(R.id.tv_target));
        StepSettingActivity target = Ui.next(main, StepSettingActivity.class);
        Ui.drag((WheelView) target.findViewById(R.id.wheelView), 12 - 4);
        // Leaves the screen without tapping save.
        target.onBackPressed();
        ShadowLooper.idleMainLooper();
        // The default 8000 is used unless something else was stored, so a moved but unsaved wheel
        // must leave no other value behind.
        assertEquals(8000, SPUtils.getInt(main, SPUtils.TARGET_STEP, 8000));
        Ui.tap(main.findViewById(R.id.tv_target));
        // Reopening starts the wheel at item 4, which stands for 8000 steps.
        assertEquals(8 - 4, ((WheelView) Ui.next(main, StepSettingActivity.class).findViewById(R.id.wheelView)).getCurrentItem());
    }

    @Test
    public void unitAndLanguageSettingsAreStoredAndFollowed() throws Exception {
        MainActivity main = mineTab();
        // A starting weight of 70 kg, so the unit switches below have a value to convert.
        SPUtils.putFloat(main, SPUtils.WEIGHT_CURRENT, 70f);
        Ui.tap(main.findViewById(R.id.ir_setting));
        SettingActivity setting = Ui.next(main, SettingActivity.class);
        assertEquals("Unit Language", ((TextView) setting.findViewById(R.id.ir_unit_setting).findViewById(R.id.tv_function)).getText() + " "
                + ((TextView) setting.findViewById(R.id.ir_language_setting).findViewById(R.id.tv_function)).getText());
        assertSame(setting.findViewById(R.id.rl_disconnect_alert), setting.findViewById(R.id.iv_disconnect_alert).getParent());
        Phone.screenshot(setting, "profile_SettingActivity");
        Ui.tap(setting.findViewById(R.id.ir_unit_setting));
        UnitSettingActivity units = Ui.next(setting, UnitSettingActivity.class);
        assertEquals(70f, SPUtils.getFloat(main, SPUtils.WEIGHT_CURRENT), 0.001f);   // opening the screen converts nothing
        Ui.tap(units.findViewById(R.id.rb_pound));
        // 70 kg in pounds is 70 / 0.45359237 ≈ 154.32, and switching back to kg must restore 70
        // within 0.001.
        assertEquals(154.32f, SPUtils.getFloat(main, SPUtils.WEIGHT_CURRENT), 0.01f);
        Ui.tap(units.findViewById(R.id.rb_kg));
        assertEquals(70f, SPUtils.getFloat(main, SPUtils.WEIGHT_CURRENT), 0.001f);
        Ui.tap(units.findViewById(R.id.rb_mile));
        // LENGTH_UNIT is read with a default of true, so false means the mile choice was stored.
        assertTrue(!SPUtils.getBoolean(main, SPUtils.LENGTH_UNIT, true));

        Ui.tap(setting.findViewById(R.id.ir_language_setting));
        LanguageSettingActivity language = Ui.next(setting, LanguageSettingActivity.class);
        // Choosing this row and saving must store the language code and its display name, set
        // AppApplication.google to 2, and start the main screen again.
        Ui.tap(language.findViewById(R.id.rl_item5));
        Phone.screenshot(language, "profile_LanguageSettingActivity");
        Ui.tap(language.findViewById(R.id.tv_save));
        assertEquals("de", SPUtils.getString(main, "LANGUAGE2"));
        assertEquals("Deutsch", SPUtils.getString(main, "LANGUAGE"));
        assertEquals(2, AppApplication.google);
        Intent restart = shadowOf(language).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // The main screen built from the restart intent must carry the stored language in its
        // configuration.
        MainActivity german = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        assertEquals("de", german.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void reportShowsTheWeekAndMonthFromTheTablesAndSharesItsPicture() throws Exception {
        MainActivity main = mineTab();
        String mac = "AA:BB:CC:DD:EE:FF";
        SPUtils.putString(main, SPUtils.MAC_ADDRESS, mac);
        long today = TimeUtils.getStartTimeStampOfDay(new Date());
        DaoSession db = AppApplication.getInstance().getDaoSession();
        // Two step rows of 4000 and 2000 make 6000 for both the week and the month.
        db.getStepAndSleepModelDao().insert(new StepAndSleepModel(null, mac, today, "", 0, 4000, 0, 0, 0, 0, 0, 0, 0, 0));
        db.getStepAndSleepModelDao().insert(new StepAndSleepModel(null, mac, today + 1, "", 0, 2000, 0, 0, 0, 0, 0, 0, 0, 0));
        // The heart rates 70 and 80 average to 75, and the pressure shown is 120/80, not an
        // average that takes in the zero row.
        db.getDBModelDao().insert(new DBModel(null, mac, today, "", 0, 0, 70, 0, 120, 80, 0, 0));
        db.getDBModelDao().insert(new DBModel(null, mac, today + 1, "", 0, 0, 80, 0, 0, 0, 0, 0));
        // 1200 ml of water, checked below against a daily target of 2400.
        db.getWaterModelDao().insert(new WaterModel(null, today, "", 1200));
        db.getSleepModelDao().insert(new SleepModel(null, mac, today - 7200000, "", 3, 120));   // last night: deep, light, awake
        db.getSleepModelDao().insert(new SleepModel(null, mac, today - 3600000, "", 1, 240));
        db.getSleepModelDao().insert(new SleepModel(null, mac, today, "", 0, 60));

        Ui.tap(main.findViewById(R.id.tv_weekly));
        MyReportActivity report = Ui.next(main, MyReportActivity.class);
        settle();
        int weekDays = TimeUtils.getWeekIndex(new Date()), monthDays = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // The week total is divided by the day index of the week and the month total by the day of
        // the month; for example, a day index of 3 gives 6000 / 3 = 2000.
        assertEquals(main.getString(R.string.step_weekly_data, 6000, 6000 / weekDays), text(report, R.id.tv_step_desc));
        assertEquals(main.getString(R.string.step_weekly_data, 6000, 6000 / monthDays), text(report, R.id.tv_step_desc_moth));
        // the week scores deep x3 and light x2 over all the night, awake included; the month the sleep against 8 hours
        assertEquals(main.getString(R.string.sleep_weekly_data, 6L, 0L, (120 * 3 + 240 * 2) * 100 / 420 / 3), text(report, R.id.tv_sleep_desc));
        assertEquals(main.getString(R.string.sleep_weekly_data, 6L, 0L, 360 * 100 / 480), text(report, R.id.tv_sleep_desc_moth));
        assertEquals("75 120/80 75 120/80", text(report, R.id.tv_hr_value) + " " + text(report, R.id.tv_bp_value) + " "
                + text(report, R.id.tv_hr_value_moth) + " " + text(report, R.id.tv_bp_value_moth));
        // The week compares against seven days of target, 1200 * 100 / 16800 = 7 percent; the
        // month compares against the days elapsed so far.
        assertEquals(main.getString(R.string.drink_target_percent_d, 1200 * 100 / (2400 * 7)), text(report, R.id.tv_drink_desc));
        assertEquals(main.getString(R.string.drink_target_percent_d, 1200 * 100 / (2400 * monthDays)), text(report, R.id.tv_drink_desc_moth));
        Phone.screenshot(report, "profile_report_week");
        Ui.tap(report.findViewById(R.id.tv_moth));
        Ui.idle(1);
        Phone.screenshot(report, "profile_report_month");

        Ui.tap(report.findViewById(R.id.iv_share));
        // The share tap starts a chooser, and the send intent is wrapped in its EXTRA_INTENT.
        Intent send = shadowOf(report).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND + " image/png", send.getAction() + " " + send.getType());
        // The picture is written to the share folder under the external cache dir, and the first
        // file listed must be the one passed as the stream.
        File[] shared = new File(main.getExternalCacheDir(), "share").listFiles();
        assertEquals(shared[0].getName(), ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
        // the month's whole scroll content, not only what the screen shows
        View month = ((ScrollView) report.findViewById(R.id.moth_view)).getChildAt(0);
        assertEquals(month.getHeight(), ImageIO.read(shared[0]).getHeight());
    }

    @Test
    public void medalsAndGradeShowWhatTheMedalTableAndGradeValueHold() throws Exception {
        MainActivity main = mineTab();
        SPUtils.putString(main, SPUtils.MAC_ADDRESS, "AA:BB:CC:DD:EE:FF");
        // A grade value of 600, checked on the grade screen below.
        SPUtils.putInt(main, "GRADE_VALUE", 600);
        DedalModelDao medals = AppApplication.getInstance().getDaoSession().getDedalModelDao();
        // Of the three medal rows, only the first is both marked true and stored for the bound
        // MAC, and the self tab must show just that one, as medal name 2.
        medals.insert(new DedalModel(null, 2, true, TimeUtils.getTimeYMD(0), "AA:BB:CC:DD:EE:FF", "1"));
        medals.insert(new DedalModel(null, 3, false, TimeUtils.getTimeYMD(0), "AA:BB:CC:DD:EE:FF", "1"));
        medals.insert(new DedalModel(null, 4, true, TimeUtils.getTimeYMD(0), "11:22:33:44:55:66", "1"));

        Ui.tap(main.findViewById(R.id.tv_medal));
        MyDedalActivity2 medal = Ui.next(main, MyDedalActivity2.class);
        RecyclerView all = medal.getSupportFragmentManager().findFragmentByTag("AllDedalFragment").getView().findViewById(R.id.recycler_dedal);
        // The all tab lists one item per medal name in the resource array, whatever the table
        // holds.
        assertEquals(main.getResources().getStringArray(R.array.icon_dedal_text).length, all.getAdapter().getItemCount());
        ((TabLayout) medal.findViewById(R.id.tab_layout)).getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        RecyclerView self = medal.getSupportFragmentManager().findFragmentByTag("SelfDedalFragment").getView().findViewById(R.id.recycler_dedal);
        assertEquals(1, self.getAdapter().getItemCount());
        assertEquals(main.getResources().getStringArray(R.array.icon_dedal_text)[2],
                ((TextView) self.getChildAt(0).findViewById(R.id.text_dedal)).getText().toString());
        Phone.screenshot(medal, "profile_medals_self");

        Ui.tap(main.findViewById(R.id.tv_grade));
        GradeActivity grade = Ui.next(main, GradeActivity.class);
        String[] grades = main.getResources().getStringArray(R.array.grade_text);
        // 600 shows the second grade as 600 of 900, with 900 - 600 = 300 still needed for the
        // third.
        assertEquals(grades[1], text(grade, R.id.tv_grade));
        assertEquals(main.getString(R.string.growth_value_2, "600/900"), text(grade, R.id.tv_chengzhang));
        assertEquals(main.getString(R.string.need_value_class, "300", grades[2]), text(grade, R.id.tv_need));
        Phone.screenshot(grade, "profile_grade_600");
        Ui.tap(grade.findViewById(R.id.iv_menu));
        // The grade screen's menu popup uses the tv_search_device id for its entry that opens the
        // grade help.
        Ui.tap(shadowOf(Phone.app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_search_device));
        Phone.screenshot(Ui.next(grade, GradeHelpActivity.class), "profile_GradeHelpActivity");
    }

    @Test
    public void helpOpensOneAnswerAtATimeMyDataOpensEachRecordAboutShowsVersionAndAgreement() throws Exception {
        MainActivity main = mineTab();
        Ui.tap(main.findViewById(R.id.ir_use_help));
        UseHelpOneActivity help = Ui.next(main, UseHelpOneActivity.class);
        RecyclerView problems = help.findViewById(R.id.recy);
        // Both rows must already be laid out as children 0 and 1 of the recycler.
        View first = problems.getChildAt(0), second = problems.getChildAt(1);
        Ui.tap(first.findViewById(R.id.tv_title));
        // Opening the second answer must close the first, leaving only one expanded.
        Ui.tap(second.findViewById(R.id.tv_title));
        Ui.idle(1);
        // Titles are numbered from 1, so the second row reads "2." followed by title index 1.
        assertEquals("2." + main.getResources().getStringArray(R.array.common_problem_titles)[1], ((TextView) second.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(main.getResources().getStringArray(R.array.common_problem_contents)[1], ((TextView) second.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.VISIBLE, second.findViewById(R.id.expandableLayout).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.expandableLayout).getVisibility());
        Ui.idle(1);
        Phone.screenshot(help, "profile_help_answer");

        Ui.tap(main.findViewById(R.id.ir_my_data));
        MyDataActivity data = Ui.next(main, MyDataActivity.class);
        int[] rows = {R.id.ir_step_data, R.id.ir_sleep_data, R.id.ir_hr_data, R.id.ir_bp_data, R.id.ir_bo_data, R.id.ir_bt_data,
                R.id.ir_sport_data, R.id.ir_drink_data, R.id.ir_weight_data, R.id.ir_mindful_data};
        Class<?>[] screens = {StepActivity.class, SleepActivity.class, HrDataActivity.class, BpDataActivity.class, BoDataActivity.class,
                BtDataActivity.class, SportDataActivity.class, DrinkDataActivity.class, WeightDataActivity.class, MindfulDataActivity.class};
        // Each tap must start the screen at the same index; the started intent is checked by class
        // name without building that screen.
        for (int i = 0; i < rows.length; i++) {
            Ui.tap(data.findViewById(rows[i]));
            assertEquals(screens[i].getName(), shadowOf(data).getNextStartedActivity().getComponent().getClassName());
        }

        Ui.tap(main.findViewById(R.id.ir_about));
        AboutActivity about = Ui.next(main, AboutActivity.class);
        assertEquals(main.getString(R.string.version, "1"), text(about, R.id.tv_version));
        Ui.tap(about.findViewById(R.id.ir_user_agreement));
        PrivacyPolicyActivity agreement = Ui.next(about, PrivacyPolicyActivity.class);
        assertEquals(main.getString(R.string.user_agreen), text(agreement, R.id.tv_title));
        assertTrue(shadowOf((WebView) agreement.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("/user_agreement_en"));
    }

    @Test
    public void checkingForUpdatesFromTheMineTabSaysLatestOrOffersTheNewerVersion() throws Exception {
        AppApplication.google = 1;
        AppServer server = AppServer.start();
        int installed = AppUtils.getAppVersionCode(Phone.app());
        server.setAppVersion("AdorHealth", 0, installed, "same");
        MainActivity main = mineTab();
        // Lets the start-up work finish before the tap, so the toast read below comes from the
        // tap.
        settle();
        Ui.tap(main.findViewById(R.id.ir_check_update));
        settle();
        assertEquals(main.getString(R.string.lastest_version), ShadowToast.getTextOfLatestToast());

        // The server's version is raised in place, and the next tap sees it without rebuilding the
        // screen.
        server.setAppVersion("AdorHealth", 0, installed + 1, "newer");
        Ui.tap(main.findViewById(R.id.ir_check_update));
        settle();
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertEquals(main.getString(R.string.version_update_text), ((TextView) update.findViewById(android.R.id.message)).getText().toString());
        Phone.screenshot(main, "profile_update_offered");
    }

    @Test
    public void userInfoShowsAndSavesImperialUnitsAndTheAvatarPickedFromTheGallery() throws Exception {
        MainActivity main = mineTab();
        // With both unit flags false, the stored 170 cm and 70 kg show as 66 in (170 / 2.54 ≈
        // 66.9) and 154 lbs (≈ 154.3), truncated.
        SPUtils.putBoolean(main, SPUtils.LENGTH_UNIT, false);
        SPUtils.putBoolean(main, SPUtils.WEIGHT_UNIT, false);
        Ui.tap(main.findViewById(R.id.tv_userinfo));
        UserInfoActivity info = Ui.next(main, UserInfoActivity.class);
        assertEquals("66 in 154 lbs", Ui.right(info, R.id.ir_height) + " " + Ui.right(info, R.id.ir_weight));
        // The item indices are offset by 19 and 22, so 49 and 154 select 68 in and 176 lbs.
        Ui.pick(info, R.id.ir_height, 68 - 19);
        Ui.pick(info, R.id.ir_weight, 176 - 22);
        assertEquals("68 in 176 lbs", Ui.right(info, R.id.ir_height) + " " + Ui.right(info, R.id.ir_weight));

        // Phone.screenshot returns the file it wrote; the gallery result below points to that
        // file.
        File photo = Phone.screenshot(main, "profile_avatar_source");
        Intent gallery = new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // Registers a handler for this exact pick intent, so a lookup for an activity that can
        // take it finds one.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(gallery, new ResolveInfo());
        Ui.tap(info.findViewById(R.id.iv_head_portrait));
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_album));
        Intent picked = shadowOf(info).getNextStartedActivityForResult().intent;
        // The result carries a file URI, and that same string is what the user row stores as its
        // image URL.
        shadowOf(info).receiveResult(picked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo.getAbsoluteFile())));
        settle();
        Phone.screenshot(info, "profile_user_info_imperial");
        // After Ui.topRight, the row must hold 68 × 2.54 = 172.72 cm and 176 × 0.45359236 ≈ 79.83
        // kg.
        Ui.topRight(info);

        UserInfo saved = AppApplication.getInstance().getDaoSession().getUserInfoDao().loadByRowId(1);
        assertEquals(68 * 2.54f, saved.getHeight(), 0.01f);
        assertEquals(176 * 0.45359236f, saved.getWeight(), 0.01f);
        assertEquals(Uri.fromFile(photo.getAbsoluteFile()).toString(), saved.getImg_url());
        settle();
        // The main screen's avatar must now be a bitmap drawable loaded from the saved image.
        assertTrue(((ImageView) main.findViewById(R.id.iv_head_portrait)).getDrawable() instanceof BitmapDrawable);
        Phone.screenshot(main, "profile_mine_avatar");
    }

    @Test
    public void avatarTakenWithTheCameraGoesToTheGalleryIsSavedAndShown() throws Exception {
        // The provider's rows record each insert and are read after the photo is saved.
        MediaStoreProvider gallery = Phone.gallery();
        MainActivity main = mineTab();
        shadowOf(Phone.app()).grantPermissions(Manifest.permission.CAMERA);
        // Camera permission and a handler for the capture intent are in place before the avatar
        // dialog is used.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), new ResolveInfo());
        Ui.tap(main.findViewById(R.id.tv_userinfo));
        UserInfoActivity info = Ui.next(main, UserInfoActivity.class);
        Ui.tap(info.findViewById(R.id.iv_head_portrait));
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_photo));
        Intent camera = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap photo = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);   // the camera's picture without an output uri
        photo.eraseColor(Color.RED);
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        settle();
        Ui.topRight(info);

        String url = AppApplication.getInstance().getDaoSession().getUserInfoDao().loadByRowId(1).getImg_url();
        ContentValues row = gallery.rows.get(gallery.rows.size() - 1);
        // The stored URL is the media store content URI with the new row's id appended.
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.getAsLong(MediaStore.MediaColumns._ID)).toString(), url);
        // The file at the row's DATA path must hold the whole photo, 160 pixels tall.
        assertEquals(160, ImageIO.read(new File(row.getAsString(MediaStore.MediaColumns.DATA))).getHeight());
        settle();
        assertTrue(((ImageView) main.findViewById(R.id.iv_head_portrait)).getDrawable() instanceof BitmapDrawable);
        Phone.screenshot(main, "profile_mine_camera_avatar");
    }
}
