/*
 * Runs a sticky foreground service that requests a high-accuracy AMap fix every 5 s and broadcasts
 * each result as a "longitude,latitude,seconds" string. All setup happens in onStartCommand:
 * keep-alive, optional Wi-Fi delegate, foreground notification, location client, and a 1-second
 * timer counting elapsed seconds. Each callback first broadcasts and then reports success or
 * failure to the Wi-Fi delegate; no points or distance are kept. onDestroy stops the client,
 * removes background location, destroys the client and cancels the timer.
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

import java.util.Timer;
import java.util.TimerTask;

public class LocationService extends NotiService {

    /**
     * Set true on each start command and false in onDestroy; volatile so reads from other threads
     * see the latest value.
     */
    public static volatile boolean serviceIsLive = false;
    private int locationCount; //定位回调次数
    /**
     * Incremented on the Timer thread and read in the location callback.
     */
    private volatile long totalTime;
    private Timer timer;

    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;

    private IWifiAutoCloseDelegate mWifiAutoCloseDelegate
            = new WifiAutoCloseDelegate();
    private boolean mIsWifiCloseable = false;
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // Runs on every start command, so a repeated start reapplies the keep-alive and foreground
        // state.
        serviceIsLive = true;
        applyNotiKeepMech();

        if (mWifiAutoCloseDelegate.isUseful(getApplicationContext())) {
            mIsWifiCloseable = true;
            mWifiAutoCloseDelegate.initOnServiceStarted(getApplicationContext());

        }
        startForeground(2003,
                createForegroundNotification());

        //定位
        startLocation();
        // A repeated start replaces the timer but does not reset totalTime, so counting continues
        // from its current value.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                totalTime++;
            }
        }, 1000, 1000);  // 运动时间统计

        // START_STICKY asks the system to recreate the service after it is killed, which calls
        // onStartCommand again.
        return START_STICKY;
    }

    // 经纬度点
    String jingwei = "";

    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Broadcasts before checking the error code, so failed fixes also produce a broadcast.
            sendLocationBroadcast(aMapLocation);
            Log.d("后台定位", "LocationService onLocationChanged: " + aMapLocation.getCity() + "--" + aMapLocation.getLatitude() + " -- " + aMapLocation.getLongitude());

            if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                mWifiAutoCloseDelegate.onLocateSuccess(getApplicationContext(),
                        PowerManagerUtil.getInstance().isScreenOn(getApplicationContext()),
                        NetUtil.getInstance().isMobileAva(getApplicationContext()));

            } else {
                mWifiAutoCloseDelegate.onLocateFail(getApplicationContext(),
                        aMapLocation.getErrorCode(),
                        PowerManagerUtil.getInstance().isScreenOn(getApplicationContext()),
                        NetUtil.getInstance().isWifiCon(getApplicationContext()));
            }
        }


        // Same format as the other service: "lon,lat,seconds". A fix with either coordinate zero
        // leaves jingwei unchanged, so the last good string or the initial empty string is sent
        // again.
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
            Intent intent = new Intent("location_background_wt_sport");
            intent.putExtra("result", jingwei);
            Log.d("后台定位:", "LocationService sendLocationBroadcast: " + jingwei);
            sendBroadcast(intent);
        }

    };

    /**
     * Creates the channel on API 26 and up before building; the builder uses the same channel id.
     */
    private Notification createForegroundNotification() {
        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String chanelid = "notification_channel_id_03";
            NotificationChannel chan = new NotificationChannel(chanelid,
                    "Location Service Notification", NotificationManager.IMPORTANCE_HIGH);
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
        unApplyNotiKeepMech();
        // stopLocation only stops updates, so the client is also torn down here and nulled.
        stopLocation();
        if (null != mLocationClient) {
            mLocationClient.disableBackgroundLocation(true);
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        serviceIsLive = false;
        super.onDestroy();
    }

    /**
     * Reuses an existing client, so repeated start commands only replace its options and listener
     * before starting again.
     */
    void startLocation() {
        //初始化client
        if (null == mLocationClient)
            mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位参数
        mLocationOption = new AMapLocationClientOption();
        //持续定位
        mLocationOption.setOnceLocation(false);
        // Disabling the cache means each callback carries a new fix rather than a cached one.
        mLocationOption.setLocationCacheEnable(false);
        // 设置定位间隔,单位毫秒
        mLocationOption.setInterval(5000);
        mLocationOption.setGpsFirst(true);

        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否需要显示地址信息
        mLocationOption.setNeedAddress(true);

        mLocationClient.setLocationOption(mLocationOption);
        // 设置定位监听
        mLocationClient.setLocationListener(locationListener);

        //启动后台定位，第一个参数为通知id，第二个参数为通知展示对象
        mLocationClient.enableBackgroundLocation(2003, createForegroundNotification());
        mLocationClient.startLocation();
    }

    /**
     * Leaves the client alive for reuse by a later startLocation; onDestroy does the full
     * teardown.
     */
    void stopLocation() {
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
        }
    }

}
