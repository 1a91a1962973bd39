/*
 * Reads little-endian fields from band records and stored rows for the data screens. Every range
 * read goes through query, which keeps one band's rows with time in [start, end), oldest first,
 * plus any extra conditions; queryByDays and queryByMonths call it once per period. The Cal and
 * Distance methods return exactly the rows of the matching step method, so callers pick the field
 * they chart. getSleepDetailDatas needs its records in time order, because a slot only merges into
 * the segment that ended exactly where it starts. All members are static and share no state.
 */
package com.belnono.manager;

import com.belnono.db.BTModelDao;
import com.belnono.db.DBModelDao;
import com.belnono.db.SleepModelDao;
import com.belnono.db.SportDataModelDao;
import com.belnono.db.StepAndSleepModelDao;
import com.belnono.model.BTModel;
import com.belnono.model.DBModel;
import com.belnono.model.SleepModel;
import com.belnono.model.SleepOriginalModel;
import com.belnono.model.SportDataModel;
import com.belnono.model.StepAndSleepModel;
import com.belnono.util.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Decodes band values and reads the stored data for the data screens. Range queries return a map
 * from a 0-based day (or month) index, counted from the given start, to that period's rows in time
 * order; periods without rows have no key.
 */
public class DataManager {

    /**
     * Each 0x24 record carries 4 sleep slots, one byte each, covering the record's period in equal
     * parts: 0 = not asleep, 1 = awake, 2 = light, 3 = eye movement, 4 = deep.
     */
    private static final long SLEEP_SLOT_MILLIS = 15 * 60 * 1000L;

    //无符号，第一个字节为最低位
    public static int getDataByBytes(byte b0, byte b1) {
        // Each byte is masked with 0xFF so a byte of 0x80 or more adds as 128..255 instead of a
        // negative number; e.g. b0 = 0x10, b1 = 0x02 gives 16 | 512 = 528.
        return (b0 & 0xFF) | ((b1 & 0xFF) << 8);
    }

    public static long getDataByBytes(byte b0, byte b1, byte b2) {
        // The third byte fills bits 16..23.
        return getDataByBytes(b0, b1) | ((long) (b2 & 0xFF) << 16);
    }

    public static long getDataByBytes(byte b0, byte b1, byte b2, byte b3) {
        // The cast to long before shifting by 24 keeps a top byte of 0x80 or more positive: b3 =
        // 0xFF adds 4278190080, where an int shift would give a negative number.
        return getDataByBytes(b0, b1, b2) | ((long) (b3 & 0xFF) << 24);
    }

    /**
     * Bit n of the 32-bit value (b0 lowest) marks data n days ago. The list is ascending and
     * mutable, since the sync removes each day once it is requested.
     */
    public static List<Integer> getDataDistribute(byte b0, byte b1, byte b2, byte b3) {
        // The four bytes read as one unsigned 32-bit mask.
        long bits = getDataByBytes(b0, b1, b2, b3);
        List<Integer> days = new ArrayList<>();
        for (int i = 0; i < 32; i++) {
            // e.g. b0 = 0x05 and the rest 0 gives [0, 2]: data today and two days ago.
            if ((bits >> i & 1) != 0) {
                days.add(i);
            }
        }
        return days;
    }

    //睡眠原始数据: the 4 slot values, comma separated
    public static String getSleepQualitys(byte b0, byte b1, byte b2, byte b3) {
        // Masked so each slot prints as 0..255, never negative.
        return (b0 & 0xFF) + "," + (b1 & 0xFF) + "," + (b2 & 0xFF) + "," + (b3 & 0xFF);
    }

    /**
     * Turns the slots of records sorted by time into sleep segments. Adjacent slots of the same
     * stage are merged; a slot of 0 or a missing record ends the segment. sleep_type is the slot
     * value minus 1 and sleep_time is in minutes.
     */
    public static List<SleepModel> getSleepDetailDatas(List<SleepOriginalModel> sleepOriginalModels) {
        List<SleepModel> sleepModels = new ArrayList<>();
        SleepModel last = null;
        long lastEnd = 0;
        for (SleepOriginalModel originalModel : sleepOriginalModels) {
            // sleepStr must hold comma-separated integers, as written by getSleepQualitys;
            // anything else makes parseInt throw.
            String[] slots = originalModel.getSleepStr().split(",");
            for (int i = 0; i < slots.length; i++) {
                int value = Integer.parseInt(slots[i].trim());
                // Slot i starts i quarter-hours after the record's time: a record at 23:00 has
                // slot 2 at 23:30.
                long start = originalModel.getTimeInMillis() + i * SLEEP_SLOT_MILLIS;
                // Skipping leaves lastEnd unchanged, so the next valid slot starts later than
                // lastEnd and opens a new segment; this is how a 0 slot ends one.
                if (value == 0 || value > 4) {
                    continue;
                }
                // Merges only the same stage starting exactly at the previous end. Example:
                // "2,2,4,0" at 23:00 gives light 23:00 for 30 minutes and deep 23:30 for 15; a gap
                // between records also fails the lastEnd test.
                if (last != null && last.getSleep_type() == value - 1 && lastEnd == start) {
                    // Each merged slot adds 15 minutes.
                    last.setSleep_time(last.getSleep_time() + (int) (SLEEP_SLOT_MILLIS / 60000));
                } else {
                    last = new SleepModel();
                    last.setTimeInMillis(start);
                    last.setMeasureTime(TimeUtils.getYYYYMMddHHmm(start));
                    last.setSleep_type(value - 1);
                    last.setSleep_time((int) (SLEEP_SLOT_MILLIS / 60000));
                    sleepModels.add(last);
                }
                lastEnd = start + SLEEP_SLOT_MILLIS;
            }
        }
        return sleepModels;
    }

    private static <T> List<T> query(AbstractDao<T, ?> dao, Property macAddress, Property time, String mac, long start, long end, WhereCondition... conditions) {
        // The three where conditions are combined with AND; the end bound is exclusive so a row on
        // a period boundary falls only into the later period.
        QueryBuilder<T> queryBuilder = dao.queryBuilder()
                .orderAsc(time)
                .where(macAddress.eq(mac), time.ge(start), time.lt(end));
        // Extra conditions are ANDed too, e.g. the data_type or positive-value filters of the
        // callers.
        for (WhereCondition condition : conditions) {
            queryBuilder.where(condition);
        }
        return queryBuilder.list();
    }

    //按天分组，offset 移动每天的起点(睡眠为前一天12点)
    private static <T> Map<Integer, List<T>> queryByDays(AbstractDao<T, ?> dao, Property macAddress, Property time, String mac, int dayCount, long startTime, long offset, WhereCondition... conditions) {
        Map<Integer, List<T>> map = new HashMap<>();
        for (int i = 0; i < dayCount; i++) {
            // Period i runs from i days after startTime to i + 1 days, both moved by offset: with
            // offset minus half a day, day i covers noon of the day before to noon of day i.
            long start = TimeUtils.addDays(startTime, i) + offset;
            List<T> list = query(dao, macAddress, time, mac, start, TimeUtils.addDays(startTime, i + 1) + offset, conditions);
            // Periods with no rows get no key, so callers must not assume every index is present.
            if (!list.isEmpty()) {
                map.put(i, list);
            }
        }
        return map;
    }

    private static long getMonthStart(long yearStart, int month) {
        // Calendar.add rolls over the year: month 12 from a January start gives the next January,
        // the exclusive end of December.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(yearStart);
        calendar.add(Calendar.MONTH, month);
        return calendar.getTimeInMillis();
    }

    //按月分组
    private static <T> Map<Integer, List<T>> queryByMonths(AbstractDao<T, ?> dao, Property macAddress, Property time, String mac, int monthCount, long yearStart, WhereCondition... conditions) {
        Map<Integer, List<T>> map = new HashMap<>();
        for (int i = 0; i < monthCount; i++) {
            List<T> list = query(dao, macAddress, time, mac, getMonthStart(yearStart, i), getMonthStart(yearStart, i + 1), conditions);
            if (!list.isEmpty()) {
                map.put(i, list);
            }
        }
        return map;
    }

    //计步、卡路里、距离: detail rows (data_type 0) per day
    public static Map<Integer, List<StepAndSleepModel>> getStepDatas(String mac, int dayCount, long startTime, StepAndSleepModelDao dao) {
        // data_type 0 keeps detail rows and leaves out each day's total row.
        return queryByDays(dao, StepAndSleepModelDao.Properties.MacAddress, StepAndSleepModelDao.Properties.TimeInMillis, mac, dayCount, startTime, 0,
                StepAndSleepModelDao.Properties.Data_type.eq(0));
    }

    /**
     * Same rows as getStepDatas; only the field the caller reads differs.
     */
    public static Map<Integer, List<StepAndSleepModel>> getCalDatas(String mac, int dayCount, long startTime, StepAndSleepModelDao dao) {
        return getStepDatas(mac, dayCount, startTime, dao);
    }

    public static Map<Integer, List<StepAndSleepModel>> getDistanceDatas(String mac, int dayCount, long startTime, StepAndSleepModelDao dao) {
        return getStepDatas(mac, dayCount, startTime, dao);
    }

    public static Map<Integer, List<StepAndSleepModel>> getStepDatasByYear(String mac, int monthCount, long yearStart, StepAndSleepModelDao dao) {
        return queryByMonths(dao, StepAndSleepModelDao.Properties.MacAddress, StepAndSleepModelDao.Properties.TimeInMillis, mac, monthCount, yearStart,
                StepAndSleepModelDao.Properties.Data_type.eq(0));
    }

    public static Map<Integer, List<StepAndSleepModel>> getCalDatasByYear(String mac, int monthCount, long yearStart, StepAndSleepModelDao dao) {
        return getStepDatasByYear(mac, monthCount, yearStart, dao);
    }

    public static Map<Integer, List<StepAndSleepModel>> getDistanceDatasByYear(String mac, int monthCount, long yearStart, StepAndSleepModelDao dao) {
        return getStepDatasByYear(mac, monthCount, yearStart, dao);
    }

    //一天的计步数据: detail rows and the day's total row (data_type 1)
    public static List<StepAndSleepModel> getStepDayDatas(String mac, long dayStart, StepAndSleepModelDao dao) {
        // No data_type filter, so both the detail rows and the day's total row are returned.
        return query(dao, StepAndSleepModelDao.Properties.MacAddress, StepAndSleepModelDao.Properties.TimeInMillis, mac, dayStart, dayStart + TimeUtils.timeInMillisPerDay);
    }

    public static List<StepAndSleepModel> getCalDayDatas(String mac, long dayStart, StepAndSleepModelDao dao) {
        return getStepDayDatas(mac, dayStart, dao);
    }

    public static List<StepAndSleepModel> getDistanceDayDatas(String mac, long dayStart, StepAndSleepModelDao dao) {
        return getStepDayDatas(mac, dayStart, dao);
    }

    //旧睡眠数据: detail rows with sleep from noon before the day to noon of the day
    public static List<StepAndSleepModel> getSleepDayDatas(String mac, long dayStart, StepAndSleepModelDao dao) {
        // The window runs from noon before dayStart to noon after it, and only rows with some
        // sleep time are kept.
        return query(dao, StepAndSleepModelDao.Properties.MacAddress, StepAndSleepModelDao.Properties.TimeInMillis, mac,
                dayStart - TimeUtils.timeInMillisPerDay / 2, dayStart + TimeUtils.timeInMillisPerDay / 2,
                StepAndSleepModelDao.Properties.Data_type.eq(0), StepAndSleepModelDao.Properties.Total_sleep_time.gt(0));
    }

    /**
     * Old sleep rows of the week (type 2) or the month (type 3) holding the given time, keyed by the
     * 1-based day in that week (Sunday first) or month.
     */
    public static Map<Integer, List<StepAndSleepModel>> getSleepDatasByDate(int type, String mac, long time, StepAndSleepModelDao dao) {
        // dayIndex is 1-based, so going back dayIndex - 1 days reaches the first day of the week
        // or month; e.g. the 15th goes back 14 days to the 1st.
        int dayIndex = type == 2 ? TimeUtils.getWeekIndex(new Date(time)) : TimeUtils.getDayIndexOfMonth(time);
        int dayCount = type == 2 ? 7 : TimeUtils.getDayCountForMonth(time);
        long startTime = TimeUtils.getStartTimeStampOfDay(new Date(TimeUtils.addDays(time, -(dayIndex - 1))));
        Map<Integer, List<StepAndSleepModel>> map = new HashMap<>();
        for (int i = 0; i < dayCount; i++) {
            List<StepAndSleepModel> list = getSleepDayDatas(mac, TimeUtils.addDays(startTime, i), dao);
            if (!list.isEmpty()) {
                // Keys here are 1-based, unlike the 0-based keys of queryByDays.
                map.put(i + 1, list);
            }
        }
        return map;
    }

    //睡眠: segments of the night before each day (noon to noon)
    public static Map<Integer, List<SleepModel>> getSleepNewDatas(String mac, int dayCount, long startTime, SleepModelDao dao) {
        // Each day's window is shifted back half a day so a night's sleep falls on the day it
        // ends, and segments with no duration are left out.
        return queryByDays(dao, SleepModelDao.Properties.MacAddress, SleepModelDao.Properties.TimeInMillis, mac, dayCount, startTime,
                -TimeUtils.timeInMillisPerDay / 2, SleepModelDao.Properties.Sleep_time.gt(0));
    }

    //每月每天的睡眠
    public static Map<Integer, Map<Integer, List<SleepModel>>> getSleepNewDatasByYear(String mac, int monthCount, long yearStart, SleepModelDao dao) {
        Map<Integer, Map<Integer, List<SleepModel>>> map = new HashMap<>();
        for (int i = 0; i < monthCount; i++) {
            long monthStart = getMonthStart(yearStart, i);
            // Days in the month come from its length; adding half a day before dividing rounds, so
            // a month one hour short, 31 days minus 1 hour, still gives 31.
            int dayCount = (int) ((getMonthStart(yearStart, i + 1) - monthStart + TimeUtils.timeInMillisPerDay / 2) / TimeUtils.timeInMillisPerDay);
            // Inner keys are 0-based days of the month; outer keys are month indexes, and months
            // without sleep are left out.
            Map<Integer, List<SleepModel>> monthMap = getSleepNewDatas(mac, dayCount, monthStart, dao);
            if (!monthMap.isEmpty()) {
                map.put(i, monthMap);
            }
        }
        return map;
    }

    //心率
    public static Map<Integer, List<DBModel>> getHRDatas(String mac, int dayCount, long startTime, DBModelDao dao) {
        // Rows with no positive average heart rate are left out.
        return queryByDays(dao, DBModelDao.Properties.MacAddress, DBModelDao.Properties.TimeInMillis, mac, dayCount, startTime, 0,
                DBModelDao.Properties.Avg_hr.gt(0));
    }

    //血氧
    public static Map<Integer, List<DBModel>> getBloodOxygenDatas(String mac, int dayCount, long startTime, DBModelDao dao) {
        // Only rows with a positive blood oxygen value are kept.
        return queryByDays(dao, DBModelDao.Properties.MacAddress, DBModelDao.Properties.TimeInMillis, mac, dayCount, startTime, 0,
                DBModelDao.Properties.BloodOxygen.gt(0));
    }

    public static List<DBModel> getBloodOxygenDayDatas(String mac, long dayStart, DBModelDao dao) {
        return query(dao, DBModelDao.Properties.MacAddress, DBModelDao.Properties.TimeInMillis, mac, dayStart, dayStart + TimeUtils.timeInMillisPerDay,
                DBModelDao.Properties.BloodOxygen.gt(0));
    }

    //血压
    public static Map<Integer, List<DBModel>> getBpDatasByYear(String mac, int monthCount, long yearStart, DBModelDao dao) {
        // A row counts only when both systolic and diastolic are positive.
        return queryByMonths(dao, DBModelDao.Properties.MacAddress, DBModelDao.Properties.TimeInMillis, mac, monthCount, yearStart,
                DBModelDao.Properties.Systolic.gt(0), DBModelDao.Properties.Diastolic.gt(0));
    }

    //体温
    public static Map<Integer, List<BTModel>> getBTDatas(String mac, int dayCount, long startTime, BTModelDao dao) {
        // No extra condition, so every temperature row of each day is returned.
        return queryByDays(dao, BTModelDao.Properties.MacAddress, BTModelDao.Properties.TimeInMillis, mac, dayCount, startTime, 0);
    }

    public static Map<Integer, List<BTModel>> getBtDatasByYear(String mac, int monthCount, long yearStart, BTModelDao dao) {
        return queryByMonths(dao, BTModelDao.Properties.MacAddress, BTModelDao.Properties.TimeInMillis, mac, monthCount, yearStart);
    }

    public static List<BTModel> getBTDayDatas(String mac, long dayStart, BTModelDao dao) {
        return query(dao, BTModelDao.Properties.MacAddress, BTModelDao.Properties.TimeInMillis, mac, dayStart, dayStart + TimeUtils.timeInMillisPerDay);
    }

    //运动: all sessions of the band, newest first
    public static List<SportDataModel> getSportDatas(String mac, SportDataModelDao dao) {
        // No time range: the band's whole history, by session start time.
        return dao.queryBuilder()
                .where(SportDataModelDao.Properties.MacAddress.eq(mac))
                .orderDesc(SportDataModelDao.Properties.Start_timeInMillis)
                .list();
    }

    //dayCount days from startTime
    public static List<SportDataModel> getSportCalDatas(String mac, int dayCount, long startTime, SportDataModelDao dao) {
        // A flat list over dayCount days from startTime, end exclusive, grouped by session start
        // time and not by day.
        return query(dao, SportDataModelDao.Properties.MacAddress, SportDataModelDao.Properties.Start_timeInMillis, mac, startTime,
                TimeUtils.addDays(startTime, dayCount));
    }

    public static List<SportDataModel> getSportDistanceDatas(String mac, int dayCount, long startTime, SportDataModelDao dao) {
        // Same rows as getSportCalDatas.
        return getSportCalDatas(mac, dayCount, startTime, dao);
    }
}
