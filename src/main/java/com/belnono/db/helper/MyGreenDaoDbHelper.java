/*
 * Opens the greenDAO database and replaces its default schema upgrade with a migration helper.
 * When SQLite reports a version change, the SQLiteDatabase overload of onUpgrade passes a fixed
 * list of DAO classes to GreenDaoCompatibleUpdateHelper, and progress is written to the debug log.
 * The Database overload is empty, so the inherited drop-and-recreate never runs.
 */
package com.belnono.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.belnono.db.AddedDeviceModelDao;
import com.belnono.db.BTModelDao;
import com.belnono.db.ClockModelDao;
import com.belnono.db.CyclingModelDao;
import com.belnono.db.CyclingModelGoogleDao;
import com.belnono.db.DBModelDao;
import com.belnono.db.DaoMaster;
import com.belnono.db.DedalModelDao;
import com.belnono.db.DisturbanceModelDao;
import com.belnono.db.GradeModelDao;
import com.belnono.db.HomeOrderModelDao;
import com.belnono.db.MindfulClockModelDao;
import com.belnono.db.MindfulModelDao;
import com.belnono.db.RunModel2Dao;
import com.belnono.db.RunModelDao;
import com.belnono.db.RunModelGoogleDao;
import com.belnono.db.SedentarinessModelDao;
import com.belnono.db.SleepModelDao;
import com.belnono.db.SleepOriginalModelDao;
import com.belnono.db.SportDataModelDao;
import com.belnono.db.SportModeModelDao;
import com.belnono.db.SportRunTimeModelDao;
import com.belnono.db.StepAndSleepModelDao;
import com.belnono.db.UserInfoDao;
import com.belnono.db.WalkModel2Dao;
import com.belnono.db.WalkModelDao;
import com.belnono.db.WalkModelGoogleDao;
import com.belnono.db.WaterClockModelDao;
import com.belnono.db.WaterIntakeModelDao;
import com.belnono.db.WaterModelDao;
import com.belnono.db.WeatherModelDao;
import com.belnono.db.WeightModelDao;
import com.belnono.db.WomanHealthModelDao;

import org.greenrobot.greendao.database.Database;

public class MyGreenDaoDbHelper extends DaoMaster.DevOpenHelper {
    public MyGreenDaoDbHelper(Context context, String name) {
        super(context, name);
    }

    public MyGreenDaoDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The superclass routes this call to the Database overload below, which is empty, so no
        // tables are dropped here.
        super.onUpgrade(db, oldVersion, newVersion);

        Log.d("MyGreenDaoDbHelper", "----" + oldVersion + "---先前和更新之后的版本---" + newVersion + "----");
        // The check guards the migration; with equal versions only the first log line is written.
        if (oldVersion < newVersion) {//数据库版本变化了
            Log.d("MyGreenDaoDbHelper", "进行数据库升级");

            GreenDaoCompatibleUpdateHelper updateHelper = new GreenDaoCompatibleUpdateHelper();
            // Both callbacks only write to the debug log; neither changes what onUpgrade does
            // next.
            updateHelper.setCallBack(new GreenDaoCompatibleUpdateHelper.GreenDaoCompatibleUpdateCallBack() {
                @Override
                public void onFinalSuccess() {
                    Log.d("MyGreenDaoDbHelper", "进行数据库升级 ===> 成功");
                }

                @Override
                public void onFailedLog(String s) {
                    Log.d("MyGreenDaoDbHelper", "升级失败日志 ===> " + s);
                }
            });

            //每更新一个版本 , 把新的版本的表放入一下 即可
            updateHelper.compatibleUpdate(db,
                    AddedDeviceModelDao.class,
                    ClockModelDao.class,
                    BTModelDao.class,
                    CyclingModelDao.class,
                    CyclingModelGoogleDao.class,
                    DBModelDao.class,
                    DedalModelDao.class,
                    DisturbanceModelDao.class,
                    GradeModelDao.class,
                    HomeOrderModelDao.class,
                    MindfulClockModelDao.class,
                    MindfulModelDao.class,
                    RunModelDao.class,
                    RunModel2Dao.class,
                    RunModelGoogleDao.class,
                    SedentarinessModelDao.class,
                    SleepModelDao.class,
                    SleepOriginalModelDao.class,
                    SportDataModelDao.class,
                    SportModeModelDao.class,
                    StepAndSleepModelDao.class,
                    UserInfoDao.class,
                    WalkModelDao.class,
                    WalkModel2Dao.class,
                    WalkModelGoogleDao.class,
                    WaterClockModelDao.class,
                    WaterIntakeModelDao.class,
                    WaterModelDao.class,
                    WeatherModelDao.class,
                    WeightModelDao.class,
                    WomanHealthModelDao.class,
                    SportRunTimeModelDao.class
            );
            // Logged after compatibleUpdate returns, whether or not the failure callback was
            // invoked.
            Log.d("MyGreenDaoDbHelper", "进行数据库升级--完成");
        }

    }

    // Left empty so the default drop-and-recreate does not run; migration happens in the SQLiteDatabase overload.
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
    }
}
