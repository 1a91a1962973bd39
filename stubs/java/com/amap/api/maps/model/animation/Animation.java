// Stand-in for the AMap 3D map SDK (its jar loads native libraries, not usable here): only the members this app calls.
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

/** Duration and interpolator of a marker animation; the marker runs it. */
public abstract class Animation {
    public long duration = 500;
    public Interpolator interpolator;
    public float fromX = 1, toX = 1, fromY = 1, toY = 1;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }
}
