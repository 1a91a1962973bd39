/*
 * Runs a foreground service that asks the AMap client for a high-accuracy fix every 3 s and turns
 * each result into a broadcast string of longitude, latitude and elapsed seconds. onCreate starts
 * the foreground notification, then location updates, then a 1-second timer that counts elapsed
 * seconds. Each successful fix that passes an accuracy filter is appended to the static points
 * list and its straight-line distance from the previous accepted fix is added to totalDistance.
 * onDestroy cancels the timer, stops and destroys the client and clears serviceIsLive.
 */
package com.belnono.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.belnono.R;
import com.belnono.ui.run.IWifiAutoCloseDelegate;
import com.belnono.ui.run.NetUtil;
import com.belnono.ui.run.NotiService;
import com.belnono.ui.run.PowerManagerUtil;
import com.belnono.ui.run.WifiAutoCloseDelegate;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 后台定位
 */
public class LocationBackService2 extends NotiService {
    /**
     * Set true in onCreate and false in onDestroy, so other code can check whether the service is
     * running without binding to it.
     */
    public static boolean serviceIsLive = false;
    public static int sportType;
    private int locationCount; //定位回调次数
    /**
     * Static, so it outlives any one service instance and keeps points from earlier runs; nothing
     * in this file clears it, and only fixes that pass the filter in onLocationChanged are added.
     */
    public static List<LatLng> points = new ArrayList<>();

    /**
     * Previous accepted point; it stays null until the first accepted fix, so that fix adds no
     * distance.
     */
    private LatLng tempLatLng;

    private Timer timer;
    /**
     * Whole seconds since onCreate; it is written on the Timer thread and read in the location
     * callback, hence volatile.
     */
    private volatile long totalTime;
    private float accuracy;
    private double altitude;

    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;

    private IWifiAutoCloseDelegate mWifiAutoCloseDelegate
            = new WifiAutoCloseDelegate();
    private boolean mIsWifiCloseable = false;
    private int satellites;
    private int GPSAccuracyStatus;
    private long sportTime = 0;
    /**
     * Sum in meters of the straight-line segments between consecutive accepted points.
     */
    private float totalDistance = 0.0F;

    public void setSportTime(long sportTime) {
        this.sportTime = sportTime;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        serviceIsLive = true;
        if (mWifiAutoCloseDelegate.isUseful(getApplicationContext())) {
            mIsWifiCloseable = true;
            mWifiAutoCloseDelegate.initOnServiceStarted(getApplicationContext());
        }
        // Uses id 2003, the same id later passed to enableBackgroundLocation, so both calls refer
        // to one notification.
        startForeground(2003, createForegroundNotification());
        startLocation();
        // 总运动时间统计
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        // First tick after 1000 ms and then every 1000 ms, so after 10.5 s totalTime is 10.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                totalTime++;
            }
        }, 1000, 1000);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        return super.onStartCommand(intent, flags, startId);
    }

    // 经纬度点
    String jingwei = "";

    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // An error code of 0 means the fix succeeded; any other code goes to the failure
            // branch.
            if (aMapLocation.getErrorCode() == 0) {
                mWifiAutoCloseDelegate.onLocateSuccess(getApplicationContext(),
                        PowerManagerUtil.getInstance().isScreenOn(getApplicationContext()),
                        NetUtil.getInstance().isMobileAva(getApplicationContext()));
                // These fields are updated for every successful fix, including fixes the filter
                // below rejects.
                accuracy = aMapLocation.getAccuracy();
                altitude = aMapLocation.getAltitude();
                satellites = aMapLocation.getSatellites();
                GPSAccuracyStatus = aMapLocation.getGpsAccuracyStatus();
                // Rejects zero coordinates, an unknown GPS accuracy status, or an accuracy radius
                // of 500 m or more; a fix with accuracy 620 updates the fields above but changes
                // neither points nor totalDistance.
                if (aMapLocation.getLongitude() != 0 &&
                        aMapLocation.getLatitude() != 0 &&
                        aMapLocation.getGpsAccuracyStatus() != AMapLocation.GPS_ACCURACY_UNKNOWN &&
                        aMapLocation.getAccuracy() < 500) {
                    LatLng point = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    points.add(point);
                    if (tempLatLng != null)
                        totalDistance += AMapUtils.calculateLineDistance(tempLatLng, point);
                    tempLatLng = point;
                }
            } else {
                mWifiAutoCloseDelegate.onLocateFail(getApplicationContext(),
                        aMapLocation.getErrorCode(),
                        PowerManagerUtil.getInstance().isScreenOn(getApplicationContext()),
                        NetUtil.getInstance().isWifiCon(getApplicationContext()));
            }
            // Sent for every callback, successful or not.
            sendLocationBroadcast(aMapLocation);
            Log.d("后台定位", "onLocationChanged: " + aMapLocation.getCity() + "--" + aMapLocation.getLatitude() + " -- " + aMapLocation.getLongitude());
        }


        // Builds "lon,lat,seconds", for example "116.3,39.9,42". If either coordinate is zero,
        // jingwei keeps its previous value, so receivers get the last good string again, or an
        // empty string before any good fix.
        private void sendLocationBroadcast(AMapLocation location) {
            locationCount++;
            long currentTime = System.currentTimeMillis();

            if (location == null) {
                jingwei = "定位失败";
            } else {
                if (location.getLongitude() != 0
                        && location.getLatitude() != 0) {
                    jingwei = location.getLongitude() + "," + location.getLatitude() + ","+totalTime;
                }
            }
            // Receivers must register for this action and read the "result" extra.
            Intent intent = new Intent("location_background_wt_sport");
            intent.putExtra("result", jingwei);
            Log.d("后台定位:", "sendLocationBroadcast: " + jingwei);
            sendBroadcast(intent);
        }

    };


    private Notification createForegroundNotification() {
        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notifications on API 26 and up need a channel, so it is created here under the same id
        // the builder uses below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String chanelid = "notification_channel_id_03";
            NotificationChannel chan = new NotificationChannel(chanelid,
                    "Foreground Service Notification", NotificationManager.IMPORTANCE_HIGH);
            chan.setDescription("Channel description");
            chan.enableLights(true);
            chan.setLightColor(Color.RED);
            if (nm != null) {
                nm.createNotificationChannel(chan);
            }
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "notification_channel_id_03");

        // Create the notification to display while the service is running
        builder.setSmallIcon(R.drawable.app_logo);
        builder.setContentTitle("AdorHealth");
        builder.setContentText("Location");
        builder.setWhen(System.currentTimeMillis());
        return builder.build();
    }

    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        unApplyNotiKeepMech();
        stopLocation();
        serviceIsLive = false;
        super.onDestroy();
    }

    public void stopService(List<LatLng> points) {

    }

    /**
     * Reuses an existing client but builds fresh options on every call.
     */
    void startLocation() {
        //初始化client
        if (mLocationClient == null)
            mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位参数
        mLocationOption = new AMapLocationClientOption();
        //持续定位
        mLocationOption.setOnceLocation(false);
        // With the cache disabled, each callback carries a new fix instead of a cached one.
        mLocationOption.setLocationCacheEnable(false);
        // 设置定位间隔,单位毫秒
        mLocationOption.setInterval(3000);
        mLocationOption.setGpsFirst(true);

        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Address data is requested, which is what gives getCity a value in the log line.
        mLocationOption.setNeedAddress(true);
        mLocationClient.setLocationOption(mLocationOption);
        // 设置定位监听
        mLocationClient.setLocationListener(locationListener);
        //启动后台定位，第一个参数为通知id，第二个参数为通知展示对象
        mLocationClient.enableBackgroundLocation(2003, createForegroundNotification());
        mLocationClient.startLocation();
    }

    /**
     * Nulls the client after destroying it, so a later startLocation builds a new one.
     */
    void stopLocation() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.disableBackgroundLocation(true);
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }


    /**
     * Returns the live static list, not a copy.
     */
    public List<LatLng> getPoints() {
        return points;
    }


}
