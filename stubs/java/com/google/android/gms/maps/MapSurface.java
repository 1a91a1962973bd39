// Stand-in for the Google Maps SDK (needs Play services, not usable here): only the members this app calls.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

/**
 * A plain view that draws a GoogleMap's lines, markers and my-location dot on a blank background,
 * in Web Mercator around the camera target.
 */
final class MapSurface extends View {
    private final GoogleMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    MapSurface(Context context, GoogleMap map) {
        super(context);
        this.map = map;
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

    @Override
    protected void onDraw(Canvas canvas) {
        float dp = getResources().getDisplayMetrics().density;
        canvas.drawColor(0xFFEEEBE4);
        double scale = 256 * dp * Math.pow(2, map.zoom);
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
        paint.setStyle(Paint.Style.FILL);
        for (Marker marker : map.markers) {
            if (marker.position == null) continue;
            float px = (float) (x(marker.position.longitude) * scale - left), py = (float) (y(marker.position.latitude) * scale - top);
            // This stub draws a marker that has no icon as a plain red circle, while the SDK draws
            // its default red pin.
            if (marker.icon == null) {
                paint.setColor(0xFFE53935);
                canvas.drawCircle(px, py, 8 * dp, paint);
                continue;
            }
            Drawable d = getContext().getDrawable(marker.icon.resourceId);
            float w = d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : 24 * dp;
            float h = d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : 24 * dp;
            d.setBounds(Math.round(px - w / 2), Math.round(py - h), Math.round(px + w / 2), Math.round(py));
            d.draw(canvas);
        }
        if (map.myLocation != null) {
            float px = (float) (x(map.myLocation.getLongitude()) * scale - left), py = (float) (y(map.myLocation.getLatitude()) * scale - top);
            paint.setColor(0xFFFFFFFF);
            canvas.drawCircle(px, py, 9 * dp, paint);
            paint.setColor(0xFF4285F4);
            canvas.drawCircle(px, py, 7 * dp, paint);
        }
    }
}
