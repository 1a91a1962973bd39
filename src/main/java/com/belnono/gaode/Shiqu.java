/*
 * Implements the AMap geocode search listener with empty bodies for both the forward and the
 * reverse geocode callback, so any result delivered to it is discarded.
 */
package com.belnono.gaode;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;

public class Shiqu implements GeocodeSearch.OnGeocodeSearchListener{


    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }
}
