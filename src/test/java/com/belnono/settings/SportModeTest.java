package com.belnono.settings;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.belnono.R;
import com.belnono.ui.device.DeviceManagerActivity;
import com.belnono.ui.device.SportModeSettingActivity;
import com.belnono.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.SimBand;

/** Sport modes from the hub: the shown modes give the band's mask, at most nine are shown, and the lists come back on reopen. */
@RunWith(RobolectricTestRunner.class)
public class SportModeTest {
    private SportModeSettingActivity open(DeviceManagerActivity hub) throws InterruptedException {
        Ui.tap(hub, R.id.ir_sport_mode);
        SportModeSettingActivity modes = Ui.next(hub, SportModeSettingActivity.class);
        RecyclerView shown = modes.findViewById(R.id.recy_show);
        for (int i = 0; i < 100 && shown.getAdapter().getItemCount() == 0; i++) { // the modes are read off the main thread
            Thread.sleep(20);
            Ui.idle(1);
        }
        Ui.idle(1);
        return modes;
    }

    private static void tapRight(SportModeSettingActivity modes, int list, int row) {
        RecyclerView rows = modes.findViewById(list);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 4000);
        Ui.tap(rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.iv_right));
    }

    @Test
    public void shownModesMakeTheMaskAndNineAtMost() throws InterruptedException {
        SimBand band = SimBand.attach();
        DeviceManagerActivity hub = Ui.hub(band);
        SportModeSettingActivity modes = open(hub);
        assertEquals(4, ((RecyclerView) modes.findViewById(R.id.recy_show)).getAdapter().getItemCount());
        for (int i = 0; i < 5; i++) {
            tapRight(modes, R.id.recy_hide, 0);
        }
        Ui.idle(1);
        assertEquals(9, Integer.bitCount(mask(band)));
        assertEquals(mask(band), SPUtils.getInt(modes, SPUtils.SPORT_MODE_TYPE));
        int sent = band.frames.size();
        tapRight(modes, R.id.recy_hide, 0);
        Ui.idle(1);
        assertEquals(sent, band.frames.size()); // nine is the most: a tenth is refused

        tapRight(modes, R.id.recy_show, 8);
        Ui.idle(1);
        assertEquals(8, Integer.bitCount(mask(band)));
        assertEquals(8, ((RecyclerView) open(hub).findViewById(R.id.recy_show)).getAdapter().getItemCount());
    }

    @Test
    public void opensWhileTheAppHoldsNoBandAddress() throws InterruptedException {
        SimBand band = SimBand.attach(); // saved after the app started with no band address
        band.inRange = false; // and out of reach, so no connection brings the address in
        SportModeSettingActivity modes = open(Ui.hub(band));
        assertEquals(4, ((RecyclerView) modes.findViewById(R.id.recy_show)).getAdapter().getItemCount());
    }

    private static int mask(SimBand band) {
        byte[] f = band.last(0x19);
        return (f[1] & 0xFF) | (f[2] & 0xFF) << 8 | (f[3] & 0xFF) << 16 | (f[4] & 0xFF) << 24;
    }
}
