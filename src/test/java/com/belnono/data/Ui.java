package com.belnono.data;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.yanzhenjie.recyclerview.SwipeMenuView;

import org.robolectric.shadows.ShadowLooper;

/** Test side of the user: reads a label, taps a view, turns a wheel. */
final class Ui {
    private Ui() {
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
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
