package com.belnono.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.ui.device.DeviceManagerActivity;
import com.contrarywind.view.WheelView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import java.util.concurrent.TimeUnit;

import host.Phone;
import host.SimBand;

/** The user's side: the device hub opened as the device tab does, taps, pickers, wheels (the profile tests use it too). */
public final class Ui {
    private Ui() {
    }

    public static void idle(int seconds) {
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    /** The hub opened on the bound band's row, and the band connected from its retry row. */
    public static DeviceManagerActivity hub(SimBand band) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("AddedDeviceModel", AppApplication.getInstance().getDaoSession().getAddedDeviceModelDao().loadAll().get(0));
        DeviceManagerActivity hub = Robolectric.buildActivity(DeviceManagerActivity.class,
                new Intent(Phone.app(), DeviceManagerActivity.class).putExtra("bundle", bundle)).setup().get();
        idle(1);
        tap(hub, R.id.tv_retry_connect);
        idle(2);
        return hub;
    }

    public static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Taps the main screen's mine tab and closes what the main screen shows at its start. */
    public static void mine(Activity main) {
        tap(main, R.id.rb_mine);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
    }

    /** The top bar's right text or icon (save, add). */
    public static void topRight(Activity activity) {
        View text = activity.findViewById(R.id.tv_right);
        tap(text.getVisibility() == View.VISIBLE ? text : activity.findViewById(R.id.rl_right));
    }

    /** The value a settings row shows on its right. */
    public static String right(Activity activity, int id) {
        return ((TextView) activity.findViewById(id).findViewById(R.id.tv_right)).getText().toString();
    }

    /** Starts, as the system does, the activity that {@code from} has just started, checking it is {@code cls}. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), String.valueOf(intent.getComponent() == null ? intent : intent.getComponent().getClassName()));
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Hands the result {@code from} has finished with back to {@code to}, which started it. */
    public static void back(Activity from, Activity to) {
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /** Opens the picker behind the view, turns its wheels to these items in order and submits. */
    public static void pick(Activity activity, int id, int... items) {
        tap(activity, id);
        View panel = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        for (int i = 0; i < items.length; i++) {
            drag(wheels(panel).get(i), items[i]);
        }
        panel.findViewsWithText(found, activity.getString(R.string.sure), View.FIND_VIEWS_WITH_TEXT);
        tap(found.get(0));
    }

    public static ArrayList<WheelView> wheels(View view) {
        ArrayList<WheelView> all = new ArrayList<>();
        if (view instanceof WheelView) {
            all.add((WheelView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.addAll(wheels(((ViewGroup) view).getChildAt(i)));
        }
        return all;
    }

    /** Drags the wheel a pixel at a time until {@code item} is centred, then lifts the finger. */
    public static void drag(WheelView wheel, int item) {
        long t = SystemClock.uptimeMillis();
        float y = 10000;
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, y, 0));
        while (wheel.getCurrentItem() != item) {
            y += wheel.getCurrentItem() > item ? 1 : -1;
            wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 0, y, 0));
        }
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, y, 0));
        ShadowLooper.idleMainLooper();
    }
}
