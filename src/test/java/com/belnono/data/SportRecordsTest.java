/*
 * Checks the sport record screens opened from the home sport card against records synced from a
 * simulated band. The first test goes through the home sync, the week summary, a run row that
 * opens its stored track, the type filter menu and the weekly goal wheel. Each step is asserted on
 * the same open SportDataActivity. The second test starts from a saved filter index and a set MAC
 * address, and expects the screen to fall back to the all-sports title.
 */
package com.belnono.data;

import static com.belnono.settings.Ui.tap;
import static com.belnono.data.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.db.SportDataModelDao;
import com.belnono.model.RunModel;
import com.belnono.ui.data.SportCountTargetSettingActivity;
import com.belnono.ui.data.SportDataActivity;
import com.belnono.ui.run.RunRecordDetailActivity;
import com.belnono.util.SPUtils;
import com.belnono.widget.band.BandSportView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import host.Phone;
import host.SimBand;

/** Synced sport records from the sport card: the week against the goal, a run row opening its track, the type filter kept. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp")
public class SportRecordsTest {

    @Test
    public void cardOpensTheWeekRowsOpenTheirTrackAndTheFilterAndGoalApply() throws Exception {
        SimBand band = SimBand.attach();
        band.day(0).sports.put(7 * 60, new int[]{4, 1800, 3200, 5000, 180, 90, 150});
        band.day(0).sports.put(9 * 60, new int[]{2, 900, 1200, 850, 60, 80, 110});
        FragmentActivity home = Ui.home();
        AppApplication app = AppApplication.getInstance();
        RunModel track = new RunModel();
        track.setPathLine(new ArrayList<>());
        // Gives the track the start time of the synced type-4 record, so the run row can find it.
        // This relies on the home sync having stored exactly one type-4 record.
        track.setRecordTime(app.sportDataModelDao.queryBuilder().where(SportDataModelDao.Properties.Sport_type.eq(4)).unique().getStart_timeInMillis());
        app.runModelDao.insert(track);
        FragmentActivity screen = Robolectric.buildActivity(SportDataActivity.class, Ui.open(home, BandSportView.class)).setup().get();
        // Lets the screen's queued loading finish before any label is read.
        ShadowLooper.idleMainLooper();
        assertEquals(screen.getString(R.string.all_sports), text(screen, R.id.tv_title));
        assertEquals("2", text(screen, R.id.tv_sport_count));
        // The week's 2 sessions show as 40 percent, which matches a goal of 5, the default the
        // goal check below also reads with.
        assertEquals(String.format(screen.getString(R.string.week_sport_target_complete_d), 40), text(screen, R.id.tv_sport_percent));
        assertTrue(Phone.screenshot(screen, "sport-week").length() > 0);
        RecyclerView rows = screen.findViewById(R.id.recycler);
        // The second child row is tapped, and the detail is expected to open with position 0.
        rows.getChildAt(1).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(RunRecordDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(0, detail.getIntExtra("position", -1));

        tap(screen, R.id.tv_title);
        // The type filter opens in a popup window, so its list is looked up in the app's latest
        // popup and not in the activity.
        View menu = shadowOf(Phone.app()).getLatestPopupWindow().getContentView();
        ((RecyclerView) menu.findViewById(R.id.recycler)).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(screen.getString(R.string.walk), text(screen, R.id.tv_title));
        assertEquals(1, rows.getAdapter().getItemCount());
        // Choosing the first menu entry (walk) is saved as index 0. Because the read defaults to
        // 5, a missing write fails this check.
        assertEquals(0, SPUtils.getInt(Phone.app(), SPUtils.SPORT_TYPE_SELECTED, 5));

        tap(screen, R.id.iv_edit);
        Activity goal = Robolectric.buildActivity(SportCountTargetSettingActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        // Turns the wheel down until it stands on 2.
        Ui.turn(goal.findViewById(R.id.wheelView), 2, true);
        tap(goal, R.id.tv_right);
        assertEquals(2, SPUtils.getInt(Phone.app(), SPUtils.TARGET_SPORT_COUNT, 5));
        // With the walk filter still on, its 1 session against the new goal of 2 gives 50 percent.
        // The open screen updates without being restarted.
        assertEquals(String.format(screen.getString(R.string.week_sport_target_complete_d), 50), text(screen, R.id.tv_sport_percent));
    }

    @Test
    public void aTypeSavedFromTheSixSportListOpensForAFourSportBand() throws Exception {
        // Saves 5 as the selected type, which is the last index of a six-entry list.
        SPUtils.putInt(Phone.app(), SPUtils.SPORT_TYPE_SELECTED, 5);
        // With this MAC set, the screen opens for a four-sport band and should ignore index 5,
        // showing all sports instead.
        AppApplication.getInstance().macAddress = "04:8A:4E:5B:A0:01";
        FragmentActivity screen = Robolectric.buildActivity(SportDataActivity.class).setup().get();
        assertEquals(screen.getString(R.string.all_sports), text(screen, R.id.tv_title));
    }
}
