/*
 * Runs the app's start under Robolectric with native graphics. Each test launches through
 * Phone.launch and expects GuiderActivity with its privacy dialog. It then drives the dialog
 * buttons, the two links and the next button through click, which lets posted work run before
 * checking started activities, permission requests or finishing. The last test compares the tables
 * in the database file with the DAOs of the greenDAO session.
 */
package com.belnono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.webkit.WebView;

import com.belnono.ui.GuiderActivity;
import com.belnono.ui.mine.PrivacyPolicyActivity;
import com.belnono.ui.setting.StepOneActivity;

import org.greenrobot.greendao.AbstractDao;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashSet;
import java.util.Set;

import host.Phone;

/** The start: the launcher from the manifest, its privacy dialog and links, "next", and the database. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // A click runs at once, but work it posts to the main looper, such as a new dialog or an
        // activity start, happens only once the looper is idled, so asserts come after this.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void launcherShowsBannerAndPrivacyDialog() throws Exception {
        Activity activity = Phone.launch();
        assertTrue(activity instanceof GuiderActivity);
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        assertNotNull(privacy.findViewById(R.id.tv_agree));
        // Only checks that the screenshot result is not empty.
        assertTrue(Phone.screenshot(activity, "guider").length() > 0);

        click(privacy, R.id.tv_agree);
        // Agreeing must lead to a permission request that includes fine location.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertTrue(java.util.Arrays.asList(asked).contains(Manifest.permission.ACCESS_FINE_LOCATION));
    }

    @Test
    public void disagreeLeadsToSecondDialogAndThenFinishes() throws Exception {
        Activity activity = Phone.launch();
        // Disagreeing in the first dialog is expected to open a second dialog instead of closing
        // the app; only disagreeing there finishes the activity.
        click(ShadowDialog.getLatestDialog(), R.id.tv_disagree);
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second.isShowing());
        assertNotNull(second.findViewById(R.id.tv_view_privacy));
        click(second, R.id.tv_disagree);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void linksOpenTheirPagesAndNextOpensStepOne() throws Exception {
        Activity activity = Phone.launch();
        Dialog privacy = ShadowDialog.getLatestDialog();
        click(privacy, R.id.tv_user_agreement);
        // getNextStartedActivity takes started intents off a queue in order, so each click's
        // intent is read before the next click.
        Intent agreement = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), agreement.getComponent().getClassName());
        click(privacy, R.id.tv_privacy_policy);
        Intent policy = shadowOf(activity).getNextStartedActivity();

        // Each captured intent starts its own PrivacyPolicyActivity, and the WebView's last loaded
        // URL shows which page that intent asked for.
        PrivacyPolicyActivity page = Robolectric.buildActivity(PrivacyPolicyActivity.class, policy).setup().get();
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.contains("privacy"));
        page = Robolectric.buildActivity(PrivacyPolicyActivity.class, agreement).setup().get();
        url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        // Both spellings of the agreement page name are accepted.
        assertTrue(url, url.contains("ser_agreement") || url.contains("serAgreement"));

        // The next button is on the activity, not the dialog, and it must start StepOneActivity.
        activity.findViewById(R.id.tv_next).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(StepOneActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void databaseHoldsEveryTable() {
        Set<String> tables = new HashSet<>();
        // OPEN_READONLY does not create the file, so the database must already exist at that path
        // when the test runs.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(Phone.app().getDatabasePath("adore-db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null)) {
            while (c.moveToNext()) {
                tables.add(c.getString(0));
            }
        }
        db.close();
        int daos = 0;
        for (AbstractDao<?, ?> dao : AppApplication.getInstance().getDaoSession().getAllDaos()) {
            // The table name is the failure message, so a failing run names the missing table.
            assertTrue(dao.getTablename(), tables.contains(dao.getTablename()));
            daos++;
        }
        // Pins the DAO count, so adding or removing an entity means changing this number.
        assertEquals(32, daos);
    }
}
