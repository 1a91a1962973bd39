/*
 * Maps GradeModel objects to the GRADE_MODEL table for greenDAO's AbstractDao: an autoincrement
 * _id, two integer fields and one boolean flag. Column order is shared by Properties, createTable,
 * bindValues (ordinal plus one) and readEntity (offset plus ordinal), so these must stay aligned.
 * An insert without a key lets SQLite pick the id, which updateKeyAfterInsert copies back into the
 * entity.
 */
package com.belnono.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belnono.model.GradeModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "GRADE_MODEL".
*/
public class GradeModelDao extends AbstractDao<GradeModel, Long> {

    public static final String TABLENAME = "GRADE_MODEL";

    /**
     * Properties of entity GradeModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Boxed Long, so an entity that has not been inserted yet can have no key.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Grade = new Property(1, int.class, "grade", false, "GRADE");
        public final static Property Grade_value = new Property(2, int.class, "grade_value", false, "GRADE_VALUE");
        /**
         * Held in an INTEGER NOT NULL column as 1 or 0.
         */
        public final static Property Is_grade = new Property(3, boolean.class, "is_grade", false, "IS_GRADE");
    }

    public GradeModelDao(DaoConfig config) {
        super(config);
    }
    
    public GradeModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except _id is NOT NULL, so each insert binds all three value parameters.
        db.execSQL("CREATE TABLE " + constraint + "\"GRADE_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"GRADE\" INTEGER NOT NULL ," + // 1: grade
                "\"GRADE_VALUE\" INTEGER NOT NULL ," + // 2: grade_value
                "\"IS_GRADE\" INTEGER NOT NULL );"); // 3: is_grade
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GRADE_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GradeModel entity) {
        // Clearing ensures a null _id binds as NULL rather than keeping the key from the previous
        // use of the statement.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getGrade());
        stmt.bindLong(3, entity.getGrade_value());
        // Parameter 4 corresponds to ordinal 3. true is written as 1 and false as 0.
        stmt.bindLong(4, entity.getIs_grade() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GradeModel entity) {
        // Must bind exactly as the DatabaseStatement overload above does.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getGrade());
        stmt.bindLong(3, entity.getGrade_value());
        stmt.bindLong(4, entity.getIs_grade() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key reads as null, so an unkeyed row is never mistaken for id 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public GradeModel readEntity(Cursor cursor, int offset) {
        // is_grade is restored as true for any nonzero stored value.
        GradeModel entity = new GradeModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getInt(offset + 1), // grade
            cursor.getInt(offset + 2), // grade_value
            cursor.getShort(offset + 3) != 0 // is_grade
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GradeModel entity, int offset) {
        // Overwrites every field of an existing instance, in the same column order as the
        // constructor form.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGrade(cursor.getInt(offset + 1));
        entity.setGrade_value(cursor.getInt(offset + 2));
        entity.setIs_grade(cursor.getShort(offset + 3) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(GradeModel entity, long rowId) {
        // Copies the row id that SQLite assigned back into the entity so later updates and deletes
        // can find its row.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(GradeModel entity) {
        // Returns null for a null entity. hasKey dereferences its argument directly.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(GradeModel entity) {
        return entity.get_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Signals that these entities accept field changes through their setters.
        return true;
    }
    
}
