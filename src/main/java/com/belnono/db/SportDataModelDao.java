/*
 * Maps SportDataModel objects to the SPORT_DATA_MODEL SQLite table for greenDAO's AbstractDao.
 * createTable and dropTable handle the schema. The bindValues overloads write fields into
 * statement parameters, and readKey and readEntity rebuild entities from cursor rows. The pathLine
 * list of LatLng points does not fit a column directly, so a single converter field turns it into
 * PATH_LINE text on write and back into a list on read. Field positions follow the Property
 * ordinals: ordinal n is parameter n + 1 and cursor column offset + n.
 */
package com.belnono.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belnono.model.SportDataModel;
import com.amap.api.maps.model.LatLng;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SPORT_DATA_MODEL".
*/
public class SportDataModelDao extends AbstractDao<SportDataModel, Long> {

    public static final String TABLENAME = "SPORT_DATA_MODEL";

    /**
     * Properties of entity SportDataModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinals 0 to 12 fix each field's position in the bind and read code below.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property MacAddress = new Property(1, String.class, "macAddress", false, "MAC_ADDRESS");
        public final static Property Start_timeInMillis = new Property(2, long.class, "start_timeInMillis", false, "START_TIME_IN_MILLIS");
        public final static Property MeasureTime = new Property(3, String.class, "measureTime", false, "MEASURE_TIME");
        public final static Property Data_position = new Property(4, int.class, "data_position", false, "DATA_POSITION");
        public final static Property Sport_type = new Property(5, int.class, "sport_type", false, "SPORT_TYPE");
        public final static Property Sport_duration = new Property(6, int.class, "sport_duration", false, "SPORT_DURATION");
        public final static Property Step = new Property(7, int.class, "step", false, "STEP");
        public final static Property Distance = new Property(8, int.class, "distance", false, "DISTANCE");
        public final static Property Cal = new Property(9, int.class, "cal", false, "CAL");
        public final static Property Max_hr = new Property(10, int.class, "max_hr", false, "MAX_HR");
        public final static Property Min_hr = new Property(11, int.class, "min_hr", false, "MIN_HR");
        /**
         * Declared with String.class because the column holds the converter's text, not the list
         * itself.
         */
        public final static Property PathLine = new Property(12, String.class, "pathLine", false, "PATH_LINE");
    }

    /**
     * One converter instance is shared by both bindValues overloads and both readEntity methods.
     * Its convertToDatabaseValue and convertToEntityProperty calls turn the point list into
     * PATH_LINE text and back.
     */
    private final LatLngConverent pathLineConverter = new LatLngConverent();

    public SportDataModelDao(DaoConfig config) {
        super(config);
    }
    
    public SportDataModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating over an existing table is skipped instead of raising an
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Each numeric column is NOT NULL because it maps to a primitive field. Only MAC_ADDRESS,
        // MEASURE_TIME and PATH_LINE can hold NULL, along with _id until SQLite assigns it on
        // insert.
        db.execSQL("CREATE TABLE " + constraint + "\"SPORT_DATA_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"MAC_ADDRESS\" TEXT," + // 1: macAddress
                "\"START_TIME_IN_MILLIS\" INTEGER NOT NULL ," + // 2: start_timeInMillis
                "\"MEASURE_TIME\" TEXT," + // 3: measureTime
                "\"DATA_POSITION\" INTEGER NOT NULL ," + // 4: data_position
                "\"SPORT_TYPE\" INTEGER NOT NULL ," + // 5: sport_type
                "\"SPORT_DURATION\" INTEGER NOT NULL ," + // 6: sport_duration
                "\"STEP\" INTEGER NOT NULL ," + // 7: step
                "\"DISTANCE\" INTEGER NOT NULL ," + // 8: distance
                "\"CAL\" INTEGER NOT NULL ," + // 9: cal
                "\"MAX_HR\" INTEGER NOT NULL ," + // 10: max_hr
                "\"MIN_HR\" INTEGER NOT NULL ," + // 11: min_hr
                "\"PATH_LINE\" TEXT);"); // 12: pathLine
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPORT_DATA_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SportDataModel entity) {
        // Clearing stops a skipped null field from reusing a value bound for a previous entity on
        // the same statement.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        // A null _id is left unbound, so the insert lets SQLite assign it.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String macAddress = entity.getMacAddress();
        if (macAddress != null) {
            stmt.bindString(2, macAddress);
        }
        // The start time is a primitive long, so it is bound on every call.
        stmt.bindLong(3, entity.getStart_timeInMillis());
 
        String measureTime = entity.getMeasureTime();
        if (measureTime != null) {
            stmt.bindString(4, measureTime);
        }
        // Parameters 5 to 12 are the primitive int fields, in ordinal order. For example,
        // sport_type has ordinal 5, so it is bound as parameter 6 and read back at offset + 5.
        stmt.bindLong(5, entity.getData_position());
        stmt.bindLong(6, entity.getSport_type());
        stmt.bindLong(7, entity.getSport_duration());
        stmt.bindLong(8, entity.getStep());
        stmt.bindLong(9, entity.getDistance());
        stmt.bindLong(10, entity.getCal());
        stmt.bindLong(11, entity.getMax_hr());
        stmt.bindLong(12, entity.getMin_hr());
 
        List<LatLng> pathLine = entity.getPathLine();
        // A null path leaves parameter 13 unbound, so it is stored as NULL and the converter is
        // not called. Any non-null list, including an empty one, goes through the converter and is
        // stored as text.
        if (pathLine != null) {
            stmt.bindString(13, pathLineConverter.convertToDatabaseValue(pathLine));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SportDataModel entity) {
        // Mirrors the DatabaseStatement overload parameter for parameter. Keep the two in step
        // when a field changes.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String macAddress = entity.getMacAddress();
        if (macAddress != null) {
            stmt.bindString(2, macAddress);
        }
        stmt.bindLong(3, entity.getStart_timeInMillis());
 
        String measureTime = entity.getMeasureTime();
        if (measureTime != null) {
            stmt.bindString(4, measureTime);
        }
        stmt.bindLong(5, entity.getData_position());
        stmt.bindLong(6, entity.getSport_type());
        stmt.bindLong(7, entity.getSport_duration());
        stmt.bindLong(8, entity.getStep());
        stmt.bindLong(9, entity.getDistance());
        stmt.bindLong(10, entity.getCal());
        stmt.bindLong(11, entity.getMax_hr());
        stmt.bindLong(12, entity.getMin_hr());
 
        List<LatLng> pathLine = entity.getPathLine();
        if (pathLine != null) {
            stmt.bindString(13, pathLineConverter.convertToDatabaseValue(pathLine));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the _id column is read, so the key is available without constructing the entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SportDataModel readEntity(Cursor cursor, int offset) {
        // With offset 0 the row is read in ordinal order: the key and strings at 0 to 3, the int
        // columns at 4 to 11, and PATH_LINE at 12. Only the nullable columns are checked with
        // isNull.
        SportDataModel entity = new SportDataModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // macAddress
            cursor.getLong(offset + 2), // start_timeInMillis
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // measureTime
            cursor.getInt(offset + 4), // data_position
            cursor.getInt(offset + 5), // sport_type
            cursor.getInt(offset + 6), // sport_duration
            cursor.getInt(offset + 7), // step
            cursor.getInt(offset + 8), // distance
            cursor.getInt(offset + 9), // cal
            cursor.getInt(offset + 10), // max_hr
            cursor.getInt(offset + 11), // min_hr
            cursor.isNull(offset + 12) ? null : pathLineConverter.convertToEntityProperty(cursor.getString(offset + 12)) // pathLine
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SportDataModel entity, int offset) {
        // Updates an existing object in place, setting every field so that none keeps its old
        // value after a refresh.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMacAddress(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStart_timeInMillis(cursor.getLong(offset + 2));
        entity.setMeasureTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setData_position(cursor.getInt(offset + 4));
        entity.setSport_type(cursor.getInt(offset + 5));
        entity.setSport_duration(cursor.getInt(offset + 6));
        entity.setStep(cursor.getInt(offset + 7));
        entity.setDistance(cursor.getInt(offset + 8));
        entity.setCal(cursor.getInt(offset + 9));
        entity.setMax_hr(cursor.getInt(offset + 10));
        entity.setMin_hr(cursor.getInt(offset + 11));
        // A NULL PATH_LINE gives a null list without calling the converter, so a null path is
        // still null after a save and reload.
        entity.setPathLine(cursor.isNull(offset + 12) ? null : pathLineConverter.convertToEntityProperty(cursor.getString(offset + 12)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SportDataModel entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so that later updates and deletes
        // target that row.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SportDataModel entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SportDataModel entity) {
        // Calls entity.get_id() directly, so the entity must not be null.
        return entity.get_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Lets the base class refresh existing objects through the three-argument readEntity.
        return true;
    }
    
}
