// Stand-in for Google Play services location (needs Play services, not usable here): only the members this app calls.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Hands on to Android's LocationManager: GPS fixes go to the callback, one per LocationResult. */
public class FusedLocationProviderClient {
    private final LocationManager manager;
    /** One forwarder a callback, so that the callback can be removed again. */
    private final Map<LocationCallback, android.location.LocationListener> forwarders = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<Location> getLastLocation() {
        try {
            return Tasks.forResult(manager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    /** A null looper means the calling thread's looper. */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        try {
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.interval, 0,
                    forwarders.computeIfAbsent(callback, c -> location -> c.onLocationResult(LocationResult.create(Collections.singletonList(location)))),
                    looper != null ? looper : Looper.myLooper());
            return Tasks.forResult(null);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        android.location.LocationListener forwarder = forwarders.remove(callback);
        if (forwarder != null) {
            manager.removeUpdates(forwarder);
        }
        return Tasks.forResult(null);
    }
}
