package com.zalvevex.utils;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.zalvevex.MyApplication;

/**
 * GCJ-02 to BD-09 with the public formula, and to WGS-84 by inverting AMap's conversion. Every result is {lat, lng}.
 */
public class CoordinateConverter2 {
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    public static double[] gcjToBd09(double lat, double lng) {
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * X_PI);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * X_PI);
        return new double[]{z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065};
    }

    /** Inverts AMap's WGS-84 to GCJ-02 conversion by a few fixed-point steps; outside China nothing is shifted. */
    public static double[] gcjToWgs84(double lat, double lng) {
        CoordinateConverter converter = new CoordinateConverter(MyApplication.getInstance()).from(CoordinateConverter.CoordType.GPS);
        double wgsLat = lat, wgsLng = lng;
        for (int i = 0; i < 4; i++) {
            LatLng gcj = converter.coord(new LatLng(wgsLat, wgsLng)).convert();
            wgsLat += lat - gcj.latitude;
            wgsLng += lng - gcj.longitude;
        }
        return new double[]{wgsLat, wgsLng};
    }
}
