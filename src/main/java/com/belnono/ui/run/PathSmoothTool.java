package com.belnono.ui.run;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Smooths a recorded GPS track before it is drawn: a Kalman filter first evens out the jitter of
 * the fixes, then points that jump away from the line through their neighbours are dropped.
 */
public class PathSmoothTool {

    /**
     * Number of Kalman passes over the track.
     */
    private int intensity = 2;
    /**
     * A point further than this many metres from the line through its neighbours is noise.
     */
    private float noiseThreshold = 10;
    /**
     * Measurement noise of the filter; the larger it is, the less a single fix moves the track.
     */
    private double measurementNoise = 1;

    /**
     * Returns a new list; tracks of fewer than three points are returned as they are, so a
     * non-empty track always keeps at least one point.
     */
    public List<LatLng> pathOptimize(List<LatLng> originList) {
        if (originList == null || originList.size() < 3) {
            return originList;
        }
        List<LatLng> list = kalmanFilterPath(originList);
        return reduceNoisePoint(list);
    }

    private List<LatLng> kalmanFilterPath(List<LatLng> originList) {
        List<LatLng> list = new ArrayList<>(originList);
        for (int pass = 0; pass < intensity; pass++) {
            List<LatLng> filtered = new ArrayList<>(list.size());
            // Latitude and longitude are filtered independently; each starts at the first fix.
            double lat = list.get(0).latitude;
            double lng = list.get(0).longitude;
            double latError = 1;
            double lngError = 1;
            filtered.add(list.get(0));
            for (int i = 1; i < list.size(); i++) {
                LatLng point = list.get(i);
                double latGain = latError / (latError + measurementNoise);
                lat = lat + latGain * (point.latitude - lat);
                latError = (1 - latGain) * latError + 1;
                double lngGain = lngError / (lngError + measurementNoise);
                lng = lng + lngGain * (point.longitude - lng);
                lngError = (1 - lngGain) * lngError + 1;
                filtered.add(new LatLng(lat, lng));
            }
            list = filtered;
        }
        return list;
    }

    /**
     * Keeps the first and last point and drops every middle point that lies further than
     * noiseThreshold from the segment between the last kept point and the next point.
     */
    private List<LatLng> reduceNoisePoint(List<LatLng> list) {
        List<LatLng> result = new ArrayList<>();
        result.add(list.get(0));
        for (int i = 1; i < list.size() - 1; i++) {
            LatLng previous = result.get(result.size() - 1);
            if (distanceToSegment(list.get(i), previous, list.get(i + 1)) <= noiseThreshold) {
                result.add(list.get(i));
            }
        }
        result.add(list.get(list.size() - 1));
        return result;
    }

    /**
     * Distance in metres from point to the segment start-end, on a local flat projection around
     * the start point (good enough over the few metres between fixes).
     */
    private double distanceToSegment(LatLng point, LatLng start, LatLng end) {
        double metresPerDegree = 111320;
        double cosLat = Math.cos(Math.toRadians(start.latitude));
        double px = (point.longitude - start.longitude) * metresPerDegree * cosLat;
        double py = (point.latitude - start.latitude) * metresPerDegree;
        double ex = (end.longitude - start.longitude) * metresPerDegree * cosLat;
        double ey = (end.latitude - start.latitude) * metresPerDegree;
        double lengthSquared = ex * ex + ey * ey;
        double t = lengthSquared == 0 ? 0 : Math.max(0, Math.min(1, (px * ex + py * ey) / lengthSquared));
        return Math.hypot(px - t * ex, py - t * ey);
    }
}
