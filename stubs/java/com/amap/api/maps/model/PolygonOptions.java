// Stand-in for AMap's PolygonOptions.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolygonOptions {
    private final List<LatLng> points = new ArrayList<>();

    private int fillColor = 0xff000000;

    public PolygonOptions addAll(Iterable<LatLng> latLngs) { for (LatLng p : latLngs) points.add(p); return this; }
    /**
     * Width and strokeColor are ignored here; AMap outlines with them.
     */
    public PolygonOptions strokeWidth(float width) { return this; }
    public PolygonOptions strokeColor(int color) { return this; }
    public PolygonOptions fillColor(int color) { fillColor = color; return this; }
    public List<LatLng> getPoints() { return points; }
    public int getFillColor() { return fillColor; }
}
