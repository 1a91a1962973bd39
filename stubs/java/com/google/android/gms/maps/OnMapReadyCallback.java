// Stand-in for the Google Maps SDK (needs Play services, not usable here): only the members this app calls.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
