/*
 * Maps HomeOrderModel objects to the HOME_ORDER_MODEL table for greenDAO's AbstractDao: a type id,
 * an optional name, an ordering integer and a hide flag. Properties, createTable, bindValues and
 * readEntity share one column order. Bind indexes are ordinal plus one, and cursor reads are
 * offset plus ordinal. name is the only value column that may be NULL, so it is the only one whose
 * binding and reading test for null. Keys come from AUTOINCREMENT on insert and are copied back
 * into the entity by updateKeyAfterInsert.
 */
package com.belnono.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belnono.model.HomeOrderModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "HOME_ORDER_MODEL".
*/
public class HomeOrderModelDao extends AbstractDao<HomeOrderModel, Long> {

    public static final String TABLENAME = "HOME_ORDER_MODEL";

    /**
     * Properties of entity HomeOrderModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property TypeId = new Property(1, int.class, "typeId", false, "TYPE_ID");
        /**
         * TEXT without NOT NULL, so a null name survives a round trip as null.
         */
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        /**
         * The column is named ORDERE, and any query built from this Property uses that name.
         */
        public final static Property Ordere = new Property(3, int.class, "ordere", false, "ORDERE");
        /**
         * Stored as 1 or 0 in an INTEGER NOT NULL column.
         */
        public final static Property IsHide = new Property(4, boolean.class, "isHide", false, "IS_HIDE");
    }

    public HomeOrderModelDao(DaoConfig config) {
        super(config);
    }
    
    public HomeOrderModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only NAME is left nullable. The other value columns reject NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"HOME_ORDER_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"TYPE_ID\" INTEGER NOT NULL ," + // 1: typeId
                "\"NAME\" TEXT," + // 2: name
                "\"ORDERE\" INTEGER NOT NULL ," + // 3: ordere
                "\"IS_HIDE\" INTEGER NOT NULL );"); // 4: isHide
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOME_ORDER_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HomeOrderModel entity) {
        // Clearing first means any parameter skipped below, such as a null name or key, is bound
        // as NULL instead of a stale value.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getTypeId());
 
        // A null name is not bound at all, so parameter 3 stays NULL after the clear above.
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getOrdere());
        // Index 5 is ordinal 4. true becomes 1 and false becomes 0.
        stmt.bindLong(5, entity.getIsHide() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HomeOrderModel entity) {
        // Keep in step with the DatabaseStatement overload, including the null check on name.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getTypeId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getOrdere());
        stmt.bindLong(5, entity.getIsHide() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets this entity's columns start anywhere in a wider cursor. Column offset+0 is
        // the key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HomeOrderModel readEntity(Cursor cursor, int offset) {
        // name is checked for NULL before getString, so a NULL column gives a null field. isHide
        // is true for any nonzero value.
        HomeOrderModel entity = new HomeOrderModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getInt(offset + 1), // typeId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getInt(offset + 3), // ordere
            cursor.getShort(offset + 4) != 0 // isHide
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HomeOrderModel entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTypeId(cursor.getInt(offset + 1));
        // The same null check on name as in the constructor form keeps a refreshed instance
        // identical to a freshly loaded one.
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrdere(cursor.getInt(offset + 3));
        entity.setIsHide(cursor.getShort(offset + 4) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(HomeOrderModel entity, long rowId) {
        // Stores the database-assigned id in the entity and returns it as the key.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(HomeOrderModel entity) {
        // Null entity gives a null key. hasKey below expects a non-null entity.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(HomeOrderModel entity) {
        return entity.get_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Declares that loaded entities can be changed in place through their setters.
        return true;
    }
    
}
