/*
 * Sets up the greenDAO schema, version 28, for the app's SQLite database. It creates or drops one
 * table per DAO, registers each DAO class so that sessions can build DAOs from the stored configs,
 * and supplies open helpers that create the tables on first open. The DevOpenHelper upgrade path
 * drops every table and recreates it, so all stored rows are lost. newDevSession chains the
 * pieces: it opens a writable database through DevOpenHelper, wraps it in a DaoMaster, then opens
 * a session. The create, drop and register lists name the same 32 DAOs, so a new entity has to be
 * added to all three.
 */
package com.belnono.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 28): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the open helper and the master; raising it on an existing install makes the
     * helper call onUpgrade with the stored version as oldVersion and this value as newVersion.
     */
    public static final int SCHEMA_VERSION = 28;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true this can run against a database that already holds some of the
        // tables; with false, any table that already exists makes its CREATE TABLE fail.
        AddedDeviceModelDao.createTable(db, ifNotExists);
        BTModelDao.createTable(db, ifNotExists);
        ClockModelDao.createTable(db, ifNotExists);
        CyclingModelDao.createTable(db, ifNotExists);
        CyclingModelGoogleDao.createTable(db, ifNotExists);
        DBModelDao.createTable(db, ifNotExists);
        DedalModelDao.createTable(db, ifNotExists);
        DisturbanceModelDao.createTable(db, ifNotExists);
        GradeModelDao.createTable(db, ifNotExists);
        HomeOrderModelDao.createTable(db, ifNotExists);
        MindfulClockModelDao.createTable(db, ifNotExists);
        MindfulModelDao.createTable(db, ifNotExists);
        RunModelDao.createTable(db, ifNotExists);
        RunModel2Dao.createTable(db, ifNotExists);
        RunModelGoogleDao.createTable(db, ifNotExists);
        SedentarinessModelDao.createTable(db, ifNotExists);
        SleepModelDao.createTable(db, ifNotExists);
        SleepOriginalModelDao.createTable(db, ifNotExists);
        SportDataModelDao.createTable(db, ifNotExists);
        SportModeModelDao.createTable(db, ifNotExists);
        SportRunTimeModelDao.createTable(db, ifNotExists);
        StepAndSleepModelDao.createTable(db, ifNotExists);
        UserInfoDao.createTable(db, ifNotExists);
        WalkModelDao.createTable(db, ifNotExists);
        WalkModel2Dao.createTable(db, ifNotExists);
        WalkModelGoogleDao.createTable(db, ifNotExists);
        WaterClockModelDao.createTable(db, ifNotExists);
        WaterIntakeModelDao.createTable(db, ifNotExists);
        WaterModelDao.createTable(db, ifNotExists);
        WeatherModelDao.createTable(db, ifNotExists);
        WeightModelDao.createTable(db, ifNotExists);
        WomanHealthModelDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, tables that are absent are skipped, so dropping succeeds even when
        // the stored schema predates some of these tables.
        AddedDeviceModelDao.dropTable(db, ifExists);
        BTModelDao.dropTable(db, ifExists);
        ClockModelDao.dropTable(db, ifExists);
        CyclingModelDao.dropTable(db, ifExists);
        CyclingModelGoogleDao.dropTable(db, ifExists);
        DBModelDao.dropTable(db, ifExists);
        DedalModelDao.dropTable(db, ifExists);
        DisturbanceModelDao.dropTable(db, ifExists);
        GradeModelDao.dropTable(db, ifExists);
        HomeOrderModelDao.dropTable(db, ifExists);
        MindfulClockModelDao.dropTable(db, ifExists);
        MindfulModelDao.dropTable(db, ifExists);
        RunModelDao.dropTable(db, ifExists);
        RunModel2Dao.dropTable(db, ifExists);
        RunModelGoogleDao.dropTable(db, ifExists);
        SedentarinessModelDao.dropTable(db, ifExists);
        SleepModelDao.dropTable(db, ifExists);
        SleepOriginalModelDao.dropTable(db, ifExists);
        SportDataModelDao.dropTable(db, ifExists);
        SportModeModelDao.dropTable(db, ifExists);
        SportRunTimeModelDao.dropTable(db, ifExists);
        StepAndSleepModelDao.dropTable(db, ifExists);
        UserInfoDao.dropTable(db, ifExists);
        WalkModelDao.dropTable(db, ifExists);
        WalkModel2Dao.dropTable(db, ifExists);
        WalkModelGoogleDao.dropTable(db, ifExists);
        WaterClockModelDao.dropTable(db, ifExists);
        WaterIntakeModelDao.dropTable(db, ifExists);
        WaterModelDao.dropTable(db, ifExists);
        WeatherModelDao.dropTable(db, ifExists);
        WeightModelDao.dropTable(db, ifExists);
        WomanHealthModelDao.dropTable(db, ifExists);
    }

    /**
     * Both constructors pin the helper to SCHEMA_VERSION, so the version check on open always
     * compares against this schema.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // A brand-new database has no tables yet, so the plain CREATE TABLE form is used and
            // any unexpected existing table surfaces as an error.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // For example, an install at version 27 opened with this code logs an upgrade from 27
            // to 28, and every stored row is discarded.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Dropping has to come first: onCreate below creates without IF NOT EXISTS, so any
            // leftover table would make it fail.
            dropAllTables(db, true);
            // Recreates every table at the current schema through the same path used for a fresh
            // database.
            onCreate(db);
        }
    }

    /**
     * getWritableDb runs onCreate or the destructive onUpgrade as needed before the master and the
     * session are built, so the returned session always sees the current tables.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    /**
     * Wraps the Android database in greenDAO's StandardDatabase so both constructors share one
     * setup path.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Each registration stores a config for that DAO in daoConfigMap, the map handed to every
        // session created below; a DAO not registered here gets no config.
        super(db, SCHEMA_VERSION);
        registerDaoClass(AddedDeviceModelDao.class);
        registerDaoClass(BTModelDao.class);
        registerDaoClass(ClockModelDao.class);
        registerDaoClass(CyclingModelDao.class);
        registerDaoClass(CyclingModelGoogleDao.class);
        registerDaoClass(DBModelDao.class);
        registerDaoClass(DedalModelDao.class);
        registerDaoClass(DisturbanceModelDao.class);
        registerDaoClass(GradeModelDao.class);
        registerDaoClass(HomeOrderModelDao.class);
        registerDaoClass(MindfulClockModelDao.class);
        registerDaoClass(MindfulModelDao.class);
        registerDaoClass(RunModelDao.class);
        registerDaoClass(RunModel2Dao.class);
        registerDaoClass(RunModelGoogleDao.class);
        registerDaoClass(SedentarinessModelDao.class);
        registerDaoClass(SleepModelDao.class);
        registerDaoClass(SleepOriginalModelDao.class);
        registerDaoClass(SportDataModelDao.class);
        registerDaoClass(SportModeModelDao.class);
        registerDaoClass(SportRunTimeModelDao.class);
        registerDaoClass(StepAndSleepModelDao.class);
        registerDaoClass(UserInfoDao.class);
        registerDaoClass(WalkModelDao.class);
        registerDaoClass(WalkModel2Dao.class);
        registerDaoClass(WalkModelGoogleDao.class);
        registerDaoClass(WaterClockModelDao.class);
        registerDaoClass(WaterIntakeModelDao.class);
        registerDaoClass(WaterModelDao.class);
        registerDaoClass(WeatherModelDao.class);
        registerDaoClass(WeightModelDao.class);
        registerDaoClass(WomanHealthModelDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope means that, within one session, loading the same key again returns the
        // same cached entity object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose the caching scope instead, for example IdentityScopeType.None to
        // skip entity caching entirely.
        return new DaoSession(db, type, daoConfigMap);
    }

}
