/*
 * Runs as a foreground service that asks Google Play services' fused location provider for
 * high-accuracy updates and relays each fix as a broadcast. onCreate sets serviceIsLive, sets up
 * the wifi delegate when it reports itself useful, posts notification 2003 and then starts
 * updates. onDestroy calls unApplyNotiKeepMech, removes the location callback and clears the flag.
 * Each fix goes through sendLocationBroadcast, which sends the action "location_background_wt" to
 * this package only, with "longitude,latitude" in the "result" extra. The static points list and
 * sportType are shared through the class; in this class points is only read, through getPoints.
 */
package com.belnono.service;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.ui.run.IWifiAutoCloseDelegate;
import com.belnono.ui.run.NotiService;
import com.belnono.ui.run.Utils;
import com.belnono.ui.run.WifiAutoCloseDelegate;
import com.amap.api.maps.model.LatLng;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LocationBackGoogleService extends NotiService implements LocationListener {
    /**
     * Static, true from onCreate until onDestroy, so other code can ask whether tracking is
     * running.
     */
    public static boolean serviceIsLive = false;
    public static int sportType = 0;

    //公共点集合
    public static List<LatLng> points = new ArrayList<>();
    private LocationRequest mLocationRequest;
    private FusedLocationProviderClient mFusedLocationProviderClient;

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

    /**
     * Null results or a null location list are logged and dropped; otherwise each non-null
     * location in the batch is broadcast in order, and null entries are only logged.
     */
    private LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            if (locationResult == null) {
                Log.d("天气", "createLocationRequest: 2定位失败");
                return;
            }
            if (locationResult.getLocations() == null) {
                Log.d("天气", "createLocationRequest: 2定位失败");
                return;
            }
            for (Location location : locationResult.getLocations()) {
                if (location != null) {
                    sendLocationBroadcast(location);
                    Log.d("天气", "onLocationResult: " + location.toString());
                } else {
                    Log.d("天气", "createLocationRequest: 3定位失败");
                }
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        serviceIsLive = true;
        // The delegate is initialised only when isUseful says so, and mIsWifiCloseable records
        // that outcome.
        if (mWifiAutoCloseDelegate.isUseful(this.getApplicationContext())) {
            mIsWifiCloseable = true;
            mWifiAutoCloseDelegate.initOnServiceStarted(this.getApplicationContext());
        }
        // Posted before startLocation, so the service is already in the foreground when location
        // updates are requested.
        startForeground(2003, createForegroundNotification());
        startLocation();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Uses the same channel id as LocationBackService, so both services share one channel; no
     * content intent is set, so tapping the notification opens nothing.
     */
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
        // Runs before stopLocation; stopLocation needs mFusedLocationProviderClient, which
        // startLocation sets before its permission check.
        unApplyNotiKeepMech();
        stopLocation();
        serviceIsLive = false;
        super.onDestroy();
    }

    void startLocation() {  //开启定位
        // The client is assigned before the permission check, so stopLocation can still call it
        // when permission is missing; if neither fine nor coarse location is granted, the method
        // returns without requesting updates.
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(AppApplication.getInstance());
        //判断权限
        if (ActivityCompat.checkSelfPermission(Objects.requireNonNull(getApplicationContext()), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            return;
        }
        //初始化定位
        mLocationRequest = LocationRequest.create();
        //获取最后一次已知的位置
        mFusedLocationProviderClient.getLastLocation();
        //设置一个间隔
        mLocationRequest.setInterval(3000);
        //设置一个最快运行间隔
        mLocationRequest.setFastestInterval(5000);
        // High-accuracy priority favours GPS, which costs more battery than the balanced
        // priorities.
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // With a null Looper the callback runs on the calling thread's looper, here the main
        // thread, because onCreate calls this.
        mFusedLocationProviderClient
                .requestLocationUpdates(mLocationRequest, mLocationCallback, null);
        Log.d("天气", "createLocationRequest: 1");
    }


    void stopLocation() {
        mFusedLocationProviderClient.removeLocationUpdates(mLocationCallback);
    }

    private void stopLocationService() {
        sendBroadcast(Utils.getCloseBrodecastIntent());
    }

    public void stopService(List<LatLng> pointList) {
    }


    public List<LatLng> getPoints() {
        return points;
    }

    /**
     * Holds the last payload sent; a fix with a zero coordinate leaves it unchanged, so the
     * previous value (at first "") is sent again.
     */
    String jingwei = "";
    private float totalDistance = 0;

    //广播方法
    private void sendLocationBroadcast(Location aMapLocation) {
        if (aMapLocation == null) {
            jingwei = "定位失败";
        } else {
            //取出经纬度
            double longitude, latitude;
            // Either coordinate exactly 0 counts as no fix; for longitude 113.9 and latitude 22.5
            // the payload becomes "113.9,22.5".
            if (aMapLocation.getLongitude() != 0 && aMapLocation.getLatitude() != 0) {
                longitude = aMapLocation.getLongitude();
                latitude = aMapLocation.getLatitude();
                jingwei = longitude + "," + latitude;
            }
        }
        Intent intent = new Intent("location_background_wt");
        // Setting the package limits delivery to receivers inside this app.
        intent.setPackage(getPackageName());
        intent.putExtra("result", jingwei);
        Log.d("后台定位:", "sendLocationBroadcast: " + jingwei);

        sendBroadcast(intent);
    }

    //更新位置方法
    @Override
    public void onLocationChanged(Location location) {
        // Only non-null locations are relayed, the same way as fixes from the fused callback.
        if (location != null) {
            sendLocationBroadcast(location);
        }
    }

    /**
     * Provider status, enable and disable events are ignored; only onLocationChanged acts.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }
}
