// Stand-in for the AMap location SDK (its jar needs native code, not usable here): only the members this app calls.
package com.amap.api.location;

import android.location.Location;

/**
 * A fix handed on from Android's LocationManager, with the AMap error code and address fields.
 */
public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    public static final int GPS_ACCURACY_UNKNOWN = -1;
    static final int GPS_ACCURACY_BAD = 0;
    static final int GPS_ACCURACY_GOOD = 1;

    int errorCode = LOCATION_SUCCESS;
    String errorInfo = "success";
    String city, country, adCode, cityCode;

    AMapLocation(Location l) {
        super(l);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    /** The GPS provider reports the satellites used for the fix in the "satellites" extra. */
    public int getSatellites() {
        return getExtras() == null ? 0 : getExtras().getInt("satellites");
    }

    /** Unknown without an accuracy; good when the fix is within 100 m, bad otherwise. */
    public int getGpsAccuracyStatus() {
        if (!hasAccuracy()) return GPS_ACCURACY_UNKNOWN;
        return getAccuracy() <= 100 ? GPS_ACCURACY_GOOD : GPS_ACCURACY_BAD;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getCityCode() {
        return cityCode;
    }
}
