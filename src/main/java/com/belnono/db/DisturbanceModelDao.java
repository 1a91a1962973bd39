/*
 * Maps DisturbanceModel objects to rows of the DISTURBANCE_MODEL SQLite table through greenDAO's
 * AbstractDao, which calls these overrides when it inserts, loads, updates or refreshes.
 * Properties fixes each field's column ordinal. createTable lays the columns out in that same
 * order, bindValues writes them at ordinal plus one, and both readEntity methods read them at
 * offset plus ordinal, so all four must change together. When an entity is inserted without an
 * _id, the AUTOINCREMENT column assigns a row id, and updateKeyAfterInsert writes it back into the
 * entity. The flag is stored as 1 or 0 and the four time fields as plain integers.
 */
package com.belnono.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belnono.model.DisturbanceModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DISTURBANCE_MODEL".
*/
public class DisturbanceModelDao extends AbstractDao<DisturbanceModel, Long> {

    /**
     * The createTable and dropTable SQL repeats this name as a literal instead of using the
     * constant, so renaming the table means editing all three.
     */
    public static final String TABLENAME = "DISTURBANCE_MODEL";

    /**
     * Properties of entity DisturbanceModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key keeps the name "_id" in both Java and SQL. Its boxed Long type lets a new entity
         * exist with no key yet.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * Declared as boolean but held in an INTEGER column. bindValues and readEntity convert it
         * to and from 1 and 0.
         */
        public final static Property IsOpenDisturbanceModel = new Property(1, boolean.class, "isOpenDisturbanceModel", false, "IS_OPEN_DISTURBANCE_MODEL");
        public final static Property StartHour = new Property(2, int.class, "startHour", false, "START_HOUR");
        public final static Property StartMinute = new Property(3, int.class, "startMinute", false, "START_MINUTE");
        public final static Property EndHour = new Property(4, int.class, "endHour", false, "END_HOUR");
        public final static Property EndMinute = new Property(5, int.class, "endMinute", false, "END_MINUTE");
    }

    public DisturbanceModelDao(DaoConfig config) {
        super(config);
    }
    
    public DisturbanceModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, a repeated call leaves an existing table untouched. With false,
        // SQLite rejects the statement if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DISTURBANCE_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"IS_OPEN_DISTURBANCE_MODEL\" INTEGER NOT NULL ," + // 1: isOpenDisturbanceModel
                "\"START_HOUR\" INTEGER NOT NULL ," + // 2: startHour
                "\"START_MINUTE\" INTEGER NOT NULL ," + // 3: startMinute
                "\"END_HOUR\" INTEGER NOT NULL ," + // 4: endHour
                "\"END_MINUTE\" INTEGER NOT NULL );"); // 5: endMinute
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DISTURBANCE_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DisturbanceModel entity) {
        // The statement is reused across rows, so clearing comes first. A null _id then leaves
        // parameter 1 as NULL instead of the previous row's key, and SQLite assigns a fresh one.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        // Each parameter index is the Property ordinal plus one because SQLite parameters start at
        // 1. For example, isOpenDisturbanceModel has ordinal 1 and binds at index 2, with true
        // stored as 1 and false as 0.
        stmt.bindLong(2, entity.getIsOpenDisturbanceModel() ? 1L: 0L);
        stmt.bindLong(3, entity.getStartHour());
        stmt.bindLong(4, entity.getStartMinute());
        stmt.bindLong(5, entity.getEndHour());
        stmt.bindLong(6, entity.getEndMinute());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DisturbanceModel entity) {
        // Same binding as the DatabaseStatement overload but for the framework SQLiteStatement.
        // Both must bind the same values at the same indexes so rows match whichever path writes
        // them.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getIsOpenDisturbanceModel() ? 1L: 0L);
        stmt.bindLong(3, entity.getStartHour());
        stmt.bindLong(4, entity.getStartMinute());
        stmt.bindLong(5, entity.getEndHour());
        stmt.bindLong(6, entity.getEndMinute());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so with offset 6 the key is
        // read from column 6. A NULL key comes back as null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DisturbanceModel readEntity(Cursor cursor, int offset) {
        // Arguments follow column order. The flag reads back true for any nonzero value, so a
        // stored 2 still gives true.
        DisturbanceModel entity = new DisturbanceModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getShort(offset + 1) != 0, // isOpenDisturbanceModel
            cursor.getInt(offset + 2), // startHour
            cursor.getInt(offset + 3), // startMinute
            cursor.getInt(offset + 4), // endHour
            cursor.getInt(offset + 5) // endMinute
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DisturbanceModel entity, int offset) {
        // Refreshes an existing instance in place, using the same column mapping as the
        // constructor form above.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOpenDisturbanceModel(cursor.getShort(offset + 1) != 0);
        entity.setStartHour(cursor.getInt(offset + 2));
        entity.setStartMinute(cursor.getInt(offset + 3));
        entity.setEndHour(cursor.getInt(offset + 4));
        entity.setEndMinute(cursor.getInt(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DisturbanceModel entity, long rowId) {
        // rowId is the value SQLite gave the INTEGER PRIMARY KEY column, so after insert the
        // entity carries its new key.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DisturbanceModel entity) {
        // A null entity yields a null key instead of failing. hasKey below has no such guard and
        // needs a non-null entity.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DisturbanceModel entity) {
        return entity.get_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao that these entities can have their fields changed after creation,
        // which matches the setters the three-argument readEntity relies on.
        return true;
    }
    
}
