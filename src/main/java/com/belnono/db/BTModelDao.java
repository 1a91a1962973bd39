/*
 * Maps BTModel objects to rows of the BTMODEL SQLite table for greenDAO's AbstractDao: a
 * macAddress string, a millisecond timestamp, a measureTime string, two int fields and six float
 * values per row. createTable and dropTable manage the schema, and bindValues copies an entity
 * into statement slots 1 to 12 before inserts and updates. readEntity builds a new entity or
 * refreshes an existing one from a cursor, and updateKeyAfterInsert writes the generated row id
 * back. Property ordinals, CREATE column order, bind slots (ordinal plus one) and cursor columns
 * (offset plus ordinal) must stay aligned, so adding a column means editing all of them together.
 */
package com.belnono.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belnono.model.BTModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class BTModelDao extends AbstractDao<BTModel, Long> {

    public static final String TABLENAME = "BTMODEL";

    /**
     * Bt_value6 has ordinal 11, is bound to slot 12 and is read from cursor column offset + 11;
     * every property follows that same pattern.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property MacAddress = new Property(1, String.class, "macAddress", false, "MAC_ADDRESS");
        public final static Property TimeInMillis = new Property(2, long.class, "timeInMillis", false, "TIME_IN_MILLIS");
        public final static Property MeasureTime = new Property(3, String.class, "measureTime", false, "MEASURE_TIME");
        public final static Property PackageNumber = new Property(4, int.class, "packageNumber", false, "PACKAGE_NUMBER");
        public final static Property PackageNumberNew = new Property(5, int.class, "packageNumberNew", false, "PACKAGE_NUMBER_NEW");
        public final static Property Bt_value1 = new Property(6, float.class, "bt_value1", false, "BT_VALUE1");
        public final static Property Bt_value2 = new Property(7, float.class, "bt_value2", false, "BT_VALUE2");
        public final static Property Bt_value3 = new Property(8, float.class, "bt_value3", false, "BT_VALUE3");
        public final static Property Bt_value4 = new Property(9, float.class, "bt_value4", false, "BT_VALUE4");
        public final static Property Bt_value5 = new Property(10, float.class, "bt_value5", false, "BT_VALUE5");
        public final static Property Bt_value6 = new Property(11, float.class, "bt_value6", false, "BT_VALUE6");
    }


    public BTModelDao(DaoConfig config) {
        super(config);
    }
    
    public BTModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only MAC_ADDRESS and MEASURE_TIME may be NULL; the long, int and float fields are
        // primitives, so their columns are NOT NULL and bindValues binds them unconditionally.
        db.execSQL("CREATE TABLE " + constraint + "\"BTMODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"MAC_ADDRESS\" TEXT," + // 1: macAddress
                "\"TIME_IN_MILLIS\" INTEGER NOT NULL ," + // 2: timeInMillis
                "\"MEASURE_TIME\" TEXT," + // 3: measureTime
                "\"PACKAGE_NUMBER\" INTEGER NOT NULL ," + // 4: packageNumber
                "\"PACKAGE_NUMBER_NEW\" INTEGER NOT NULL ," + // 5: packageNumberNew
                "\"BT_VALUE1\" REAL NOT NULL ," + // 6: bt_value1
                "\"BT_VALUE2\" REAL NOT NULL ," + // 7: bt_value2
                "\"BT_VALUE3\" REAL NOT NULL ," + // 8: bt_value3
                "\"BT_VALUE4\" REAL NOT NULL ," + // 9: bt_value4
                "\"BT_VALUE5\" REAL NOT NULL ," + // 10: bt_value5
                "\"BT_VALUE6\" REAL NOT NULL );"); // 11: bt_value6
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BTMODEL\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BTModel entity) {
        // Clearing is needed because a null _id, macAddress or measureTime skips its bind; a
        // reused statement would otherwise keep the previous entity's value in that slot rather
        // than NULL.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            // With _id null, slot 1 stays NULL and SQLite assigns a new row id on insert.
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
        stmt.bindLong(5, entity.getPackageNumber());
        stmt.bindLong(6, entity.getPackageNumberNew());
        // Each float is widened to double for its REAL column; widening is exact, so reading the
        // column back with getFloat returns the same float value.
        stmt.bindDouble(7, entity.getBt_value1());
        stmt.bindDouble(8, entity.getBt_value2());
        stmt.bindDouble(9, entity.getBt_value3());
        stmt.bindDouble(10, entity.getBt_value4());
        stmt.bindDouble(11, entity.getBt_value5());
        stmt.bindDouble(12, entity.getBt_value6());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BTModel entity) {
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
        stmt.bindLong(5, entity.getPackageNumber());
        stmt.bindLong(6, entity.getPackageNumberNew());
        stmt.bindDouble(7, entity.getBt_value1());
        stmt.bindDouble(8, entity.getBt_value2());
        stmt.bindDouble(9, entity.getBt_value3());
        stmt.bindDouble(10, entity.getBt_value4());
        stmt.bindDouble(11, entity.getBt_value5());
        stmt.bindDouble(12, entity.getBt_value6());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at offset, returning null for NULL rather than whatever
        // getLong yields for a NULL value.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BTModel readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order, so with offset 0 timeInMillis comes from
        // column 2 and bt_value1 from column 6; the NOT NULL columns are read without an isNull
        // check because the schema never lets them hold NULL.
        BTModel entity = new BTModel(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // macAddress
            cursor.getLong(offset + 2), // timeInMillis
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // measureTime
            cursor.getInt(offset + 4), // packageNumber
            cursor.getInt(offset + 5), // packageNumberNew
            cursor.getFloat(offset + 6), // bt_value1
            cursor.getFloat(offset + 7), // bt_value2
            cursor.getFloat(offset + 8), // bt_value3
            cursor.getFloat(offset + 9), // bt_value4
            cursor.getFloat(offset + 10), // bt_value5
            cursor.getFloat(offset + 11) // bt_value6
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BTModel entity, int offset) {
        // Refreshes an existing entity in place, overwriting all twelve fields, including _id,
        // from the row at offset.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMacAddress(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTimeInMillis(cursor.getLong(offset + 2));
        entity.setMeasureTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPackageNumber(cursor.getInt(offset + 4));
        entity.setPackageNumberNew(cursor.getInt(offset + 5));
        entity.setBt_value1(cursor.getFloat(offset + 6));
        entity.setBt_value2(cursor.getFloat(offset + 7));
        entity.setBt_value3(cursor.getFloat(offset + 8));
        entity.setBt_value4(cursor.getFloat(offset + 9));
        entity.setBt_value5(cursor.getFloat(offset + 10));
        entity.setBt_value6(cursor.getFloat(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(BTModel entity, long rowId) {
        // The generated rowId becomes the entity's _id, so hasKey on the same object then returns
        // true.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BTModel entity) {
        // Returns null both for a null entity and for one whose _id is not yet set.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BTModel entity) {
        // There is no null check here, so unlike getKey a null entity throws NullPointerException.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
