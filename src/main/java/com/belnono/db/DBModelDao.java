/*
 * Maps DBModel measurement records to the DBMODEL table through greenDAO's AbstractDao, keyed by a
 * nullable Long _id. Each row holds macAddress text, a time in milliseconds plus measureTime text,
 * heart-rate maximum, minimum, average and type, systolic and diastolic values, blood oxygen and a
 * data type. Only macAddress and measureTime may be NULL; the other value columns are NOT NULL.
 * bindValues writes parameters 1 to 12 and readEntity reads offsets 0 to 11, both in one shared
 * order.
 */
package com.belnono.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belnono.model.DBModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DBMODEL".
*/
public class DBModelDao extends AbstractDao<DBModel, Long> {

    public static final String TABLENAME = "DBMODEL";

    /**
     * Properties of entity DBModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 11 here equal the cursor offsets that readEntity adds to its base. Moving
         * one column means moving it in createTable, bindValues and readEntity as well.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property MacAddress = new Property(1, String.class, "macAddress", false, "MAC_ADDRESS");
        public final static Property TimeInMillis = new Property(2, long.class, "timeInMillis", false, "TIME_IN_MILLIS");
        public final static Property MeasureTime = new Property(3, String.class, "measureTime", false, "MEASURE_TIME");
        public final static Property Max_hr = new Property(4, int.class, "max_hr", false, "MAX_HR");
        public final static Property Min_hr = new Property(5, int.class, "min_hr", false, "MIN_HR");
        public final static Property Avg_hr = new Property(6, int.class, "avg_hr", false, "AVG_HR");
        public final static Property Hr_type = new Property(7, int.class, "hr_type", false, "HR_TYPE");
        public final static Property Systolic = new Property(8, int.class, "systolic", false, "SYSTOLIC");
        public final static Property Diastolic = new Property(9, int.class, "diastolic", false, "DIASTOLIC");
        public final static Property BloodOxygen = new Property(10, int.class, "bloodOxygen", false, "BLOOD_OXYGEN");
        public final static Property Data_type = new Property(11, int.class, "data_type", false, "DATA_TYPE");
    }

    public DBModelDao(DaoConfig config) {
        super(config);
    }
    
    public DBModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix is empty when ifNotExists is false, so creating a table that already exists
        // then fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // MAC_ADDRESS and MEASURE_TIME are the only value columns without NOT NULL, matching the
        // two string fields that bindValues may leave unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"DBMODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"MAC_ADDRESS\" TEXT," + // 1: macAddress
                "\"TIME_IN_MILLIS\" INTEGER NOT NULL ," + // 2: timeInMillis
                "\"MEASURE_TIME\" TEXT," + // 3: measureTime
                "\"MAX_HR\" INTEGER NOT NULL ," + // 4: max_hr
                "\"MIN_HR\" INTEGER NOT NULL ," + // 5: min_hr
                "\"AVG_HR\" INTEGER NOT NULL ," + // 6: avg_hr
                "\"HR_TYPE\" INTEGER NOT NULL ," + // 7: hr_type
                "\"SYSTOLIC\" INTEGER NOT NULL ," + // 8: systolic
                "\"DIASTOLIC\" INTEGER NOT NULL ," + // 9: diastolic
                "\"BLOOD_OXYGEN\" INTEGER NOT NULL ," + // 10: bloodOxygen
                "\"DATA_TYPE\" INTEGER NOT NULL );"); // 11: data_type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so a missing table is skipped instead of raising an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBMODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBModel entity) {
        // After clearBindings every parameter reads as NULL until it is bound. This is how a null
        // _id, macAddress or measureTime reaches the table.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        // An unbound _id makes SQLite assign a new key under AUTOINCREMENT.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String macAddress = entity.getMacAddress();
        // A null string is left unbound rather than passed to bindString.
        if (macAddress != null) {
            stmt.bindString(2, macAddress);
        }
        stmt.bindLong(3, entity.getTimeInMillis());
 
        String measureTime = entity.getMeasureTime();
        if (measureTime != null) {
            stmt.bindString(4, measureTime);
        }
        // The int fields are bound as long, so the NOT NULL INTEGER columns always receive a value
        // here, 0 included.
        stmt.bindLong(5, entity.getMax_hr());
        stmt.bindLong(6, entity.getMin_hr());
        stmt.bindLong(7, entity.getAvg_hr());
        stmt.bindLong(8, entity.getHr_type());
        stmt.bindLong(9, entity.getSystolic());
        stmt.bindLong(10, entity.getDiastolic());
        stmt.bindLong(11, entity.getBloodOxygen());
        stmt.bindLong(12, entity.getData_type());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBModel entity) {
        // Repeats the DatabaseStatement binding for SQLiteStatement; keep both in step.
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
        stmt.bindLong(5, entity.getMax_hr());
        stmt.bindLong(6, entity.getMin_hr());
        stmt.bindLong(7, entity.getAvg_hr());
        stmt.bindLong(8, entity.getHr_type());
        stmt.bindLong(9, entity.getSystolic());
        stmt.bindLong(10, entity.getDiastolic());
        stmt.bindLong(11, entity.getBloodOxygen());
        stmt.bindLong(12, entity.getData_type());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns only the key, and null when _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DBModel readEntity(Cursor cursor, int offset) {
        // Builds a fresh entity from columns offset to offset+11. For example, with offset 0, a
        // row with MAC_ADDRESS NULL and MAX_HR 120 gives macAddress null and max_hr 120.
        DBModel entity = new DBModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // macAddress
            cursor.getLong(offset + 2), // timeInMillis
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // measureTime
            cursor.getInt(offset + 4), // max_hr
            cursor.getInt(offset + 5), // min_hr
            cursor.getInt(offset + 6), // avg_hr
            cursor.getInt(offset + 7), // hr_type
            cursor.getInt(offset + 8), // systolic
            cursor.getInt(offset + 9), // diastolic
            cursor.getInt(offset + 10), // bloodOxygen
            cursor.getInt(offset + 11) // data_type
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DBModel entity, int offset) {
        // Overwrites all twelve fields of an existing entity, using the same column mapping.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMacAddress(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTimeInMillis(cursor.getLong(offset + 2));
        entity.setMeasureTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMax_hr(cursor.getInt(offset + 4));
        entity.setMin_hr(cursor.getInt(offset + 5));
        entity.setAvg_hr(cursor.getInt(offset + 6));
        entity.setHr_type(cursor.getInt(offset + 7));
        entity.setSystolic(cursor.getInt(offset + 8));
        entity.setDiastolic(cursor.getInt(offset + 9));
        entity.setBloodOxygen(cursor.getInt(offset + 10));
        entity.setData_type(cursor.getInt(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DBModel entity, long rowId) {
        // Stores the insert's row id as the entity key and returns it to AbstractDao.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DBModel entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DBModel entity) {
        // True once the entity has an _id, for example after an insert or a read.
        return entity.get_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Permits update statements on DBModel rows.
        return true;
    }
    
}
