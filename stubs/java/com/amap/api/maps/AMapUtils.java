// Stand-in for AMap's AMapUtils: geodesic distance and spherical polygon area.
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public class AMapUtils {
    private static final double EARTH_RADIUS = 6378137.0;

    /** Distance in metres on the WGS-84 ellipsoid. */
    public static float calculateLineDistance(LatLng a, LatLng b) {
        float[] out = new float[1];
        Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, out);
        return out[0];
    }

    /** Area in square metres of the polygon closed from the last point back to the first. */
    public static float calculateArea(List<LatLng> points) {
        if (points == null || points.size() < 3) return 0;
        double total = 0;
        for (int i = 0; i < points.size(); i++) {
            LatLng p1 = points.get(i), p2 = points.get((i + 1) % points.size());
            total += Math.toRadians(p2.longitude - p1.longitude)
                    * (2 + Math.sin(Math.toRadians(p1.latitude)) + Math.sin(Math.toRadians(p2.latitude)));
        }
        return (float) Math.abs(total * EARTH_RADIUS * EARTH_RADIUS / 2);
    }
}
