/*
 * Checks weight entry and display in pounds, from the weight card through the add screen, the
 * month history, the target screen and a swipe delete. The first test builds the card in a plain
 * activity, takes its add and history intents, saves a pound value and reads it back in kilograms
 * from the database. It then sets a target and start weight, and deletes the record, checking both
 * the labels and the chart's private data map. The other two tests check that malformed or zero
 * input leaves the screens open and the saved values unchanged.
 */
package com.belnono.data;

import static com.belnono.settings.Ui.tap;
import static com.belnono.data.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.db.WeightModelDao;
import com.belnono.ui.data.AddWeightRecordActivity;
import com.belnono.ui.data.WeightDataActivity;
import com.belnono.ui.data.WeightTargetSettingActivity;
import com.belnono.util.SPUtils;
import com.belnono.util.TimeUtils;
import com.belnono.widget.band.BandWeightView;
import com.belnono.widget.view.BpLineChartView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Map;

import host.Phone;

/** Weight in pounds: added from the card (kept in kg), shown in the month, target set, record swiped away. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp")
public class WeightTest {

    @Test
    public void poundsAreKeptInKgShownInPoundsAndADeletedDayLeavesTheChart() throws Exception {
        Ui.bound();
        // False selects pounds for entry and display.
        SPUtils.putBoolean(Phone.app(), SPUtils.WEIGHT_UNIT, false);
        ActivityController<Activity> home = Robolectric.buildActivity(Activity.class).setup();
        BandWeightView card = new BandWeightView(home.get());
        // The add button and the card body each start a screen. Their intents are taken in that
        // order, before the host is destroyed.
        card.findViewById(R.id.iv_add).performClick();
        Intent add = shadowOf(home.get()).getNextStartedActivity();
        card.performClick();
        Intent history = shadowOf(home.get()).getNextStartedActivity();
        home.pause().stop().destroy();
        ActivityController<AddWeightRecordActivity> adding = Robolectric.buildActivity(AddWeightRecordActivity.class, add).setup();
        ((EditText) adding.get().findViewById(R.id.et_weight)).setText("154.3");
        tap(adding.get(), R.id.tv_right);
        adding.pause().stop().destroy();
        WeightModelDao dao = AppApplication.getInstance().getDaoSession().getWeightModelDao();
        // 154.3 lb times about 0.4536 is stored as about 69.99 kg.
        assertEquals(69.99f, dao.loadAll().get(0).getWeight(), 0.01f);

        Activity screen = Robolectric.buildActivity(WeightDataActivity.class, history).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("154.3", text(screen, R.id.tv_weight_value));
        assertEquals("lb", text(screen, R.id.tv_unit));
        tap(screen, R.id.iv_edit);
        ActivityController<WeightTargetSettingActivity> target = Robolectric.buildActivity(WeightTargetSettingActivity.class, shadowOf(screen).getNextStartedActivity()).setup();
        ((EditText) target.get().findViewById(R.id.et_target_weight)).setText("140");
        ((EditText) target.get().findViewById(R.id.et_start_weight)).setText("160");
        tap(target.get(), R.id.tv_right);
        target.pause().stop().destroy();
        // The target screen writes its values while the weight screen stays open, and the weight
        // screen's labels show them without a restart.
        assertEquals("Weight target lb: 140.0", text(screen, R.id.tv_weight_target));
        assertEquals("160.0", text(screen, R.id.tv_start_weight));
        // A card built on the weight screen reads the same saved values: 154.3 - 140 = 14.3 lb
        // still to lose.
        assertEquals("Still sub weight lb: 14.3", text(new BandWeightView(screen), R.id.tv_state)); // the home card
        assertTrue(Phone.screenshot(screen, "weight-month").length() > 0);

        RecyclerView list = screen.findViewById(R.id.swipeRecyclerView);
        // Clicks the first swipe menu item under the first row, which deletes the only record.
        assertTrue(Ui.swipeMenu(list.getChildAt(0)));
        assertEquals(0, dao.count());
        assertEquals("0.0", text(screen, R.id.tv_weight_value));
        // The chart keeps its points in a private datas map, so the test reads that map by
        // reflection.
        Field drawn = BpLineChartView.class.getDeclaredField("datas");
        drawn.setAccessible(true);
        Map<?, ?> chart = (Map<?, ?>) drawn.get(screen.findViewById(R.id.lineChartView));
        // Keys are zero-based days of the month, so today's key is its day index minus 1.
        assertFalse(chart.containsKey(TimeUtils.getDayIndexOfMonth(System.currentTimeMillis()) - 1));
    }

    @Test
    public void aMalformedOrZeroWeightIsRefusedAndTheCurrentWeightKept() {
        // A known current weight of 70, which each refused save must leave unchanged.
        SPUtils.putFloat(Phone.app(), SPUtils.WEIGHT_CURRENT, 70f);
        AddWeightRecordActivity adding = Robolectric.buildActivity(AddWeightRecordActivity.class).setup().get();
        for (String typed : new String[]{".", "0"}) {
            ((EditText) adding.findViewById(R.id.et_weight)).setText(typed);
            tap(adding, R.id.tv_right);
        }
        // Neither "." nor "0" is accepted, so the add screen stays open.
        assertFalse(adding.isFinishing());
        assertEquals(70f, SPUtils.getFloat(Phone.app(), SPUtils.WEIGHT_CURRENT), 0f);
    }

    @Test
    public void aLoneDecimalSeparatorIsRefusedWithoutClosingTheTargetScreen() throws Exception {
        ActivityController<WeightTargetSettingActivity> target = Robolectric.buildActivity(WeightTargetSettingActivity.class).setup();
        ((EditText) target.get().findViewById(R.id.et_target_weight)).setText(".");
        ((EditText) target.get().findViewById(R.id.et_start_weight)).setText("160");
        tap(target.get(), R.id.tv_right);
        assertFalse(target.get().isFinishing());
        // The target stays at the 0 default, so nothing was saved.
        assertEquals(0f, SPUtils.getFloat(Phone.app(), SPUtils.WEIGHT_TARGET, 0), 0);
    }
}
