// Stand-in for the AMap search SDK (not served by any registry here): only the members this app calls.
package com.amap.api.services.geocoder;

import android.location.Address;

import java.util.List;

/** The addresses found for a place name, as android.location.Geocoder gives them. */
public class GeocodeResult {
    private final List<Address> addresses;

    public GeocodeResult(List<Address> addresses) {
        this.addresses = addresses;
    }

    public List<Address> getGeocodeAddressList() {
        return addresses;
    }
}
