/*
 * Decodes binary packets, passed in as byte arrays, into database rows. setValue hands each packet
 * to handleData, which picks a branch by the first byte, reads fields at fixed offsets, and
 * inserts or updates rows through the DAOs held on AppApplication, usually keyed on
 * application.macAddress plus a time string. The service only keeps itself in the foreground with
 * a notification, and intents sent to it do no work. State carried between calls is the GPS point
 * list for 0x23 packets, the last stored time for 0x36 samples, and the altitude given to
 * setSport_altitude. Progress goes out as EventBus events and, for 0x03 packets, an app-wide
 * broadcast. GPS packets must arrive before the all-0xff packet that ends a track, and
 * application.sportStartTimeInMillis or application.sportStartTime must already name the sport
 * record that 0x23 and 0x38 packets belong to.
 */
package com.belnono.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.db.BTModelDao;
import com.belnono.db.CyclingModelDao;
import com.belnono.db.DBModelDao;
import com.belnono.db.MindfulModelDao;
import com.belnono.db.RunModelDao;
import com.belnono.db.SleepModelDao;
import com.belnono.db.SleepOriginalModelDao;
import com.belnono.db.SportDataModelDao;
import com.belnono.db.SportRunTimeModelDao;
import com.belnono.db.StepAndSleepModelDao;
import com.belnono.db.WalkModelDao;
import com.belnono.db.WaterModelDao;
import com.belnono.manager.DataManager;
import com.belnono.model.BTModel;
import com.belnono.model.BaseEvent;
import com.belnono.model.CyclingModel;
import com.belnono.model.DBModel;
import com.belnono.model.MindfulModel;
import com.belnono.model.RunModel;
import com.belnono.model.SleepModel;
import com.belnono.model.SleepOriginalModel;
import com.belnono.model.SportDataModel;
import com.belnono.model.SportRunTimeData;
import com.belnono.model.SportRunTimeModel;
import com.belnono.model.StepAndSleepModel;
import com.belnono.model.WalkModel;
import com.belnono.model.WaterModel;
import com.belnono.util.LogUtils;
import com.belnono.util.SPUtils;
import com.belnono.util.TimeUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Extends IntentService only for its lifecycle. Because onHandleIntent is empty, the parsing in
 * handleData runs on whatever thread calls setValue, not on the IntentService worker thread.
 */
public class SaveDataIntentService extends IntentService {

    /**
     * Assigned here and again in onCreate. Every DAO and the current MAC address used by
     * handleData are read from this object on each packet, so changing application.macAddress
     * redirects the rows written by later packets.
     */
    private AppApplication application = AppApplication.getInstance();
    /**
     * Static, so it is shared by every instance of the service; onDestroy sets it to false after
     * leaving the foreground.
     */
    public static boolean serviceIsLive = false; //Service是否启动

    /**
     * GPS points collected across successive 0x23 packets. The list is created lazily for the
     * first point packet, handed to the sport record when the all-0xff packet arrives, and then
     * set to null so the next track starts from an empty list.
     */
    private List<LatLng> pathLine;

    /**
     * Arrival time of the last stored 0x36 sample, used for the 10-second gap. It starts at 0, so
     * the first packet passes the check.
     */
    private long lastTime = 0;
    /**
     * Phone wall-clock time at which the current 0x36 packet arrived; it is compared with lastTime
     * and also stored as each sample's Sport_time_min.
     */
    private  long startTime = 0;
    /**
     * Device time decoded from a 0x36 packet, in milliseconds; it is the Sport_time key that
     * groups samples into one SportRunTimeModel.
     */
    private long startTimes;

    /**
     * Copied from application.sportStartTime on each 0x38 packet and used as the Sport_time key
     * that those heart-rate samples are appended to.
     */
    private long sportStartTimes;//运动开始时间

    /**
     * Last value passed to setSport_altitude, copied into every stored 0x36 sample; it stays 0
     * until the setter is called.
     */
    private float sport_altitude;//运动海拔高度

    /**
     * IntentService uses the name passed here for its worker thread.
     */
    public SaveDataIntentService() {
        super("SaveData");
    }

    /**
     * Does nothing with the intent; packet handling goes through setValue instead.
     */
    @Override
    protected void onHandleIntent(Intent intent) {

    }

    /**
     * Entry point for one packet. Only null and zero-length arrays are rejected here. The branches
     * in handleData read fixed offsets, up to index 19 for most headers, so callers must pass
     * packets long enough for the branch that the first byte selects.
     */
    public void setValue(byte[] value) {
        if (value == null || value.length == 0) {
            return;
        }
        handleData(value);
    }

    /**
     * Affects only 0x36 samples stored after this call; samples already stored keep the altitude
     * they were saved with.
     */
    public void setSport_altitude(float sport_altitude) {
        this.sport_altitude = sport_altitude;
    }

    /**
     * Promotes the service to the foreground as soon as it is created, before any intent is
     * processed, using notification id 2001 and the notification built by
     * createForegroundNotification.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        application = AppApplication.getInstance();

        //设置成前台Service
        startForeground(2001, createForegroundNotification());
    }

    /**
     * Defers to IntentService, which queues the intent for onHandleIntent and stops the service
     * once its queue is empty. Since onHandleIntent does nothing, a start request by itself does
     * no data work.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //标记Service已死
        stopForeground(true);
        // Cleared only after stopForeground(true) has removed the notification.
        serviceIsLive = false;
    }

    /**
     * 创建前台Service使用的Notification
     *
     * @return
     */
    private Notification createForegroundNotification() {
        // On Android 8.0 and later a notification needs a channel, so the channel is registered
        // first, with the same id that the builder uses below. On older versions
        // NotificationCompat ignores the channel id.
        NotificationManager manager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // 兼容8.0（Android8.0 所有的Notification都要设置NotificationChannel）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 用户可见的通道名称
            String channelName = "Channel One";
            // 通道的重要程度
            int importance = NotificationManager.IMPORTANCE_NONE;
            // Once a channel with this id exists on a device, creating it again does not change
            // its importance or light settings, so edits to these values reach only devices where
            // the channel has not been created yet.
            NotificationChannel channel = new NotificationChannel("com.primedu.cn", channelName, importance);
            channel.setDescription("Channel description");
            // 配置通知渠道的属性
            channel.enableLights(true);
            // 设置通知出现时的闪灯（如果 android 设备支持的话）
            channel.setLightColor(Color.RED);

            // 最后在notificationmanager中创建该通知渠道
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }
        // 普通的Notification系列操作，
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "com.primedu.cn");
        // A small icon is required for a notification to be shown; the title, text and timestamp
        // are fixed values.
        builder.setSmallIcon(R.drawable.app_logo);
        builder.setContentTitle("AdorHealth");
        builder.setContentText("AdorHealth");
        builder.setWhen(System.currentTimeMillis());

        return builder.build();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; returning null means no client can bind to the service.
        return null;
    }

    /**
     * Dispatches on the first byte. Headers 0x27, 0x31 and 0x38 also need a specific second byte;
     * any other packet falls through every branch and is dropped without effect. The comparisons
     * use the signed byte, which matches because every header tested is below 0x80.
     */
    private void handleData(byte[] value) {
        if (value[0] == 0x03) {//实时数据
            //计算时间
            long timeInMillis = TimeUtils.getTimeInSecondsByBytes(value[1], value[2], value[3], value[4])*1000L;
            // Real-time packet: device time in seconds from bytes 1 to 4, scaled to milliseconds.
            // The row key comes from getYYYYMMdd rather than the getYYYYMMddHHmm used elsewhere.
            // Data_type 1 keeps these rows apart from the Data_type 0 history rows stored through
            // the same DAO.
            String measureTime = TimeUtils.getYYYYMMdd(timeInMillis);
            // Step, distance and calorie totals take three bytes each, combined by
            // DataManager.getDataByBytes; the three sleep durations below take two bytes each.
            int step = (int) DataManager.getDataByBytes(value[5], value[6], value[7]);
            int distance = (int) DataManager.getDataByBytes(value[8], value[9], value[10]);
            int cal = (int) DataManager.getDataByBytes(value[11], value[12], value[13]);

            long total_sleep_time = DataManager.getDataByBytes(value[14], value[15]);
            long light_sleep_time = DataManager.getDataByBytes(value[16], value[17]);
            long deep_sleep_time = DataManager.getDataByBytes(value[18], value[19]);

            LogUtils.i("lq", "timeInMillis:" + timeInMillis + "," + measureTime );
            // Upsert: one Data_type 1 row per MAC address and measureTime is expected. A later
            // real-time packet for the same key overwrites timeInMillis, steps, distance, calories
            // and sleep figures instead of adding a row.
            StepAndSleepModel stepAndSleepModel = application.stepAndSleepModelDao.queryBuilder()
                    .where(StepAndSleepModelDao.Properties.MacAddress.eq(application.macAddress), StepAndSleepModelDao.Properties.MeasureTime.eq(measureTime), StepAndSleepModelDao.Properties.Data_type.eq(1))
                    .unique();
            if (stepAndSleepModel == null) {
                stepAndSleepModel = new StepAndSleepModel();
                stepAndSleepModel.setMacAddress(application.macAddress);
                stepAndSleepModel.setTimeInMillis(timeInMillis);
                stepAndSleepModel.setMeasureTime(measureTime);
                stepAndSleepModel.setData_type(1);

                stepAndSleepModel.setStep(step);
                stepAndSleepModel.setDistance(distance);
                stepAndSleepModel.setCal(cal);

                stepAndSleepModel.setTotal_sleep_time(total_sleep_time);
                stepAndSleepModel.setDeep_sleep_time(deep_sleep_time);
                stepAndSleepModel.setLight_sleep_time(light_sleep_time);

                application.stepAndSleepModelDao.insert(stepAndSleepModel);
            } else {
                stepAndSleepModel.setTimeInMillis(timeInMillis);
                stepAndSleepModel.setStep(step);
                stepAndSleepModel.setDistance(distance);
                stepAndSleepModel.setCal(cal);

                stepAndSleepModel.setTotal_sleep_time(total_sleep_time);
                stepAndSleepModel.setDeep_sleep_time(deep_sleep_time);
                stepAndSleepModel.setLight_sleep_time(light_sleep_time);
                application.stepAndSleepModelDao.update(stepAndSleepModel);
            }

            // The event carries the row as just written, whether it was inserted or updated.
            BaseEvent bleEvent = new BaseEvent(BaseEvent.EventType.SYNC_REAL_TIME_DATA);
            bleEvent.setmObject(stepAndSleepModel);
            EventBus.getDefault().post(bleEvent);

            if (stepAndSleepModel != null) {
                String runTimeStep = String.valueOf(stepAndSleepModel.getStep());
                String runTimeCal = String.valueOf(stepAndSleepModel.getCal());
                // Step and calorie values go out as strings in an app-wide broadcast with the
                // action run_time_step, in addition to the EventBus event above.
                Intent broadCastIntent = new Intent("run_time_step");
                broadCastIntent.putExtra("runTimeStep", runTimeStep);
                broadCastIntent.putExtra("runTimeCal", runTimeCal);
                application.sendBroadcast(broadCastIntent);
            }

        } else if (value[0] == 0x10) {//计步、睡眠数据
            // History record for one minute-level key. SYNC_DATA is posted before any parsing, so
            // it goes out even if the record is then skipped.
            EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.SYNC_DATA));
            //计算时间
            long timeInMillis = TimeUtils.getTimeInSecondsByBytes(value[1], value[2], value[3], value[4])*1000L;
            String measureTime = TimeUtils.getYYYYMMddHHmm(timeInMillis);

            LogUtils.e("lq", "timeInMillis:" + timeInMillis + ", " + measureTime);
            Log.d("详细数据", "handleData: " + timeInMillis + " -- " + measureTime);
            // Here steps and distance are two-byte values and calories a single unsigned byte,
            // narrower than in the real-time packet. Byte 10 and bytes 16 to 19 are read further
            // down for maxHeartRate and the fields after it.
            int step = DataManager.getDataByBytes(value[5], value[6]);
            int distance = DataManager.getDataByBytes(value[7], value[8]);
            int cal = value[9] & 0xff;
            // Sleep fields are single unsigned bytes. Bytes 11 and 12 are not read by this branch.
            int total_sleep_time = value[13] & 0xff;
            int deep_sleep_time = value[14] & 0xff;
            int sleep_quality = value[15] & 0xff;
            //最后一条的日期是今天，计步睡眠数据为零不保存
            if (step == 0 && total_sleep_time == 0 && !TimeUtils.getDataFinishedTimeYMDHM(timeInMillis).equals(measureTime)) {
                // A record with zero steps and zero sleep is dropped unless its time string equals
                // TimeUtils.getDataFinishedTimeYMDHM, the record that ends the sync.
                LogUtils.e("lq","计步、睡眠数据不保存");
            } else if (TimeUtils.getDataFinishedTimeYMDHM(timeInMillis).equals(measureTime) && TimeUtils.getStartTimeStampOfDay(new Date(System.currentTimeMillis())) < timeInMillis && step == 0 && total_sleep_time == 0) {
                // That final record is also dropped when it is zero and stamped after
                // getStartTimeStampOfDay for the current time. For example, if that call returns
                // T, a zero final record stamped T + 1 is dropped, while one stamped T is kept.
                LogUtils.e("lq","计步、睡眠数据不保存");
            } else {
                // Looks up the Data_type 0 row for the same MAC and minute key. If several match,
                // only the first one returned is updated.
                List<StepAndSleepModel> datas = application.stepAndSleepModelDao.queryBuilder().orderDesc()
                        .where(StepAndSleepModelDao.Properties.MacAddress.eq(application.macAddress), StepAndSleepModelDao.Properties.MeasureTime.eq(measureTime),StepAndSleepModelDao.Properties.Data_type.eq(0))
                        .list();
                if (datas == null || datas.size() == 0) {
                    StepAndSleepModel stepAndSleepModel = new StepAndSleepModel();
                    stepAndSleepModel.setMacAddress(application.macAddress);
                    stepAndSleepModel.setTimeInMillis(timeInMillis);
                    stepAndSleepModel.setMeasureTime(measureTime);
                    stepAndSleepModel.setStep(step);
                    stepAndSleepModel.setDistance(distance);
                    stepAndSleepModel.setCal(cal);
                    stepAndSleepModel.setTotal_sleep_time(total_sleep_time);
                    stepAndSleepModel.setDeep_sleep_time(deep_sleep_time);
                    stepAndSleepModel.setSleep_quality(sleep_quality);
                    stepAndSleepModel.setData_type(0);
                    application.stepAndSleepModelDao.insert(stepAndSleepModel);
                    LogUtils.e("lq","计步、睡眠数据保存成功");
                } else {
                    // The update keeps the row's original timeInMillis and replaces only the
                    // measured fields.
                    StepAndSleepModel stepAndSleepModel = datas.get(0);
                    stepAndSleepModel.setStep(step);
                    stepAndSleepModel.setDistance(distance);
                    stepAndSleepModel.setCal(cal);
                    stepAndSleepModel.setTotal_sleep_time(total_sleep_time);
                    stepAndSleepModel.setDeep_sleep_time(deep_sleep_time);
                    stepAndSleepModel.setSleep_quality(sleep_quality);
                    application.stepAndSleepModelDao.update(stepAndSleepModel);
                    LogUtils.i("lq", "更新计步、睡眠数据");
                }
            }

                // Heart-rate, pressure and oxygen bytes are handled whether or not the step and
                // sleep part above was stored.
                int maxHeartRate = value[10] & 0xff;
                int minHeartRate = value[16] & 0xff;
                int systolic = value[17] & 0xff;
                int diastolic = value[18] & 0xff;
                int bloodOxygen = value[19] & 0xff;

                // Skipped only when both heart-rate bytes are zero, at least one of the two
                // pressure bytes is zero, and oxygen is zero. A single non-zero heart-rate byte, a
                // complete pressure pair, or an oxygen value is enough to store the row.
                if ((maxHeartRate == 0 && minHeartRate == 0) && (systolic == 0 || diastolic == 0) && bloodOxygen == 0) {
                    LogUtils.e("lq","心率、血压、血氧数据不保存");
                } else {
                    // DBModel rows are keyed on MAC and the same minute string as the step row, so
                    // the 0x24 branch below writes into these same rows.
                    List<DBModel> heartRates = application.dbModelDao.queryBuilder().
                            where(DBModelDao.Properties.MacAddress.eq(application.macAddress), DBModelDao.Properties.MeasureTime.eq(measureTime)).list();
                    if (heartRates == null || heartRates.size() == 0) {
                        DBModel dbModel = new DBModel();
                        dbModel.setMacAddress(application.macAddress);
                        dbModel.setTimeInMillis(timeInMillis);
                        dbModel.setMeasureTime(measureTime);
                        // Hr_type becomes 1 whenever this record carries any sleep time, otherwise
                        // 0.
                        if (total_sleep_time != 0) {
                            dbModel.setHr_type(1);
                        } else {
                            dbModel.setHr_type(0);
                        }
                        dbModel.setMax_hr(maxHeartRate);
                        dbModel.setMin_hr(minHeartRate);
                        // The average is the integer mean of the two bytes; for example, max 95
                        // and min 70 give 82. The same value is written through SPUtils under
                        // REAL_TIME_HR on both the insert and the update path.
                        dbModel.setAvg_hr((maxHeartRate + minHeartRate) / 2);
                        SPUtils.putInt(application, SPUtils.REAL_TIME_HR, (maxHeartRate + minHeartRate) / 2);
                        dbModel.setSystolic(systolic);
                        dbModel.setDiastolic(diastolic);
                        dbModel.setBloodOxygen(bloodOxygen);
                        application.dbModelDao.insert(dbModel);
                        LogUtils.i("lq","心率、血压、血氧保存成功");

                    } else {
                        // Update path: every field except the key and timeInMillis is overwritten
                        // with this record's values.
                        DBModel dbModel = heartRates.get(0);
                        if (total_sleep_time != 0) {
                            dbModel.setHr_type(1);
                        } else {
                            dbModel.setHr_type(0);
                        }
                        dbModel.setMax_hr(maxHeartRate);
                        dbModel.setMin_hr(minHeartRate);
                        dbModel.setAvg_hr((maxHeartRate + minHeartRate) / 2);
                        SPUtils.putInt(application, SPUtils.REAL_TIME_HR, (maxHeartRate + minHeartRate) / 2);
                        dbModel.setSystolic(systolic);
                        dbModel.setDiastolic(diastolic);
                        dbModel.setBloodOxygen(bloodOxygen);
                        application.dbModelDao.update(dbModel);
                        LogUtils.e("lq","更新心率、血压、血氧数据");
                    }
                }

            //同步完成后广播
            if (TimeUtils.getDataFinishedTimeYMDHM(timeInMillis).equals(measureTime)) {
                // Posted only for the record that ends the sync, after its rows have been written.
                LogUtils.e("lq","当天数据同步完成:"+ TimeUtils.getDataFinishedTimeYMDHM(timeInMillis));
                EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.SYNC_CUR_DAY_DATA_FINISH));
            }


        } else if (value[0] == 0x17) {//SPORT
           //1 表示返回成功，0 表示版本不支持
            if((value[1] & 0xff) == 0){
                // Sport summary: a status byte of 0 ends handling before SYNC_DATA is posted.
                return;
            }else {
                EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.SYNC_DATA));
            }

            // Bytes 2 and 3 are read without & 0xff, so they are signed; the checks below compare
            // sportType with the small positive values 0x02, 0x04 and 0x06, and a sportType of 0
            // stores nothing.
            int type = value[2];//标记为运动开始或结束
            int sportType = value[3];

            if(sportType == 0){
                return;
            }

            // Start time from bytes 4 to 7, in milliseconds. It becomes both the start time and
            // the minute key of the SportDataModel, and is matched exactly against RecordTime of
            // walk, run and cycling rows.
            long timeInMillis = TimeUtils.getTimeInSecondsByBytes(value[4],value[5],value[6],value[7])*1000L;
            // String.format with no arguments returns the time string as TimeUtils produced it,
            // provided the string contains no % character.
            String measureTime = String.format(Locale.US, TimeUtils.getYYYYMMddHHmm(timeInMillis));

            Log.d("lq", "timeInMillis:" + timeInMillis + ", " + measureTime);


            // A zero duration ends handling with nothing stored, although SYNC_DATA has already
            // been posted.
            int duration = DataManager.getDataByBytes(value[8], value[9]);
            if(duration == 0){
                return;
            }

            // Steps and distance are three-byte values and calories two bytes. The minimum and
            // maximum heart rates follow as single bytes, minimum first, the reverse of the order
            // in the 0x10 record.
            int step = (int) DataManager.getDataByBytes(value[10], value[11], value[12]);
            int distance = (int) DataManager.getDataByBytes(value[13], value[14], value[15]);
            int cal = DataManager.getDataByBytes(value[16], value[17]);

            int minHeartRate = value[18] & 0xff;
            int maxHeartRate = value[19] & 0xff;
            // A SportDataModel already stored for this MAC and minute means the summary was synced
            // before. It is not rewritten, but the walk, run or cycling row may still be filled
            // below.
            List<SportDataModel> sportDataModels = application.sportDataModelDao.queryBuilder()
                    .where(SportDataModelDao.Properties.MacAddress.eq(application.macAddress), SportDataModelDao.Properties.MeasureTime.eq(measureTime))
                    .list();
            if (sportDataModels == null || sportDataModels.size() == 0) {

                SportDataModel sportDataModel = new SportDataModel();
                sportDataModel.setMacAddress(application.macAddress);
                sportDataModel.setSport_type(sportType);
                sportDataModel.setStart_timeInMillis(timeInMillis);
                sportDataModel.setMeasureTime(measureTime);
                sportDataModel.setSport_duration(duration);
                sportDataModel.setStep(step);
                sportDataModel.setDistance(distance);
                sportDataModel.setCal(cal);
                sportDataModel.setMin_hr(minHeartRate);
                sportDataModel.setMax_hr(maxHeartRate);
                application.sportDataModelDao.insert(sportDataModel);
                LogUtils.i("lq","保存成功"+sportDataModel.toString());

                // For a new summary, the activity row whose RecordTime equals the start time
                // always receives this packet's calories, distance and duration, with calories and
                // distance converted to float.
                if (sportType == 0x02) { //健走
                    List<WalkModel> walkModels = application.walkModelDao.queryBuilder().where(WalkModelDao.Properties.RecordTime.eq(timeInMillis)).list();
                    if (walkModels != null && walkModels.size() > 0) {
                        // When two or more rows share the start time, only the element at index 1
                        // is deleted; the first row is the one that gets updated.
                        if (walkModels.size() > 1) {
                            application.walkModelDao.delete(walkModels.get(1));
                        }
                        walkModels.get(0).setCal(cal * 1.0f);
                        walkModels.get(0).setTotal_distence(distance * 1.0f);
                        walkModels.get(0).setTotal_time(duration);
                        application.walkModelDao.update(walkModels.get(0));
                    }

                } else if (sportType == 0x04) { //跑步
                    List<RunModel> runModels = application.runModelDao.queryBuilder().where(RunModelDao.Properties.RecordTime.eq(timeInMillis)).list();
                    if (runModels != null && runModels.size() > 0) {
                        if (runModels.size() > 1) {
                            application.runModelDao.delete(runModels.get(1));
                        }
                        runModels.get(0).setCal(cal * 1.0f);
                        runModels.get(0).setTotal_distence(distance * 1.0f);
                        runModels.get(0).setTotal_time(duration);
                        application.runModelDao.update(runModels.get(0));
                    }

                }else if (sportType == 0x06) { //骑行
                    List<CyclingModel> cyclingModels = application.cyclingModelDao.queryBuilder().where(CyclingModelDao.Properties.RecordTime.eq(timeInMillis)).list();
                    if (cyclingModels != null && cyclingModels.size() > 0) {
                        if (cyclingModels.size() > 1) {
                            application.cyclingModelDao.delete(cyclingModels.get(1));
                        }
                        cyclingModels.get(0).setCal(cal * 1.0f);
                        cyclingModels.get(0).setTotal_distence(distance * 1.0f);
                        cyclingModels.get(0).setTotal_time(duration);
                        application.cyclingModelDao.update(cyclingModels.get(0));
                    }
                }
            }else {
                // Already synced: the activity row is filled only while its Total_time is still 0,
                // so a row that already has a duration keeps its own figures.
                LogUtils.i("lq","已经同步，不保存");

                if (sportType == 0x02) { //健走
                    List<WalkModel> walkModels = application.walkModelDao.queryBuilder().where(WalkModelDao.Properties.RecordTime.eq(timeInMillis)).list();
                    if (walkModels != null && walkModels.size() > 0) {
                        if (walkModels.size() > 1) {
                            application.walkModelDao.delete(walkModels.get(1));
                        }
                        if (walkModels.get(0).getTotal_time() == 0) {
                            walkModels.get(0).setCal(cal * 1.0f);
                            walkModels.get(0).setTotal_distence(distance * 1.0f);
                            walkModels.get(0).setTotal_time(duration);
                            application.walkModelDao.update(walkModels.get(0));
                        }
                    }

                } else if (sportType == 0x04) { //跑步
                    List<RunModel> runModels = application.runModelDao.queryBuilder().where(RunModelDao.Properties.RecordTime.eq(timeInMillis)).list();
                    if (runModels != null && runModels.size() > 0) {
                        if (runModels.size() > 1) {
                            application.runModelDao.delete(runModels.get(1));
                        }
                        if (runModels.get(0).getTotal_time() == 0) {
                            runModels.get(0).setCal(cal * 1.0f);
                            runModels.get(0).setTotal_distence(distance * 1.0f);
                            runModels.get(0).setTotal_time(duration);
                            application.runModelDao.update(runModels.get(0));
                        }
                    }

                }else if (sportType == 0x06) { //骑行
                    List<CyclingModel> cyclingModels = application.cyclingModelDao.queryBuilder().where(CyclingModelDao.Properties.RecordTime.eq(timeInMillis)).list();
                    if (cyclingModels != null && cyclingModels.size() > 0) {
                        if (cyclingModels.size() > 1) {
                            application.cyclingModelDao.delete(cyclingModels.get(1));
                        }
                        if (cyclingModels.get(0).getTotal_time() == 0) {
                            cyclingModels.get(0).setCal(cal * 1.0f);
                            cyclingModels.get(0).setTotal_distence(distance * 1.0f);
                            cyclingModels.get(0).setTotal_time(duration);
                            application.cyclingModelDao.update(cyclingModels.get(0));
                        }
                    }
                }
            }


        }else if ((value[0] & 0xff) == 0x24) {
            // History record that combines steps, heart data and raw sleep for one minute key.
            // SYNC_DATA is posted before the time is checked.
            EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.SYNC_DATA));
            // 判断是否有数据
            long timeInMillis = TimeUtils.getTimeInSecondsByBytes(value[1],value[2],value[3],value[4]) * 1000L;
            // A non-positive time means nothing else in the packet is read.
            if(timeInMillis <= 0)
                return;
            String measureTime = TimeUtils.getYYYYMMddHHmm(timeInMillis);
            // True for the record that ends the sync. It decides the skip rules, whether an empty
            // raw sleep row is kept, and, for most bands, when the summaries are rebuilt.
            boolean isFinished = TimeUtils.getDataFinishedTimeYMDHM(timeInMillis).equals(measureTime);
            LogUtils.e("lq", "timeInMillis:" + timeInMillis + ", " + measureTime );
            // Steps, distance and calories are two bytes each here. Bytes 11 to 14 are handled as
            // sleep, byte 16 as hr, bytes 17 and 18 as pressure and byte 19 as oxygen; byte 15 is
            // not read.
            int step = DataManager.getDataByBytes(value[5], value[6]);
            int distance = DataManager.getDataByBytes(value[7], value[8]);
            int cal = DataManager.getDataByBytes(value[9], value[10]);

            // Same skip rules as the 0x10 record, but on steps alone: zero steps are stored only
            // for the final record stamped at or before getStartTimeStampOfDay of the current
            // time.
            if(step == 0 && !isFinished) {
                LogUtils.e("lq", "step = 0 计步数据不保存");
            }else if (isFinished && TimeUtils.getStartTimeStampOfDay(new Date(System.currentTimeMillis())) < timeInMillis && step == 0) {
                LogUtils.e("lq", "step = 0 今天计步最后一条数据不保存");
            }else {

                // Upserts the Data_type 0 row shared with the 0x10 record. Unlike that branch, an
                // update here also rewrites timeInMillis, and the sleep fields of an existing row
                // are left untouched.
                StepAndSleepModel stepAndSleepModel = application.stepAndSleepModelDao.queryBuilder()
                        .orderDesc()
                        .where(StepAndSleepModelDao.Properties.MacAddress.eq(application.macAddress), StepAndSleepModelDao.Properties.MeasureTime.eq(measureTime),StepAndSleepModelDao.Properties.Data_type.eq(0))
                        .unique();
                if (stepAndSleepModel == null) {
                    stepAndSleepModel = new StepAndSleepModel();
                    stepAndSleepModel.setMacAddress(application.macAddress);
                    stepAndSleepModel.setData_type(0);
                    stepAndSleepModel.setMeasureTime(measureTime);
                    stepAndSleepModel.setTimeInMillis(timeInMillis);
                    stepAndSleepModel.setStep(step);
                    stepAndSleepModel.setDistance(distance);
                    stepAndSleepModel.setCal(cal);
                    application.stepAndSleepModelDao.insert(stepAndSleepModel);
                    LogUtils.e("lq","保存计步数据");
                } else {
                    stepAndSleepModel.setTimeInMillis(timeInMillis);
                    stepAndSleepModel.setStep(step);
                    stepAndSleepModel.setDistance(distance);
                    stepAndSleepModel.setCal(cal);
                    application.stepAndSleepModelDao.update(stepAndSleepModel);
                    LogUtils.e("lq","更新计步数据");
                }
            }

            // Set to 1 when any of bytes 11 to 14 is non-zero. These are the same four bytes
            // decoded as sleep below, so the flag marks a record that has sleep content and also
            // sets Hr_type.
            int valid_hr = (value[11] == 0 && value[12] == 0 && value[13] == 0 && value[14] == 0)?0:1;

            int systolic = value[17] & 0xff;
            int diastolic = value[18] & 0xff;
            int bloodOxygen = value[19] & 0xff;
            // A single heart-rate byte is stored as max, min and average alike. Unlike the 0x10
            // branch, REAL_TIME_HR is not updated.
            int hr = value[16] & 0xff;

            // Same storage rule as the 0x10 record, with the single hr byte standing in for the
            // max and min pair.
            if ((hr == 0) && ((systolic == 0 || diastolic == 0)) && bloodOxygen == 0) {
                LogUtils.e("lq","0x24 心率、血压、血氧数据不保存");
            } else {
                List<DBModel> dbModels = application.dbModelDao.queryBuilder().where(DBModelDao.Properties.MacAddress.eq(application.macAddress), DBModelDao.Properties.MeasureTime.eq(measureTime)).list();
                if (dbModels == null || dbModels.isEmpty()) {
                    DBModel dbModel = new DBModel();
                    dbModel.setMacAddress(application.macAddress);
                    dbModel.setTimeInMillis(timeInMillis);
                    dbModel.setMeasureTime(measureTime);
                    if (valid_hr != 0) {
                        dbModel.setHr_type(1);
                    } else {
                        dbModel.setHr_type(0);
                    }
                    dbModel.setMax_hr(hr);
                    dbModel.setMin_hr(hr);
                    dbModel.setAvg_hr(hr);
                    dbModel.setSystolic(systolic);
                    dbModel.setDiastolic(diastolic);
                    dbModel.setBloodOxygen(bloodOxygen);
                    application.dbModelDao.insert(dbModel);
                    LogUtils.i("lq","0x24 保存心率、血压、血氧");
                } else {
                    DBModel dbModel = dbModels.get(0);
                    if (valid_hr != 0) {
                        dbModel.setHr_type(1);
                    } else {
                        dbModel.setHr_type(0);
                    }
                    dbModel.setMax_hr(hr);
                    dbModel.setMin_hr(hr);
                    dbModel.setAvg_hr(hr);
                    dbModel.setSystolic(systolic);
                    dbModel.setDiastolic(diastolic);
                    dbModel.setBloodOxygen(bloodOxygen);
                    application.dbModelDao.update(dbModel);
                    LogUtils.e("lq","0x24 更新心率、血压、血氧数据");
                }
            }

            // Raw sleep is kept per MAC and minute key, so the daily summaries below can be
            // rebuilt from it.
            SleepOriginalModel sleepOriginalModel = application.sleepOriginalModelDao.queryBuilder()
                    .where(SleepOriginalModelDao.Properties.MacAddress.eq(application.macAddress),SleepOriginalModelDao.Properties.MeasureTime.eq(measureTime)).unique();

            // A non-final record whose four sleep bytes are all zero removes any raw sleep row for
            // that minute and returns here. It therefore never reaches the summary rebuild or the
            // finish event, even for the MAC prefix below.
            if (!isFinished && valid_hr == 0) {
                if (sleepOriginalModel != null) {
                    application.sleepOriginalModelDao.delete(sleepOriginalModel);
                }
                return;
            }


            // DataManager.getSleepQualitys turns the four bytes into the string stored on the row.
            // The final record gets a row even when all four bytes are zero.
            String sleepStr = DataManager.getSleepQualitys(value[11], value[12], value[13],value[14]);
            LogUtils.i("lq", "0x24 睡眠数据：" + sleepStr);
            // An existing row gets only the new string; its time and MAC stay as first saved.
            if (sleepOriginalModel != null) {
                sleepOriginalModel.setSleepStr(sleepStr);
                application.sleepOriginalModelDao.update(sleepOriginalModel);
            }else {
                sleepOriginalModel = new SleepOriginalModel();
                sleepOriginalModel.setMacAddress(application.macAddress);
                sleepOriginalModel.setTimeInMillis(timeInMillis);
                sleepOriginalModel.setMeasureTime(measureTime);
                sleepOriginalModel.setSleepStr(sleepStr);
                application.sleepOriginalModelDao.save(sleepOriginalModel);
            }

            // For a band whose MAC starts with this prefix, summaries are rebuilt and
            // SYNC_CUR_DAY_DATA_FINISH is posted for every record that gets this far. For any
            // other band this happens only for the final record.
            if ((SPUtils.getString(application.getApplicationContext(), SPUtils.MAC_ADDRESS, "").startsWith("14:3A:01"))) {
                // Rebuild window: starts half of TimeUtils.timeInMillisPerDay before the start of
                // the record's day and ends, exclusive, the same span after it. Raw rows are read
                // oldest first for DataManager.getSleepDetailDatas.
                long startTimeStampOfDay = TimeUtils.getStartTimeStampOfDay(new Date(timeInMillis));
                List<SleepOriginalModel> sleepOriginalModels = application.sleepOriginalModelDao.queryBuilder()
                        .orderAsc(SleepOriginalModelDao.Properties.TimeInMillis)
                        .where(SleepOriginalModelDao.Properties.MacAddress.eq(application.macAddress),
                                SleepOriginalModelDao.Properties.TimeInMillis.ge(startTimeStampOfDay - TimeUtils.timeInMillisPerDay / 2),
                                SleepOriginalModelDao.Properties.TimeInMillis.lt(TimeUtils.timeInMillisPerDay / 2 + startTimeStampOfDay))
                        .list();
                if (sleepOriginalModels != null && !sleepOriginalModels.isEmpty()) {
                    // Old summaries in the same window are deleted before the new ones are saved,
                    // so running the rebuild again replaces them rather than duplicating them. If
                    // getSleepDetailDatas returns nothing, the window is left with no summaries.
                    List<SleepModel> sleepDetailDatas = DataManager.getSleepDetailDatas(sleepOriginalModels);
                    //先删除原来的睡眠简短数据
                    List<SleepModel> sleepModels = application.sleepModelDao.queryBuilder()
                            .where(SleepModelDao.Properties.MacAddress.eq(application.macAddress),
                                    SleepModelDao.Properties.TimeInMillis.ge(startTimeStampOfDay - TimeUtils.timeInMillisPerDay / 2),
                                    SleepModelDao.Properties.TimeInMillis.lt(startTimeStampOfDay + TimeUtils.timeInMillisPerDay / 2)).list();

                    if (sleepModels != null && !sleepModels.isEmpty()) {
                        for (SleepModel sleepModel : sleepModels) {
                            application.sleepModelDao.delete(sleepModel);
                        }
                    }

                    // 更新睡眠简短数据
                    if (sleepDetailDatas != null && !sleepDetailDatas.isEmpty()) {
                        // Each summary is tagged with application.macAddress before it is saved.
                        for (SleepModel sleepModel : sleepDetailDatas) {
                            sleepModel.setMacAddress(application.macAddress);
                            LogUtils.i("lq", "sleepModel:" + sleepModel.toString());
                            application.sleepModelDao.save(sleepModel);
                        }
                    }
                }
                //同步完成后广播
                EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.SYNC_CUR_DAY_DATA_FINISH));
            } else {
                // Same window and delete-then-save rebuild as the branch above, done once here for
                // the final record instead of for every record.
                if (isFinished) { //判断当前一条数据是否为同步结束时间
                    LogUtils.e("lq", "当天数据同步完成:" + TimeUtils.getDataFinishedTimeYMDHM(timeInMillis));

                    long startTimeStampOfDay = TimeUtils.getStartTimeStampOfDay(new Date(timeInMillis));
                    List<SleepOriginalModel> sleepOriginalModels = application.sleepOriginalModelDao.queryBuilder()
                            .orderAsc(SleepOriginalModelDao.Properties.TimeInMillis)
                            .where(SleepOriginalModelDao.Properties.MacAddress.eq(application.macAddress),
                                    SleepOriginalModelDao.Properties.TimeInMillis.ge(startTimeStampOfDay - TimeUtils.timeInMillisPerDay / 2),
                                    SleepOriginalModelDao.Properties.TimeInMillis.lt(TimeUtils.timeInMillisPerDay / 2 + startTimeStampOfDay))
                            .list();
                    if (sleepOriginalModels != null && !sleepOriginalModels.isEmpty()) {
                        List<SleepModel> sleepDetailDatas = DataManager.getSleepDetailDatas(sleepOriginalModels);
                        //先删除原来的睡眠简短数据
                        List<SleepModel> sleepModels = application.sleepModelDao.queryBuilder()
                                .where(SleepModelDao.Properties.MacAddress.eq(application.macAddress),
                                        SleepModelDao.Properties.TimeInMillis.ge(startTimeStampOfDay - TimeUtils.timeInMillisPerDay / 2),
                                        SleepModelDao.Properties.TimeInMillis.lt(startTimeStampOfDay + TimeUtils.timeInMillisPerDay / 2)).list();

                        if (sleepModels != null && !sleepModels.isEmpty()) {
                            for (SleepModel sleepModel : sleepModels) {
                                application.sleepModelDao.delete(sleepModel);
                            }
                        }

                        // 更新睡眠简短数据
                        if (sleepDetailDatas != null && !sleepDetailDatas.isEmpty()) {
                            for (SleepModel sleepModel : sleepDetailDatas) {
                                sleepModel.setMacAddress(application.macAddress);
                                LogUtils.i("lq", "sleepModel:" + sleepModel.toString());
                                application.sleepModelDao.save(sleepModel);
                            }
                        }
                    }
                    //同步完成后广播
                    EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.SYNC_CUR_DAY_DATA_FINISH));
                }
            }

        } else if ((value[0] & 0xff) == 0x23) {
            // GPS packet. lastGPSData stays true only if every byte from index 5 to the end is
            // 0xff, which marks the end of a track; any other byte in that range makes it false.
            boolean lastGPSData = true;
            //判断是否为空包
            int sum = 0;
            // sum adds signed bytes. An all-zero tail, or a packet of five bytes or fewer, gives 0
            // and is ignored, while an all-0xff tail adds -1 per byte and goes on to the
            // end-of-track branch. Byte 4 takes part in neither test.
            for (int i = 5; i < value.length; i++) {
                sum += value[i];
                if (lastGPSData && ((value[i] & 0xff) == 0xff)) {
                    lastGPSData = true;
                }else {
                    lastGPSData = false;
                }
            }
            if(sum == 0){
                LogUtils.i("lq", "GPS数据无效");
                return;
            }else {
                LogUtils.i("lq", "最后一条数据 lastGPSData:" + lastGPSData);
            }
            // Created here so that points of a track starting after the previous end packet have a
            // list to go into.
            if (pathLine == null) {
                pathLine = new ArrayList<>();
            }

            if (lastGPSData) {
                // End of track: the list is attached to the SportDataModel whose start time equals
                // application.sportStartTimeInMillis, so that field must be set for the current
                // sport before this packet arrives.
                List<SportDataModel> sportDataModels = application.sportDataModelDao.queryBuilder()
                        .where(SportDataModelDao.Properties.MacAddress.eq(application.macAddress), SportDataModelDao.Properties.Start_timeInMillis.eq(application.sportStartTimeInMillis))
                        .list();
                LogUtils.i("lq", "运动时间:" + TimeUtils.getYYYYMMddHHmmss(application.sportStartTimeInMillis) + ",sportDataModels:" + sportDataModels);
                if (sportDataModels != null && sportDataModels.size() != 0) {
                    SportDataModel sportDataModel = sportDataModels.get(0);
                    if (sportDataModel != null) {
                        sportDataModel.setPathLine(pathLine);
                        application.sportDataModelDao.update(sportDataModel);
                        LogUtils.e("lq", "运动数据更新成功：" + pathLine);
                        BaseEvent bleEvent = new BaseEvent(BaseEvent.EventType.UPDATE_SPORT_PATH);
                        bleEvent.setmObject(sportDataModel);
                        EventBus.getDefault().post(bleEvent);
                    }
                }
                // Cleared whether or not a matching sport record was found, so the points of an
                // unmatched track are dropped.
                pathLine = null;
            } else {
                // Each packet holds up to two points, each a longitude then a latitude of four
                // bytes. A first longitude of all 0xff ends the packet with no point added.
                if ((value[4] & 0xff) == 0xff && (value[5] & 0xff) == 0xff && (value[6] & 0xff) == 0xff && (value[7] & 0xff) == 0xff) {
                    return;
                }
                // Coordinates are stored scaled by 100000; for example, a raw value of 11640000
                // becomes 116.4. LatLng takes latitude first, so the order is swapped when it is
                // built.
                double longitude = DataManager.getDataByBytes(value[4], value[5], value[6], value[7])/100000D;
                double latitude = DataManager.getDataByBytes(value[8], value[9], value[10], value[11])/100000D;
                LogUtils.e("lq", "longitude:" + longitude + ",latitude:" + latitude);
                // A point whose coordinates are both 0 is skipped.
                if(longitude != 0 || latitude != 0){
                    LatLng latLng = new LatLng(latitude, longitude);
                    pathLine.add(latLng);
                }

                // An all-0xff second longitude means the packet carries only one point, which has
                // already been added.
                if ((value[12] & 0xff) == 0xff && (value[13] & 0xff) == 0xff && (value[14] & 0xff) == 0xff && (value[15] & 0xff) == 0xff) {
                    return;
                }
                double longitude2 = DataManager.getDataByBytes(value[12], value[13], value[14], value[15])/100000D;
                double latitude2 = DataManager.getDataByBytes(value[16], value[17], value[18], value[19])/100000D;
                LogUtils.e("lq", "longitude2:" + longitude2 + ",latitude2:" + latitude2);
                if(longitude2 != 0 || latitude2 != 0){
                    LatLng latLng = new LatLng(latitude2, longitude2);
                    pathLine.add(latLng);
                }
            }


        }else if (value[0] == 0x27 && value[1] == 0x01) { //喝水提醒
            // Water record, one packet of a numbered series; SYNC_DATA is posted for each packet.
            EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.SYNC_DATA));
            // Both counters are big-endian two-byte values; for example, bytes 0x01 0x2C give 300.
            // The series is complete when the current number equals the total.
            int totalPackageSize = ((value[2] & 0xff) << 8) + (value[3] & 0xff);
            int curNum = ((value[4] & 0xff) << 8) + (value[5] & 0xff);
            //记录时间
            long timeInMillis = TimeUtils.getTimeInSecondsByBytes(value[9], value[8], value[7], value[6]) * 1000L;
            // Time bytes 6 to 9 are passed to getTimeInSecondsByBytes highest index first, the
            // reverse of the 0x03, 0x10, 0x17 and 0x24 records. The 0x31, 0x35 and 0x36 records
            // reverse their time bytes the same way.
            String measureTime = TimeUtils.getYYYYMMddHHmm(timeInMillis);

            int water = ((value[10] & 0xff) << 8) + (value[11] & 0xff);
            // Matched on measureTime alone and stored without a MAC address, unlike the other
            // rows. Water packets therefore share one row per minute key, regardless of
            // application.macAddress.
            WaterModel waterModel = application.waterModelDao.queryBuilder().where(WaterModelDao.Properties.MeasureTime.eq(measureTime)).unique();
            if (waterModel != null) {
                waterModel.setWater(water);
                application.waterModelDao.update(waterModel);
                LogUtils.e("lq", "0x27 更新喝水数据:" + waterModel.toString());
            }else {
                waterModel = new WaterModel();
                waterModel.setWater(water);
                waterModel.setTimeInMillis(timeInMillis);
                waterModel.setMeasureTime(measureTime);
                application.waterModelDao.insert(waterModel);
                LogUtils.e("lq", "0x27 保存喝水数据:" + waterModel.toString());
            }

            // Completion is judged by the counters alone; if the last packet of a series never
            // arrives, no WATER_DATA_SYNC_COMPLETED event is posted.
            if (curNum == totalPackageSize) {
                //同步完成后广播
                EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.WATER_DATA_SYNC_COMPLETED));
            }

        }else if (value[0] == 0x31 && value[1] == 0x00) { //正念
            // Same series layout as the water record, with a two-byte duration in bytes 10 and 11;
            // the rows here are keyed on MAC and minute.
            EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.SYNC_DATA));
            int totalPackageSize = ((value[2] & 0xff) << 8) + (value[3] & 0xff);
            int curNum = ((value[4] & 0xff) << 8) + (value[5] & 0xff);
            //记录时间
            long timeInMillis = TimeUtils.getTimeInSecondsByBytes(value[9], value[8], value[7], value[6]) * 1000L;
            String measureTime = TimeUtils.getYYYYMMddHHmm(timeInMillis);

            int duration = ((value[10] & 0xff) << 8) + (value[11] & 0xff);
            MindfulModel mindfulModel = application.mindfulModelDao.queryBuilder().where(MindfulModelDao.Properties.MacAddress.eq(application.macAddress), MindfulModelDao.Properties.MeasureTime.eq(measureTime)).unique();
            if (mindfulModel != null) {
                mindfulModel.setDuration(duration);
                application.mindfulModelDao.update(mindfulModel);
                LogUtils.e("lq", "0x31 更新呼吸数据");
            }else {
                mindfulModel = new MindfulModel();
                mindfulModel.setMacAddress(application.macAddress);
                mindfulModel.setTimeInMillis(timeInMillis);
                mindfulModel.setMeasureTime(measureTime);
                mindfulModel.setDuration(duration);
                application.mindfulModelDao.insert(mindfulModel);
                LogUtils.e("lq", "0x31 保存呼吸数据");
            }

            // MINDFUL_DATA_SYNC_COMPLETED is posted when the current number equals the total.
            if (curNum == totalPackageSize) {
                //同步完成后广播
                EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.MINDFUL_DATA_SYNC_COMPLETED));
            }

        }else if (value[0] == 0x35) {
            // BT record: bytes 1 and 2 are stored as PackageNumber and PackageNumberNew, the time
            // comes from bytes 3 to 6, and six two-byte values follow.
            EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.SYNC_DATA));
            int chooseNum = value[1] & 0xff;
            int countNum = value[2] & 0xff;
            //记录时间
            long timeInMillis = TimeUtils.getTimeInSecondsByBytes(value[6], value[5], value[4], value[3]) * 1000L;
            String measureTime = TimeUtils.getYYYYMMddHHmm(timeInMillis);

            // Each value is a big-endian count of tenths; for example, bytes 0x01 0x6D give 365,
            // stored as 36.5.
            float bt_value1 = ((((value[7] & 0xff) << 8) + (value[8] & 0xff)) * 0.1f);
            float bt_value2 = ((((value[9] & 0xff) << 8) + (value[10] & 0xff)) * 0.1f);
            float bt_value3 = ((((value[11] & 0xff) << 8) + (value[12] & 0xff)) * 0.1f);
            float bt_value4 = ((((value[13] & 0xff) << 8) + (value[14] & 0xff)) * 0.1f);
            float bt_value5 = ((((value[15] & 0xff) << 8) + (value[16] & 0xff)) * 0.1f);
            float bt_value6 = ((((value[17] & 0xff) << 8) + (value[18] & 0xff)) * 0.1f);
            // Upsert keyed on MAC and minute. The update path writes the same fields as the insert
            // path, except the MAC address.
            BTModel btModel = application.btModelDao.queryBuilder().where(BTModelDao.Properties.MacAddress.eq(application.macAddress), BTModelDao.Properties.MeasureTime.eq(measureTime)).unique();
            if (btModel != null) {
                btModel.setPackageNumber(chooseNum);
                btModel.setPackageNumberNew(countNum);
                btModel.setTimeInMillis(timeInMillis);
                btModel.setMeasureTime(measureTime);
                // Values below 33 or above 41 are stored as 0. For example, bytes 0x01 0xA0 give
                // 41.6 and are stored as 0, as is an all-zero pair.
                if (bt_value1 < 33 || bt_value1 > 41) {
                    btModel.setBt_value1(0);
                }else {
                    btModel.setBt_value1(bt_value1);
                }
                if (bt_value2 < 33 || bt_value2 > 41) {
                    btModel.setBt_value2(0);
                }else {
                    btModel.setBt_value2(bt_value2);
                }
                if (bt_value3 < 33 || bt_value3 > 41) {
                    btModel.setBt_value3(0);
                }else {
                    btModel.setBt_value3(bt_value3);
                }
                if (bt_value4 < 33 || bt_value4 > 41) {
                    btModel.setBt_value4(0);
                }else {
                    btModel.setBt_value4(bt_value4);
                }
                if (bt_value5 < 33 || bt_value5 > 41) {
                    btModel.setBt_value5(0);
                }else {
                    btModel.setBt_value5(bt_value5);
                }
                if (bt_value6 < 33 || bt_value6 > 41) {
                    btModel.setBt_value6(0);
                }else {
                    btModel.setBt_value6(bt_value6);
                }
                application.btModelDao.update(btModel);
            }else {
                // New row: the same range rule is applied to each value in turn.
                btModel = new BTModel();
                btModel.setPackageNumber(chooseNum);
                btModel.setPackageNumberNew(countNum);
                btModel.setMacAddress(application.macAddress);
                btModel.setTimeInMillis(timeInMillis);
                btModel.setMeasureTime(measureTime);
                if (bt_value1 < 33 || bt_value1 > 41) {
                    btModel.setBt_value1(0);
                }else {
                    btModel.setBt_value1(bt_value1);
                }
                if (bt_value2 < 33 || bt_value2 > 41) {
                    btModel.setBt_value2(0);
                }else {
                    btModel.setBt_value2(bt_value2);
                }
                if (bt_value3 < 33 || bt_value3 > 41) {
                    btModel.setBt_value3(0);
                }else {
                    btModel.setBt_value3(bt_value3);
                }
                if (bt_value4 < 33 || bt_value4 > 41) {
                    btModel.setBt_value4(0);
                }else {
                    btModel.setBt_value4(bt_value4);
                }
                if (bt_value5 < 33 || bt_value5 > 41) {
                    btModel.setBt_value5(0);
                }else {
                    btModel.setBt_value5(bt_value5);
                }
                if (bt_value6 < 33 || bt_value6 > 41) {
                    btModel.setBt_value6(0);
                }else {
                    btModel.setBt_value6(bt_value6);
                }
                application.btModelDao.insert(btModel);
            }

        }else if (value[0] == 0x36) {
                // Real-time sport sample. The device time in bytes 3 to 6 groups samples under one
                // SportRunTimeModel; bytes 7 to 11 hold the heart-rate, step and distance values.
                startTimes = TimeUtils.getTimeInSecondsByBytes(value[6], value[5], value[4], value[3])*1000L;
                startTime = System.currentTimeMillis();
                // Samples arriving within 10 s of the last stored sample are not stored.
                if (startTime - lastTime > 10*1000) {
                    // Updated only when a sample is stored, so the 10-second gap is measured from
                    // the last stored sample, not from the last packet.
                    lastTime = startTime;
                    final List<SportRunTimeData> list = new ArrayList<>();
                    SportRunTimeData sportRunTimeData = new SportRunTimeData();
                    int step = DataManager.getDataByBytes(value[8], value[9]);
                    int distance = DataManager.getDataByBytes(value[10], value[11]);
                    // The sample's time is the phone's clock at arrival, not a device time.
                    sportRunTimeData.setSport_time_min(startTime);
                    sportRunTimeData.setHr_value(value[7] & 0xff);
                    sportRunTimeData.setStep_value(step);
                    sportRunTimeData.setDistance_value(distance);
                    sportRunTimeData.setSport_altitude(sport_altitude);
                    // Looked up by Sport_time alone, with no MAC filter.
                    SportRunTimeModel sportRunTimeModel = application.sportRunTimeModelDao.queryBuilder()
                            .where(SportRunTimeModelDao.Properties.Sport_time.eq(startTimes))
                            .unique();
                    // Appends to the stored list and writes the whole model back; the new sample
                    // is persisted only through the update call.
                    if (sportRunTimeModel != null) {
                        List<SportRunTimeData> arrayList = sportRunTimeModel.getSportRunTimeDataList();
                        arrayList.add(sportRunTimeData);
                        sportRunTimeModel.setSportRunTimeDataList(arrayList);
                        application.sportRunTimeModelDao.update(sportRunTimeModel);
                    } else {
                        // First sample for this start time: the sport type from byte 2 is recorded
                        // only when the model is created.
                        SportRunTimeModel sportRunTimeModel2 = new SportRunTimeModel();
                        sportRunTimeModel2.setSport_type(value[2] & 0xff);
                        sportRunTimeModel2.setSport_time(startTimes);
                        list.add(sportRunTimeData);
                        sportRunTimeModel2.setSportRunTimeDataList(list);
                        application.sportRunTimeModelDao.insert(sportRunTimeModel2);
                    }
                }
        } else if (value[0] == 0x38 && value[1] == 0x01) { // 运动详细心率
                // Sport heart-rate detail: there is no time gate as in 0x36. Every packet appends
                // one sample that holds only byte 3, and the other sample fields keep their
                // defaults.
                sportStartTimes = application.sportStartTime;
                final List<SportRunTimeData> list = new ArrayList<>();
                SportRunTimeData sportRunTimeData = new SportRunTimeData();
                sportRunTimeData.setHr_value(value[3] & 0xff);
                // Keyed on application.sportStartTime, so that value must name the current sport
                // before these packets arrive. A model created here has no sport type.
                SportRunTimeModel sportRunTimeModel = application.sportRunTimeModelDao.queryBuilder()
                        .where(SportRunTimeModelDao.Properties.Sport_time.eq(sportStartTimes))
                        .unique();
                if (sportRunTimeModel != null) {
                    List<SportRunTimeData> arrayList = sportRunTimeModel.getSportRunTimeDataList();
                    arrayList.add(sportRunTimeData);
                    sportRunTimeModel.setSportRunTimeDataList(arrayList);
                    application.sportRunTimeModelDao.update(sportRunTimeModel);
                } else {
                    SportRunTimeModel sportRunTimeModel2 = new SportRunTimeModel();
                    sportRunTimeModel2.setSport_time(sportStartTimes);
                    list.add(sportRunTimeData);
                    sportRunTimeModel2.setSportRunTimeDataList(list);
                    application.sportRunTimeModelDao.insert(sportRunTimeModel2);
                }
        }
    }
}
