// Stand-in for the AMap 3D map SDK (its jar loads native libraries, not usable here): only the members this app calls.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;

/**
 * A plain view that draws its AMap's lines, markers and my-location dot on a blank background,
 * in Web Mercator around the camera target.
 */
public class MapView extends View {
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean loaded;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    /**
     * The lifecycle calls do nothing in this stub, while the real MapView must get onCreate before
     * its map is usable and uses onResume and onPause to start and stop rendering.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /** The location source is deactivated with the map. */
    public void onDestroy() {
        map.setMyLocationEnabled(false);
    }

    // Web Mercator: x and y of the whole world run from 0 to 1.
    static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double lat(double y) {
        return Math.toDegrees(2 * Math.atan(Math.exp((0.5 - y) * 2 * Math.PI)) - Math.PI / 2);
    }

    /** Pixels across the world at zoom 0. */
    double tileSize() {
        return 256 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (map.pending != null && w > 0 && h > 0) {
            CameraUpdate update = map.pending;
            map.pending = null;
            map.moveCamera(update);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (!loaded) {
            loaded = true;
            post(() -> {
                if (map.onMapLoadedListener != null) map.onMapLoadedListener.onMapLoaded();
            });
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFFEEEBE4);
        double scale = tileSize() * Math.pow(2, map.zoom);
        double left = x(map.target.longitude) * scale - getWidth() / 2.0;
        double top = y(map.target.latitude) * scale - getHeight() / 2.0;
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        for (Polyline line : map.polylines) {
            Path path = new Path();
            for (int i = 0; i < line.points.size(); i++) {
                LatLng p = line.points.get(i);
                float px = (float) (x(p.longitude) * scale - left), py = (float) (y(p.latitude) * scale - top);
                if (i == 0) path.moveTo(px, py);
                else path.lineTo(px, py);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(line.color);
            paint.setStrokeWidth(line.width);
            canvas.drawPath(path, paint);
        }
        for (Marker marker : map.markers) {
            if (marker.position == null) continue;
            drawIcon(canvas, marker.icon, (float) (x(marker.position.longitude) * scale - left), (float) (y(marker.position.latitude) * scale - top),
                    marker.anchorU, marker.anchorV, marker.scaleX, marker.scaleY, 0xFFE53935);
        }
        MyLocationStyle style = map.myLocationStyle;
        if (map.myLocation != null && style.showMyLocation) {
            double latitude = map.myLocation.getLatitude();
            float px = (float) (x(map.myLocation.getLongitude()) * scale - left), py = (float) (y(latitude) * scale - top);
            float radius = (float) (map.myLocation.getAccuracy() * scale / (40075016.686 * Math.cos(Math.toRadians(latitude))));
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(style.radiusFillColor);
            canvas.drawCircle(px, py, radius, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(style.strokeColor);
            paint.setStrokeWidth(style.strokeWidth);
            canvas.drawCircle(px, py, radius, paint);
            drawIcon(canvas, style.myLocationIcon, px, py, style.anchorU, style.anchorV, 1, 1, 0xFF1E88E5);
        }
    }

    /** The icon's drawable at its own size, or a dot of the given colour when there is none. */
    private void drawIcon(Canvas canvas, BitmapDescriptor icon, float px, float py, float u, float v, float sx, float sy, int color) {
        float dp = getResources().getDisplayMetrics().density;
        if (icon == null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
            canvas.drawCircle(px, py, 8 * dp * sx, paint);
            return;
        }
        Drawable d = getContext().getDrawable(icon.resourceId);
        float w = (d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : 24 * dp) * sx;
        float h = (d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : 24 * dp) * sy;
        d.setBounds(Math.round(px - u * w), Math.round(py - v * h), Math.round(px + (1 - u) * w), Math.round(py + (1 - v) * h));
        d.draw(canvas);
    }
}
