/*
 * Two checks on the data screens. The first opens every history screen, visits each tab and
 * destroys the screen while all background reads are held back. It then runs those reads so their
 * results land on screens that are gone, and it passes if nothing throws. The second checks units:
 * distance in kilometres and then miles, drink amounts entered in two units and summed into one
 * stored value, and weight shown in kilograms.
 */
package com.belnono.data;

import static com.belnono.settings.Ui.tap;
import static com.belnono.data.Ui.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belnono.AppApplication;

import com.belnono.R;
import com.belnono.ui.data.AddDrinkRecordActivity;
import com.belnono.ui.data.AddWeightRecordActivity;
import com.belnono.ui.data.BoDataActivity;
import com.belnono.ui.data.BpDataActivity;
import com.belnono.ui.data.BtDataActivity;
import com.belnono.ui.data.CalActivity;
import com.belnono.ui.data.DistanceActivity;
import com.belnono.ui.data.DrinkDataActivity;
import com.belnono.ui.data.HrDataActivity;
import com.belnono.ui.data.MindfulDataActivity;
import com.belnono.ui.data.SleepActivity;
import com.belnono.ui.data.SportDataActivity;
import com.belnono.ui.data.StepActivity;
import com.belnono.ui.data.WeightDataActivity;
import com.belnono.util.SPUtils;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

import host.Phone;
import host.SimBand;

/** Rules the data screens share: a screen closed before its reading tasks finish; the units the values are shown in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class DataRulesTest {

    @Test
    public void pagesClosedBeforeTheirReadingEndsTakeTheResultWithoutACrash() {
        Ui.bound();
        List<Runnable> reading = new ArrayList<>();
        // Every AsyncTask is queued into the list instead of run, so no reading can finish while
        // its screen is still open.
        ShadowPausedAsyncTask.overrideExecutor(reading::add);
        for (Class<? extends FragmentActivity> screen : List.of(StepActivity.class, CalActivity.class, DistanceActivity.class, SleepActivity.class,
                HrDataActivity.class, BpDataActivity.class, BoDataActivity.class, BtDataActivity.class, MindfulDataActivity.class,
                SportDataActivity.class, DrinkDataActivity.class, WeightDataActivity.class)) {
            ActivityController<? extends FragmentActivity> open = Robolectric.buildActivity(screen).setup();
            TabLayout tabs = open.get().findViewById(R.id.tab_layout);
            // Starts at 1 because tab 0 is the one already selected when the screen is set up.
            for (int i = 1; i < tabs.getTabCount(); i++) {
                tabs.getTabAt(i).select();
                ShadowLooper.idleMainLooper();
            }
            // The screen is destroyed before any of its queued reads has run.
            open.pause().stop().destroy();
        }
        // Each held read runs only now, and the idle delivers whatever it posts to the main thread
        // after its screen is gone.
        for (Runnable task : reading) {
            task.run();
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Opens an add screen, types the value into the given field, saves with the top-bar tv_right
     * and tears the screen down, so each call starts on a fresh screen.
     */
    private static void add(Class<? extends Activity> screen, int field, String value) {
        ActivityController<? extends Activity> add = Robolectric.buildActivity(screen).setup();
        ((EditText) add.get().findViewById(field)).setText(value);
        tap(add.get(), R.id.tv_right);
        add.pause().stop().destroy();
    }

    @Test
    public void distanceDrinkAndWeightFollowTheChosenUnits() throws Exception {
        SimBand band = SimBand.attach();
        // Yesterday at 9:00 holds 4000 in slot 0 and 3218 in slot 1, the slot the distance total
        // comes from.
        band.day(1).hours.put(9, new int[]{4000, 3218, 0, 0, 0, 0, 0, 0, 0, 0, 0});
        Ui.home();
        // The position extra 1 points the screen at yesterday, where the record sits.
        Intent yesterday = new Intent(Phone.app(), DistanceActivity.class).putExtra("position", 1);
        Activity km = Robolectric.buildActivity(DistanceActivity.class, yesterday).setup().get();
        ShadowLooper.idleMainLooper();
        // 3218 is shown as 3.22 with the km label: divided by 1000 and given two decimals.
        assertEquals("3.22 " + km.getString(R.string.km), text(km, R.id.tv_total_distance) + " " + text(km, R.id.tv_distance_unit));
        SPUtils.putBoolean(Phone.app(), SPUtils.LENGTH_UNIT, false);
        Activity miles = Robolectric.buildActivity(DistanceActivity.class, yesterday).setup().get();
        ShadowLooper.idleMainLooper();
        // With the length setting false, the same 3.218 km shows as 2.00, since 3.218 / 1.609 is
        // about 2.00.
        assertEquals("2.00", text(miles, R.id.tv_total_distance));

        SPUtils.putInt(Phone.app(), SPUtils.WATER_UNIT, 0);
        add(AddDrinkRecordActivity.class, R.id.et_water, "10");
        SPUtils.putInt(Phone.app(), SPUtils.WATER_UNIT, 2);
        add(AddDrinkRecordActivity.class, R.id.et_water, "2");
        // Both entries are expected in the first stored row, each converted by the unit active
        // when it was saved. 10 at unit 0 counts 30 each and 2 at unit 2 counts 240 each, so 300 +
        // 480 = 780.
        assertEquals(30 * 10 + 240 * 2, AppApplication.getInstance().getDaoSession().getWaterModelDao().loadAll().get(0).getWater());

        add(AddWeightRecordActivity.class, R.id.et_weight, "70");
        Activity weight = Robolectric.buildActivity(WeightDataActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView rows = weight.findViewById(R.id.swipeRecyclerView);
        // The first list row shows the saved 70 with one decimal and kg, with no weight unit set
        // in this test.
        assertEquals("70.0kg", text(rows.getChildAt(0), R.id.tv_value));
    }
}
