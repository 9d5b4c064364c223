// Stand-in for AMap's CameraUpdateFactory.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate changeLatLng(LatLng target) {
        CameraUpdate u = new CameraUpdate();
        u.target = target;
        return u;
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        CameraUpdate u = changeLatLng(target);
        u.zoom = zoom;
        return u;
    }

    public static CameraUpdate newCameraPosition(CameraPosition p) {
        CameraUpdate u = newLatLngZoom(p.target, p.zoom);
        u.tilt = p.tilt;
        u.bearing = p.bearing;
        return u;
    }

    public static CameraUpdate zoomTo(float zoom) {
        CameraUpdate u = new CameraUpdate();
        u.zoom = zoom;
        return u;
    }

    public static CameraUpdate zoomIn() {
        return zoomBy(1);
    }

    public static CameraUpdate zoomOut() {
        return zoomBy(-1);
    }

    public static CameraUpdate zoomBy(float amount) {
        CameraUpdate u = new CameraUpdate();
        u.zoomBy = amount;
        return u;
    }

    public static CameraUpdate changeBearing(float bearing) {
        CameraUpdate u = new CameraUpdate();
        u.bearing = bearing;
        return u;
    }

    public static CameraUpdate changeTilt(float tilt) {
        CameraUpdate u = new CameraUpdate();
        u.tilt = tilt;
        return u;
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return newLatLngBoundsRect(bounds, padding, padding, padding, padding);
    }

    public static CameraUpdate newLatLngBoundsRect(LatLngBounds bounds, int left, int right, int top, int bottom) {
        CameraUpdate u = new CameraUpdate();
        u.bounds = bounds;
        u.padding = new int[]{left, right, top, bottom};
        return u;
    }
}
