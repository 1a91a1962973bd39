/*
 * Drives the basic profile screen. Each test opens BasicUserInfoActivity, fills the nickname and
 * the picker-backed fields, taps start, then checks the single UserInfo row and the next started
 * activity. The pick helper confirms whatever a picker dialog offers first. The birthday test
 * instead sets wheel positions through Ui.pick. Before each test the camera permission is granted
 * and the UserInfo DAO is fetched.
 */
package com.belnono.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.db.UserInfoDao;
import com.belnono.model.UserInfo;
import com.belnono.settings.Ui;
import com.belnono.ui.MainActivity;
import com.belnono.ui.mine.BasicUserInfoActivity;
import com.belnono.ui.mine.UserInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Calendar;

import host.Phone;

/** The basic profile that registering opens: pickers, avatar, and the UserInfo row it writes. */
@RunWith(RobolectricTestRunner.class)
public class BasicUserInfoTest {
    /**
     * The activity under test; each test assigns it before the helpers use it.
     */
    private BasicUserInfoActivity screen;
    private UserInfoDao dao;

    @Before
    public void open() {
        shadowOf(Phone.app()).grantPermissions(Manifest.permission.CAMERA);
        dao = AppApplication.getInstance().getDaoSession().getUserInfoDao();
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
        // Clicks that show dialogs or post work need the main looper run before their effects can
        // be checked.
        ShadowLooper.idleMainLooper();
    }

    /** Opens the picker behind the view and submits the value it offers first. */
    private void pick(int id) {
        click(id);
        ArrayList<View> found = new ArrayList<>();
        // Finds the confirm button by its label inside the newest dialog's window, so the same
        // helper serves every picker.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, screen.getString(R.string.sure), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void profileWithGalleryAvatarIsSavedAndOpensMain() throws Exception {
        // Registers an activity that answers ACTION_PICK for images, so the screen's album request
        // resolves to something.
        ComponentName gallery = new ComponentName("gallery.app", "gallery.app.Pick");
        IntentFilter pick = new IntentFilter(Intent.ACTION_PICK);
        pick.addCategory(Intent.CATEGORY_DEFAULT);
        pick.addDataType("image/*");
        shadowOf(Phone.app().getPackageManager()).addActivityIfNotPresent(gallery);
        shadowOf(Phone.app().getPackageManager()).addIntentFilterForActivity(gallery, pick);
        screen = Robolectric.buildActivity(BasicUserInfoActivity.class).setup().get();

        ((EditText) screen.findViewById(R.id.et_nickname)).setText("Ann");
        pick(R.id.tv_sex);
        pick(R.id.tv_height);
        pick(R.id.tv_weight);
        pick(R.id.tv_age);
        click(R.id.iv_head_portrait);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_album).performClick();
        // The album choice starts an activity for a result; the test captures that intent and
        // answers it with a content URI, as a gallery would.
        Intent asked = shadowOf(screen).getNextStartedActivity();
        Uri photo = Uri.parse("content://media/external/images/media/7");
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(photo));
        click(R.id.tv_start);

        // Start opens the main screen only once every field has been filled.
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, dao.count());
        UserInfo saved = dao.loadAll().get(0);
        assertEquals("Ann", saved.getName());
        // The pickers' first offers are sex "1", height 180, weight 65 and year 1992.
        assertEquals("1", saved.getSex());
        assertEquals(180f, saved.getHeight(), 0);
        assertEquals(65f, saved.getWeight(), 0);
        assertEquals(1992, saved.getYear());
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 1992, saved.getAge());
        // The avatar field holds the returned URI as text.
        assertEquals(photo.toString(), saved.getImg_url());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the birthday wheels measure their text
    public void aNovemberBirthdayIsSavedAsMonth11AndTheUserInfoScreenShowsIt() throws Exception {
        screen = Robolectric.buildActivity(BasicUserInfoActivity.class).setup().get();
        pick(R.id.tv_sex);
        pick(R.id.tv_height);
        pick(R.id.tv_weight);
        // Wheel positions are zero-based: 1979 is position 79 counted from 1900, November is
        // position 10 and the 3rd is position 2.
        Ui.pick(screen, R.id.tv_age, 1979 - 1900, 11 - 1, 3 - 1);
        click(R.id.tv_start);
        // The month is saved one-based, so position 10 is stored as 11.
        assertEquals(11, dao.loadByRowId(1).getMonth());

        // Follows the started intent into MainActivity, then reaches the profile through the mine
        // tab.
        MainActivity main = Ui.next(screen, MainActivity.class);
        Ui.mine(main);
        Ui.tap(main, R.id.tv_userinfo);
        UserInfoActivity info = Ui.next(main, UserInfoActivity.class);
        // The profile row shows the year and the one-based month joined by a slash.
        assertEquals("1979/11", Ui.right(info, R.id.ir_age));
        Phone.screenshot(info, "user_info_november");
    }

    @Test
    public void missingFieldTurnsRedAndTheOneRowIsUpdatedNotDuplicated() {
        UserInfo row = new UserInfo();
        row.setName("Old");
        // A profile row already exists, so saving must update it rather than add a second one.
        dao.insert(row);
        screen = Robolectric.buildActivity(BasicUserInfoActivity.class).setup().get();
        pick(R.id.tv_sex);
        click(R.id.tv_start);
        // Tapping start with height unset colours that field red and starts nothing.
        assertEquals(screen.getColor(R.color.red), ((TextView) screen.findViewById(R.id.tv_height)).getCurrentTextColor());
        assertNull(shadowOf(screen).getNextStartedActivity());

        pick(R.id.tv_height);
        pick(R.id.tv_weight);
        pick(R.id.tv_age);
        click(R.id.tv_start);
        assertEquals(1, dao.count());
        // The empty nickname field replaced the stored name, which shows the existing row was
        // overwritten.
        assertEquals("", dao.loadByRowId(1).getName());
        // Saving over an existing row closes the screen.
        assertTrue(screen.isFinishing());
    }
}
