/*
 * Moves WeightModel objects between Java and a four-column SQLite table for greenDAO. bindValues
 * writes id, time, measure text and weight into slots 1–4, the readEntity methods read them back
 * from a cursor at a given offset, and updateKeyAfterInsert records the new row id on the entity.
 * The weight is a float kept in a REAL column, so it passes through double on the way in and back
 * to float on the way out. Column positions are shared by Properties, CREATE TABLE, bind slots and
 * cursor offsets.
 */
package com.belnono.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belnono.model.WeightModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "WEIGHT_MODEL".
*/
public class WeightModelDao extends AbstractDao<WeightModel, Long> {

    public static final String TABLENAME = "WEIGHT_MODEL";

    /**
     * Properties of entity WeightModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property TimeInMillis = new Property(1, long.class, "timeInMillis", false, "TIME_IN_MILLIS");
        public final static Property MeasureTime = new Property(2, String.class, "measureTime", false, "MEASURE_TIME");
        /**
         * The float type here pairs with the REAL column, bindDouble on write and getFloat on
         * read.
         */
        public final static Property Weight = new Property(3, float.class, "weight", false, "WEIGHT");
    }

    public WeightModelDao(DaoConfig config) {
        super(config);
    }
    
    public WeightModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SQLite REAL holds an 8-byte floating value, wide enough for any float weight.
        db.execSQL("CREATE TABLE " + constraint + "\"WEIGHT_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"TIME_IN_MILLIS\" INTEGER NOT NULL ," + // 1: timeInMillis
                "\"MEASURE_TIME\" TEXT," + // 2: measureTime
                "\"WEIGHT\" REAL NOT NULL );"); // 3: weight
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WEIGHT_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WeightModel entity) {
        // Clearing matters for slot 3: a null measureTime is skipped, and only the clear makes it
        // NULL rather than the previous entity's text.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getTimeInMillis());
 
        String measureTime = entity.getMeasureTime();
        if (measureTime != null) {
            stmt.bindString(3, measureTime);
        }
        // The float is widened to double, which is exact, so a weight such as 72.3f reads back
        // through getFloat as the same float.
        stmt.bindDouble(4, entity.getWeight());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WeightModel entity) {
        // Must bind exactly as the DatabaseStatement overload does; both serve the same column
        // layout.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getTimeInMillis());
 
        String measureTime = entity.getMeasureTime();
        if (measureTime != null) {
            stmt.bindString(3, measureTime);
        }
        stmt.bindDouble(4, entity.getWeight());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public WeightModel readEntity(Cursor cursor, int offset) {
        // measureTime goes through isNull so NULL stays null; the other non-key columns are NOT
        // NULL and read directly.
        WeightModel entity = new WeightModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getLong(offset + 1), // timeInMillis
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // measureTime
            cursor.getFloat(offset + 3) // weight
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, WeightModel entity, int offset) {
        // Fills an existing object in place with the same offsets, e.g. offset 2 reads weight from
        // column 5.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTimeInMillis(cursor.getLong(offset + 1));
        entity.setMeasureTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setWeight(cursor.getFloat(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(WeightModel entity, long rowId) {
        // Storing rowId makes hasKey true, so the entity is now treated as having a row.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(WeightModel entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(WeightModel entity) {
        return entity.get_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
