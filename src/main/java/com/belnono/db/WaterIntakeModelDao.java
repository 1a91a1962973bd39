/*
 * Persists WaterIntakeModel records in a seven-column SQLite table via greenDAO. bindValues writes
 * an entity into statement slots 1–7, readEntity rebuilds or refills one from a cursor row, and
 * updateKeyAfterInsert hands the SQLite row id back to the entity. Four columns are nullable TEXT,
 * written only when non-null and read through an isNull check, while the time and type columns are
 * NOT NULL primitives handled without one. Columns are matched by position, so Properties
 * ordinals, CREATE TABLE order, bind slots and cursor offsets must change together.
 */
package com.belnono.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belnono.model.WaterIntakeModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "WATER_INTAKE_MODEL".
*/
public class WaterIntakeModelDao extends AbstractDao<WaterIntakeModel, Long> {

    /**
     * Kept equal to the literal in createTable and dropTable, which do not use this constant; a
     * rename needs all three changed.
     */
    public static final String TABLENAME = "WATER_INTAKE_MODEL";

    /**
     * Properties of entity WaterIntakeModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 marks the key, and each later ordinal n is both cursor offset+n and bind slot
         * n+1; TIME_IN_MILLS at ordinal 3 is slot 4.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property User_id = new Property(1, String.class, "user_id", false, "USER_ID");
        public final static Property MacAddress = new Property(2, String.class, "macAddress", false, "MAC_ADDRESS");
        public final static Property TimeInMills = new Property(3, long.class, "timeInMills", false, "TIME_IN_MILLS");
        public final static Property MeasureTime = new Property(4, String.class, "measureTime", false, "MEASURE_TIME");
        public final static Property Type = new Property(5, int.class, "type", false, "TYPE");
        public final static Property WaterCount = new Property(6, String.class, "waterCount", false, "WATER_COUNT");
    }

    public WaterIntakeModelDao(DaoConfig config) {
        super(config);
    }
    
    public WaterIntakeModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, running this against a database that already has the table makes
        // execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"WATER_INTAKE_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"USER_ID\" TEXT," + // 1: user_id
                "\"MAC_ADDRESS\" TEXT," + // 2: macAddress
                "\"TIME_IN_MILLS\" INTEGER NOT NULL ," + // 3: timeInMills
                "\"MEASURE_TIME\" TEXT," + // 4: measureTime
                "\"TYPE\" INTEGER NOT NULL ," + // 5: type
                "\"WATER_COUNT\" TEXT);"); // 6: waterCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WATER_INTAKE_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WaterIntakeModel entity) {
        // clearBindings resets all seven slots to NULL, which is what a skipped null string must
        // become; without it a reused statement would carry strings from the previously bound
        // entity.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }
 
        String macAddress = entity.getMacAddress();
        if (macAddress != null) {
            stmt.bindString(3, macAddress);
        }
        // timeInMills and type are primitives matching NOT NULL columns, so they are always bound;
        // type is widened from int to long for bindLong.
        stmt.bindLong(4, entity.getTimeInMills());
 
        String measureTime = entity.getMeasureTime();
        if (measureTime != null) {
            stmt.bindString(5, measureTime);
        }
        stmt.bindLong(6, entity.getType());
 
        String waterCount = entity.getWaterCount();
        if (waterCount != null) {
            stmt.bindString(7, waterCount);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WaterIntakeModel entity) {
        // Same slot layout as the DatabaseStatement overload; the two must stay identical so both
        // statement paths store the same row.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }
 
        String macAddress = entity.getMacAddress();
        if (macAddress != null) {
            stmt.bindString(3, macAddress);
        }
        stmt.bindLong(4, entity.getTimeInMills());
 
        String measureTime = entity.getMeasureTime();
        if (measureTime != null) {
            stmt.bindString(5, measureTime);
        }
        stmt.bindLong(6, entity.getType());
 
        String waterCount = entity.getWaterCount();
        if (waterCount != null) {
            stmt.bindString(7, waterCount);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public WaterIntakeModel readEntity(Cursor cursor, int offset) {
        // Nullable columns go through isNull so a stored NULL stays null in the object; with
        // offset 0, the row's seventh column, index 6, feeds waterCount.
        WaterIntakeModel entity = new WaterIntakeModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // user_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // macAddress
            cursor.getLong(offset + 3), // timeInMills
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // measureTime
            cursor.getInt(offset + 5), // type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // waterCount
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, WaterIntakeModel entity, int offset) {
        // Refreshes an existing instance field by field with the same offsets as the constructor
        // path, so both readers agree.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMacAddress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTimeInMills(cursor.getLong(offset + 3));
        entity.setMeasureTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.getInt(offset + 5));
        entity.setWaterCount(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(WaterIntakeModel entity, long rowId) {
        // rowId is the value the insert returned; storing it makes hasKey true and getKey return
        // it.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(WaterIntakeModel entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(WaterIntakeModel entity) {
        // Expects a non-null entity, unlike getKey.
        return entity.get_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
