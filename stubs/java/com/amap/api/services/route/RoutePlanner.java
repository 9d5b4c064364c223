// Stand-in internal (not an AMap class): street-grid routes between stops for RouteSearch and AMapNavi.
package com.amap.api.services.route;

import com.amap.api.services.core.PlaceData;

import java.util.ArrayList;
import java.util.List;

public final class RoutePlanner {
    public static final String DRIVE = "行驶", WALK = "步行", RIDE = "骑行";
    /** The longest straight-line distance, in metres, between the end points of a drive, walk or ride. */
    public static final int MAX_DRIVE = 5000000, MAX_WALK = 100000, MAX_RIDE = 500000;
    /** A route answer comes back this long after the request, as from the SDK's server. */
    public static final long ANSWER_MILLIS = 100;
    private static final String[] DIRS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};

    /** One straight stretch of a route. */
    public static final class Leg {
        public double[] from, to;
        public double metres, seconds;
        public float heading;
        public String road, action = "";
        public String instruction;
    }

    public static final class Route {
        public final List<Leg> legs = new ArrayList<>();
        public final List<double[]> points = new ArrayList<>();
        public double metres, seconds;
        public int lights, tolls;
    }

    private RoutePlanner() {
    }

    /** How many drive routes to plan: strategies 10 and up ask for several, as many as the end points' distance allows. */
    public static int variants(int strategy, List<double[]> stops) {
        double[] a = stops.get(0), b = stops.get(stops.size() - 1);
        double d = PlaceData.distance(a[0], a[1], b[0], b[1]);
        return strategy < 10 ? 1 : d >= 5000 ? 3 : d >= 1000 ? 2 : 1;
    }

    /** Route variant 0 goes north/south first, 1 east/west first, 2 in a staircase; stops are {lat, lng}. */
    public static Route plan(List<double[]> stops, int variant, String mode) {
        Route r = new Route();
        r.points.add(stops.get(0));
        for (int i = 1; i < stops.size(); i++) {
            double[] a = stops.get(i - 1), b = stops.get(i);
            if (variant == 0) r.points.add(new double[]{b[0], a[1]});
            else if (variant == 1) r.points.add(new double[]{a[0], b[1]});
            else {
                double mid = (a[0] + b[0]) / 2;
                r.points.add(new double[]{mid, a[1]});
                r.points.add(new double[]{mid, b[1]});
            }
            r.points.add(b);
        }
        double factor = DRIVE.equals(mode) ? 1.15 + 0.05 * variant : 1.1;
        double speed = (DRIVE.equals(mode) ? new double[]{40, 45, 35}[variant % 3] : WALK.equals(mode) ? 5 : 15) / 3.6;
        double[] prev = r.points.get(0);
        for (int i = 1; i < r.points.size(); i++) {
            double[] p = r.points.get(i);
            double m = PlaceData.distance(prev[0], prev[1], p[0], p[1]);
            if (m < 1) continue;
            Leg leg = new Leg();
            leg.from = prev;
            leg.to = p;
            leg.metres = m * factor;
            leg.seconds = leg.metres / speed;
            leg.heading = heading(prev, p);
            PlaceData.Place near = PlaceData.nearest((prev[0] + p[0]) / 2, (prev[1] + p[1]) / 2, 1000, null);
            leg.road = near == null ? null : PlaceData.street(near.address);
            r.legs.add(leg);
            r.metres += leg.metres;
            r.seconds += leg.seconds;
            prev = p;
        }
        if (r.legs.isEmpty()) {
            Leg leg = new Leg();
            leg.from = leg.to = prev;
            r.legs.add(leg);
        }
        for (int i = 0; i < r.legs.size(); i++) {
            Leg leg = r.legs.get(i);
            if (i == r.legs.size() - 1) {
                leg.action = "到达目的地";
            } else {
                float turn = ((r.legs.get(i + 1).heading - leg.heading) % 360 + 540) % 360 - 180;
                leg.action = turn > 20 ? "右转" : turn < -20 ? "左转" : "";
            }
            leg.instruction = (leg.road == null ? "" : "沿" + leg.road) + "向" + direction(leg.heading) + mode
                    + metres(leg.metres) + leg.action;
        }
        if (DRIVE.equals(mode)) {
            r.lights = (int) (r.metres / new int[]{700, 1500, 500}[variant % 3]);
            r.tolls = variant == 1 && r.metres > 20000 ? (int) Math.round(r.metres / 1000 * 0.5) : 0;
        }
        return r;
    }

    private static float heading(double[] a, double[] b) {
        double h = Math.toDegrees(Math.atan2((b[1] - a[1]) * Math.cos(Math.toRadians(a[0])), b[0] - a[0]));
        return (float) ((h + 360) % 360);
    }

    private static String direction(float heading) {
        return DIRS[Math.round(heading / 45f) % 8];
    }

    public static String metres(double m) {
        return m < 1000 ? Math.round(m) + "米" : String.format("%.1f公里", m / 1000);
    }
}
