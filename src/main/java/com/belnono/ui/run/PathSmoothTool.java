package com.belnono.ui.run;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Smooths a recorded GPS track before it is drawn: fixes that jump out and back are dropped first,
 * then each middle point is evened out with its neighbours. The first and last fix stay where the
 * workout started and stopped.
 */
public class PathSmoothTool {

    /**
     * Number of smoothing passes over the track.
     */
    private int intensity = 2;
    /**
     * A point further than this many metres from the line through its neighbours may be noise.
     */
    private float noiseThreshold = 10;

    /**
     * Returns a new list; tracks of fewer than three points are returned as they are, so a
     * non-empty track always keeps at least one point.
     */
    public List<LatLng> pathOptimize(List<LatLng> originList) {
        if (originList == null || originList.size() < 3) {
            return originList;
        }
        List<LatLng> list = reduceNoisePoint(originList);
        for (int pass = 0; pass < intensity; pass++) {
            list = smooth(list);
        }
        return list;
    }

    /**
     * Moves each middle point to the mean of itself (weight 2) and its two neighbours (weight 1
     * each). The weights are centred, so a straight track at an even pace keeps its points.
     */
    private List<LatLng> smooth(List<LatLng> list) {
        List<LatLng> result = new ArrayList<>(list);
        for (int i = 1; i < list.size() - 1; i++) {
            LatLng a = list.get(i - 1), p = list.get(i), b = list.get(i + 1);
            result.set(i, new LatLng((a.latitude + 2 * p.latitude + b.latitude) / 4, (a.longitude + 2 * p.longitude + b.longitude) / 4));
        }
        return result;
    }

    /**
     * Keeps the first and last point and drops every middle point that lies further than
     * noiseThreshold from the segment between the last kept point and the next point, and further
     * from each of them than they are from each other: a fix that jumps away and back. A corner
     * lies nearer its neighbours than they are to each other, so it stays.
     */
    private List<LatLng> reduceNoisePoint(List<LatLng> list) {
        List<LatLng> result = new ArrayList<>();
        result.add(list.get(0));
        for (int i = 1; i < list.size() - 1; i++) {
            LatLng previous = result.get(result.size() - 1), point = list.get(i), next = list.get(i + 1);
            float span = AMapUtils.calculateLineDistance(previous, next);
            if (distanceToSegment(point, previous, next) <= noiseThreshold
                    || AMapUtils.calculateLineDistance(point, previous) <= span || AMapUtils.calculateLineDistance(point, next) <= span) {
                result.add(point);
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
