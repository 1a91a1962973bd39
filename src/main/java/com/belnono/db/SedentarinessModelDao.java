/*
 * Stores SedentarinessModel entities in the SEDENTARINESS_MODEL SQLite table through greenDAO's
 * AbstractDao, keyed by a nullable Long _id. The entity holds an on/off switch, a start and end
 * hour and minute, and a repeat value, all stored in NOT NULL INTEGER columns. Both bindValues
 * overloads write these fields at bind indices one above their Properties ordinals, and readKey
 * and both readEntity methods read them back at the same offsets, so column order must stay
 * aligned everywhere.
 */
package com.belnono.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belnono.model.SedentarinessModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SEDENTARINESS_MODEL".
*/
public class SedentarinessModelDao extends AbstractDao<SedentarinessModel, Long> {

    public static final String TABLENAME = "SEDENTARINESS_MODEL";

    /**
     * Properties of entity SedentarinessModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key; the other six ordinals map to bind indices 2 through 7 and offsets
         * 1 through 6.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * The boolean has no SQLite type of its own and is kept as INTEGER 1 or 0.
         */
        public final static Property SwitchStatus = new Property(1, boolean.class, "switchStatus", false, "SWITCH_STATUS");
        public final static Property StartHour = new Property(2, int.class, "startHour", false, "START_HOUR");
        public final static Property StartMinute = new Property(3, int.class, "startMinute", false, "START_MINUTE");
        public final static Property EndHour = new Property(4, int.class, "endHour", false, "END_HOUR");
        public final static Property EndMinute = new Property(5, int.class, "endMinute", false, "END_MINUTE");
        public final static Property Repeat = new Property(6, int.class, "repeat", false, "REPEAT");
    }


    public SedentarinessModelDao(DaoConfig config) {
        super(config);
    }
    
    public SedentarinessModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // True adds IF NOT EXISTS so an existing table is left as it is instead of raising an
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SEDENTARINESS_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"SWITCH_STATUS\" INTEGER NOT NULL ," + // 1: switchStatus
                "\"START_HOUR\" INTEGER NOT NULL ," + // 2: startHour
                "\"START_MINUTE\" INTEGER NOT NULL ," + // 3: startMinute
                "\"END_HOUR\" INTEGER NOT NULL ," + // 4: endHour
                "\"END_MINUTE\" INTEGER NOT NULL ," + // 5: endMinute
                "\"REPEAT\" INTEGER NOT NULL );"); // 6: repeat
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEDENTARINESS_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SedentarinessModel entity) {
        // The statement is reused between rows; clearing ensures an unbound null _id becomes NULL
        // rather than the last row's key.
        stmt.clearBindings();
 
        // Unbound when null so AUTOINCREMENT supplies the key, which updateKeyAfterInsert then
        // stores in the entity.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        // true is stored as 1 and false as 0.
        stmt.bindLong(2, entity.getSwitchStatus() ? 1L: 0L);
        // int values are widened to long for binding and read back with getInt.
        stmt.bindLong(3, entity.getStartHour());
        stmt.bindLong(4, entity.getStartMinute());
        stmt.bindLong(5, entity.getEndHour());
        stmt.bindLong(6, entity.getEndMinute());
        stmt.bindLong(7, entity.getRepeat());
    }

    /**
     * Same bindings for Android's SQLiteStatement; both overloads must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SedentarinessModel entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getSwitchStatus() ? 1L: 0L);
        stmt.bindLong(3, entity.getStartHour());
        stmt.bindLong(4, entity.getStartMinute());
        stmt.bindLong(5, entity.getEndHour());
        stmt.bindLong(6, entity.getEndMinute());
        stmt.bindLong(7, entity.getRepeat());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset marks the first column of this entity in the cursor row; a NULL key returns null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SedentarinessModel readEntity(Cursor cursor, int offset) {
        // Only _id is null-checked, because every other column is NOT NULL.
        SedentarinessModel entity = new SedentarinessModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getShort(offset + 1) != 0, // switchStatus
            cursor.getInt(offset + 2), // startHour
            cursor.getInt(offset + 3), // startMinute
            cursor.getInt(offset + 4), // endHour
            cursor.getInt(offset + 5), // endMinute
            cursor.getInt(offset + 6) // repeat
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SedentarinessModel entity, int offset) {
        // Fills an existing entity in place with the same column mapping as the constructor form.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSwitchStatus(cursor.getShort(offset + 1) != 0);
        entity.setStartHour(cursor.getInt(offset + 2));
        entity.setStartMinute(cursor.getInt(offset + 3));
        entity.setEndHour(cursor.getInt(offset + 4));
        entity.setEndMinute(cursor.getInt(offset + 5));
        entity.setRepeat(cursor.getInt(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SedentarinessModel entity, long rowId) {
        // rowId is SQLite's id for the newly inserted row, saved so later updates and deletes
        // address it.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SedentarinessModel entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SedentarinessModel entity) {
        // An entity whose _id is still null is treated as not yet stored.
        return entity.get_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
