// Stand-in for Google Play services location (needs Play services, not usable here): only the members this app calls.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
