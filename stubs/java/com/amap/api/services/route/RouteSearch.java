// Stand-in for AMap's RouteSearch: drive, walk, ride and bus routes worked out from the two points off the main thread and posted back to the main looper when the answer would arrive.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RouteSearch {
    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);
        void onDriveRouteSearched(DriveRouteResult result, int errorCode);
        void onWalkRouteSearched(WalkRouteResult result, int errorCode);
        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from, to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() { return from; }
        public LatLonPoint getTo() { return to; }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;
        private final List<LatLonPoint> passedByPoints;

        /** Modes 10 and up ask for several routes. */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            // avoidPolygons and avoidRoad are dropped, so stub routes never steer around areas or
            // roads, unlike AMap, which sends both with the route request.
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.passedByPoints = passedByPoints;
        }

        public FromAndTo getFromAndTo() { return fromAndTo; }
        public int getMode() { return mode; }
    }

    public static class WalkRouteQuery {
        private final FromAndTo fromAndTo;

        public WalkRouteQuery(FromAndTo fromAndTo) { this.fromAndTo = fromAndTo; }

        public FromAndTo getFromAndTo() { return fromAndTo; }
    }

    public static class RideRouteQuery {
        private final FromAndTo fromAndTo;

        public RideRouteQuery(FromAndTo fromAndTo) { this.fromAndTo = fromAndTo; }

        public FromAndTo getFromAndTo() { return fromAndTo; }
    }

    public static class BusRouteQuery {
        private final FromAndTo fromAndTo;

        public BusRouteQuery(FromAndTo fromAndTo, int mode, String city, int nightFlag) {
            // mode, city and nightFlag are ignored in this stub, whereas AMap uses them to pick
            // the transit strategy, the city to search in and whether night lines count.
            this.fromAndTo = fromAndTo;
        }

        public FromAndTo getFromAndTo() { return fromAndTo; }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) throws AMapException {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) { this.listener = listener; }

    public void calculateDriveRouteAsyn(final DriveRouteQuery q) {
        // Nothing goes to AMap's route service: the plan is built on this thread from straight
        // legs between the points, so real roads, traffic and closures play no part, unlike the
        // real SDK.
        new Thread(() -> {
            int code = q == null ? AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER : check(q.fromAndTo, RoutePlanner.MAX_DRIVE);
            DriveRouteResult result = null;
            if (code == AMapException.CODE_AMAP_SUCCESS) {
                List<double[]> stops = new ArrayList<>();
                stops.add(point(q.fromAndTo.from));
                if (q.passedByPoints != null) for (LatLonPoint p : q.passedByPoints) stops.add(point(p));
                stops.add(point(q.fromAndTo.to));
                int count = RoutePlanner.variants(q.mode, stops);
                List<DrivePath> paths = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    paths.add(new DrivePath(RoutePlanner.plan(stops, i, RoutePlanner.DRIVE)));
                }
                result = new DriveRouteResult(q, paths);
            }
            final DriveRouteResult found = result;
            handler.postDelayed(() -> {
                if (listener != null) listener.onDriveRouteSearched(found, code);
            }, RoutePlanner.ANSWER_MILLIS);
        }).start();
    }

    public void calculateWalkRouteAsyn(final WalkRouteQuery q) {
        new Thread(() -> {
            int code = q == null ? AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER : check(q.fromAndTo, RoutePlanner.MAX_WALK);
            WalkRouteResult result = code != AMapException.CODE_AMAP_SUCCESS ? null : new WalkRouteResult(q,
                    Arrays.asList(new WalkPath(RoutePlanner.plan(stops(q.fromAndTo), 0, RoutePlanner.WALK))));
            handler.postDelayed(() -> {
                if (listener != null) listener.onWalkRouteSearched(result, code);
            }, RoutePlanner.ANSWER_MILLIS);
        }).start();
    }

    public void calculateRideRouteAsyn(final RideRouteQuery q) {
        new Thread(() -> {
            int code = q == null ? AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER : check(q.fromAndTo, RoutePlanner.MAX_RIDE);
            RideRouteResult result = code != AMapException.CODE_AMAP_SUCCESS ? null : new RideRouteResult(q,
                    Arrays.asList(new RidePath(RoutePlanner.plan(stops(q.fromAndTo), 0, RoutePlanner.RIDE))));
            handler.postDelayed(() -> {
                if (listener != null) listener.onRideRouteSearched(result, code);
            }, RoutePlanner.ANSWER_MILLIS);
        }).start();
    }

    /** No plan under 1 km (walk instead); a bus plan, and from 3 km a subway plan, fastest first. */
    public void calculateBusRouteAsyn(final BusRouteQuery q) {
        new Thread(() -> {
            int code = q == null ? AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER : check(q.fromAndTo, RoutePlanner.MAX_DRIVE);
            BusRouteResult result = null;
            if (code == AMapException.CODE_AMAP_SUCCESS) {
                List<BusPath> paths = new ArrayList<>();
                double d = distance(q.fromAndTo);
                if (d >= 1000) paths.add(busPath(q.fromAndTo, false));
                if (d >= 3000) paths.add(busPath(q.fromAndTo, true));
                paths.sort((a, b) -> Long.compare(a.getDuration(), b.getDuration()));
                result = new BusRouteResult(q, paths);
            }
            final BusRouteResult found = result;
            handler.postDelayed(() -> {
                if (listener != null) listener.onBusRouteSearched(found, code);
            }, RoutePlanner.ANSWER_MILLIS);
        }).start();
    }

    /**
     * Each stub plan is one walk, one ride and one walk, with the line's name and stop count
     * worked out from the coordinates, whereas AMap's transit service returns real lines and can
     * chain transfers.
     */
    private static BusPath busPath(FromAndTo ft, boolean subway) {
        double[] a = point(ft.from), b = point(ft.to);
        String type = subway ? "150500" : "150700";
        BusStationItem s1 = station(a, b, type, null), s2 = station(b, a, type, s1);
        double[] p1 = point(s1.getLatLonPoint()), p2 = point(s2.getLatLonPoint());
        RouteBusWalkItem w1 = new RouteBusWalkItem(RoutePlanner.plan(Arrays.asList(a, p1), 0, RoutePlanner.WALK));
        RouteBusWalkItem w2 = new RouteBusWalkItem(RoutePlanner.plan(Arrays.asList(p2, b), 0, RoutePlanner.WALK));
        float lineM = (float) (PlaceData.distance(p1[0], p1[1], p2[0], p2[1]) * 1.2);
        float lineS = lineM / ((subway ? 35 : 20) / 3.6f);
        int seed = (int) Math.abs(Math.round((a[0] + b[1]) * 1000));
        String name = (subway ? "地铁" + (1 + seed % 10) + "号线" : (1 + seed % 300) + "路")
                + "(" + s1.getBusStationName() + "--" + s2.getBusStationName() + ")";
        RouteBusLineItem line = new RouteBusLineItem(name, s1, s2, Math.max(1, (int) (lineM / (subway ? 1500 : 700))));
        BusPath path = new BusPath();
        path.setSteps(new ArrayList<>(Arrays.asList(new BusStep(w1, new ArrayList<>(Arrays.asList(line))), new BusStep(w2, new ArrayList<>()))));
        path.setWalkDistance(w1.getDistance() + w2.getDistance());
        path.setDistance(path.getWalkDistance() + lineM);
        path.setDuration(w1.getDuration() + w2.getDuration() + Math.round(lineS));
        path.setCost(subway ? (lineM <= 6000 ? 3 : lineM <= 12000 ? 4 : lineM <= 22000 ? 5 : lineM <= 32000 ? 6 : 6 + (int) Math.ceil((lineM - 32000) / 20000)) : 2);
        List<LatLonPoint> polyline = new ArrayList<>(w1.getPolyline());
        polyline.addAll(line.getPolyline());
        polyline.addAll(w2.getPolyline());
        path.setPolyline(polyline);
        return path;
    }

    /** The nearest real stop within 1.5 km, else a stop set a little way toward the other end. */
    private static BusStationItem station(double[] at, double[] toward, String type, BusStationItem other) {
        PlaceData.Place s = PlaceData.nearest(at[0], at[1], 1500, type);
        if (s != null && (other == null || !s.id.equals(other.getBusStationId()))) {
            return new BusStationItem(s.id, s.name.replaceAll("\\(.*\\)$", ""), new LatLonPoint(s.lat, s.lng));
        }
        double d = PlaceData.distance(at[0], at[1], toward[0], toward[1]);
        double f = Math.min(400, d * 0.15) / Math.max(d, 1);
        double lat = at[0] + (toward[0] - at[0]) * f, lng = at[1] + (toward[1] - at[1]) * f;
        PlaceData.Place near = PlaceData.nearest(lat, lng, 3000, null);
        String name = (near == null ? "路口" : near.name.replaceAll("\\(.*\\)$", "")) + "站";
        return new BusStationItem("", name, new LatLonPoint(lat, lng));
    }

    private static int check(FromAndTo ft, double maxMetres) {
        if (ft == null || ft.from == null || ft.to == null) return AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER;
        if (!CoordinateConverter.isAMapDataAvailable(ft.from.getLatitude(), ft.from.getLongitude())
                || !CoordinateConverter.isAMapDataAvailable(ft.to.getLatitude(), ft.to.getLongitude())) {
            return AMapException.CODE_AMAP_ROUTE_OUT_OF_SERVICE;
        }
        return distance(ft) > maxMetres ? AMapException.CODE_AMAP_OVER_DIRECTION_RANGE : AMapException.CODE_AMAP_SUCCESS;
    }

    private static double distance(FromAndTo ft) { return PlaceData.distance(ft.from.getLatitude(), ft.from.getLongitude(), ft.to.getLatitude(), ft.to.getLongitude()); }

    private static double[] point(LatLonPoint p) {
        return new double[]{p.getLatitude(), p.getLongitude()};
    }

    private static List<double[]> stops(FromAndTo ft) { return Arrays.asList(point(ft.from), point(ft.to)); }
}
