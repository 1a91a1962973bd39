/*
 * Drives a first run end to end: the agreement dialog, then the nickname, sex and birth date,
 * skin, height and weight, and step-target screens, each opened from the one before, ending at the
 * main screen. Wheels are set as offsets from their first values, and screenshots record the wheel
 * screens. The activity results are then passed back down the chain, row 1 of the user table is
 * checked field by field, and a second launch goes straight to the main screen.
 */
package com.belnono.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.widget.EditText;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.model.UserInfo;
import com.belnono.settings.Ui;
import com.belnono.ui.MainActivity;
import com.belnono.ui.setting.StepFiveActivity;
import com.belnono.ui.setting.StepFourActivity;
import com.belnono.ui.setting.StepOneActivity;
import com.belnono.ui.setting.StepSevenActivity;
import com.belnono.ui.setting.StepTwoActivity;
import com.belnono.util.TimeUtils;
import com.contrarywind.view.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import host.Phone;

/** Job 1: a new user goes from the launcher through every step to the main screen; a second start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OnboardingTest {

    @Test
    public void newUserSavesFullProfileAndReturningUserGoesStraightToMain() throws Exception {
        Activity guider = Phone.launch();
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree));
        Ui.tap(guider.findViewById(R.id.tv_next));

        StepOneActivity one = Ui.next(guider, StepOneActivity.class);
        ((EditText) one.findViewById(R.id.et_nickname)).setText(" Lin ");
        Ui.tap(one.findViewById(R.id.tv_next));
        StepTwoActivity two = Ui.next(one, StepTwoActivity.class);
        Ui.tap(two.findViewById(R.id.rb_female));
        // The year wheel starts at 1920, so index 70 selects 1990.
        Ui.drag(two.findViewById(R.id.wv_year), 1990 - 1920);
        Ui.drag(two.findViewById(R.id.wv_day), 30);    // 31 January, then February: the day wheel follows
        // February 1990 has 28 days, so the day chosen as 31 ends as 28, which the saved day
        // confirms.
        Ui.drag(two.findViewById(R.id.wv_month), 1);
        Phone.screenshot(two, "profile_step_two");
        assertTrue(two.findViewById(R.id.tv_next).getGlobalVisibleRect(new Rect())); // the wheels leave it on the screen
        Ui.tap(two.findViewById(R.id.tv_next));
        StepFourActivity four = Ui.next(two, StepFourActivity.class);
        Ui.tap(four.findViewById(R.id.rb_skin_3));
        Phone.screenshot(four, "profile_step_four");
        Ui.tap(four.findViewById(R.id.tv_next));
        StepFiveActivity five = Ui.next(four, StepFiveActivity.class);
        // The height and weight wheels start at 50 and 10, so indices 130 and 62 give 180 and 72.
        Ui.drag(five.findViewById(R.id.wv_height), 180 - 50);
        Ui.drag(five.findViewById(R.id.wv_weight), 72 - 10);
        Phone.screenshot(five, "profile_step_five");
        assertTrue(five.findViewById(R.id.tv_next).getGlobalVisibleRect(new Rect())); // the wheels leave it on the screen
        Ui.tap(five.findViewById(R.id.tv_next));
        StepSevenActivity seven = Ui.next(five, StepSevenActivity.class);
        // The step wheel counts in thousands from 4000, so index 10 - 4 = 6 picks 10000, the saved
        // target.
        Ui.drag((WheelView) seven.findViewById(R.id.wv_step), 10000 / 1000 - 4);
        Phone.screenshot(seven, "profile_step_seven");
        assertTrue(seven.findViewById(R.id.tv_next).getGlobalVisibleRect(new Rect())); // the wheels leave it on the screen
        Ui.tap(seven.findViewById(R.id.tv_next));
        Ui.next(seven, MainActivity.class);

        // RESULT_OK unwinds the chain, each step handing it back to the one that started it.
        Activity[] chain = {one, two, four, five, seven};
        // Robolectric does not deliver results between activities, so from step seven down to step
        // two each screen must be finishing with RESULT_OK, and its result is handed by hand to
        // the screen before it. The step one check after the loop shows that the last hand-off
        // closes it too.
        for (int i = chain.length - 1; i > 0; i--) {
            assertTrue(chain[i].isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(chain[i]).getResultCode());
            shadowOf(chain[i - 1]).receiveResult(chain[i].getIntent(), Activity.RESULT_OK, null);
        }
        assertTrue(one.isFinishing());

        // The profile is read from row id 1. Female is stored as the string "0", age is derived
        // from the current year, and the third skin button stores the ARGB value 0xffdeb597.
        UserInfo saved = AppApplication.getInstance().getDaoSession().getUserInfoDao().loadByRowId(1);
        assertEquals("Lin", saved.getName());
        assertEquals("0", saved.getSex());
        assertEquals(1990, saved.getYear());
        assertEquals(2, saved.getMonth());
        assertEquals(28, saved.getDay());
        assertEquals(TimeUtils.getCurrentYear() - 1990, saved.getAge());
        assertEquals(0xffdeb597, saved.getSkinColor());
        assertEquals(180f, saved.getHeight(), 0f);
        assertEquals(72f, saved.getWeight(), 0f);
        assertEquals(10000, saved.getTarget_step());

        // Once row 1 exists, the launcher finishes at once, and the next activity it starts is the
        // main screen.
        Activity second = Phone.launch();
        assertTrue(second.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }
}
