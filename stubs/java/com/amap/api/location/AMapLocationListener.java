// Stand-in for the AMap location SDK (its jar needs native code, not usable here): only the members this app calls.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
