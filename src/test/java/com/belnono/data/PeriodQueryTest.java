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

import java.util.List;
import java.util.Map;

/** DataManager's year query: rows fall into their 0-based month, and rows with no pressure are left out. */
@RunWith(RobolectricTestRunner.class)
public class PeriodQueryTest {

    @Test
    public void bpYearGroupsByMonthAndSkipsRowsWithoutPressure() {
        Band.bind();
        long year = TimeUtils.getStartTimeStampOfYear(2025);
        long march = year + 70 * TimeUtils.timeInMillisPerDay;
        Band.record(march, 0, 0, 0, 0, 0, 0, 130, 85, 0);
        Band.record(march + 3_600_000L, 0, 0, 0, 90, 60, 0, 0, 0, 0);
        Band.record(year + 400 * TimeUtils.timeInMillisPerDay, 0, 0, 0, 0, 0, 0, 125, 80, 0);
        DBModelDao dao = AppApplication.getInstance().getDaoSession().getDBModelDao();
        Map<Integer, List<DBModel>> months = DataManager.getBpDatasByYear(Band.MAC, 12, year, dao);
        assertEquals(1, months.size());
        assertEquals(130, months.get(2).get(0).getSystolic());
        assertEquals(1, DataManager.getHRDatas(Band.MAC, 1, TimeUtils.getStartTimeStampOfDay(new java.util.Date(march)), dao).size());
    }
}
