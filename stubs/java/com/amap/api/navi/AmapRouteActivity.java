// Stand-in for AMap's AmapRouteActivity: a plain route page listing the routes; its navi buttons start GPS navigation.
package com.amap.api.navi;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMapException;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.route.RoutePlanner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AmapRouteActivity extends Activity {
    protected String[] needPermissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    protected String[] needPermissionsForQ = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION};

    private AmapNaviParams params;
    private INaviInfoCallback callback;
    private AMapNavi navi;
    private TextView info;
    private boolean navigating, permissionsAsked;

    private final AMapNaviListener routesListener = new AMapNaviListener() {
        public void onInitNaviFailure() { }
        public void onInitNaviSuccess() { }
        public void onStartNavi(int type) { }
        public void onLocationChange(AMapNaviLocation location) { }
        public void onGetNavigationText(String text) { }
        public void onEndEmulatorNavi() { }
        public void onArriveDestination() { }
        public void onCalculateRouteFailure(AMapCalcRouteResult result) { }
        public void onReCalculateRouteForYaw() { }
        public void onArrivedWayPoint(int index) { }
        public void onGpsOpenStatus(boolean enabled) { }

        public void onCalculateRouteSuccess(AMapCalcRouteResult result) { showRoutes(); }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.navi_sdk_route_page);
        AmapNaviPage page = AmapNaviPage.getInstance();
        params = page.params == null ? new AmapNaviParams() : page.params;
        callback = page.callback;
        info = findViewById(R.id.navi_sdk_route_select_info);
        findViewById(R.id.navi_sdk_route_select_info_navi).setOnClickListener(v -> startNavi());
        findViewById(R.id.navi_sdk_route_select_foot_gpsnavi_btn).setOnClickListener(v -> startNavi());
        calculate();
    }

    private void calculate() {
        Poi start = params.getStart(), end = params.getEnd();
        // With no start, this stub reads only the last known fix and never waits for a new one, so
        // no route is planned without one.
        NaviLatLng from = start == null ? deviceLocation() : new NaviLatLng(start.getCoordinate().latitude, start.getCoordinate().longitude);
        ((TextView) findViewById(R.id.navi_sdk_route_select_title)).setText(
                (start == null ? "我的位置" : start.getName()) + " → " + (end == null ? "" : end.getName()));
        if (end == null || from == null) {
            info.setText(end == null ? "请设置终点" : "无法获取当前位置");
            return;
        }
        try {
            navi = AMapNavi.getInstance(this);
            navi.addAMapNaviListener(routesListener);
        } catch (AMapException e) {
            if (callback != null) callback.onInitNaviFailure();
            return;
        }
        NaviLatLng to = new NaviLatLng(end.getCoordinate().latitude, end.getCoordinate().longitude);
        boolean ok;
        if (params.getNaviType() == AmapNaviType.WALK) {
            ok = navi.calculateWalkRoute(from, to);
        } else if (params.getNaviType() == AmapNaviType.RIDE) {
            ok = navi.calculateRideRoute(from, to);
        } else {
            List<NaviLatLng> ways = new ArrayList<>();
            if (params.getWays() != null) {
                for (Poi p : params.getWays()) ways.add(new NaviLatLng(p.getCoordinate().latitude, p.getCoordinate().longitude));
            }
            ok = navi.calculateDriveRoute(Arrays.asList(from), Arrays.asList(to), ways, params.getRouteStrategy());
        }
        if (!ok) {
            info.setText("路线规划失败");
            if (callback != null) callback.onCalculateRouteFailure(-1);
        }
    }

    /** Lists the routes AMapNavi has worked out. */
    private void showRoutes() {
        List<Integer> ids = new ArrayList<>(navi.getNaviPaths().keySet());
        ids.sort(null);
        StringBuilder text = new StringBuilder();
        int[] routeIds = new int[ids.size()];
        for (int i = 0; i < ids.size(); i++) {
            routeIds[i] = ids.get(i);
            AMapNaviPath p = navi.getNaviPaths().get(ids.get(i));
            text.append(p.getLabels()).append("  ").append(Math.max(1, p.getAllTime() / 60)).append("分钟  ")
                    .append(RoutePlanner.metres(p.getAllLength()))
                    .append(p.getTrafficLightCount() > 0 ? "  " + p.getTrafficLightCount() + "个红绿灯" : "").append('\n');
        }
        info.setText(text.toString().trim());
        if (callback != null) callback.onCalculateRouteSuccess(routeIds);
    }

    private NaviLatLng deviceLocation() {
        try {
            AMapLocation l = new AMapLocationClient(this).getLastKnownLocation();
            return l == null ? null : new NaviLatLng(l.getLatitude(), l.getLongitude());
        } catch (Exception e) {
            return null;
        }
    }

    private void startNavi() {
        if (navigating) return;
        AMapNaviPath path = navi == null ? null : navi.getNaviPath();
        if (path == null) {
            Toast.makeText(this, "请先设置终点", Toast.LENGTH_SHORT).show();
            return;
        }
        navi.startNavi(NaviType.GPS);
        navigating = true;
        info.setText("导航中：" + path.getNaviGuideList().get(0).getSegments().get(0).getDescription());
        if (callback != null) callback.onStartNavi(NaviType.GPS);
    }

    @Override
    protected void onResume() {
        super.onResume();
        String[] wanted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? needPermissionsForQ : needPermissions;
        List<String> missing = new ArrayList<>();
        for (String p : wanted) {
            if (checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        if (!missing.isEmpty() && !permissionsAsked) {
            permissionsAsked = true;
            requestPermissions(missing.toArray(new String[0]), 0);
        }
    }

    /** Back while navigating ends navigation (onExitPage(1)) and stays on the route page. */
    @Override
    public void onBackPressed() {
        if (navigating) {
            navi.stopNavi();
            navigating = false;
            showRoutes();
            if (callback != null) callback.onExitPage(1);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (navi != null) navi.removeAMapNaviListener(routesListener);
        if (navigating) navi.stopNavi();
        if (callback != null) callback.onExitPage(navigating ? 1 : 0);
        if (AmapNaviPage.getInstance().callback == callback) AmapNaviPage.getInstance().callback = null;
    }
}
