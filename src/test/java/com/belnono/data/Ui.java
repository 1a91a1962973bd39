package com.belnono.data;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.ui.BaseActivity;
import com.belnono.ui.home.HomeFragment2;
import com.contrarywind.view.WheelView;
import com.google.android.material.tabs.TabLayout;
import com.yanzhenjie.recyclerview.SwipeMenuView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.concurrent.TimeUnit;

import host.SimBand;

import static org.robolectric.Shadows.shadowOf;

/** Test side of the user: opens the health home, reads a label, taps a view, turns a wheel. */
final class Ui {
    private Ui() {
    }

    /** The band bound (saved as the app does once paired); the screens' reading tasks run in turn, as they would finish before the next tap. */
    static SimBand bound() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        return SimBand.attach();
    }

    /** The health home started against the attached band: it connects and syncs the band's records, as when the app opens. */
    static FragmentActivity home() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        AppApplication.google = 1;
        FragmentActivity home = Robolectric.buildActivity(BaseActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment2()).commitNow();
        ShadowLooper.idleMainLooper(40, TimeUnit.SECONDS);
        return home;
    }

    /** Taps the first view of this class (a home card) under the activity's window and returns what it starts. */
    static Intent open(Activity activity, Class<? extends View> card) {
        find(activity.getWindow().getDecorView(), card).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static View find(View view, Class<? extends View> cls) {
        if (cls.isInstance(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), cls);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Selects the screen's tab at this position and returns the page it shows. */
    static View tab(FragmentActivity screen, int position) {
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(position).select();
        ShadowLooper.idleMainLooper();
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            if (!page.isHidden()) {
                return page.getView();
            }
        }
        return null;
    }

    /** Drags the wheel (down for a lower item, up for a higher one) until it stands on value, then lets go. */
    static void turn(WheelView wheel, Object value, boolean down) {
        long t = SystemClock.uptimeMillis();
        float y = 0;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, y, 0));
        while (!wheel.getAdapter().getItem(wheel.getCurrentItem()).equals(value)) {
            y += down ? 4 : -4;
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 0, y, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, y, 0));
    }

    /** Taps the first item of the swipe menu behind a row (the delete of the history lists). */
    static boolean swipeMenu(View row) {
        if (row instanceof SwipeMenuView && ((ViewGroup) row).getChildCount() > 0) {
            ((ViewGroup) row).getChildAt(0).performClick();
            ShadowLooper.idleMainLooper();
            return true;
        }
        for (int i = 0; row instanceof ViewGroup && i < ((ViewGroup) row).getChildCount(); i++) {
            if (swipeMenu(((ViewGroup) row).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }
}
