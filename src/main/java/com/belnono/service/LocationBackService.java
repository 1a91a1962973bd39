/*
 * Records a workout route with the AMap location client in a foreground service and broadcasts
 * progress every few seconds. onCreate sets serviceIsLive, sets up the wifi delegate when useful,
 * posts notification 2003 and starts continuous GPS-first fixes about every 3 s. Each successful
 * fix is reported to the wifi delegate, stored in metric fields, and, if it passes the filter,
 * appended to the static points list and added to totalDistance. Each callback ends with a
 * broadcast "location_background_wt", restricted to this package, carrying
 * "longitude,latitude,distance,altitude". onDestroy stops and destroys the client and clears the
 * flag.
 */
package com.belnono.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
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

public class LocationBackService extends NotiService {
    public static boolean serviceIsLive = false;
    public static int sportType = 0;

    //公共点集合
    public static List<LatLng> points = new ArrayList<>();
    /**
     * Taken from every successful fix, even when the point is filtered out, and sent as the fourth
     * field of the payload.
     */
    private double altitude;
    //wifi定位管理类
    private IWifiAutoCloseDelegate mWifiAutoCloseDelegate = new WifiAutoCloseDelegate();
    private int locationCount;
    private float accuracy;
    private int satellites;
    private int GPSAccuracyStatus;
    private boolean mIsWifiCloseable = false;
    public void setSportTime(long sportTime) {
        this.sportTime = sportTime;
    }

    private long sportTime = 0;

    //记录点的上一个点
    private LatLng tempLatLng;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;

    @Override
    public void onCreate() {
        super.onCreate();
        serviceIsLive = true;
        if (mWifiAutoCloseDelegate.isUseful(this.getApplicationContext())) {
            mIsWifiCloseable = true;
            mWifiAutoCloseDelegate.initOnServiceStarted(this.getApplicationContext());
        }
        // Uses id 2003, the same id passed to enableBackgroundLocation, so both refer to one
        // notification.
        startForeground(2003, createForegroundNotification());
        startLocation();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        return super.onStartCommand(intent, flags, startId);
    }

    private Notification createForegroundNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel("notification_channel_id_03", "Foreground Service Notification", importance);
            notificationChannel.setDescription("Channel description");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "notification_channel_id_03");
        builder.setSmallIcon(R.drawable.app_logo).setContentTitle("AdorHealth").setContentText("Location").setWhen(System.currentTimeMillis());
        return builder.build();
    }

    @Override
    public void onDestroy() {
        unApplyNotiKeepMech();
        stopLocation();
        serviceIsLive = false;
        super.onDestroy();
    }

    void startLocation() {  //开启定位
        // An existing client is reused; the option object is rebuilt on every call.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(getApplicationContext());
        }
        //设置定位参数
        mLocationOption = new AMapLocationClientOption();
        // Continuous mode; with caching off, each callback comes from a new fix rather than from a
        // stored one.
        mLocationOption.setOnceLocation(false);
        //设置是否使用缓存定位，默认为true
        mLocationOption.setLocationCacheEnable(false);
        //设置定位间隔
        mLocationOption.setInterval(3 * 1000);
        //设置是否打开gps
        mLocationOption.setGpsFirst(true);
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Asks for address data with each fix; the city is used in the log line of
        // onLocationChanged.
        mLocationOption.setNeedAddress(true);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // 设置定位监听
        mLocationClient.setLocationListener(locationListener);
        // Hands AMap the same notification id 2003 so its background location work runs under the
        // foreground notification already posted.
        mLocationClient.enableBackgroundLocation(2003,createForegroundNotification());
        // 启动定位
        mLocationClient.startLocation();
    }


    /**
     * Stops updates, ends background mode and removing its notification, releases the client and
     * nulls it, so a later startLocation builds a new client and a second call does nothing.
     */
    void stopLocation() {   //销毁定位
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.disableBackgroundLocation(true);
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    public void stopService(List<LatLng> pointList) {
    }


    public List<LatLng> getPoints() {
        return points;
    }

    String jingwei = "";
    private float totalDistance = 0;
    //异步获取定位结果
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // Error code 0 means success; any other code goes to the wifi delegate's failure path
            // with that code.
            if (amapLocation.getErrorCode() == 0) {
                // Passes the screen state and mobile network availability to the wifi delegate on
                // success.
                mWifiAutoCloseDelegate.onLocateSuccess(
                        getApplicationContext()
                        , PowerManagerUtil.getInstance().isScreenOn(getApplicationContext())
                        , NetUtil.getInstance().isMobileAva(getApplicationContext()));
                // These metrics are updated for every successful fix, including ones the filter
                // below rejects.
                accuracy = amapLocation.getAccuracy();
                altitude = amapLocation.getAltitude();
                satellites = amapLocation.getSatellites();
                GPSAccuracyStatus = amapLocation.getGpsAccuracyStatus();
                //过滤原始点
                if (amapLocation.getLongitude() != 0 && amapLocation.getLatitude() != 0) {
                    // Keeps a point only if neither coordinate is 0, the GPS accuracy status is
                    // known and the accuracy radius is under 500 m; a 620 m fix is dropped.
                    if (amapLocation.getGpsAccuracyStatus() != AMapLocation.GPS_ACCURACY_UNKNOWN
                            && amapLocation.getAccuracy() < 500) {
                        LatLng tempPoint = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                        // The static list is appended here and nowhere cleared in this class, so
                        // points build up across service restarts in the same process.
                        points.add(tempPoint);
                        // The first kept point only seeds tempLatLng; each later point adds the
                        // straight-line metres from the previous one, so hops of 10 m and then 15
                        // m give 25.
                        if (tempLatLng != null) {
                            totalDistance = totalDistance + AMapUtils.calculateLineDistance(tempLatLng, tempPoint);
                        }
                        tempLatLng = tempPoint;
                    }
                }

            } else {
                // On failure the delegate gets the error code, screen state and whether wifi is
                // connected.
                mWifiAutoCloseDelegate.onLocateFail(
                        getApplicationContext()
                        , amapLocation.getErrorCode()
                        , PowerManagerUtil.getInstance().isScreenOn(getApplicationContext())
                        , NetUtil.getInstance().isWifiCon(getApplicationContext()));
            }
            // Broadcasts after every callback, failures included, so receivers keep getting the
            // latest payload.
            sendLocationBroadcast(amapLocation);

            // Reads amapLocation without a null check, as the error-code check above does.
            Log.d("后台定位", "onLocationChanged: " + amapLocation.getCity() + "--" + amapLocation.getLatitude() + " -- " + amapLocation.getLongitude());
        }

        //广播方法
        private void sendLocationBroadcast(AMapLocation aMapLocation) {
            // Counts every broadcast attempt, whether or not the fix had usable coordinates.
            locationCount++;
            long time = System.currentTimeMillis();
            if (aMapLocation == null) {
                jingwei = "定位失败";
            } else {
                //取出经纬度
                double longitude, latitude;
                // A zero coordinate leaves jingwei as it was, so the previous payload, or ""
                // before any fix, is sent again.
                if (aMapLocation.getLongitude() != 0 && aMapLocation.getLatitude() != 0) {
                    longitude = aMapLocation.getLongitude();
                    latitude = aMapLocation.getLatitude();
                    // With longitude 113.9, latitude 22.5, 25 m walked and altitude 12, the
                    // payload is "113.9,22.5,25.0,12.0".
                    jingwei = longitude + "," + latitude + "," + totalDistance + "," + altitude;
                }
            }
            Intent intent = new Intent("location_background_wt");
            // Setting the package limits delivery to receivers inside this app.
            intent.setPackage(getPackageName());
            intent.putExtra("result", jingwei);
            Log.d("后台定位:", "sendLocationBroadcast: " + jingwei);

            sendBroadcast(intent);
        }

    };

}
