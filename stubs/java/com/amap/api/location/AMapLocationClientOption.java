// Stand-in for the AMap location SDK (its jar needs native code, not usable here): only the members this app calls.
package com.amap.api.location;

/**
 * Settings read by AMapLocationClient when it starts. Mode, GPS-first and cache are kept but
 * every request goes to the GPS provider.
 */
public class AMapLocationClientOption {
    public enum AMapLocationMode {Hight_Accuracy}

    long interval = 2000;
    boolean onceLocation, onceLocationLatest, needAddress, gpsFirst, locationCacheEnable = true;
    AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public AMapLocationClientOption setOnceLocationLatest(boolean onceLocationLatest) {
        this.onceLocationLatest = onceLocationLatest;
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public AMapLocationClientOption setGpsFirst(boolean gpsFirst) {
        this.gpsFirst = gpsFirst;
        return this;
    }

    public AMapLocationClientOption setLocationCacheEnable(boolean locationCacheEnable) {
        this.locationCacheEnable = locationCacheEnable;
        return this;
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
        return this;
    }
}
