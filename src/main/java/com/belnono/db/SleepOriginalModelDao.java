/*
 * Maps SleepOriginalModel objects to rows of the SLEEP_ORIGINAL_MODEL SQLite table for greenDAO's
 * AbstractDao, which calls these hooks when it inserts, updates, loads and refreshes entities.
 * createTable and dropTable manage the schema. The two bindValues overloads write an entity's
 * fields into statement parameters, and readKey and the readEntity methods read a cursor row back.
 * Each field keeps one fixed position: Property ordinal n, statement parameter n + 1 and cursor
 * column offset + n. Keep all four places aligned when a column is added or moved.
 */
package com.belnono.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belnono.model.SleepOriginalModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SLEEP_ORIGINAL_MODEL".
*/
public class SleepOriginalModelDao extends AbstractDao<SleepOriginalModel, Long> {

    public static final String TABLENAME = "SLEEP_ORIGINAL_MODEL";

    /**
     * Properties of entity SleepOriginalModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives its ordinal, Java type, field name, primary-key flag and column
         * name. Ordinal n is bound as parameter n + 1 and read at cursor column offset + n.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property MacAddress = new Property(1, String.class, "macAddress", false, "MAC_ADDRESS");
        public final static Property TimeInMillis = new Property(2, long.class, "timeInMillis", false, "TIME_IN_MILLIS");
        public final static Property MeasureTime = new Property(3, String.class, "measureTime", false, "MEASURE_TIME");
        public final static Property SleepStr = new Property(4, String.class, "sleepStr", false, "SLEEP_STR");
    }

    public SleepOriginalModelDao(DaoConfig config) {
        super(config);
    }
    
    public SleepOriginalModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL starts CREATE TABLE IF NOT EXISTS "SLEEP_ORIGINAL_MODEL",
        // so running it against an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SQLite assigns _id when an insert leaves it NULL. TIME_IN_MILLIS is NOT NULL because it
        // maps to a primitive long.
        db.execSQL("CREATE TABLE " + constraint + "\"SLEEP_ORIGINAL_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"MAC_ADDRESS\" TEXT," + // 1: macAddress
                "\"TIME_IN_MILLIS\" INTEGER NOT NULL ," + // 2: timeInMillis
                "\"MEASURE_TIME\" TEXT," + // 3: measureTime
                "\"SLEEP_STR\" TEXT);"); // 4: sleepStr
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SLEEP_ORIGINAL_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SleepOriginalModel entity) {
        // Clearing first means a null field that is skipped below goes in as NULL instead of
        // keeping a value bound for an earlier entity on the same statement.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        // A null _id stays unbound, so SQLite picks the row id on insert, and updateKeyAfterInsert
        // copies it back into the entity.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String macAddress = entity.getMacAddress();
        if (macAddress != null) {
            stmt.bindString(2, macAddress);
        }
        // timeInMillis is a primitive, so it is bound on every call and can never be NULL.
        stmt.bindLong(3, entity.getTimeInMillis());
 
        String measureTime = entity.getMeasureTime();
        if (measureTime != null) {
            stmt.bindString(4, measureTime);
        }
 
        String sleepStr = entity.getSleepStr();
        if (sleepStr != null) {
            stmt.bindString(5, sleepStr);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SleepOriginalModel entity) {
        // Binds the same values as the DatabaseStatement overload, but for a plain Android
        // SQLiteStatement. Any change to parameter order must be made in both.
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
 
        String sleepStr = entity.getSleepStr();
        if (sleepStr != null) {
            stmt.bindString(5, sleepStr);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, so the base class can get the id without building the whole
        // entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SleepOriginalModel readEntity(Cursor cursor, int offset) {
        // Columns are read at offset + ordinal. For example, with offset 0, MEASURE_TIME is column
        // 3. The nullable columns are checked with isNull first so that a NULL _id stays null
        // instead of becoming 0.
        SleepOriginalModel entity = new SleepOriginalModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // macAddress
            cursor.getLong(offset + 2), // timeInMillis
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // measureTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // sleepStr
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SleepOriginalModel entity, int offset) {
        // Fills an existing object in place and sets every field from the row, so no stale value
        // survives a refresh.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMacAddress(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTimeInMillis(cursor.getLong(offset + 2));
        entity.setMeasureTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSleepStr(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SleepOriginalModel entity, long rowId) {
        // rowId is the id SQLite assigned. Writing it into the entity lets later updates and
        // deletes find the same row.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SleepOriginalModel entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SleepOriginalModel entity) {
        // Unlike getKey, this dereferences entity, so a non-null entity is required. The result is
        // false when the entity has no id yet.
        return entity.get_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Lets the base class fill existing entities in place, which the three-argument readEntity
        // supports.
        return true;
    }
    
}
