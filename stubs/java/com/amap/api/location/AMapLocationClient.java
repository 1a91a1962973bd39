// Stand-in for the AMap location SDK (its jar needs native code, not usable here): only the members this app calls.
package com.amap.api.location;

import android.app.NotificationManager;
import android.app.Notification;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.List;

/**
 * Hands on to Android's LocationManager: GPS fixes at the option's interval become AMapLocations
 * for the listener, on the main thread.
 */
public class AMapLocationClient implements LocationListener {
    private static final int ERROR_NO_PERMISSION = 12;

    private final Context context;
    private final LocationManager manager;
    private final Geocoder geocoder;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private int notificationId;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
        geocoder = new Geocoder(this.context);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        manager.removeUpdates(this);
        try {
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.interval, 0, this, Looper.getMainLooper());
        } catch (SecurityException e) {
            AMapLocation failed = new AMapLocation(new Location(LocationManager.GPS_PROVIDER));
            failed.errorCode = ERROR_NO_PERMISSION;
            failed.errorInfo = e.getMessage();
            if (listener != null) listener.onLocationChanged(failed);
        }
    }

    public void stopLocation() {
        manager.removeUpdates(this);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /** Shows the caller's notification while locating goes on in the background. */
    public void enableBackgroundLocation(int notificationId, Notification notification) {
        this.notificationId = notificationId;
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(notificationId, notification);
    }

    public void disableBackgroundLocation(boolean removeNotification) {
        if (removeNotification && notificationId != 0) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        if (option.onceLocation || option.onceLocationLatest) stopLocation();
        AMapLocation fix = new AMapLocation(location);
        if (option.needAddress) {
            try {
                List<Address> found = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    Address a = found.get(0);
                    fix.city = a.getLocality();
                    fix.country = a.getCountryName();
                    fix.adCode = a.getPostalCode();
                    // The app treats the city code as the state for its weather request.
                    fix.cityCode = a.getAdminArea();
                }
            } catch (Exception ignored) {
                // No geocoder or no network: the fix goes out without an address.
            }
        }
        if (listener != null) listener.onLocationChanged(fix);
    }
}
