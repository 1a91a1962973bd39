/*
 * Checks that the login screen's enter button routes according to the first-run flag, and that the
 * SMS-login and both password-reset screens open. Every activity is built by Robolectric, and the
 * next started intent is read from its shadow. The flag is kept in shared preferences, which
 * Robolectric gives each test fresh.
 */
package com.belnono.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.belnono.R;
import com.belnono.ui.MainActivity;
import com.belnono.ui.setting.StepOneActivity;
import com.belnono.ui.user.FindPasswordActivity;
import com.belnono.ui.user.FindPasswordSecondActivity;
import com.belnono.ui.user.LoginActivity;
import com.belnono.ui.user.SmsCodeLoginActivity;
import com.belnono.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import host.Phone;

/** The login screen's "enter" and the screens the manifest declares for SMS login and password reset. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest {

    @Before
    public void cameraGranted() {
        shadowOf(Phone.app()).grantPermissions(Manifest.permission.CAMERA);
    }

    /**
     * Builds a fresh login screen, taps enter and returns the class that was started. It appends "
     * finished" when the login screen closed itself, e.g. "...MainActivity finished".
     */
    private static String enter() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_enter).performClick();
        ShadowLooper.idleMainLooper();
        String next = shadowOf(login).getNextStartedActivity().getComponent().getClassName();
        // Folding the finishing state into the string lets one assertEquals check both the target
        // and whether login stayed open.
        return next + (login.isFinishing() ? " finished" : "");
    }

    @Test
    public void enterOpensStepOneOnFirstRunAndMainAfterwards() {
        // On a first run the flag is unset, so enter opens StepOneActivity and login stays open.
        assertEquals(StepOneActivity.class.getName(), enter());
        // Clearing the flag marks the first run as done; a fresh login screen then goes to the
        // main screen and finishes.
        SPUtils.putBoolean(Phone.app(), SPUtils.IS_FIRST_MAIN, false);
        assertEquals(MainActivity.class.getName() + " finished", enter());
    }

    @Test
    public void smsLoginAndBothPasswordStepsOpen() {
        // Setting up the activity without an exception and finding its content view is the whole
        // check for SMS login.
        assertNotNull(Robolectric.setupActivity(SmsCodeLoginActivity.class).findViewById(android.R.id.content));
        FindPasswordActivity first = Robolectric.setupActivity(FindPasswordActivity.class);
        first.findViewById(R.id.tv_next).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(FindPasswordSecondActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        // The first reset step stays open while the second one starts.
        assertFalse(first.isFinishing());
        assertTrue(Robolectric.setupActivity(FindPasswordSecondActivity.class).getWindow().getDecorView().isAttachedToWindow());
    }
}
