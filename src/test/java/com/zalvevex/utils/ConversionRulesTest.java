package com.zalvevex.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Map;

public class ConversionRulesTest {
    // Tiananmen, GCJ-02 as the map and its searches give it.
    private static final double LAT = 39.908722, LNG = 116.397499;

    /** WGS-84 to GCJ-02 by the published offset formula, written here apart from the app's code. */
    private static double[] wgsToGcj(double lat, double lng) {
        double x = lng - 105, y = lat - 35, pi = Math.PI, a = 6378245.0, ee = 0.00669342162296594323;
        double dLat = -100 + 2 * x + 3 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x))
                + (20 * Math.sin(6 * x * pi) + 20 * Math.sin(2 * x * pi)) * 2 / 3
                + (20 * Math.sin(y * pi) + 40 * Math.sin(y / 3 * pi)) * 2 / 3
                + (160 * Math.sin(y / 12 * pi) + 320 * Math.sin(y * pi / 30)) * 2 / 3;
        double dLng = 300 + x + 2 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x))
                + (20 * Math.sin(6 * x * pi) + 20 * Math.sin(2 * x * pi)) * 2 / 3
                + (20 * Math.sin(x * pi) + 40 * Math.sin(x / 3 * pi)) * 2 / 3
                + (150 * Math.sin(x / 12 * pi) + 300 * Math.sin(x / 30 * pi)) * 2 / 3;
        double rad = Math.toRadians(lat), magic = 1 - ee * Math.sin(rad) * Math.sin(rad);
        dLat = dLat * 180 / ((a * (1 - ee)) / (magic * Math.sqrt(magic)) * pi);
        dLng = dLng * 180 / (a / Math.sqrt(magic) * Math.cos(rad) * pi);
        return new double[]{lat + dLat, lng + dLng};
    }

    @Test
    public void gcjPointConvertsToWgs84AndBd09() {
        double[] wgs = CoordinateConverter2.gcjToWgs84(LAT, LNG);
        double[] back = wgsToGcj(wgs[0], wgs[1]);
        assertEquals(LAT, back[0], 1e-7);
        assertEquals(LNG, back[1], 1e-7);
        // The offset near Beijing is some hundred metres: latitude down, longitude down.
        assertEquals(-0.0014, wgs[0] - LAT, 0.0003);
        assertEquals(-0.0062, wgs[1] - LNG, 0.0003);
        // Outside China nothing is shifted.
        assertEquals(48.8584, CoordinateConverter2.gcjToWgs84(48.8584, 2.2945)[0], 0);

        double[] bd = CoordinateConverter2.gcjToBd09(LAT, LNG);
        // BD-09 back to GCJ-02 by the published inverse.
        double x = bd[1] - 0.0065, y = bd[0] - 0.006, xPi = Math.PI * 3000 / 180;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * xPi);
        assertEquals(LAT, z * Math.sin(theta), 1e-5);
        assertEquals(LNG, z * Math.cos(theta), 1e-5);
        assertEquals(0.0063, bd[0] - LAT, 0.0002);
        assertEquals(0.0064, bd[1] - LNG, 0.0002);
    }

    @Test
    public void baiduMercatorFollowsTheEllipsoidalMercator() {
        // Baidu Mercator is close to the ellipsoidal Mercator on Clarke 1866 (a = 6378206.4 m).
        double a = 6378206.4, e = 0.0822718542;
        double[][] points = {{116.404, 39.915}, {121.4737, 31.2304}, {113.2644, 23.1291}, {126.6424, 45.7567}, {-74.006, 40.7128}};
        for (double[] p : points) {
            Map<String, Double> m = BaiduMercatorConverter.toMercator(p[0], p[1]);
            double phi = Math.toRadians(p[1]), s = Math.sin(phi);
            double y = a * Math.log(Math.tan(Math.PI / 4 + phi / 2) * Math.pow((1 - e * s) / (1 + e * s), e / 2));
            assertEquals(a * Math.toRadians(p[0]), m.get("x"), 1);
            assertEquals(y, m.get("y"), 2);
        }
    }

    @Test
    public void numbersRoundHalfUpToTheGivenDecimals() {
        assertEquals("1234.6", AppConfig.formatNumber(1234.56, 1));
        assertEquals("0.50", AppConfig.formatNumber(0.495, 2));
        assertEquals("3.00", AppConfig.formatNumber(3, 2));
        assertEquals(2.7, AppConfig.round(2.65, 1), 0);
        assertEquals(-1.2, AppConfig.round(-1.24, 1), 0);
        assertEquals("39°54′31″", AppConfig.formatCoordinate(39.908722));
        assertEquals("74°0′22″", AppConfig.formatCoordinate(-74.006));
        assertEquals("1°0′0″", AppConfig.formatCoordinate(0.9999999));
    }
}
