/*
 * Maps StepAndSleepModel objects to the STEP_AND_SLEEP_MODEL SQLite table for greenDAO's
 * AbstractDao. createTable and dropTable manage the schema, and the two bindValues overloads copy
 * all 14 fields into statement parameters. readKey and the two readEntity methods copy cursor
 * columns back into fields. Only _id, macAddress and measureTime can be null. Every other field is
 * a primitive and is always written, so each of those columns is NOT NULL. Positions follow the
 * Property ordinals: ordinal n is parameter n + 1 and cursor column offset + n.
 */
package com.belnono.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belnono.model.StepAndSleepModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "STEP_AND_SLEEP_MODEL".
*/
public class StepAndSleepModelDao extends AbstractDao<StepAndSleepModel, Long> {

    public static final String TABLENAME = "STEP_AND_SLEEP_MODEL";

    /**
     * Properties of entity StepAndSleepModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 13 set each field's position. The three sleep durations are long, and the
         * other counters are int.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property MacAddress = new Property(1, String.class, "macAddress", false, "MAC_ADDRESS");
        public final static Property TimeInMillis = new Property(2, long.class, "timeInMillis", false, "TIME_IN_MILLIS");
        public final static Property MeasureTime = new Property(3, String.class, "measureTime", false, "MEASURE_TIME");
        public final static Property Data_type = new Property(4, int.class, "data_type", false, "DATA_TYPE");
        public final static Property Step = new Property(5, int.class, "step", false, "STEP");
        public final static Property Distance = new Property(6, int.class, "distance", false, "DISTANCE");
        public final static Property Cal = new Property(7, int.class, "cal", false, "CAL");
        public final static Property Run_step = new Property(8, int.class, "run_step", false, "RUN_STEP");
        public final static Property Total_sleep_time = new Property(9, long.class, "total_sleep_time", false, "TOTAL_SLEEP_TIME");
        public final static Property Deep_sleep_time = new Property(10, long.class, "deep_sleep_time", false, "DEEP_SLEEP_TIME");
        public final static Property Light_sleep_time = new Property(11, long.class, "light_sleep_time", false, "LIGHT_SLEEP_TIME");
        public final static Property Sleep_quality = new Property(12, int.class, "sleep_quality", false, "SLEEP_QUALITY");
        /**
         * This is the last ordinal, 13, which is bound as parameter 14 and read at offset + 13.
         */
        public final static Property Sober_count = new Property(13, int.class, "sober_count", false, "SOBER_COUNT");
    }

    /**
     * Creates the DAO without a session.
     */
    public StepAndSleepModelDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session through to the base class.
     */
    public StepAndSleepModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating over an existing table is skipped instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here matches the Property ordinals. Every numeric column is NOT NULL
        // because it maps to a primitive field.
        db.execSQL("CREATE TABLE " + constraint + "\"STEP_AND_SLEEP_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"MAC_ADDRESS\" TEXT," + // 1: macAddress
                "\"TIME_IN_MILLIS\" INTEGER NOT NULL ," + // 2: timeInMillis
                "\"MEASURE_TIME\" TEXT," + // 3: measureTime
                "\"DATA_TYPE\" INTEGER NOT NULL ," + // 4: data_type
                "\"STEP\" INTEGER NOT NULL ," + // 5: step
                "\"DISTANCE\" INTEGER NOT NULL ," + // 6: distance
                "\"CAL\" INTEGER NOT NULL ," + // 7: cal
                "\"RUN_STEP\" INTEGER NOT NULL ," + // 8: run_step
                "\"TOTAL_SLEEP_TIME\" INTEGER NOT NULL ," + // 9: total_sleep_time
                "\"DEEP_SLEEP_TIME\" INTEGER NOT NULL ," + // 10: deep_sleep_time
                "\"LIGHT_SLEEP_TIME\" INTEGER NOT NULL ," + // 11: light_sleep_time
                "\"SLEEP_QUALITY\" INTEGER NOT NULL ," + // 12: sleep_quality
                "\"SOBER_COUNT\" INTEGER NOT NULL );"); // 13: sober_count
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STEP_AND_SLEEP_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StepAndSleepModel entity) {
        // Clearing means a skipped null string is stored as NULL instead of reusing a value left
        // from an earlier entity on this statement.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        // A null _id stays unbound, so SQLite assigns the row id on insert.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        // macAddress and measureTime are the only string fields, and they are bound only when
        // non-null.
        String macAddress = entity.getMacAddress();
        if (macAddress != null) {
            stmt.bindString(2, macAddress);
        }
        // The primitive time field is always bound, matching its NOT NULL column.
        stmt.bindLong(3, entity.getTimeInMillis());
 
        String measureTime = entity.getMeasureTime();
        if (measureTime != null) {
            stmt.bindString(4, measureTime);
        }
        // Parameters 5 to 14 carry the primitive counters in ordinal order. For example,
        // total_sleep_time has ordinal 9, so it is bound as parameter 10 and read back with
        // getLong at offset + 9.
        stmt.bindLong(5, entity.getData_type());
        stmt.bindLong(6, entity.getStep());
        stmt.bindLong(7, entity.getDistance());
        stmt.bindLong(8, entity.getCal());
        stmt.bindLong(9, entity.getRun_step());
        stmt.bindLong(10, entity.getTotal_sleep_time());
        stmt.bindLong(11, entity.getDeep_sleep_time());
        stmt.bindLong(12, entity.getLight_sleep_time());
        stmt.bindLong(13, entity.getSleep_quality());
        stmt.bindLong(14, entity.getSober_count());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StepAndSleepModel entity) {
        // Same binding as the DatabaseStatement overload, for Android's SQLiteStatement. A change
        // to one must be copied to the other.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String macAddress = entity.getMacAddress();
        if (macAddress != null) {
            stmt.bindString(2, macAddress);
        }
        stmt.bindLong(3, entity.getTimeInMillis());
 
        String measureTime = entity.getMeasureTime();
        if (measureTime != null) {
            stmt.bindString(4, measureTime);
        }
        stmt.bindLong(5, entity.getData_type());
        stmt.bindLong(6, entity.getStep());
        stmt.bindLong(7, entity.getDistance());
        stmt.bindLong(8, entity.getCal());
        stmt.bindLong(9, entity.getRun_step());
        stmt.bindLong(10, entity.getTotal_sleep_time());
        stmt.bindLong(11, entity.getDeep_sleep_time());
        stmt.bindLong(12, entity.getLight_sleep_time());
        stmt.bindLong(13, entity.getSleep_quality());
        stmt.bindLong(14, entity.getSober_count());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column, so the base class can get the key without building the
        // entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public StepAndSleepModel readEntity(Cursor cursor, int offset) {
        // The three sleep-time columns use getLong because their fields are long, and the other
        // numeric columns use getInt. Changing a field's type means changing the getter here and
        // in the three-argument readEntity. Only the three nullable columns are checked with
        // isNull.
        StepAndSleepModel entity = new StepAndSleepModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // macAddress
            cursor.getLong(offset + 2), // timeInMillis
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // measureTime
            cursor.getInt(offset + 4), // data_type
            cursor.getInt(offset + 5), // step
            cursor.getInt(offset + 6), // distance
            cursor.getInt(offset + 7), // cal
            cursor.getInt(offset + 8), // run_step
            cursor.getLong(offset + 9), // total_sleep_time
            cursor.getLong(offset + 10), // deep_sleep_time
            cursor.getLong(offset + 11), // light_sleep_time
            cursor.getInt(offset + 12), // sleep_quality
            cursor.getInt(offset + 13) // sober_count
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, StepAndSleepModel entity, int offset) {
        // Refreshes an existing object by setting all 14 fields from the row, in the same order
        // and with the same getters as the constructor call above.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMacAddress(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTimeInMillis(cursor.getLong(offset + 2));
        entity.setMeasureTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setData_type(cursor.getInt(offset + 4));
        entity.setStep(cursor.getInt(offset + 5));
        entity.setDistance(cursor.getInt(offset + 6));
        entity.setCal(cursor.getInt(offset + 7));
        entity.setRun_step(cursor.getInt(offset + 8));
        entity.setTotal_sleep_time(cursor.getLong(offset + 9));
        entity.setDeep_sleep_time(cursor.getLong(offset + 10));
        entity.setLight_sleep_time(cursor.getLong(offset + 11));
        entity.setSleep_quality(cursor.getInt(offset + 12));
        entity.setSober_count(cursor.getInt(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(StepAndSleepModel entity, long rowId) {
        // Writes the SQLite-assigned row id into the entity so that it can later be updated or
        // deleted by key.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(StepAndSleepModel entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(StepAndSleepModel entity) {
        // The entity must be non-null, and the result is false when no id has been set.
        return entity.get_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Lets the base class refresh existing objects with the three-argument readEntity.
        return true;
    }
    
}
