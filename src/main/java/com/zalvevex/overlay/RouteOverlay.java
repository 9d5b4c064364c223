/*
 * Draws a route on an AMap and tracks what it adds so it can remove it later. A subclass supplies
 * point lists through getStepLines. addToMap turns each non-empty list into a polyline with an
 * optional dot at its first point, adds start and end markers, and records every point. zoomToSpan
 * frames the recorded points, so it must follow addToMap.
 */
package com.zalvevex.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.zalvevex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 路线覆盖物基类：画出路线折线、起终点标记，并缩放地图到整条路线。
 */
public abstract class RouteOverlay {

    protected final AMap aMap;
    /**
     * Either one is null when the given LatLonPoint was null. A null end gets no marker and is
     * left out of the zoom bounds.
     */
    private final LatLng startPoint, endPoint;
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Marker> markers = new ArrayList<>();
    /**
     * Holds every drawn point plus the start and end. Each addToMap rebuilds it, and only
     * getBounds reads it.
     */
    private final List<LatLng> points = new ArrayList<>();
    /**
     * Checked only while addToMap runs, so changing it afterwards does not add or remove dots
     * already drawn.
     */
    protected boolean nodeIconVisible = true;

    protected RouteOverlay(Context context, AMap aMap, LatLonPoint start, LatLonPoint end) {
        this.aMap = aMap;
        this.startPoint = toLatLng(start);
        this.endPoint = toLatLng(end);
    }

    /** 路线的各段折线点，按顺序 */
    protected abstract List<List<LatLonPoint>> getStepLines();

    protected int getLineColor() {
        return Color.parseColor("#1E88E5");
    }

    public void setNodeIconVisibility(boolean visible) {
        nodeIconVisible = visible;
    }

    public void addToMap() {
        // Only the points are reset here; polylines and markers keep earlier entries. A second
        // addToMap without removeFromMap draws the route twice, and removeFromMap later removes
        // both copies.
        points.clear();
        if (startPoint != null) {
            points.add(startPoint);
        }
        for (List<LatLonPoint> line : getStepLines()) {
            List<LatLng> stepPoints = new ArrayList<>();
            if (line != null) {
                for (LatLonPoint p : line) {
                    stepPoints.add(toLatLng(p));
                }
            }
            // A null or empty step is skipped whole: no polyline, no dot, no points. For example,
            // a start, two steps of three points and an end give eight points, two polylines and
            // four markers.
            if (stepPoints.isEmpty()) {
                continue;
            }
            points.addAll(stepPoints);
            polylines.add(aMap.addPolyline(new PolylineOptions().addAll(stepPoints).width(18).color(getLineColor())));
            if (nodeIconVisible) {
                markers.add(aMap.addMarker(new MarkerOptions().position(stepPoints.get(0)).anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.line_dot_map))));
            }
        }
        if (endPoint != null) {
            points.add(endPoint);
        }
        if (startPoint != null) {
            markers.add(aMap.addMarker(new MarkerOptions().position(startPoint).title("起点")
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.route_start))));
        }
        if (endPoint != null) {
            markers.add(aMap.addMarker(new MarkerOptions().position(endPoint).title("终点")
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.route_end))));
        }
    }

    public void removeFromMap() {
        for (Polyline line : polylines) {
            line.remove();
        }
        for (Marker marker : markers) {
            marker.remove();
        }
        // The lists are cleared so a later removeFromMap does not touch the same objects again.
        // The points are kept, so zoomToSpan still works.
        polylines.clear();
        markers.clear();
    }

    public void zoomToSpan() {
        LatLngBounds bounds = getBounds();
        if (bounds != null) {
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
        }
    }

    /** 按左、右、上、下留白（像素）缩放到整条路线 */
    public void zoomToSpan(int left, int right, int top, int bottom) {
        LatLngBounds bounds = getBounds();
        if (bounds != null) {
            aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, left, right, top, bottom));
        }
    }

    private LatLngBounds getBounds() {
        // The list is empty before the first addToMap, so the method returns null and both
        // zoomToSpan methods do nothing.
        if (points.isEmpty()) {
            return null;
        }
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng p : points) {
            builder.include(p);
        }
        return builder.build();
    }

    private static LatLng toLatLng(LatLonPoint p) {
        return p == null ? null : new LatLng(p.getLatitude(), p.getLongitude());
    }
}
