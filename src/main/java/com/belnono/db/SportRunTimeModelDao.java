/*
 * Maps SportRunTimeModel objects to the SPORT_RUN_TIME_MODEL SQLite table for greenDAO's
 * AbstractDao. createTable and dropTable handle the schema, and the bindValues and readEntity
 * methods move field values between entities, statements and cursor rows. The sportRunTimeDataList
 * field holds a list, so a SportRunTimeDataConverent field turns it into JSON text before binding
 * and back into a list when reading. Positions follow the Property ordinals: ordinal n is
 * parameter n + 1 and cursor column offset + n.
 */
package com.belnono.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belnono.model.SportRunTimeModel;
import com.belnono.model.SportRunTimeData;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SPORT_RUN_TIME_MODEL".
*/
public class SportRunTimeModelDao extends AbstractDao<SportRunTimeModel, Long> {

    public static final String TABLENAME = "SPORT_RUN_TIME_MODEL";

    /**
     * Properties of entity SportRunTimeModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 fix where each field is bound and read.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Sport_type = new Property(1, int.class, "sport_type", false, "SPORT_TYPE");
        /**
         * Sport_time is a boxed Long, so unlike sport_type it may be null.
         */
        public final static Property Sport_time = new Property(2, Long.class, "sport_time", false, "SPORT_TIME");
        /**
         * Declared with String.class because the column stores the converter's JSON text.
         */
        public final static Property SportRunTimeDataList = new Property(3, String.class, "sportRunTimeDataList", false, "SPORT_RUN_TIME_DATA_LIST");
    }

    /**
     * Shared by both bindValues overloads and both readEntity methods, so writing and reading use
     * the same Gson conversion.
     */
    private final SportRunTimeDataConverent sportRunTimeDataListConverter = new SportRunTimeDataConverent();

    public SportRunTimeModelDao(DaoConfig config) {
        super(config);
    }
    
    public SportRunTimeModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is kept and no error is raised.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SPORT_TIME has no NOT NULL because its field is a nullable Long, while SPORT_TYPE backs
        // a primitive int and must be present.
        db.execSQL("CREATE TABLE " + constraint + "\"SPORT_RUN_TIME_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"SPORT_TYPE\" INTEGER NOT NULL ," + // 1: sport_type
                "\"SPORT_TIME\" INTEGER," + // 2: sport_time
                "\"SPORT_RUN_TIME_DATA_LIST\" TEXT);"); // 3: sportRunTimeDataList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, the DROP fails if the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPORT_RUN_TIME_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SportRunTimeModel entity) {
        // Clearing first lets each skipped null field go in as NULL instead of keeping the value
        // bound for the previous entity.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        // A null _id stays unbound, so SQLite generates the key on insert.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        // sport_type is a primitive int, so it is bound on every call.
        stmt.bindLong(2, entity.getSport_type());
 
        Long sport_time = entity.getSport_time();
        // A null sport_time stays unbound and is stored as NULL, and readEntity turns it back into
        // null rather than 0.
        if (sport_time != null) {
            stmt.bindLong(3, sport_time);
        }
 
        List<SportRunTimeData> sportRunTimeDataList = entity.getSportRunTimeDataList();
        // A non-null list is serialized to JSON by Gson, so an empty list is stored as "[]". A
        // null list skips the converter and leaves the column NULL.
        if (sportRunTimeDataList != null) {
            stmt.bindString(4, sportRunTimeDataListConverter.convertToDatabaseValue(sportRunTimeDataList));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SportRunTimeModel entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement. Keep the parameter
        // order identical in both.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getSport_type());
 
        Long sport_time = entity.getSport_time();
        if (sport_time != null) {
            stmt.bindLong(3, sport_time);
        }
 
        List<SportRunTimeData> sportRunTimeDataList = entity.getSportRunTimeDataList();
        if (sportRunTimeDataList != null) {
            stmt.bindString(4, sportRunTimeDataListConverter.convertToDatabaseValue(sportRunTimeDataList));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SportRunTimeModel readEntity(Cursor cursor, int offset) {
        // Columns are read at offset + ordinal. _id and sport_time are checked with isNull so NULL
        // stays null, and the JSON column is parsed only when it is not NULL.
        SportRunTimeModel entity = new SportRunTimeModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getInt(offset + 1), // sport_type
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // sport_time
            cursor.isNull(offset + 3) ? null : sportRunTimeDataListConverter.convertToEntityProperty(cursor.getString(offset + 3)) // sportRunTimeDataList
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SportRunTimeModel entity, int offset) {
        // Overwrites all four fields of an existing object, so a refresh leaves no stale data.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSport_type(cursor.getInt(offset + 1));
        entity.setSport_time(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setSportRunTimeDataList(cursor.isNull(offset + 3) ? null : sportRunTimeDataListConverter.convertToEntityProperty(cursor.getString(offset + 3)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SportRunTimeModel entity, long rowId) {
        // Copies the generated row id into the entity, so later updates and deletes address that
        // row.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SportRunTimeModel entity) {
        // Returns null for a null entity.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SportRunTimeModel entity) {
        // Requires a non-null entity because it calls get_id directly.
        return entity.get_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Allows the base class to refresh existing objects in place.
        return true;
    }
    
}
