// Stand-in for AMap's RouteOverLay: draws a navigation route as a polyline with end markers on the stand-in map.
package com.amap.api.navi.view;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

public class RouteOverLay {
    private final AMap map;
    private final AMapNaviPath path;
    private Polyline line;
    private Marker start, end;
    private boolean trafficLine;
    private float transparency = 1;
    private int zIndex;

    public RouteOverLay(AMap map, AMapNaviPath path, Context context) {
        this.map = map;
        this.path = path;
    }

    public AMapNaviPath getAMapNaviPath() { return path; }

    /** Traffic colouring draws the line green (clear roads); otherwise blue. */
    public void setTrafficLine(boolean enabled) {
        trafficLine = enabled;
        if (line != null) addToMap();
    }

    /**
     * Empty in this stub, so no traffic-light icons are drawn. In AMap's RouteOverLay, this call
     * shows or hides the traffic lights along the route.
     */
    public void setLightsVisible(boolean visible) { }

    public void addToMap() {
        removeFromMap();
        if (path == null) return;
        List<LatLng> points = new ArrayList<>();
        for (NaviLatLng p : path.getCoordList()) points.add(new LatLng(p.getLatitude(), p.getLongitude()));
        line = map.addPolyline(new PolylineOptions().addAll(points).width(18).zIndex(zIndex)
                .color(trafficLine ? 0xff1aad19 : 0xff537edc));
        line.setTransparency(transparency);
        start = map.addMarker(new MarkerOptions().position(points.get(0)));
        end = map.addMarker(new MarkerOptions().position(points.get(points.size() - 1)));
    }

    public void removeFromMap() {
        if (line != null) line.remove();
        if (start != null) start.remove();
        if (end != null) end.remove();
        line = null;
        start = end = null;
    }

    public void zoomToSpan(int left, int right, int top, int bottom, AMapNaviPath naviPath) {
        if (naviPath != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(naviPath.getBoundsForPath(), left, right, top, bottom));
        }
    }

    public void setTransparency(float transparency) {
        this.transparency = transparency;
        if (line != null) line.setTransparency(transparency);
    }

    public void setZindex(int zIndex) {
        this.zIndex = zIndex;
        if (line != null) line.setZIndex(zIndex);
    }
}
