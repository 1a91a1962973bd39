package com.belnono.data;

import static com.belnono.settings.Ui.tap;
import static com.belnono.data.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.belnono.R;
import com.belnono.ui.data.BtDataActivity;
import com.belnono.ui.data.MindfulDataActivity;
import com.belnono.ui.device.MindfulSettingActivity;
import com.belnono.ui.mine.MyDataActivity;
import com.belnono.util.SPUtils;
import com.belnono.widget.band.BandMindfulView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import host.Phone;
import host.SimBand;

/** Body temperature from My data and mindfulness from the home card, both from the band's synced records. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp")
public class TemperatureAndMindfulTest {

    @Test
    public void temperatureFromMyDataOpensTheDayAndThePeriodMoves() throws Exception {
        SimBand band = SimBand.attach();
        band.day(0).temperatures.put(10 * 60, new int[]{364, 364, 364, 364, 364, 364});
        band.day(0).temperatures.put(16 * 60, new int[]{368, 368, 368, 368, 368, 368});
        band.day(1).temperatures.put(9 * 60, new int[]{371, 371, 371, 371, 371, 371});
        Ui.home();
        Activity data = Robolectric.buildActivity(MyDataActivity.class).setup().get();
        tap(data, R.id.ir_bt_data);
        FragmentActivity screen = Robolectric.buildActivity(BtDataActivity.class, shadowOf(data).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("36.8", text(screen, R.id.tv_bt_value));
        assertEquals("36.4", text(screen, R.id.tv_min_bt));
        assertEquals("36.6", text(screen, R.id.tv_avg_bt));
        assertTrue(Phone.screenshot(screen, "bt-day").length() > 0);
        tap(screen, R.id.iv_pre);
        assertEquals("37.1", text(screen, R.id.tv_bt_value));
    }

    @Test
    public void mindfulCardOpensTheWeekInMinutesAndItsEditOpensTheSetting() throws Exception {
        SimBand band = SimBand.attach();
        band.day(0).mindful.put(12 * 60, 300);
        band.day(0).mindful.put(21 * 60, 420);
        SPUtils.putInt(Phone.app(), SPUtils.HOME_SHOW_TYPE, 127 | 1 << 8);
        FragmentActivity screen = Robolectric.buildActivity(MindfulDataActivity.class, Ui.open(Ui.home(), BandMindfulView.class)).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("12", text(screen, R.id.tv_value));
        assertEquals(String.format(screen.getString(R.string.target_completed_d), 120), text(screen, R.id.tv_mindful_percent));
        assertTrue(Phone.screenshot(screen, "mindful-week").length() > 0);
        tap(screen, R.id.iv_edit);
        Activity setting = Robolectric.buildActivity(MindfulSettingActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        assertFalse(setting.isFinishing());
    }
}
