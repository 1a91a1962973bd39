/*
 * Runs the registration screen against a local AppServer. The screen asks for a code, the test
 * reads that code back from the server, types it with the passwords and taps register. Requests
 * run on an IO thread and answer through the main looper, so await polls a condition while idling
 * the looper. Results are read from toasts, the next started activity, preferences and the
 * server's accounts.
 */
package com.belnono.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnono.R;
import com.belnono.ui.mine.BasicUserInfoActivity;
import com.belnono.ui.user.RegistActivity;
import com.belnono.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import host.AppServer;
import host.Phone;

/** Registering against the server stand-in: RegistActivity is opened by intent, as nothing in the app starts it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegisterTest {
    private AppServer server;
    private RegistActivity screen;

    @Before
    public void start() throws Exception {
        // A new server for each test, so codes and accounts never carry over between tests.
        server = AppServer.start();
        shadowOf(Phone.app()).grantPermissions(Manifest.permission.CAMERA);
        screen = Robolectric.buildActivity(RegistActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Lets the request run on its IO thread and its answer arrive on the main looper. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls at most 200 times at 25 ms, about five seconds. On timeout it returns quietly and
        // leaves the assertion after it to report the failure.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            // Each pass runs whatever the IO thread has posted back to the main thread.
            ShadowLooper.idleMainLooper();
        }
    }

    private Intent registered() throws InterruptedException {
        // Peeks first so that waiting consumes nothing, then takes the intent once it has
        // appeared.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    private void toastSays(String text) throws InterruptedException {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        // Asserted again after the wait so that a timeout fails showing the actual latest toast.
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void phoneWithChosenCountryRegistersAndOpensBasicProfile() throws Exception {
        click(R.id.tv_country);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recy);
        // The third entry of the country list; its name and dialling prefix appear in the country
        // field.
        list.getChildAt(2).performClick();
        assertEquals("United Kingdom+44", ((TextView) screen.findViewById(R.id.tv_country)).getText().toString());

        type(R.id.et_account, "7700900123");
        click(R.id.tv_get_code);
        // The exact toast the screen shows once the server accepts the code request.
        toastSays("短信验证码发送成功，请注意查收");
        TextView getCode = screen.findViewById(R.id.tv_get_code);
        // While the countdown runs, the button is disabled and its text counts down.
        assertFalse(getCode.isEnabled());
        assertTrue(getCode.getText().toString().startsWith("还剩"));
        Phone.screenshot(screen, "regist");

        // The server keys the account by prefix plus number: 44 and 7700900123 give 447700900123.
        type(R.id.et_verify_code, server.lastCode("447700900123"));
        type(R.id.et_password, "secret1");
        type(R.id.et_password2, "secret1");
        click(R.id.tv_register);
        assertEquals(BasicUserInfoActivity.class.getName(), registered().getComponent().getClassName());
        assertTrue(server.hasAccount("447700900123"));
        // The first account the server creates gets id 1, and the stored login type is 0.
        assertEquals("1", SPUtils.getString(screen, SPUtils.USER_ID));
        assertEquals(0, SPUtils.getInt(screen, SPUtils.LOGIN_TYPE));
    }

    /**
     * Fills all four fields and taps register, leaving any waiting to the caller.
     */
    private void register(String account, String code, String password, String password2) {
        type(R.id.et_account, account);
        type(R.id.et_verify_code, code);
        type(R.id.et_password, password);
        type(R.id.et_password2, password2);
        click(R.id.tv_register);
    }

    @Test
    public void emailRegistersWithoutPrefix() throws Exception {
        // Switches the account field to email; an email account is keyed at the server without any
        // dialling prefix.
        click(R.id.tv_register_type);
        type(R.id.et_account, "new.user@mail.example");
        click(R.id.tv_get_code);
        toastSays("邮件已发送，请注意查收");
        register("new.user@mail.example", server.lastCode("new.user@mail.example"), "pw", "pw");
        assertEquals(BasicUserInfoActivity.class.getName(), registered().getComponent().getClassName());
        assertTrue(server.hasAccount("new.user@mail.example"));
    }

    @Test
    public void serverRefusesWrongCodeAndExistingAccountWithNetworkToast() throws Exception {
        String refused = screen.getString(R.string.network_no_available);
        type(R.id.et_account, "13800000000");
        click(R.id.tv_get_code);
        // With no country chosen the prefix 86 is applied, so 13800000000 is keyed as
        // 8613800000000.
        await(() -> server.lastCode("8613800000000") != null);
        String code = server.lastCode("8613800000000");
        // Picks a code certain to differ from the real one: 111111 if the real one is 000000,
        // otherwise 000000.
        register("13800000000", code.equals("000000") ? "111111" : "000000", "pw", "pw");
        // The screen reports the server's refusal with the same toast as a network failure.
        toastSays(refused);
        assertFalse(server.hasAccount("8613800000000"));
        // After a refused registration no user id is stored, which the null default shows.
        assertNull(SPUtils.getString(screen, SPUtils.USER_ID, null));

        register("13800000000", code, "pw", "pw");
        registered();
        // Clears the earlier refusal toast, which has the same text, so the check below passes
        // only on a new toast.
        ShadowToast.reset();
        // A new screen, since the previous one has already started the basic profile.
        screen = Robolectric.buildActivity(RegistActivity.class).setup().get();
        type(R.id.et_account, "13800000000");
        click(R.id.tv_get_code);
        await(() -> server.lastCode("8613800000000") != null);
        // A valid, fresh code for an account that already exists must still be refused.
        register("13800000000", server.lastCode("8613800000000"), "pw", "pw");
        toastSays(refused);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void ownChecksRefuseBadNumberBadEmailAndMismatchedPasswordsBeforeAsking() throws Exception {
        type(R.id.et_account, "12ab");
        click(R.id.tv_get_code);
        // These checks happen in the screen itself, so their toasts appear at once without
        // waiting.
        assertEquals("您输入的手机号有误", ShadowToast.getTextOfLatestToast());
        register("12ab", "123456", "pw", "pw");
        assertEquals("请输入正确的手机号或邮箱", ShadowToast.getTextOfLatestToast());
        register("13800000000", "123456", "pw", "pw2");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        click(R.id.tv_register_type);
        type(R.id.et_account, "user@mail");
        click(R.id.tv_get_code);
        assertEquals("您输入的邮箱有误", ShadowToast.getTextOfLatestToast());
        // The invalid email never reached the server, and the button stays enabled.
        assertNull(server.lastCode("user@mail"));
        assertTrue(screen.findViewById(R.id.tv_get_code).isEnabled());
    }

    @Test
    public void codeSentAfterTheScreenClosedIsStillAnnounced() throws Exception {
        ActivityController<RegistActivity> closing = Robolectric.buildActivity(RegistActivity.class).setup();
        screen = closing.get();
        type(R.id.et_account, "13800000000");
        click(R.id.tv_get_code);
        // Destroys the screen while the code request is still in flight; its reply must still
        // produce the toast.
        closing.pause().stop().destroy();
        toastSays("短信验证码发送成功，请注意查收");
    }
}
