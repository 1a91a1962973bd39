/*
 * Maps AddedDeviceModel objects to rows of the ADDED_DEVICE_MODEL SQLite table for greenDAO's
 * AbstractDao, which makes the calls. createTable and dropTable manage the schema. On writes the
 * base class calls bindValues to copy an entity's seven fields into a prepared statement, then
 * updateKeyAfterInsert to store the new row id on the entity. On reads it calls readKey and
 * readEntity with the cursor column where the entity's columns start. Column order in the CREATE
 * statement, Property ordinals, bind slots and cursor offsets must all agree.
 */
package com.belnono.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belnono.model.AddedDeviceModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class AddedDeviceModelDao extends AbstractDao<AddedDeviceModel, Long> {

    public static final String TABLENAME = "ADDED_DEVICE_MODEL";

    /**
     * Ordinals 0 to 6 follow column order, bind slots are ordinal plus one, and cursor columns are
     * offset plus ordinal; for example MacAddress, ordinal 2, binds to slot 3 and reads from
     * offset + 2.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property DeviceName = new Property(1, String.class, "deviceName", false, "DEVICE_NAME");
        public final static Property MacAddress = new Property(2, String.class, "macAddress", false, "MAC_ADDRESS");
        public final static Property DeviceType = new Property(3, String.class, "deviceType", false, "DEVICE_TYPE");
        public final static Property IsConnected = new Property(4, boolean.class, "isConnected", false, "IS_CONNECTED");
        public final static Property ScreenSize = new Property(5, int.class, "screenSize", false, "SCREEN_SIZE");
        public final static Property ScreenType = new Property(6, int.class, "screenType", false, "SCREEN_TYPE");
    }


    public AddedDeviceModelDao(DaoConfig config) {
        super(config);
    }
    
    public AddedDeviceModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The String fields get nullable TEXT columns, while the boolean and int fields are
        // primitives and get NOT NULL columns; _id is INTEGER PRIMARY KEY, so SQLite fills it in
        // when an insert leaves it NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ADDED_DEVICE_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"DEVICE_NAME\" TEXT," + // 1: deviceName
                "\"MAC_ADDRESS\" TEXT," + // 2: macAddress
                "\"DEVICE_TYPE\" TEXT," + // 3: deviceType
                "\"IS_CONNECTED\" INTEGER NOT NULL ," + // 4: isConnected
                "\"SCREEN_SIZE\" INTEGER NOT NULL ," + // 5: screenSize
                "\"SCREEN_TYPE\" INTEGER NOT NULL );"); // 6: screenType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADDED_DEVICE_MODEL\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AddedDeviceModel entity) {
        // Clearing first matters because a null String or _id skips its bind call; without it a
        // reused statement would keep the previous entity's value in that slot instead of NULL.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(2, deviceName);
        }
 
        String macAddress = entity.getMacAddress();
        if (macAddress != null) {
            stmt.bindString(3, macAddress);
        }
 
        String deviceType = entity.getDeviceType();
        if (deviceType != null) {
            stmt.bindString(4, deviceType);
        }
        // The boolean is stored as 1 or 0, matching the != 0 test used when it is read back.
        stmt.bindLong(5, entity.getIsConnected() ? 1L: 0L);
        stmt.bindLong(6, entity.getScreenSize());
        stmt.bindLong(7, entity.getScreenType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AddedDeviceModel entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(2, deviceName);
        }
 
        String macAddress = entity.getMacAddress();
        if (macAddress != null) {
            stmt.bindString(3, macAddress);
        }
 
        String deviceType = entity.getDeviceType();
        if (deviceType != null) {
            stmt.bindString(4, deviceType);
        }
        stmt.bindLong(5, entity.getIsConnected() ? 1L: 0L);
        stmt.bindLong(6, entity.getScreenSize());
        stmt.bindLong(7, entity.getScreenType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AddedDeviceModel readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor row; with offset 3,
        // deviceName comes from column 4 and screenType from column 9.
        AddedDeviceModel entity = new AddedDeviceModel(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // macAddress
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // deviceType
            cursor.getShort(offset + 4) != 0, // isConnected
            cursor.getInt(offset + 5), // screenSize
            cursor.getInt(offset + 6) // screenType
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AddedDeviceModel entity, int offset) {
        // Overwrites every field of the given entity, including _id, with the row's values; NULL
        // text columns become null.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMacAddress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDeviceType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsConnected(cursor.getShort(offset + 4) != 0);
        entity.setScreenSize(cursor.getInt(offset + 5));
        entity.setScreenType(cursor.getInt(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AddedDeviceModel entity, long rowId) {
        // The rowId returned by the insert becomes the entity's _id, so a later hasKey on the same
        // object returns true.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AddedDeviceModel entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AddedDeviceModel entity) {
        // Unlike getKey, this dereferences entity without a null check, so a null argument throws
        // NullPointerException.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
