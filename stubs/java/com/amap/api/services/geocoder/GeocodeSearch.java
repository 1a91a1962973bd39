// Stand-in for the AMap search SDK (not served by any registry here): only the members this app calls.
package com.amap.api.services.geocoder;

/** Holds the listener type for geocoding results; the app never starts a search. */
public class GeocodeSearch {
    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }
}
