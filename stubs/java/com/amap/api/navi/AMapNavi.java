// Stand-in for AMap's AMapNavi: routes from the end points (RoutePlanner); GPS navigation follows the device, EMULATOR steps along.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMapException;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviRouteGuideGroup;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.PlaceData;
import com.amap.api.services.route.RoutePlanner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class AMapNavi {
    private static final int FIRST_ROUTE_ID = 12;
    private static AMapNavi instance;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Handler navHandler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();

    private final HashMap<Integer, AMapNaviPath> paths = new HashMap<>();
    private int selectedId = -1;
    private boolean navigating;
    private AMapLocationClient gps;

    private AMapNavi(Context context) { this.context = context; }

    public static synchronized AMapNavi getInstance(Context context) throws AMapException {
        if (context == null) throw new AMapException("context is null");
        if (instance == null) instance = new AMapNavi(context.getApplicationContext());
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.stopNavi();
            instance.listeners.clear();
            instance.handler.removeCallbacksAndMessages(null);
            instance = null;
        }
    }

    /** The listener hears onInitNaviSuccess (posted) first. */
    public void addAMapNaviListener(final AMapNaviListener l) {
        if (l == null || listeners.contains(l)) return;
        listeners.add(l);
        handler.post(() -> {
            if (listeners.contains(l)) l.onInitNaviSuccess();
        });
    }

    public void removeAMapNaviListener(AMapNaviListener l) { listeners.remove(l); }

    /** AMap's strategy numbers: 10-20 ask for several routes, 0-4 for one; -1 for conflicting wishes. */
    public int strategyConvert(boolean congestion, boolean avoidSpeed, boolean cost, boolean highSpeed, boolean multipleRoute) {
        if (highSpeed && (avoidSpeed || cost)) return -1;
        if (!multipleRoute) return congestion ? 4 : cost ? 1 : avoidSpeed ? 3 : 0;
        if (highSpeed) return congestion ? 20 : 19;
        int key = (congestion ? 1 : 0) | (avoidSpeed ? 2 : 0) | (cost ? 4 : 0);
        return new int[]{10, 12, 13, 15, 14, 17, 16, 18}[key];
    }

    /**
     * Routes are planned locally by RoutePlanner in this stub rather than by AMap's route service.
     */
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        if (from == null || from.isEmpty() || to == null || to.isEmpty()) {
            fail(from == null || from.isEmpty() ? "起点错误" : "终点错误");
            return false;
        }
        List<double[]> stops = new ArrayList<>();
        stops.add(point(from.get(0)));
        if (wayPoints != null) for (NaviLatLng p : wayPoints) stops.add(point(p));
        stops.add(point(to.get(0)));
        return calculate(stops, RoutePlanner.variants(strategy, stops), RoutePlanner.DRIVE, RoutePlanner.MAX_DRIVE);
    }

    public boolean calculateWalkRoute(NaviLatLng from, NaviLatLng to) { return calculate(Arrays.asList(point(from), point(to)), 1, RoutePlanner.WALK, RoutePlanner.MAX_WALK); }
    public boolean calculateRideRoute(NaviLatLng from, NaviLatLng to) { return calculate(Arrays.asList(point(from), point(to)), 1, RoutePlanner.RIDE, RoutePlanner.MAX_RIDE); }

    private boolean calculate(List<double[]> stops, int count, String mode, double maxMetres) {
        for (double[] p : stops) {
            if (p == null || !CoordinateConverter.isAMapDataAvailable(p[0], p[1])) {
                fail(p == stops.get(0) ? "起点错误" : "终点错误");
                return false;
            }
        }
        double[] a = stops.get(0), b = stops.get(stops.size() - 1);
        if (PlaceData.distance(a[0], a[1], b[0], b[1]) > maxMetres) {
            fail("起点终点距离过长");
            return false;
        }
        stopNavi();
        // Worked out off the main thread and posted back to it when the answer would arrive, as the SDK does.
        new Thread(() -> {
            HashMap<Integer, AMapNaviPath> planned = new HashMap<>();
            int[] ids = new int[count];
            for (int i = 0; i < count; i++) {
                ids[i] = FIRST_ROUTE_ID + i;
                planned.put(ids[i], new AMapNaviPath(RoutePlanner.plan(stops, i, mode), new String[]{"推荐", "高速优先", "距离短"}[i]));
            }
            final AMapCalcRouteResult result = new AMapCalcRouteResult("成功", ids);
            handler.postDelayed(() -> {
                paths.clear();
                paths.putAll(planned);
                selectedId = ids[0];
                for (AMapNaviListener l : new ArrayList<>(listeners)) l.onCalculateRouteSuccess(result);
            }, RoutePlanner.ANSWER_MILLIS);
        }).start();
        return true;
    }

    private void fail(String description) {
        final AMapCalcRouteResult result = new AMapCalcRouteResult(description, new int[0]);
        handler.postDelayed(() -> {
            for (AMapNaviListener l : new ArrayList<>(listeners)) l.onCalculateRouteFailure(result);
        }, RoutePlanner.ANSWER_MILLIS);
    }

    public HashMap<Integer, AMapNaviPath> getNaviPaths() { return paths; }

    /** The selected route, or null before a calculation. */
    public AMapNaviPath getNaviPath() { return paths.get(selectedId); }

    public boolean selectRouteId(int id) {
        if (!paths.containsKey(id)) return false;
        selectedId = id;
        return true;
    }

    /**
     * This stub never reports yaw recalculation, way point arrival or GPS status, which AMap's
     * navigation does while guiding.
     */
    public boolean startNavi(final int naviType) {
        final AMapNaviPath path = getNaviPath();
        if (path == null) return false;
        stopNavi();
        navigating = true;
        final List<AMapNaviRouteGuideGroup> guides = path.getNaviGuideList();
        handler.post(() -> {
            for (AMapNaviListener l : new ArrayList<>(listeners)) {
                l.onStartNavi(naviType);
                if (!guides.isEmpty()) l.onGetNavigationText(guides.get(0).getSegments().get(0).getDescription());
            }
        });
        if (naviType == NaviType.EMULATOR) {
            emulate(path, 1);
            return true;
        }
        try {
            gps = new AMapLocationClient(context);
        } catch (Exception e) {
            return true;
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setInterval(1000);
        option.setNeedAddress(false);
        gps.setLocationOption(option);
        gps.setLocationListener(loc -> {
            if (loc.getErrorCode() != AMapLocation.LOCATION_SUCCESS) return;
            NaviLatLng at = new NaviLatLng(loc.getLatitude(), loc.getLongitude());
            dispatchLocation(at);
            if (distance(at, path.getEndPoint()) <= 30) arrive(false);
        });
        gps.startLocation();
        return true;
    }

    /** The emulator moves one route point a second and speaks the guidance of each stretch it starts. */
    private void emulate(final AMapNaviPath path, final int index) {
        navHandler.postDelayed(() -> {
            if (!navigating) return;
            List<NaviLatLng> coords = path.getCoordList();
            NaviLatLng at = coords.get(index);
            dispatchLocation(at);
            if (index >= coords.size() - 1) {
                arrive(true);
                return;
            }
            int stretch = Math.min(index, path.getNaviGuideList().size() - 1);
            String text = path.getNaviGuideList().get(stretch).getSegments().get(0).getDescription();
            for (AMapNaviListener l : new ArrayList<>(listeners)) l.onGetNavigationText(text);
            emulate(path, index + 1);
        }, 1000);
    }

    private void dispatchLocation(NaviLatLng at) {
        AMapNaviLocation location = new AMapNaviLocation();
        location.setCoord(at);
        for (AMapNaviListener l : new ArrayList<>(listeners)) l.onLocationChange(location);
    }

    private void arrive(boolean emulator) {
        stopNavi();
        for (AMapNaviListener l : new ArrayList<>(listeners)) {
            l.onArriveDestination();
            if (emulator) l.onEndEmulatorNavi();
        }
    }

    public void stopNavi() {
        navigating = false;
        navHandler.removeCallbacksAndMessages(null);
        if (gps != null) gps.onDestroy();
        gps = null;
    }

    private static double[] point(NaviLatLng p) {
        return p == null ? null : new double[]{p.getLatitude(), p.getLongitude()};
    }

    private static double distance(NaviLatLng a, NaviLatLng b) { return PlaceData.distance(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude()); }
}
