// Stand-in for AMap's Marker: a point on the stand-in map with icon, title and info window.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public final class Marker {
    private final AMap map;
    private final MarkerOptions options;
    private boolean removed;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public MarkerOptions getOptions() { return options; }
    public LatLng getPosition() { return options.getPosition(); }

    public void setPosition(LatLng position) {
        options.position(position);
        map.invalidate();
    }

    public String getTitle() { return options.getTitle(); }
    public String getSnippet() { return options.getSnippet(); }

    public void setIcon(BitmapDescriptor icon) {
        options.icon(icon);
        map.invalidate();
    }

    public void setRotateAngle(float angle) {
        options.rotateAngle(angle);
        map.invalidate();
    }

    public float getRotateAngle() { return options.getRotateAngle(); }
    /**
     * Visibility here only means that remove has not been called; in AMap's Marker it is the flag
     * set by setVisible.
     */
    public boolean isVisible() { return !removed; }

    public void showInfoWindow() { if (!removed) map.showInfoWindow(this); }
    public void hideInfoWindow() { map.hideInfoWindow(this); }

    public void remove() {
        removed = true;
        map.removeOverlay(this);
    }

    public void destroy() { remove(); }
}
