/*
 * Maps WomanHealthModel objects to and from rows of the WOMAN_HEALTH_MODEL table for greenDAO.
 * Each column keeps one position: the Property ordinal (0–11), the column order in createTable,
 * the bind index (ordinal + 1) and the cursor read at offset + ordinal. Booleans are stored as
 * INTEGER 0/1 and read back as "nonzero means true". A null _id is left unbound on insert, so
 * SQLite assigns the row id, and updateKeyAfterInsert then writes that id back into the entity.
 */
package com.belnono.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belnono.model.WomanHealthModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO DAO keyed by the nullable Long _id; every other column is NOT NULL and backed by a
 * primitive.
 */
public class WomanHealthModelDao extends AbstractDao<WomanHealthModel, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable, which spell it out instead of
     * using this constant.
     */
    public static final String TABLENAME = "WOMAN_HEALTH_MODEL";

    /**
     * Properties of entity WomanHealthModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only property flagged as primary key; readKey and readEntity both read
         * it at offset + 0.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * Boolean properties are stored in INTEGER columns as 1 or 0, as bindValues and readEntity
         * show.
         */
        public final static Property WomanHealthAlert = new Property(1, boolean.class, "womanHealthAlert", false, "WOMAN_HEALTH_ALERT");
        public final static Property ShowPredictResult = new Property(2, boolean.class, "showPredictResult", false, "SHOW_PREDICT_RESULT");
        public final static Property ShowPregnancyResult = new Property(3, boolean.class, "showPregnancyResult", false, "SHOW_PREGNANCY_RESULT");
        /**
         * Epoch-style millisecond value, bound and read as a 64-bit long, so it is not narrowed
         * like the int columns.
         */
        public final static Property StartTimeInMillis = new Property(4, long.class, "startTimeInMillis", false, "START_TIME_IN_MILLIS");
        public final static Property PeriodTime = new Property(5, int.class, "periodTime", false, "PERIOD_TIME");
        public final static Property CycleTime = new Property(6, int.class, "cycleTime", false, "CYCLE_TIME");
        public final static Property IsBleed = new Property(7, boolean.class, "isBleed", false, "IS_BLEED");
        public final static Property BleedVolume = new Property(8, int.class, "bleedVolume", false, "BLEED_VOLUME");
        public final static Property SymptomType = new Property(9, int.class, "symptomType", false, "SYMPTOM_TYPE");
        public final static Property MoodType = new Property(10, int.class, "moodType", false, "MOOD_TYPE");
        public final static Property IsProject = new Property(11, boolean.class, "isProject", false, "IS_PROJECT");
    }


    public WomanHealthModelDao(DaoConfig config) {
        super(config);
    }
    
    public WomanHealthModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, repeated creation is a no-op instead of an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must follow the Property ordinals, because readEntity reads
        // positionally; AUTOINCREMENT keeps SQLite from reusing ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"WOMAN_HEALTH_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"WOMAN_HEALTH_ALERT\" INTEGER NOT NULL ," + // 1: womanHealthAlert
                "\"SHOW_PREDICT_RESULT\" INTEGER NOT NULL ," + // 2: showPredictResult
                "\"SHOW_PREGNANCY_RESULT\" INTEGER NOT NULL ," + // 3: showPregnancyResult
                "\"START_TIME_IN_MILLIS\" INTEGER NOT NULL ," + // 4: startTimeInMillis
                "\"PERIOD_TIME\" INTEGER NOT NULL ," + // 5: periodTime
                "\"CYCLE_TIME\" INTEGER NOT NULL ," + // 6: cycleTime
                "\"IS_BLEED\" INTEGER NOT NULL ," + // 7: isBleed
                "\"BLEED_VOLUME\" INTEGER NOT NULL ," + // 8: bleedVolume
                "\"SYMPTOM_TYPE\" INTEGER NOT NULL ," + // 9: symptomType
                "\"MOOD_TYPE\" INTEGER NOT NULL ," + // 10: moodType
                "\"IS_PROJECT\" INTEGER NOT NULL );"); // 11: isProject
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WOMAN_HEALTH_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WomanHealthModel entity) {
        // Statements are reused across entities, so old bindings are cleared first; otherwise a
        // null _id would insert the previous entity's id.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        // When _id is null, index 1 stays NULL and SQLite picks the next row id.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        // Each boolean becomes 1L or 0L, for example true gives 1 in WOMAN_HEALTH_ALERT.
        stmt.bindLong(2, entity.getWomanHealthAlert() ? 1L: 0L);
        stmt.bindLong(3, entity.getShowPredictResult() ? 1L: 0L);
        stmt.bindLong(4, entity.getShowPregnancyResult() ? 1L: 0L);
        stmt.bindLong(5, entity.getStartTimeInMillis());
        // int getters widen to long for bindLong; readEntity narrows them back with getInt.
        stmt.bindLong(6, entity.getPeriodTime());
        stmt.bindLong(7, entity.getCycleTime());
        stmt.bindLong(8, entity.getIsBleed() ? 1L: 0L);
        stmt.bindLong(9, entity.getBleedVolume());
        stmt.bindLong(10, entity.getSymptomType());
        stmt.bindLong(11, entity.getMoodType());
        stmt.bindLong(12, entity.getIsProject() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WomanHealthModel entity) {
        // Same binding as the DatabaseStatement overload but for a raw Android statement; both
        // must change together when a column is added.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getWomanHealthAlert() ? 1L: 0L);
        stmt.bindLong(3, entity.getShowPredictResult() ? 1L: 0L);
        stmt.bindLong(4, entity.getShowPregnancyResult() ? 1L: 0L);
        stmt.bindLong(5, entity.getStartTimeInMillis());
        stmt.bindLong(6, entity.getPeriodTime());
        stmt.bindLong(7, entity.getCycleTime());
        stmt.bindLong(8, entity.getIsBleed() ? 1L: 0L);
        stmt.bindLong(9, entity.getBleedVolume());
        stmt.bindLong(10, entity.getSymptomType());
        stmt.bindLong(11, entity.getMoodType());
        stmt.bindLong(12, entity.getIsProject() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a row whose key column is NULL, else the stored id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public WomanHealthModel readEntity(Cursor cursor, int offset) {
        // Builds a new entity with constructor arguments in column order; getShort(...) != 0 turns
        // a stored 1 into true and 0 into false.
        WomanHealthModel entity = new WomanHealthModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getShort(offset + 1) != 0, // womanHealthAlert
            cursor.getShort(offset + 2) != 0, // showPredictResult
            cursor.getShort(offset + 3) != 0, // showPregnancyResult
            cursor.getLong(offset + 4), // startTimeInMillis
            cursor.getInt(offset + 5), // periodTime
            cursor.getInt(offset + 6), // cycleTime
            cursor.getShort(offset + 7) != 0, // isBleed
            cursor.getInt(offset + 8), // bleedVolume
            cursor.getInt(offset + 9), // symptomType
            cursor.getInt(offset + 10), // moodType
            cursor.getShort(offset + 11) != 0 // isProject
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WomanHealthModel entity, int offset) {
        // Refreshes an existing instance in place from the same positions used by the
        // constructor-based readEntity.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setWomanHealthAlert(cursor.getShort(offset + 1) != 0);
        entity.setShowPredictResult(cursor.getShort(offset + 2) != 0);
        entity.setShowPregnancyResult(cursor.getShort(offset + 3) != 0);
        entity.setStartTimeInMillis(cursor.getLong(offset + 4));
        entity.setPeriodTime(cursor.getInt(offset + 5));
        entity.setCycleTime(cursor.getInt(offset + 6));
        entity.setIsBleed(cursor.getShort(offset + 7) != 0);
        entity.setBleedVolume(cursor.getInt(offset + 8));
        entity.setSymptomType(cursor.getInt(offset + 9));
        entity.setMoodType(cursor.getInt(offset + 10));
        entity.setIsProject(cursor.getShort(offset + 11) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(WomanHealthModel entity, long rowId) {
        // rowId is the id SQLite assigned, for example 7 for the seventh insert. It is stored on
        // the entity and returned to greenDAO as the key.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(WomanHealthModel entity) {
        // Null-safe, unlike hasKey, which dereferences the entity directly and throws
        // NullPointerException for null.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(WomanHealthModel entity) {
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update and refresh for this entity type.
        return true;
    }
    
}
