/*
 * Converts a point with three steps. Latitude is clamped to ±74, and a coefficient row is chosen
 * by absolute latitude. The row then gives x as a linear function of |lng| and y as a sixth-degree
 * polynomial. The result is a map with the keys "x" and "y".
 */
package com.zalvevex.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * BD-09 longitude/latitude to Baidu Mercator metres by the public polynomial table, one row per
 * latitude band (60, 45, 30, 15, 0 degrees).
 */
public class BaiduMercatorConverter {
    private static final double[] BANDS = {60, 45, 30, 15, 0};
    private static final double[][] LL2MC = {
            {0.0008277824516172526, 111320.7020463578, 647795574.6671607, -4082003173.641316, 10774905663.51142, -15171875531.51559, 12053065338.62167, -5124939663.577472, 913311935.9512032, 67.5},
            {0.00337398766765, 111320.7020202162, 4481351.045890365, -23393751.19931662, 79682215.47186455, -115964993.2797253, 97236711.15602145, -43661946.33752821, 8477230.501135234, 52.5},
            {0.00220636496208, 111320.7020209128, 51751.86112841131, 3796837.749470245, 992013.7397791013, -1221952.21711287, 1340652.697009075, -620943.6990984312, 144416.9293806241, 37.5},
            {-0.0003441963504368392, 111320.7020576856, 278.2353980772752, 2485758.690035394, 6070.750963243378, 54821.18345352118, 9540.606633304236, -2710.55326746645, 1405.483844121726, 22.5},
            {-0.0003218135878613132, 111320.7020701615, 0.00369383431289, 823725.6402795718, 0.46104986909093, 2351.343141331292, 1.58060784298199, 8.77738589078284, 0.37238884252424, 7.45}};

    public static Map<String, Double> toMercator(double lng, double lat) {
        // Latitudes beyond ±74 are treated as ±74; for example 80 becomes 74 and -90 becomes -74.
        lat = Math.max(-74, Math.min(74, lat));
        // Rows of LL2MC line up with BANDS, and the first bound that |lat| reaches wins. For
        // example, |lat| 39.9 skips 60 and 45 and takes the row for 30. The last row is only the
        // starting value, since bound 0 matches any latitude.
        double[] c = LL2MC[LL2MC.length - 1];
        for (int i = 0; i < BANDS.length; i++) {
            if (Math.abs(lat) >= BANDS[i]) {
                c = LL2MC[i];
                break;
            }
        }
        // Both formulas work on absolute values, and copySign restores the signs, so southern and
        // western points mirror northern and eastern ones. c[9] scales latitude into t.
        double x = c[0] + c[1] * Math.abs(lng);
        double t = Math.abs(lat) / c[9];
        double y = c[2] + c[3] * t + c[4] * t * t + c[5] * Math.pow(t, 3) + c[6] * Math.pow(t, 4)
                + c[7] * Math.pow(t, 5) + c[8] * Math.pow(t, 6);
        Map<String, Double> map = new HashMap<>();
        map.put("x", Math.copySign(x, lng));
        map.put("y", Math.copySign(y, lat));
        return map;
    }
}
