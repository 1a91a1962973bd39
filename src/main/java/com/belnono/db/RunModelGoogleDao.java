/*
 * Persists RunModelGoogle entities in the RUN_MODEL_GOOGLE SQLite table via greenDAO's
 * AbstractDao, keyed by a nullable Long _id. Values reach the table through the bindValues
 * overloads and come back through readKey and readEntity, and all of them assume the column order
 * set by Properties and createTable. The path line, a list of LatLng points, is stored as TEXT
 * produced by pathLineConverter and rebuilt from that text on read; a null list is stored and
 * returned as null.
 */
package com.belnono.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belnono.model.RunModelGoogle;
import com.amap.api.maps.model.LatLng;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "RUN_MODEL_GOOGLE".
*/
public class RunModelGoogleDao extends AbstractDao<RunModelGoogle, Long> {

    public static final String TABLENAME = "RUN_MODEL_GOOGLE";

    /**
     * Properties of entity RunModelGoogle.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property ordinal, cursor offset and bind index minus one are the same number for each
         * column; RECORD_TIME is ordinal 4, offset 4, bind index 5.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Total_distence = new Property(1, float.class, "total_distence", false, "TOTAL_DISTENCE");
        public final static Property Total_time = new Property(2, long.class, "total_time", false, "TOTAL_TIME");
        public final static Property Cal = new Property(3, float.class, "cal", false, "CAL");
        public final static Property RecordTime = new Property(4, long.class, "recordTime", false, "RECORD_TIME");
        public final static Property PathLine = new Property(5, String.class, "pathLine", false, "PATH_LINE");
    }

    /**
     * Shared by bindValues and readEntity so serialization and parsing of the path text match.
     */
    private final LatLngConverent pathLineConverter = new LatLngConverent();

    public RunModelGoogleDao(DaoConfig config) {
        super(config);
    }
    
    public RunModelGoogleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Chooses whether the CREATE statement tolerates an existing table: true adds IF NOT
        // EXISTS, false lets SQLite fail if the table is there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column types follow the entity fields: float fields become REAL, long fields INTEGER,
        // the converted path TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"RUN_MODEL_GOOGLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"TOTAL_DISTENCE\" REAL NOT NULL ," + // 1: total_distence
                "\"TOTAL_TIME\" INTEGER NOT NULL ," + // 2: total_time
                "\"CAL\" REAL NOT NULL ," + // 3: cal
                "\"RECORD_TIME\" INTEGER NOT NULL ," + // 4: recordTime
                "\"PATH_LINE\" TEXT);"); // 5: pathLine
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RUN_MODEL_GOOGLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RunModelGoogle entity) {
        // Needed because the statement is reused; without clearing, a null id or path line would
        // silently reuse the previous entity's bound value.
        stmt.clearBindings();
 
        // A null id means the entity has not been inserted yet; leaving it unbound makes SQLite
        // generate the key.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindDouble(2, entity.getTotal_distence());
        stmt.bindLong(3, entity.getTotal_time());
        stmt.bindDouble(4, entity.getCal());
        stmt.bindLong(5, entity.getRecordTime());
 
        // Null leaves index 6 NULL, so the converter is never given a null list here.
        List<LatLng> pathLine = entity.getPathLine();
        if (pathLine != null) {
            stmt.bindString(6, pathLineConverter.convertToDatabaseValue(pathLine));
        }
    }

    /**
     * Identical bindings for Android's SQLiteStatement; keep in step with the overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RunModelGoogle entity) {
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
        // With offset 0 the key comes from column 0; a NULL there returns null rather than 0,
        // which getLong alone would give.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RunModelGoogle readEntity(Cursor cursor, int offset) {
        // _id and PATH_LINE are null-checked; the remaining columns are NOT NULL and read
        // directly.
        RunModelGoogle entity = new RunModelGoogle( //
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
    public void readEntity(Cursor cursor, RunModelGoogle entity, int offset) {
        // Overwrites every field of an existing entity with the same mapping as the constructor
        // form above.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTotal_distence(cursor.getFloat(offset + 1));
        entity.setTotal_time(cursor.getLong(offset + 2));
        entity.setCal(cursor.getFloat(offset + 3));
        entity.setRecordTime(cursor.getLong(offset + 4));
        entity.setPathLine(cursor.isNull(offset + 5) ? null : pathLineConverter.convertToEntityProperty(cursor.getString(offset + 5)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(RunModelGoogle entity, long rowId) {
        // Writes SQLite's new row id into the entity so hasKey becomes true and later updates
        // target that row.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RunModelGoogle entity) {
        // A null entity has no key and yields null.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(RunModelGoogle entity) {
        return entity.get_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that entity instances may be updated in place, which
        // this readEntity overload does.
        return true;
    }
    
}
