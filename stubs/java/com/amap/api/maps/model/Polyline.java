// Stand-in for AMap's Polyline: a line drawn on the stand-in map.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

import java.util.List;

/**
 * Points, colour and width stay fixed here; AMap's Polyline also has setPoints, setColor and
 * setWidth.
 */
public final class Polyline {
    private final AMap map;
    private final PolylineOptions options;
    private float transparency = 1, zIndex;

    public Polyline(AMap map, PolylineOptions options) {
        this.map = map;
        this.options = options;
        zIndex = options.getZIndex();
    }

    public List<LatLng> getPoints() { return options.getPoints(); }
    public int getColor() { return options.getColor(); }
    public float getWidth() { return options.getWidth(); }

    public void setTransparency(float transparency) {
        this.transparency = transparency;
        map.invalidate();
    }

    public float getTransparency() { return transparency; }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
        map.invalidate();
    }

    public float getZIndex() { return zIndex; }

    public void remove() { map.removeOverlay(this); }
}
