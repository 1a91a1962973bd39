/*
 * Starts a local app server with a given version number, builds the main screen, and counts the
 * shown dialogs that carry the update message. With the installed version code no dialog is
 * expected; with one above it, exactly one. The second test clicks that dialog's positive button
 * and finds the view intent it starts.
 */
package com.belnono.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.ui.MainActivity;
import com.belnono.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import host.AppServer;
import host.Phone;

/** Job 3: the app-update check at the main screen's start against the server's newest version. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    /**
     * Waits about one second, in 40 steps of 25 ms, idling the main looper each time so that the
     * background check can return and post its dialog. It then counts every shown dialog whose
     * message view holds the update text, passing over dialogs that have no message view.
     */
    private static int updateDialogs() throws InterruptedException {
        int found = 0;
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView message = dialog.findViewById(android.R.id.message);
            if (message != null && Phone.app().getString(R.string.version_update_text).contentEquals(message.getText())) {
                found++;
            }
        }
        return found;
    }

    @Test
    public void newerVersionShowsTheUpdateDialogSameVersionNone() throws Exception {
        AppApplication.google = 1;
        AppServer server = AppServer.start();
        // The installed version code is the baseline: equal to it means no update, one above it
        // means a newer version.
        int installed = AppUtils.getAppVersionCode(Phone.app());
        server.setAppVersion("AdorHealth", 0, installed, "same");
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(0, updateDialogs());

        server.setAppVersion("AdorHealth", 0, installed + 1, "newer");
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, updateDialogs());
    }

    @Test
    public void updateNowOpensTheAppStorePage() throws Exception {
        AppApplication.google = 1;
        AppServer.start().setAppVersion("AdorHealth", 0, AppUtils.getAppVersionCode(Phone.app()) + 1, "newer");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(1, updateDialogs());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Intents come out in start order; the loop below takes them until the first ACTION_VIEW,
        // and store ends up null if none comes.
        Intent store = shadowOf(main).getNextStartedActivity();
        while (store != null && !Intent.ACTION_VIEW.equals(store.getAction())) { // the permission requests of the main screen
            store = shadowOf(main).getNextStartedActivity();
        }
        assertEquals("https://a.app.qq.com/o/simple.jsp?pkgname=com.belnono", store.getDataString());
        assertFalse(dialog.isShowing());
    }
}
