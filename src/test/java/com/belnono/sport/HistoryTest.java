/*
 * Fills the run and cycling tables, opens the history lists and checks row text, order, swipe
 * deletion and the detail screen a tap starts. The helpers read text views, run the looper before
 * taking the list, click the delete button behind a row, and start the detail activity the list
 * asked for with its intent. Runs use the zh-rCN qualifier and RunRecordDetailActivity, while
 * cycling uses the default locale and CyclingRecordDetailGoogleActivity.
 */
package com.belnono.sport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.db.CyclingModelDao;
import com.belnono.db.RunModelDao;
import com.belnono.model.CyclingModel;
import com.belnono.model.RunModel;
import com.belnono.ui.run.CyclingHistoryRecordActivity;
import com.belnono.ui.run.CyclingRecordDetailGoogleActivity;
import com.belnono.ui.run.RunHistoryRecordActivity;
import com.belnono.ui.run.RunRecordDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import host.Phone;

/** The history list a child page of the sport tab opens: newest first, swipe to delete, tap for the detail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HistoryTest {
    /**
     * One day in milliseconds and a fixed record time, so each inserted row can be placed whole
     * days after START.
     */
    static final long DAY = 86_400_000L, START = 1_700_000_000_000L;
    /**
     * Three points 0.001 degrees of latitude apart, shared by every inserted record.
     */
    static final List<LatLng> TRACK = Arrays.asList(new LatLng(30, 120), new LatLng(30.001, 120), new LatLng(30.002, 120));

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String row(ListView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    static ListView history(Activity activity) {
        // The looper runs first so that rows loaded as the screen starts are in the list.
        ShadowLooper.idleMainLooper();
        return activity.findViewById(R.id.swipeMenuListView);
    }

    /** Taps the delete button behind the row's swipe. */
    static void delete(ListView list, int position) {
        ((ViewGroup) ((ViewGroup) list.getChildAt(position)).getChildAt(0)).getChildAt(0).performClick();
        // One second lets the deletion and the list refresh finish before anything is counted.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    static Activity open(Activity history, ListView list, int position, Class<?> detail) {
        // performItemClick goes through the list's item click listener, which starts the detail
        // screen checked next.
        list.performItemClick(list.getChildAt(position), position, position);
        Intent next = shadowOf(history).getNextStartedActivity();
        assertEquals(detail.getName(), next.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(detail.asSubclass(Activity.class), next).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return shown;
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void runsOnAMapNewestFirstZeroRunsDroppedSwipeDeletesTapOpensDetail() throws Exception {
        RunModelDao dao = AppApplication.getInstance().getDaoSession().getRunModelDao();
        // Arguments as the assertions use them: distance in metres, time in seconds, calories,
        // record time, track.
        dao.insert(new RunModel(null, 1000, 400, 62.16f, START, TRACK));
        // A run with zero distance: the screen drops it from the list and from the table, so both
        // counts are 2.
        dao.insert(new RunModel(null, 0, 5, 0, START + DAY, TRACK));
        dao.insert(new RunModel(null, 2500, 900, 155.4f, START + 2 * DAY, TRACK));
        Activity screen = Robolectric.buildActivity(RunHistoryRecordActivity.class).setup().get();
        ListView list = history(screen);
        assertEquals(2, list.getCount());
        assertEquals(2, dao.count());
        // Newest first: 2500 m shows as 2.50 km, and 900 s over 2.5 km is 360 s per km, shown as
        // 6'00''.
        assertEquals("2.50", row(list, 0, R.id.tv_distance));
        assertEquals("6'00''", row(list, 0, R.id.tv_speed));
        assertEquals("1.00", row(list, 1, R.id.tv_distance));
        Phone.screenshot(screen, "sport_history_amap");

        // Deleting row 0 removes the newest run, leaving the one recorded at START.
        delete(list, 0);
        assertEquals(1, list.getCount());
        assertEquals(START, dao.loadAll().get(0).getRecordTime());
        Activity detail = open(screen, list, 0, RunRecordDetailActivity.class);
        assertEquals("1.00", text(detail, R.id.tv_distance));
        // 400 s is 00:06:40, and over 1 km it is a pace of 6'40''.
        assertEquals("00:06:40", text(detail, R.id.tv_time));
        assertEquals("6'40''", text(detail, R.id.tv_speed));
        assertEquals("62.16", text(detail, R.id.tv_cal));
    }

    @Test
    public void cyclingOnGoogleDeletesTheSwipedRowAndOpensTheGoogleDetail() throws Exception {
        CyclingModelDao dao = AppApplication.getInstance().getDaoSession().getCyclingModelDao();
        dao.insert(new CyclingModel(null, 8000, 1200, 497.28f, START, TRACK));
        dao.insert(new CyclingModel(null, 12000, 1800, 745.92f, START + DAY, TRACK));
        Activity screen = Robolectric.buildActivity(CyclingHistoryRecordActivity.class).setup().get();
        ListView list = history(screen);
        // The 12000 m ride, recorded a day after the 8000 m one, comes first as 12.00.
        assertEquals("12.00", row(list, 0, R.id.tv_distance));
        // Row 1 is the older ride, so the one at START + DAY is left in the table.
        delete(list, 1);
        assertEquals(START + DAY, dao.loadAll().get(0).getRecordTime());
        assertEquals(1, list.getCount());
        Activity detail = open(screen, list, 0, CyclingRecordDetailGoogleActivity.class);
        assertEquals("12.00", text(detail, R.id.tv_distance));
        // 1800 s shows as 00:30:00.
        assertEquals("00:30:00", text(detail, R.id.tv_time));
    }
}
