// Stand-in for the AMap 3D map SDK (its jar loads native libraries, not usable here): only the members this app calls.
package com.amap.api.maps;

import android.location.Location;

/** Where the map's my-location layer gets its position from; activated by setMyLocationEnabled(true). */
public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
