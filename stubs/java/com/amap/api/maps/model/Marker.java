// Stand-in for the AMap 3D map SDK (its jar loads native libraries, not usable here): only the members this app calls.
package com.amap.api.maps.model;

import android.animation.ValueAnimator;

import com.amap.api.maps.model.animation.Animation;

/** A marker on the map; position and grow animation redraw the map through onChange. */
public final class Marker {
    public LatLng position;
    public final BitmapDescriptor icon;
    public final float anchorU, anchorV;
    public float scaleX = 1, scaleY = 1;
    private final Runnable onChange;
    private Animation animation;

    public Marker(MarkerOptions options, Runnable onChange) {
        position = options.position;
        icon = options.icon;
        anchorU = options.anchorU;
        anchorV = options.anchorV;
        this.onChange = onChange;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        onChange.run();
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public boolean startAnimation() {
        if (animation == null) return false;
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(animation.duration);
        if (animation.interpolator != null) animator.setInterpolator(animation.interpolator);
        animator.addUpdateListener(a -> {
            float f = (float) a.getAnimatedValue();
            scaleX = animation.fromX + (animation.toX - animation.fromX) * f;
            scaleY = animation.fromY + (animation.toY - animation.fromY) * f;
            onChange.run();
        });
        animator.start();
        return true;
    }
}
