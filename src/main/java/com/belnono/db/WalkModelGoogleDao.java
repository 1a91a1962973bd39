/*
 * Maps WalkModelGoogle objects to rows of the WALK_MODEL_GOOGLE table for the greenDAO AbstractDao
 * base class, which calls these overrides on insert, query and refresh. Five scalar fields are
 * stored directly. The List of LatLng path is written as one text value by a LatLngConverent and
 * rebuilt as a list on read. The Properties ordinals, the column order in createTable, the bind
 * indices in bindValues and the cursor offsets in readEntity must all match.
 */
package com.belnono.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belnono.model.WalkModelGoogle;
import com.amap.api.maps.model.LatLng;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "WALK_MODEL_GOOGLE".
*/
public class WalkModelGoogleDao extends AbstractDao<WalkModelGoogle, Long> {

    public static final String TABLENAME = "WALK_MODEL_GOOGLE";

    /**
     * Properties of entity WalkModelGoogle.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal in each Property is the cursor offset and one less than the bind index.
         * RecordTime, with ordinal 4, is read at offset + 4 and bound at index 5.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Total_distence = new Property(1, float.class, "total_distence", false, "TOTAL_DISTENCE");
        public final static Property Total_time = new Property(2, long.class, "total_time", false, "TOTAL_TIME");
        public final static Property Cal = new Property(3, float.class, "cal", false, "CAL");
        public final static Property RecordTime = new Property(4, long.class, "recordTime", false, "RECORD_TIME");
        /**
         * PathLine is typed String after the stored column; the entity field is a List of LatLng
         * that pathLineConverter converts both ways.
         */
        public final static Property PathLine = new Property(5, String.class, "pathLine", false, "PATH_LINE");
    }

    /**
     * Shared by both bindValues overloads and both readEntity forms, so one text format is used
     * for writing and reading.
     */
    private final LatLngConverent pathLineConverter = new LatLngConverent();

    public WalkModelGoogleDao(DaoConfig config) {
        super(config);
    }
    
    public WalkModelGoogleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Leaving _id unbound on insert lets AUTOINCREMENT assign it. PATH_LINE alone may be NULL,
        // which is how a null path is stored.
        db.execSQL("CREATE TABLE " + constraint + "\"WALK_MODEL_GOOGLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"TOTAL_DISTENCE\" REAL NOT NULL ," + // 1: total_distence
                "\"TOTAL_TIME\" INTEGER NOT NULL ," + // 2: total_time
                "\"CAL\" REAL NOT NULL ," + // 3: cal
                "\"RECORD_TIME\" INTEGER NOT NULL ," + // 4: recordTime
                "\"PATH_LINE\" TEXT);"); // 5: pathLine
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WALK_MODEL_GOOGLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WalkModelGoogle entity) {
        // The statement is cleared because a reused statement would keep the previous entity's _id
        // or path wherever this entity's value is null and left unbound.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindDouble(2, entity.getTotal_distence());
        stmt.bindLong(3, entity.getTotal_time());
        stmt.bindDouble(4, entity.getCal());
        stmt.bindLong(5, entity.getRecordTime());
 
        List<LatLng> pathLine = entity.getPathLine();
        // A null path is skipped, so the column stores NULL. Any other list, including an empty
        // one, is converted to text first.
        if (pathLine != null) {
            stmt.bindString(6, pathLineConverter.convertToDatabaseValue(pathLine));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WalkModelGoogle entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindDouble(2, entity.getTotal_distence());
        stmt.bindLong(3, entity.getTotal_time());
        stmt.bindDouble(4, entity.getCal());
        stmt.bindLong(5, entity.getRecordTime());
 
        List<LatLng> pathLine = entity.getPathLine();
        if (pathLine != null) {
            stmt.bindString(6, pathLineConverter.convertToDatabaseValue(pathLine));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, which is nonzero for joined
        // rows; a NULL key yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public WalkModelGoogle readEntity(Cursor cursor, int offset) {
        // A NULL PATH_LINE becomes a null list without reaching the converter. The NOT NULL scalar
        // columns are read directly.
        WalkModelGoogle entity = new WalkModelGoogle( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getFloat(offset + 1), // total_distence
            cursor.getLong(offset + 2), // total_time
            cursor.getFloat(offset + 3), // cal
            cursor.getLong(offset + 4), // recordTime
            cursor.isNull(offset + 5) ? null : pathLineConverter.convertToEntityProperty(cursor.getString(offset + 5)) // pathLine
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, WalkModelGoogle entity, int offset) {
        // Refills an existing instance from the current row, using the same offsets and the same
        // null rule for the path.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTotal_distence(cursor.getFloat(offset + 1));
        entity.setTotal_time(cursor.getLong(offset + 2));
        entity.setCal(cursor.getFloat(offset + 3));
        entity.setRecordTime(cursor.getLong(offset + 4));
        entity.setPathLine(cursor.isNull(offset + 5) ? null : pathLineConverter.convertToEntityProperty(cursor.getString(offset + 5)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(WalkModelGoogle entity, long rowId) {
        // The SQLite row id equals _id for this INTEGER PRIMARY KEY table; storing it lets later
        // updates and deletes target the row.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(WalkModelGoogle entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(WalkModelGoogle entity) {
        // True only once _id is set, by the caller or by updateKeyAfterInsert.
        return entity.get_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Lets the base class refresh existing instances in place through the three-argument
        // readEntity.
        return true;
    }
    
}
