/*
 * Maps UserInfo objects to rows of the USER_INFO table for the greenDAO AbstractDao base class,
 * which calls the overrides here on every insert, query and refresh. Four lists describe the same
 * twelve columns in the same order: the Properties ordinals, the columns in createTable, the
 * one-based bind indices in bindValues and the cursor offsets in readEntity. A column added or
 * moved must change all four together. Inserts pass through bindValues and then
 * updateKeyAfterInsert, which writes the new row id back into the entity.
 */
package com.belnono.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belnono.model.UserInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "USER_INFO".
*/
public class UserInfoDao extends AbstractDao<UserInfo, Long> {

    public static final String TABLENAME = "USER_INFO";

    /**
     * Properties of entity UserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal is the cursor offset and one less than the bind index, so Name, with ordinal
         * 1, is read at offset + 1 and bound at index 2.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Img_url = new Property(2, String.class, "img_url", false, "IMG_URL");
        public final static Property Sex = new Property(3, String.class, "sex", false, "SEX");
        /**
         * Age through Target_step use primitive types, matching their NOT NULL columns and the
         * readEntity code that reads them without a null check.
         */
        public final static Property Age = new Property(4, int.class, "age", false, "AGE");
        public final static Property Year = new Property(5, int.class, "year", false, "YEAR");
        public final static Property Month = new Property(6, int.class, "month", false, "MONTH");
        public final static Property Day = new Property(7, int.class, "day", false, "DAY");
        public final static Property Height = new Property(8, float.class, "height", false, "HEIGHT");
        public final static Property Weight = new Property(9, float.class, "weight", false, "WEIGHT");
        public final static Property SkinColor = new Property(10, int.class, "skinColor", false, "SKIN_COLOR");
        public final static Property Target_step = new Property(11, int.class, "target_step", false, "TARGET_STEP");
    }

    public UserInfoDao(DaoConfig config) {
        super(config);
    }
    
    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement becomes CREATE TABLE IF NOT EXISTS, so running it against
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is INTEGER PRIMARY KEY AUTOINCREMENT, a row inserted with _id unbound gets a
        // fresh id from SQLite. The three text columns allow NULL, while every number column is
        // NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"NAME\" TEXT," + // 1: name
                "\"IMG_URL\" TEXT," + // 2: img_url
                "\"SEX\" TEXT," + // 3: sex
                "\"AGE\" INTEGER NOT NULL ," + // 4: age
                "\"YEAR\" INTEGER NOT NULL ," + // 5: year
                "\"MONTH\" INTEGER NOT NULL ," + // 6: month
                "\"DAY\" INTEGER NOT NULL ," + // 7: day
                "\"HEIGHT\" REAL NOT NULL ," + // 8: height
                "\"WEIGHT\" REAL NOT NULL ," + // 9: weight
                "\"SKIN_COLOR\" INTEGER NOT NULL ," + // 10: skinColor
                "\"TARGET_STEP\" INTEGER NOT NULL );"); // 11: target_step
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        // The statement may be reused across entities, so it is cleared first. A null field below
        // is skipped rather than bound, and it must read as NULL instead of keeping the previous
        // entity's value.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        // A null _id is left unbound, so SQLite assigns the key on insert.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String img_url = entity.getImg_url();
        if (img_url != null) {
            stmt.bindString(3, img_url);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(4, sex);
        }
        stmt.bindLong(5, entity.getAge());
        stmt.bindLong(6, entity.getYear());
        stmt.bindLong(7, entity.getMonth());
        stmt.bindLong(8, entity.getDay());
        // Height and weight are floats widened to double for their REAL columns; readEntity
        // narrows them back with getFloat.
        stmt.bindDouble(9, entity.getHeight());
        stmt.bindDouble(10, entity.getWeight());
        stmt.bindLong(11, entity.getSkinColor());
        stmt.bindLong(12, entity.getTarget_step());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        // This binds the same values as the DatabaseStatement overload, for the platform
        // SQLiteStatement; both must follow the column order.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String img_url = entity.getImg_url();
        if (img_url != null) {
            stmt.bindString(3, img_url);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(4, sex);
        }
        stmt.bindLong(5, entity.getAge());
        stmt.bindLong(6, entity.getYear());
        stmt.bindLong(7, entity.getMonth());
        stmt.bindLong(8, entity.getDay());
        stmt.bindDouble(9, entity.getHeight());
        stmt.bindDouble(10, entity.getWeight());
        stmt.bindLong(11, entity.getSkinColor());
        stmt.bindLong(12, entity.getTarget_step());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, which is nonzero when they
        // follow another table's columns; a NULL key comes back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which is the column order. Only _id
        // and the text columns are null-checked, since the others are NOT NULL.
        UserInfo entity = new UserInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // img_url
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // sex
            cursor.getInt(offset + 4), // age
            cursor.getInt(offset + 5), // year
            cursor.getInt(offset + 6), // month
            cursor.getInt(offset + 7), // day
            cursor.getFloat(offset + 8), // height
            cursor.getFloat(offset + 9), // weight
            cursor.getInt(offset + 10), // skinColor
            cursor.getInt(offset + 11) // target_step
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        // Overwrites every field of an existing instance from the current row, using the same
        // offsets as the constructing form.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImg_url(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSex(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAge(cursor.getInt(offset + 4));
        entity.setYear(cursor.getInt(offset + 5));
        entity.setMonth(cursor.getInt(offset + 6));
        entity.setDay(cursor.getInt(offset + 7));
        entity.setHeight(cursor.getFloat(offset + 8));
        entity.setWeight(cursor.getFloat(offset + 9));
        entity.setSkinColor(cursor.getInt(offset + 10));
        entity.setTarget_step(cursor.getInt(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(UserInfo entity, long rowId) {
        // With an INTEGER PRIMARY KEY the SQLite row id equals _id, so storing it lets later
        // updates and deletes find this row.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UserInfo entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(UserInfo entity) {
        // True once _id is set, either by the caller or by updateKeyAfterInsert after an insert.
        return entity.get_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class refresh an existing instance in place through the
        // three-argument readEntity.
        return true;
    }
    
}
