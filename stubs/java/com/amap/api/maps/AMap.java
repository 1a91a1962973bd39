// Stand-in for the AMap 3D map SDK (its jar loads native libraries, not usable here): only the members this app calls.
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The map behind a MapView: keeps the overlays, the camera and the my-location layer; the view
 * draws them.
 */
public final class AMap {
    public static final String CHINESE = "zh_cn";
    public static final String ENGLISH = "en";

    final List<Polyline> polylines = new ArrayList<>();
    final List<Marker> markers = new ArrayList<>();
    LatLng target = new LatLng(0, 0);
    float zoom = 10;
    Location myLocation;
    MyLocationStyle myLocationStyle = new MyLocationStyle();
    String language = CHINESE;
    OnMapLoadedListener onMapLoadedListener;
    CameraUpdate pending;
    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private LocationSource locationSource;
    private boolean myLocationEnabled, located;

    private final LocationSource.OnLocationChangedListener locationListener = this::onMyLocation;

    AMap(MapView view) {
        this.view = view;
    }

    private void onMyLocation(Location location) {
        myLocation = location;
        // LOCATE centres on the first fix after activation, FOLLOW on every fix.
        if (!located || myLocationStyle.myLocationType == MyLocationStyle.LOCATION_TYPE_FOLLOW) {
            target = new LatLng(location.getLatitude(), location.getLongitude());
        }
        located = true;
        view.invalidate();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(target, zoom);
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        view.invalidate();
        return polyline;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, view::invalidate);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public void clear() {
        polylines.clear();
        markers.clear();
        view.invalidate();
    }

    /** A box to fit waits for the view's size when the update does not give one. */
    public void moveCamera(CameraUpdate update) {
        if (update.bounds != null) {
            int w = update.width > 0 ? update.width : view.getWidth();
            int h = update.height > 0 ? update.height : view.getHeight();
            if (w == 0 || h == 0) {
                pending = update;
                return;
            }
            LatLng sw = update.bounds.southwest, ne = update.bounds.northeast;
            double top = MapView.y(ne.latitude), bottom = MapView.y(sw.latitude);
            target = new LatLng(MapView.lat((top + bottom) / 2), (sw.longitude + ne.longitude) / 2);
            double fit = Math.min(Math.max(1, w - 2 * update.padding) / (MapView.x(ne.longitude) - MapView.x(sw.longitude)),
                    Math.max(1, h - 2 * update.padding) / (bottom - top)) / view.tileSize();
            zoom = (float) Math.max(3, Math.min(19, Math.log(fit) / Math.log(2)));
        }
        if (update.target != null) target = update.target;
        if (update.zoom != null) zoom = update.zoom;
        view.invalidate();
    }

    public void animateCamera(CameraUpdate update) {
        // Applies the update at once with no animation and no duration or callback, unlike the
        // real AMap, which moves the camera there gradually.
        moveCamera(update);
    }

    public void setLocationSource(LocationSource locationSource) {
        this.locationSource = locationSource;
    }

    /** Activates the location source when turned on, deactivates it when turned off. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) return;
        myLocationEnabled = enabled;
        if (locationSource == null) return;
        if (enabled) {
            located = false;
            locationSource.activate(locationListener);
        } else {
            locationSource.deactivate();
            myLocation = null;
        }
        view.invalidate();
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
        view.invalidate();
    }

    /**
     * The language is only stored and nothing here reads it, since this map draws no labels; the
     * real AMap switches the language of its map labels.
     */
    public void setMapLanguage(String language) {
        this.language = language;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        onMapLoadedListener = listener;
    }

    /** Draws the map view as it is now into a bitmap and hands it over (status 1: complete). */
    public void getMapScreenShot(OnMapScreenShotListener listener) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        listener.onMapScreenShot(bitmap);
        listener.onMapScreenShot(bitmap, 1);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);

        void onMapScreenShot(Bitmap bitmap, int status);
    }
}
