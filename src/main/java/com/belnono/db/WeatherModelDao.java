/*
 * Stores WeatherModel objects in a nine-column SQLite table through greenDAO. bindValues copies
 * the id and eight string fields into statement slots 1–9, readEntity builds or refills an entity
 * from cursor columns at a caller-given offset, and updateKeyAfterInsert gives the new row id to
 * the entity. Every non-key column is nullable TEXT, so each one is bound only when non-null and
 * read through an isNull check, which keeps a Java null and an SQL NULL interchangeable. The
 * Properties ordinals, the CREATE TABLE order, bind slots and cursor offsets all encode the same
 * column order and must be changed in step.
 */
package com.belnono.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belnono.model.WeatherModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "WEATHER_MODEL".
*/
public class WeatherModelDao extends AbstractDao<WeatherModel, Long> {

    /**
     * The SQL in createTable and dropTable repeats this name as a literal, so a rename must touch
     * all three.
     */
    public static final String TABLENAME = "WEATHER_MODEL";

    /**
     * Properties of entity WeatherModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only _id is a primary key; the eight String properties follow in column order, ordinal n
         * being offset+n on read and slot n+1 on write, e.g. CitySend at ordinal 8 is slot 9.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property WeatherTimes = new Property(1, String.class, "weatherTimes", false, "WEATHER_TIMES");
        public final static Property WeatherDate = new Property(2, String.class, "weatherDate", false, "WEATHER_DATE");
        public final static Property WeatherTemp = new Property(3, String.class, "weatherTemp", false, "WEATHER_TEMP");
        public final static Property WeatherHighTemp = new Property(4, String.class, "weatherHighTemp", false, "WEATHER_HIGH_TEMP");
        public final static Property WeatherLowTemp = new Property(5, String.class, "weatherLowTemp", false, "WEATHER_LOW_TEMP");
        public final static Property WeatherState = new Property(6, String.class, "weatherState", false, "WEATHER_STATE");
        public final static Property WeatherHumidity = new Property(7, String.class, "weatherHumidity", false, "WEATHER_HUMIDITY");
        public final static Property CitySend = new Property(8, String.class, "citySend", false, "CITY_SEND");
    }

    public WeatherModelDao(DaoConfig config) {
        super(config);
    }
    
    public WeatherModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Choosing IF NOT EXISTS turns a repeated call into a no-op; without it the CREATE fails
        // once the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"WEATHER_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"WEATHER_TIMES\" TEXT," + // 1: weatherTimes
                "\"WEATHER_DATE\" TEXT," + // 2: weatherDate
                "\"WEATHER_TEMP\" TEXT," + // 3: weatherTemp
                "\"WEATHER_HIGH_TEMP\" TEXT," + // 4: weatherHighTemp
                "\"WEATHER_LOW_TEMP\" TEXT," + // 5: weatherLowTemp
                "\"WEATHER_STATE\" TEXT," + // 6: weatherState
                "\"WEATHER_HUMIDITY\" TEXT," + // 7: weatherHumidity
                "\"CITY_SEND\" TEXT);"); // 8: citySend
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WEATHER_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WeatherModel entity) {
        // Because every column here is nullable and skipped when null, clearing is what turns
        // those skipped slots into NULL; a reused statement would otherwise keep strings bound for
        // the previous entity, e.g. an old weatherState written under a new row.
        stmt.clearBindings();
 
        // A null id leaves slot 1 NULL so the AUTOINCREMENT key supplies the value on insert.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        // Slot numbers run one ahead of the ordinals: weatherTimes, ordinal 1, goes to slot 2.
        String weatherTimes = entity.getWeatherTimes();
        if (weatherTimes != null) {
            stmt.bindString(2, weatherTimes);
        }
 
        String weatherDate = entity.getWeatherDate();
        if (weatherDate != null) {
            stmt.bindString(3, weatherDate);
        }
 
        String weatherTemp = entity.getWeatherTemp();
        if (weatherTemp != null) {
            stmt.bindString(4, weatherTemp);
        }
 
        String weatherHighTemp = entity.getWeatherHighTemp();
        if (weatherHighTemp != null) {
            stmt.bindString(5, weatherHighTemp);
        }
 
        String weatherLowTemp = entity.getWeatherLowTemp();
        if (weatherLowTemp != null) {
            stmt.bindString(6, weatherLowTemp);
        }
 
        String weatherState = entity.getWeatherState();
        if (weatherState != null) {
            stmt.bindString(7, weatherState);
        }
 
        String weatherHumidity = entity.getWeatherHumidity();
        if (weatherHumidity != null) {
            stmt.bindString(8, weatherHumidity);
        }
 
        String citySend = entity.getCitySend();
        if (citySend != null) {
            stmt.bindString(9, citySend);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WeatherModel entity) {
        // Same layout as the DatabaseStatement overload for the platform statement type; both must
        // bind identically.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String weatherTimes = entity.getWeatherTimes();
        if (weatherTimes != null) {
            stmt.bindString(2, weatherTimes);
        }
 
        String weatherDate = entity.getWeatherDate();
        if (weatherDate != null) {
            stmt.bindString(3, weatherDate);
        }
 
        String weatherTemp = entity.getWeatherTemp();
        if (weatherTemp != null) {
            stmt.bindString(4, weatherTemp);
        }
 
        String weatherHighTemp = entity.getWeatherHighTemp();
        if (weatherHighTemp != null) {
            stmt.bindString(5, weatherHighTemp);
        }
 
        String weatherLowTemp = entity.getWeatherLowTemp();
        if (weatherLowTemp != null) {
            stmt.bindString(6, weatherLowTemp);
        }
 
        String weatherState = entity.getWeatherState();
        if (weatherState != null) {
            stmt.bindString(7, weatherState);
        }
 
        String weatherHumidity = entity.getWeatherHumidity();
        if (weatherHumidity != null) {
            stmt.bindString(8, weatherHumidity);
        }
 
        String citySend = entity.getCitySend();
        if (citySend != null) {
            stmt.bindString(9, citySend);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the key column is NULL, so a row without an id is not mistaken for a
        // numbered one.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public WeatherModel readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor; with offset 3 the key comes
        // from column 3 and citySend from column 11.
        WeatherModel entity = new WeatherModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // weatherTimes
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // weatherDate
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // weatherTemp
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // weatherHighTemp
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // weatherLowTemp
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // weatherState
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // weatherHumidity
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // citySend
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, WeatherModel entity, int offset) {
        // Writes into an existing instance using the same offsets as the constructor path, so both
        // readers stay in agreement.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setWeatherTimes(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWeatherDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setWeatherTemp(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setWeatherHighTemp(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setWeatherLowTemp(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setWeatherState(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setWeatherHumidity(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCitySend(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(WeatherModel entity, long rowId) {
        // rowId is what SQLite returned for the insert; storing it makes later getKey and hasKey
        // calls see the entity as persisted.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(WeatherModel entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(WeatherModel entity) {
        // Dereferences entity directly, so unlike getKey it requires a non-null argument.
        return entity.get_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true matches the setter-based readEntity overload that updates instances in
        // place.
        return true;
    }
    
}
