/*
 * Maps WaterClockModel objects to rows of a four-column SQLite table through the greenDAO base
 * class. bindValues copies an entity's fields into statement slots 1–4 for writes, readKey and
 * readEntity turn cursor columns back into a key or an object, and updateKeyAfterInsert stores the
 * new row id on the entity. Every column is addressed by position, so the Properties ordinals, the
 * CREATE TABLE column order, the bind slots and the cursor offsets must stay in step.
 */
package com.belnono.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belnono.model.WaterClockModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "WATER_CLOCK_MODEL".
*/
public class WaterClockModelDao extends AbstractDao<WaterClockModel, Long> {

    public static final String TABLENAME = "WATER_CLOCK_MODEL";

    /**
     * Properties of entity WaterClockModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property carries its ordinal, Java type, field name, primary-key flag and column
         * name; the ordinal equals the column's position, so ORDERE at ordinal 1 is read from
         * cursor offset+1 and bound to slot 2.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Ordere = new Property(1, int.class, "ordere", false, "ORDERE");
        public final static Property Hour = new Property(2, int.class, "hour", false, "HOUR");
        public final static Property Minute = new Property(3, int.class, "minute", false, "MINUTE");
    }

    public WaterClockModelDao(DaoConfig config) {
        super(config);
    }
    
    public WaterClockModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Quoted identifiers keep the names exactly as written, and the INTEGER PRIMARY KEY
        // AUTOINCREMENT key lets SQLite assign the id when none is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"WATER_CLOCK_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"ORDERE\" INTEGER NOT NULL ," + // 1: ordere
                "\"HOUR\" INTEGER NOT NULL ," + // 2: hour
                "\"MINUTE\" INTEGER NOT NULL );"); // 3: minute
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WATER_CLOCK_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WaterClockModel entity) {
        // Clearing first matters if the statement is reused: a slot skipped below, such as a null
        // _id, would otherwise keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        // A null id leaves slot 1 NULL, so an insert gets a fresh row id from SQLite; the three
        // int columns are NOT NULL and are bound unconditionally.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getOrdere());
        stmt.bindLong(3, entity.getHour());
        stmt.bindLong(4, entity.getMinute());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WaterClockModel entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getOrdere());
        stmt.bindLong(3, entity.getHour());
        stmt.bindLong(4, entity.getMinute());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets the entity's columns start anywhere in a wider cursor, e.g. offset 4 reads
        // the key from column 4; a NULL key yields null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public WaterClockModel readEntity(Cursor cursor, int offset) {
        WaterClockModel entity = new WaterClockModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getInt(offset + 1), // ordere
            cursor.getInt(offset + 2), // hour
            cursor.getInt(offset + 3) // minute
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, WaterClockModel entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrdere(cursor.getInt(offset + 1));
        entity.setHour(cursor.getInt(offset + 2));
        entity.setMinute(cursor.getInt(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(WaterClockModel entity, long rowId) {
        // Called after an insert with the id SQLite produced; writing it back makes hasKey true,
        // so later updates and deletes address that row.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(WaterClockModel entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(WaterClockModel entity) {
        return entity.get_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
