/*
 * Maps DedalModel entities to the DEDAL_MODEL table through greenDAO's AbstractDao, keyed by a
 * nullable Long _id. Each row holds an int dedal_index, a boolean dedal_bright stored as 1 or 0,
 * and three nullable texts: dedal_data, dedal_address and dedal_number. bindValues fills statement
 * parameters 1 to 6 and readEntity reads cursor columns offset to offset+5, both in the column
 * order createTable defines. A null _id leaves the key to SQLite, and updateKeyAfterInsert copies
 * it back.
 */
package com.belnono.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belnono.model.DedalModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DEDAL_MODEL".
*/
public class DedalModelDao extends AbstractDao<DedalModel, Long> {

    public static final String TABLENAME = "DEDAL_MODEL";

    /**
     * Properties of entity DedalModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 marks the primary key, and each ordinal is the cursor offset for its column.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Dedal_index = new Property(1, int.class, "dedal_index", false, "DEDAL_INDEX");
        public final static Property Dedal_bright = new Property(2, boolean.class, "dedal_bright", false, "DEDAL_BRIGHT");
        public final static Property Dedal_data = new Property(3, String.class, "dedal_data", false, "DEDAL_DATA");
        public final static Property Dedal_address = new Property(4, String.class, "dedal_address", false, "DEDAL_ADDRESS");
        public final static Property Dedal_number = new Property(5, String.class, "dedal_number", false, "DEDAL_NUMBER");
    }

    public DedalModelDao(DaoConfig config) {
        super(config);
    }
    
    public DedalModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // DEDAL_INDEX and DEDAL_BRIGHT are NOT NULL, while the three TEXT columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DEDAL_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"DEDAL_INDEX\" INTEGER NOT NULL ," + // 1: dedal_index
                "\"DEDAL_BRIGHT\" INTEGER NOT NULL ," + // 2: dedal_bright
                "\"DEDAL_DATA\" TEXT," + // 3: dedal_data
                "\"DEDAL_ADDRESS\" TEXT," + // 4: dedal_address
                "\"DEDAL_NUMBER\" TEXT);"); // 5: dedal_number
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEDAL_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DedalModel entity) {
        // Clearing resets every parameter to NULL, so each null text skipped below is stored as
        // NULL.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getDedal_index());
        // dedal_bright becomes 1 for true and 0 for false.
        stmt.bindLong(3, entity.getDedal_bright() ? 1L: 0L);
 
        // Each nullable string is bound only when it is non-null, so bindString only ever receives
        // a value; a null keeps the NULL left by clearBindings.
        String dedal_data = entity.getDedal_data();
        if (dedal_data != null) {
            stmt.bindString(4, dedal_data);
        }
 
        String dedal_address = entity.getDedal_address();
        if (dedal_address != null) {
            stmt.bindString(5, dedal_address);
        }
 
        String dedal_number = entity.getDedal_number();
        if (dedal_number != null) {
            stmt.bindString(6, dedal_number);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DedalModel entity) {
        // Makes the same bindings for the SQLiteStatement overload; both must change together.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getDedal_index());
        stmt.bindLong(3, entity.getDedal_bright() ? 1L: 0L);
 
        String dedal_data = entity.getDedal_data();
        if (dedal_data != null) {
            stmt.bindString(4, dedal_data);
        }
 
        String dedal_address = entity.getDedal_address();
        if (dedal_address != null) {
            stmt.bindString(5, dedal_address);
        }
 
        String dedal_number = entity.getDedal_number();
        if (dedal_number != null) {
            stmt.bindString(6, dedal_number);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key only, and returns null when the _id column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DedalModel readEntity(Cursor cursor, int offset) {
        // Any nonzero DEDAL_BRIGHT reads as true. For example, the row 5, 1, NULL, "a", NULL at
        // offset 0 gives index 5, bright true, data null, address "a" and number null.
        DedalModel entity = new DedalModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getInt(offset + 1), // dedal_index
            cursor.getShort(offset + 2) != 0, // dedal_bright
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dedal_data
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // dedal_address
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // dedal_number
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DedalModel entity, int offset) {
        // Reloads every field of a held entity in place, using the same offsets.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDedal_index(cursor.getInt(offset + 1));
        entity.setDedal_bright(cursor.getShort(offset + 2) != 0);
        entity.setDedal_data(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDedal_address(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDedal_number(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DedalModel entity, long rowId) {
        // Puts the row id SQLite assigned into the entity, so later updates and deletes by key can
        // find the row.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DedalModel entity) {
        // A null entity returns null instead of throwing.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DedalModel entity) {
        // Reports whether the entity already has a key.
        return entity.get_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Lets AbstractDao update rows for these entities.
        return true;
    }
    
}
