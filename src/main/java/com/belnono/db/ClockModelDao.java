/*
 * Maps ClockModel objects to rows of the CLOCK_MODEL table through greenDAO's AbstractDao, keyed
 * by a nullable Long _id. Properties lists the eight columns in order and createTable defines
 * them. bindValues writes an entity into statement parameters 1 to 8, and readEntity reads cursor
 * columns offset+0 to offset+7 back, so these four must keep the same column order. Booleans are
 * stored as 1 or 0, and a null _id lets SQLite assign the key, which updateKeyAfterInsert then
 * copies into the entity.
 */
package com.belnono.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belnono.model.ClockModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CLOCK_MODEL".
*/
public class ClockModelDao extends AbstractDao<ClockModel, Long> {

    public static final String TABLENAME = "CLOCK_MODEL";

    /**
     * Properties of entity ClockModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinals in Properties (0 to 7) are the cursor offsets that readEntity adds to its
         * base offset. _id is the only property marked as primary key.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property IsOpen = new Property(1, boolean.class, "isOpen", false, "IS_OPEN");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property Hour = new Property(3, int.class, "hour", false, "HOUR");
        public final static Property Minute = new Property(4, int.class, "minute", false, "MINUTE");
        public final static Property TimeInMillis = new Property(5, long.class, "timeInMillis", false, "TIME_IN_MILLIS");
        public final static Property Repeat = new Property(6, int.class, "repeat", false, "REPEAT");
        public final static Property Event_content = new Property(7, String.class, "event_content", false, "EVENT_CONTENT");
    }

    public ClockModelDao(DaoConfig config) {
        super(config);
    }
    
    public ClockModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CLOCK_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"IS_OPEN\" INTEGER NOT NULL ," + // 1: isOpen
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"HOUR\" INTEGER NOT NULL ," + // 3: hour
                "\"MINUTE\" INTEGER NOT NULL ," + // 4: minute
                "\"TIME_IN_MILLIS\" INTEGER NOT NULL ," + // 5: timeInMillis
                "\"REPEAT\" INTEGER NOT NULL ," + // 6: repeat
                "\"EVENT_CONTENT\" TEXT);"); // 7: event_content
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CLOCK_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ClockModel entity) {
        // Clearing first leaves every parameter NULL until it is bound, so a skipped _id or
        // event_content is written as NULL rather than as a value left over from the previous
        // entity.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        // A null _id is left unbound. With INTEGER PRIMARY KEY AUTOINCREMENT, SQLite then picks a
        // new key larger than any used before.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        // isOpen is stored as 1 for true and 0 for false, which fits the NOT NULL INTEGER column.
        stmt.bindLong(2, entity.getIsOpen() ? 1L: 0L);
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getHour());
        stmt.bindLong(5, entity.getMinute());
        stmt.bindLong(6, entity.getTimeInMillis());
        stmt.bindLong(7, entity.getRepeat());
 
        String event_content = entity.getEvent_content();
        if (event_content != null) {
            stmt.bindString(8, event_content);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ClockModel entity) {
        // Makes the same bindings as the DatabaseStatement version, for the plain SQLiteStatement
        // type; both must change together.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getIsOpen() ? 1L: 0L);
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getHour());
        stmt.bindLong(5, entity.getMinute());
        stmt.bindLong(6, entity.getTimeInMillis());
        stmt.bindLong(7, entity.getRepeat());
 
        String event_content = entity.getEvent_content();
        if (event_content != null) {
            stmt.bindString(8, event_content);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, and returns null when the row has no _id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ClockModel readEntity(Cursor cursor, int offset) {
        // Builds a new entity from columns offset to offset+7. For example, with offset 0, column
        // 1 holding 1 gives isOpen true, and a NULL EVENT_CONTENT gives a null event_content.
        ClockModel entity = new ClockModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getShort(offset + 1) != 0, // isOpen
            cursor.getInt(offset + 2), // type
            cursor.getInt(offset + 3), // hour
            cursor.getInt(offset + 4), // minute
            cursor.getLong(offset + 5), // timeInMillis
            cursor.getInt(offset + 6), // repeat
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // event_content
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ClockModel entity, int offset) {
        // Refreshes an existing entity in place, using the same column mapping as the constructor
        // path.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIsOpen(cursor.getShort(offset + 1) != 0);
        entity.setType(cursor.getInt(offset + 2));
        entity.setHour(cursor.getInt(offset + 3));
        entity.setMinute(cursor.getInt(offset + 4));
        entity.setTimeInMillis(cursor.getLong(offset + 5));
        entity.setRepeat(cursor.getInt(offset + 6));
        entity.setEvent_content(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ClockModel entity, long rowId) {
        // Copies the row id returned by the insert into the entity, so hasKey is true from then
        // on.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ClockModel entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ClockModel entity) {
        return entity.get_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run update statements on these entities.
        return true;
    }
    
}
