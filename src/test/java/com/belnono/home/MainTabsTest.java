/*
 * Opens MainActivity under Robolectric with native graphics and exercises its bottom tabs and
 * sport pages. The first test checks that the first-start flag was written, that ForegroundService
 * was started and that NotificationService is enabled. It then clicks each tab in turn and checks
 * that only the chosen fragment is visible, and taps the sport tab's title strip to reach its
 * third page. The second test opens the sport and mine tabs for both values of
 * AppApplication.google while holding back AsyncTask work, destroys the screen, and only then runs
 * the held tasks. The third recreates the screen and checks that each sport page keeps its own
 * title and history screen.
 */
package com.belnono.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.service.ForegroundService;
import com.belnono.service.NotificationService;
import com.belnono.ui.MainActivity;
import com.belnono.ui.home.DeviceFragment;
import com.belnono.ui.home.HomeFragment;
import com.belnono.ui.home.MineFragment;
import com.belnono.ui.run.CyclingHistoryRecordActivity;
import com.belnono.ui.run.RunFragment2;
import com.belnono.ui.run.RunHistoryRecordActivity;
import com.belnono.ui.run.WalkHistoryRecordActivity;
import com.belnono.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import host.Phone;

/** Job 1: the main screen that onboarding opens: its four tabs, the first-start flag, the services. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainTabsTest {

    @Test
    public void fourTabsSwitchAndStartMarksMainAndStartsServices() throws Exception {
        // Set before the screen is built; the later tests loop over the values 1 and 2.
        AppApplication.google = 1;
        shadowOf(Phone.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The default true comes back when the flag is absent, so false proves the start wrote it.
        assertFalse(SPUtils.getBoolean(main, SPUtils.IS_FIRST_MAIN, true));
        boolean foreground = false;
        // Drains every started service intent; the |= keeps the flag true once any of them names
        // ForegroundService, whatever the order they came in.
        for (Intent started; (started = shadowOf(Phone.app()).getNextStartedService()) != null; ) {
            foreground |= started.getComponent().getClassName().equals(ForegroundService.class.getName());
        }
        assertTrue(foreground);
        // The component must read as explicitly enabled, not as the default state.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                main.getPackageManager().getComponentEnabledSetting(new ComponentName(main, NotificationService.class)));

        int[] tabs = {R.id.rb_home, R.id.rb_sport, R.id.rb_device, R.id.rb_mine};
        Class<?>[] shown = {HomeFragment.class, RunFragment2.class, DeviceFragment.class, MineFragment.class};
        String[] names = {"main_home", "main_sport", "main_device", "main_mine"};
        for (int i = 0; i < 4; i++) {
            main.findViewById(tabs[i]).performClick();
            ShadowLooper.idleMainLooper();
            // Only the tabs clicked so far are checked, since j stops at i, and fragments are
            // found by their simple class name as tag. For example, at i = 2 home and sport must
            // be hidden and device visible.
            for (int j = 0; j <= i; j++) {
                Fragment f = main.getSupportFragmentManager().findFragmentByTag(shown[j].getSimpleName());
                assertEquals(shown[j].getSimpleName(), i == j, f.isVisible());
            }
            Phone.screenshot(main, names[i]);
        }
        main.findViewById(R.id.rb_sport).performClick();
        ShadowLooper.idleMainLooper();
        View titles = main.findViewById(R.id.indicator_run_fragment3); // the default theme's
        ViewPager pages = main.findViewById(R.id.viewpager_run);
        // The title strip must have a height and sit above the pager, or the tap below would not
        // land on a title.
        assertTrue(titles.getHeight() > 0 && pages.getHeight() > 0 && pages.getTop() >= titles.getBottom());
        long now = SystemClock.uptimeMillis(); // a tap on the third title
        // An ACTION_UP at five sixths of the width and half the height falls in the middle of the
        // strip's last third, and the pager must then show index 2.
        titles.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, titles.getWidth() * 5 / 6f, titles.getHeight() / 2f, 0));
        ShadowLooper.idleMainLooper();
        assertEquals(2, pages.getCurrentItem());
        ArrayList<View> running = new ArrayList<>(); // the riding page holds the text its code sets, no other
        ((FragmentPagerAdapter) pages.getAdapter()).getItem(2).getView().findViewsWithText(running, main.getString(R.string.cumulative_running), View.FIND_VIEWS_WITH_TEXT);
        assertTrue(running.isEmpty());
        main.findViewById(R.id.rb_home).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("HomeFragment").isVisible());
    }

    @Test
    public void sportAndMineTabsClosedBeforeTheirTotalsAreReadTakeThemWithoutACrash() {
        shadowOf(Phone.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SPUtils.putString(Phone.app(), SPUtils.MAC_ADDRESS, "AA:BB:CC:DD:EE:FF");
        List<Runnable> reading = new ArrayList<>();
        // AsyncTask work is collected in the list instead of being run, so none of it completes
        // while a screen is open.
        ShadowPausedAsyncTask.overrideExecutor(reading::add);
        for (int google : new int[]{1, 2}) { // the AMap side's pages and the Google side's
            AppApplication.google = google;
            ActivityController<MainActivity> open = Robolectric.buildActivity(MainActivity.class).setup();
            open.get().findViewById(R.id.rb_sport).performClick();
            ShadowLooper.idleMainLooper();
            ((ViewPager) open.get().findViewById(R.id.viewpager_run)).setCurrentItem(2);
            open.get().findViewById(R.id.rb_mine).performClick();
            ShadowLooper.idleMainLooper();
            // The screen goes all the way to destroyed while its reads are still pending.
            open.pause().stop().destroy();
        }
        // Each held task now runs against fragments that are already closed; the test passes as
        // long as none of them throws.
        for (Runnable task : reading) {
            task.run();
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void sportPagesKeepTheirTitleAndHistoryWhenTheScreenIsMadeAgain() {
        shadowOf(Phone.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        List<String> titles = Arrays.asList(Phone.app().getString(R.string.cumulative_running),
                Phone.app().getString(R.string.cumulative_walking), Phone.app().getString(R.string.cumulative_riding));
        Class<?>[] history = {RunHistoryRecordActivity.class, WalkHistoryRecordActivity.class, CyclingHistoryRecordActivity.class};
        for (int google : new int[]{1, 2}) {
            AppApplication.google = google;
            ActivityController<MainActivity> open = Robolectric.buildActivity(MainActivity.class).setup();
            open.get().findViewById(R.id.rb_sport).performClick();
            ShadowLooper.idleMainLooper();
            // recreate() destroys and rebuilds the activity, and its fragments come back from
            // saved state.
            MainActivity main = open.recreate().get(); // as a turn of the phone does
            main.findViewById(R.id.rb_sport).performClick();
            ViewPager pages = main.findViewById(R.id.viewpager_run);
            pages.setCurrentItem(1); // the three pages are all made
            ShadowLooper.idleMainLooper();
            // With current item 1 and the pager's default offscreen limit of one, pages 0 and 2
            // are kept too, so three children exist.
            assertEquals(3, pages.getChildCount());
            int seen = 0;
            for (int i = 0; i < 3; i++) {
                View page = pages.getChildAt(i);
                // The title's index in the list gives the page type: 0 running, 1 walking, 2
                // riding. A value of -1 means the title matched none of them.
                int type = titles.indexOf(((TextView) page.findViewById(R.id.cumulative_running)).getText().toString());
                assertTrue(type >= 0);
                // Sets bit number type, giving 1, 2 and 4 for the three types, so a total of 7
                // means all three types were seen.
                seen |= 1 << type;
                // Cleared so that the next started activity is the one from this click.
                shadowOf(main).clearNextStartedActivities();
                page.findViewById(R.id.rl_cumulative_running).performClick();
                assertEquals(history[type].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            }
            assertEquals(7, seen); // each page its own
            open.pause().stop().destroy();
        }
    }
}
