package com.belnono.db.helper;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Upgrades tables without losing data: each table is copied to a temp table, dropped, created
 * again by its DAO, and the columns it shares with the old table are copied back. A new NOT NULL
 * column gets 0; a column no longer in the DAO is dropped.
 */
public class GreenDaoCompatibleUpdateHelper {

    public interface GreenDaoCompatibleUpdateCallBack {
        void onFinalSuccess();

        void onFailedLog(String errorMsg);
    }

    private GreenDaoCompatibleUpdateCallBack callBack;

    public void setCallBack(GreenDaoCompatibleUpdateCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Migrates every given table. A failed table is reported through onFailedLog and the others
     * still run; onFinalSuccess is called only when all of them succeeded.
     */
    @SafeVarargs
    public final void compatibleUpdate(SQLiteDatabase sqliteDatabase, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        Database db = new StandardDatabase(sqliteDatabase);
        boolean success = true;
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            try {
                migrate(db, daoClass);
            } catch (Exception e) {
                success = false;
                if (callBack != null) {
                    callBack.onFailedLog(daoClass.getSimpleName() + ": " + e);
                }
            }
        }
        if (success && callBack != null) {
            callBack.onFinalSuccess();
        }
    }

    private void migrate(Database db, Class<? extends AbstractDao<?, ?>> daoClass) throws Exception {
        String tableName = new DaoConfig(db, daoClass).tablename;
        String tempTableName = tableName + "_TEMP";
        List<String> oldColumns = getColumns(db, tableName, false);
        if (oldColumns.isEmpty()) {
            // A table new in this version only needs creating.
            createTable(db, daoClass);
            return;
        }
        db.execSQL("DROP TABLE IF EXISTS \"" + tempTableName + "\"");
        db.execSQL("CREATE TABLE \"" + tempTableName + "\" AS SELECT * FROM \"" + tableName + "\"");
        db.execSQL("DROP TABLE \"" + tableName + "\"");
        createTable(db, daoClass);

        StringBuilder insertColumns = new StringBuilder();
        StringBuilder selectColumns = new StringBuilder();
        List<String> notNullColumns = getColumns(db, tableName, true);
        for (String column : getColumns(db, tableName, false)) {
            String value;
            if (oldColumns.contains(column)) {
                value = "\"" + column + "\"";
            } else if (notNullColumns.contains(column)) {
                value = "0";
            } else {
                continue;
            }
            if (insertColumns.length() > 0) {
                insertColumns.append(",");
                selectColumns.append(",");
            }
            insertColumns.append("\"").append(column).append("\"");
            selectColumns.append(value);
        }
        db.execSQL("INSERT INTO \"" + tableName + "\" (" + insertColumns + ") SELECT " + selectColumns + " FROM \"" + tempTableName + "\"");
        db.execSQL("DROP TABLE \"" + tempTableName + "\"");
    }

    private void createTable(Database db, Class<? extends AbstractDao<?, ?>> daoClass) throws Exception {
        daoClass.getMethod("createTable", Database.class, boolean.class).invoke(null, db, false);
    }

    /** The table's column names (only the NOT NULL ones if notNullOnly); empty if it does not exist. */
    private List<String> getColumns(Database db, String tableName, boolean notNullOnly) {
        List<String> columns = new ArrayList<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + tableName + "\")", null);
        try {
            while (cursor.moveToNext()) {
                if (!notNullOnly || cursor.getInt(cursor.getColumnIndex("notnull")) == 1) {
                    columns.add(cursor.getString(cursor.getColumnIndex("name")));
                }
            }
        } finally {
            cursor.close();
        }
        return columns;
    }
}
