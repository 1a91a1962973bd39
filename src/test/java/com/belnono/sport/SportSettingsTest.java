/*
 * Walks from the sport settings screen to the permission settings, and from there to the
 * background-run guide. tap() clicks a view, checks which activity the click requested and builds
 * it from that intent. wheel() finds the brand picker inside the dialog. The test drags the wheel
 * until item 3 is current, confirms, and checks the label and the stored PHONE_NAME preference. It
 * then checks that a freshly built guide shows the same brand.
 */
package com.belnono.sport;

import static com.belnono.sport.HistoryTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.belnono.R;
import com.belnono.ui.run.BackgroundRunSettings;
import com.belnono.ui.run.SportPermissionSettingActivity;
import com.belnono.ui.run.SportSettingActivity;
import com.belnono.util.SPUtils;
import com.contrarywind.view.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

/** The sport settings the sport tab's gear opens, down to the background-run guide and its phone brand. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the wheel's rows are as high as the font's metrics
public class SportSettingsTest {

    /**
     * Builds the requested activity from the very intent the click started, so any extras carry
     * over.
     */
    static Activity tap(Activity activity, int id, Class<? extends Activity> expected) {
        activity.findViewById(id).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(expected, next).setup().get();
        ShadowLooper.idleMainLooper();
        return shown;
    }

    /**
     * Depth-first search that looks at children before the view itself and returns the first
     * WheelView found, or null if the subtree has none.
     */
    static WheelView wheel(View view) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WheelView found = wheel(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return view instanceof WheelView ? (WheelView) view : null;
    }

    @Test
    public void theBrandPickedInTheGuideIsStoredAndShownWhenTheGuideOpensAgain() {
        Activity settings = Robolectric.buildActivity(SportSettingActivity.class).setup().get();
        Activity permission = tap(settings, R.id.rl_sport_permission_settings, SportPermissionSettingActivity.class);
        permission.findViewById(R.id.btn_open_sleep_setting).performClick();
        Intent system = shadowOf(permission).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, system.getAction());
        // The button opens the system's app-details page for the app's own package.
        assertEquals("package:com.belnono", system.getDataString());

        Activity guide = tap(permission, R.id.tv_study, BackgroundRunSettings.class);
        assertEquals(guide.getString(R.string.huawei), text(guide, R.id.tv_phone_name)); // the brand the phone reports is not listed
        guide.findViewById(R.id.phone_name).performClick();
        View panel = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        WheelView brands = wheel(panel);
        long t = SystemClock.uptimeMillis();
        // The drag starts far down, so there is room to move up through several rows.
        float y = 10000;
        // Every event shares the timestamp t, so the gesture has no speed, which should leave no
        // fling.
        brands.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, y, 0));
        // Moves up one pixel at a time and stops as soon as item 3 is current. If y reaches 0
        // first, the brand assertions below fail.
        while (brands.getCurrentItem() != 3 && y > 0) {
            brands.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 0, --y, 0));
        }
        brands.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, y, 0));
        ShadowLooper.idleMainLooper();
        ArrayList<View> sure = new ArrayList<>();
        // The confirm button is found by its text.
        panel.findViewsWithText(sure, guide.getString(R.string.sure), View.FIND_VIEWS_WITH_TEXT);
        sure.get(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(guide.getString(R.string.xiaomi), text(guide, R.id.tv_phone_name));
        // The pick is stored as index 3; 0 would mean the key was never written.
        assertEquals(3, SPUtils.getInt(guide, SPUtils.PHONE_NAME, 0));

        // Built without an intent, so the brand can only come from the stored preference.
        Activity again = Robolectric.buildActivity(BackgroundRunSettings.class).setup().get();
        assertEquals(guide.getString(R.string.xiaomi), text(again, R.id.tv_phone_name));
    }
}
