/*
 * Exercises the greenDAO layer on Robolectric's SQLite in three ways. It round-trips a run's list
 * of LatLng points through its converter. It runs the step queries that group one band's rows by
 * day within a period. It checks that the helper's upgrade keeps rows of an existing table. Before
 * each read the session cache is cleared, so the values really come back from the database.
 */
package com.belnono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.amap.api.maps.model.LatLng;
import com.belnono.db.DaoSession;
import com.belnono.db.RunModelDao;
import com.belnono.db.StepAndSleepModelDao;
import com.belnono.db.helper.MyGreenDaoDbHelper;
import com.belnono.manager.DataManager;
import com.belnono.model.RunModel;
import com.belnono.model.StepAndSleepModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import host.Phone;

/** The greenDAO layer: converters, the period queries, and the upgrade that keeps old rows. */
@RunWith(RobolectricTestRunner.class)
public class DaoTest {
    /**
     * The band address that the step rows belong to; one row uses another address to show that
     * other bands' rows are left out.
     */
    private static final String MAC = "A5:08:E0:00:00:01";

    @Test
    public void pathSurvivesSaveAndLoad() {
        DaoSession session = AppApplication.getInstance().getDaoSession();
        // The coordinates have many decimals and one is a tiny negative value; they are compared
        // below with zero tolerance, so the converter must keep full double precision and the
        // sign.
        List<LatLng> path = Arrays.asList(new LatLng(31.123456789, 121.5), new LatLng(-0.0000001, 0));
        long id = session.getRunModelDao().insert(new RunModel(null, 1.5f, 600, 80f, 1_700_000_000_000L, path));
        // Clearing the session drops cached entities, so load builds a new object from the stored
        // column instead of returning the one just inserted.
        session.clear();
        List<LatLng> loaded = session.getRunModelDao().load(id).getPathLine();
        assertEquals(2, loaded.size());
        assertEquals(31.123456789, loaded.get(0).latitude, 0);
        assertEquals(-0.0000001, loaded.get(1).latitude, 0);
        long empty = session.getRunModelDao().insert(new RunModel(null, 0, 0, 0, 0, null));
        session.clear();
        // A run saved without a path comes back with a null path, not an empty list.
        assertNull(session.getRunModelDao().load(empty).getPathLine());
    }

    @Test
    public void stepPeriodQueryGroupsDetailRowsByDayForTheBand() {
        StepAndSleepModelDao dao = AppApplication.getInstance().stepAndSleepModelDao;
        long day = 1_700_000_000_000L;
        // Rows a and c have 0 as their fifth argument and row b has 1; row d belongs to another
        // band.
        dao.insert(new StepAndSleepModel(null, MAC, day + 1000, "a", 0, 100, 70, 5, 0, 0, 0, 0, 0, 0));
        dao.insert(new StepAndSleepModel(null, MAC, day + 2000, "b", 1, 5000, 3500, 200, 0, 0, 0, 0, 0, 0));
        dao.insert(new StepAndSleepModel(null, MAC, day + 2 * 86_400_000L, "c", 0, 300, 210, 15, 0, 0, 0, 0, 0, 0));
        dao.insert(new StepAndSleepModel(null, "C4:A2:2D:00:00:09", day + 3000, "d", 0, 999, 0, 0, 0, 0, 0, 0, 0, 0));
        // The period is seven days starting at day. The map is keyed by day offset within the
        // period, so day + 2 × 86,400,000 ms lands under key 2.
        Map<Integer, List<StepAndSleepModel>> days = DataManager.getStepDatas(MAC, 7, day, dao);
        assertEquals(2, days.size());
        // Day 0 holds only row a: row b, with 1 as its fifth argument, and row d, from another
        // band, are not counted.
        assertEquals(1, days.get(0).size());
        assertEquals(100, days.get(0).get(0).getStep());
        assertEquals(300, days.get(2).get(0).getStep());
        // The single-day query returns both of this band's rows on day 0, a and b, so it does not
        // filter on the fifth argument.
        assertEquals(2, DataManager.getStepDayDatas(MAC, day, dao).size());
    }

    @Test
    public void upgradeKeepsRowsOfOldTables() {
        // A database created with a null path exists only in memory and is discarded with the
        // test.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        // Builds the run table with an extra column that the upgrade is expected to tolerate.
        db.execSQL("CREATE TABLE " + RunModelDao.TABLENAME + " (_id INTEGER PRIMARY KEY, TOTAL_DISTENCE REAL, OLD_COLUMN TEXT)");
        db.execSQL("INSERT INTO " + RunModelDao.TABLENAME + " (_id, TOTAL_DISTENCE, OLD_COLUMN) VALUES (5, 2.5, 'x')");
        // Upgrading from 27 to 28 must keep this row's shared columns.
        new MyGreenDaoDbHelper(Phone.app(), "upgrade-db").onUpgrade(db, 27, 28);
        try (Cursor c = db.rawQuery("SELECT _id, TOTAL_DISTENCE FROM " + RunModelDao.TABLENAME, null)) {
            c.moveToFirst();
            assertEquals(1, c.getCount());
            assertEquals(5, c.getLong(0));
            // The row keeps its id and distance after the upgrade.
            assertEquals(2.5, c.getDouble(1), 0);
        }
        // The step table, absent before, exists after the upgrade.
        try (Cursor c = db.rawQuery("SELECT count(*) FROM sqlite_master WHERE name=?", new String[]{StepAndSleepModelDao.TABLENAME})) {
            c.moveToFirst();
            assertEquals(1, c.getInt(0));
        }
    }
}
