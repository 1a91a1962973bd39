/*
 * Syncs one day holding a pressure-only hour and a heart-rate-only hour. It then calls
 * DataManager's yearly blood pressure query and daily heart rate query directly against the
 * database.
 */
package com.belnono.data;

import static org.junit.Assert.assertEquals;

import com.belnono.AppApplication;
import com.belnono.db.DBModelDao;
import com.belnono.manager.DataManager;
import com.belnono.model.DBModel;
import com.belnono.util.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.List;
import java.util.Map;

import host.SimBand;

/** DataManager's period queries on a synced day: rows fall into their 0-based month, and rows with no pressure (or no heart rate) are left out. */
@RunWith(RobolectricTestRunner.class)
public class PeriodQueryTest {

    @Test
    public void bpYearGroupsByMonthAndSkipsRowsWithoutPressure() {
        SimBand band = SimBand.attach();
        band.day(0).hours.put(10, new int[]{0, 0, 0, 0, 0, 0, 0, 0, 130, 85, 0});
        band.day(0).hours.put(11, new int[]{0, 0, 0, 0, 0, 0, 0, 90, 0, 0, 0});
        Ui.home();
        long now = System.currentTimeMillis();
        DBModelDao dao = AppApplication.getInstance().getDaoSession().getDBModelDao();
        // Only the 10:00 row has pressure, so the map holds just one month.
        Map<Integer, List<DBModel>> months = DataManager.getBpDatasByYear(band.mac, 12, TimeUtils.getStartTimeStampOfYear(TimeUtils.getCurrentYear()), dao);
        assertEquals(1, months.size());
        assertEquals(130, months.get(TimeUtils.getMonth(now)).get(0).getSystolic());
        // The first group from the day query holds one row, the 11:00 heart rate reading; the
        // pressure-only hour is left out.
        assertEquals(1, DataManager.getHRDatas(band.mac, 1, TimeUtils.getStartTimeStampOfDay(new Date(now)), dao).get(0).size());
    }
}
