// Stand-in for AMap's PolylineOptions.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Points come only through addAll here; AMap's PolylineOptions also offers add and visible.
 */
public final class PolylineOptions {
    private final List<LatLng> points = new ArrayList<>();

    private float width = 10, zIndex;
    private int color = 0xff000000;

    public PolylineOptions addAll(Iterable<LatLng> latLngs) { for (LatLng p : latLngs) points.add(p); return this; }
    public PolylineOptions width(float width) { this.width = width; return this; }
    public PolylineOptions color(int color) { this.color = color; return this; }
    public PolylineOptions zIndex(float zIndex) { this.zIndex = zIndex; return this; }
    public List<LatLng> getPoints() { return points; }
    public float getWidth() { return width; }
    public int getColor() { return color; }
    public float getZIndex() { return zIndex; }
}
