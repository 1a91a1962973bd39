// Stand-in for the Google Maps SDK (needs Play services, not usable here): only the members this app calls.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The map of a SupportMapFragment: keeps the overlays, the camera and the my-location fix; the
 * fragment's view draws them.
 */
public final class GoogleMap {
    final List<Polyline> polylines = new ArrayList<>();
    final List<Marker> markers = new ArrayList<>();
    LatLng target = new LatLng(0, 0);
    float zoom = 2;
    Location myLocation;
    Context context;
    View view;
    private final UiSettings uiSettings = new UiSettings();
    private boolean myLocationEnabled;
    private final LocationListener myLocationListener = location -> {
        myLocation = location;
        invalidate();
    };

    GoogleMap() {
    }

    private void invalidate() {
        if (view != null) view.invalidate();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        invalidate();
        return polyline;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        invalidate();
        return marker;
    }

    public void clear() {
        polylines.clear();
        markers.clear();
        invalidate();
    }

    public void moveCamera(CameraUpdate update) {
        if (update.bounds != null) {
            LatLng sw = update.bounds.southwest, ne = update.bounds.northeast;
            double top = MapSurface.y(ne.latitude), bottom = MapSurface.y(sw.latitude);
            target = new LatLng(MapSurface.lat((top + bottom) / 2), (sw.longitude + ne.longitude) / 2);
            double fit = Math.min(Math.max(1, update.width - 2 * update.padding) / (MapSurface.x(ne.longitude) - MapSurface.x(sw.longitude)),
                    Math.max(1, update.height - 2 * update.padding) / (bottom - top)) / (256 * context.getResources().getDisplayMetrics().density);
            zoom = (float) Math.max(2, Math.min(21, Math.log(fit) / Math.log(2)));
        }
        if (update.target != null) target = update.target;
        if (update.zoom != null) zoom = update.zoom;
        invalidate();
    }

    public void animateCamera(CameraUpdate update) {
        // This stub jumps straight to the new camera, while the Maps SDK moves the camera there
        // over an animation.
        moveCamera(update);
    }

    /** Shows the device's GPS position; needs the location permission, like the real layer. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) return;
        myLocationEnabled = enabled;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (enabled) {
            // This stub takes fixes only from the GPS provider and asks for one every second,
            // while the SDK's my-location layer gets its fixes from its own location source.
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, myLocationListener, Looper.getMainLooper());
        } else {
            manager.removeUpdates(myLocationListener);
            myLocation = null;
            invalidate();
        }
    }

    /** Draws the map view as it is now into a bitmap. */
    public void snapshot(SnapshotReadyCallback callback) {
        int w = view == null ? 1 : Math.max(1, view.getWidth()), h = view == null ? 1 : Math.max(1, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        if (view != null) view.draw(new Canvas(bitmap));
        callback.onSnapshotReady(bitmap);
    }

    public interface OnMyLocationButtonClickListener {
        boolean onMyLocationButtonClick();
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }
}
