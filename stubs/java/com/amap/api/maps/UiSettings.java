// Stand-in for AMap's UiSettings: the map's control and gesture switches.
package com.amap.api.maps;

/**
 * The setters without a field (location button, zoom controls, compass, indoor switch, logo) do
 * nothing in this stub, whereas AMap's UiSettings shows, hides or moves the matching control.
 */
public final class UiSettings {
    private boolean scaleControls;
    private boolean zoomGestures = true, tiltGestures = true, rotateGestures = true;

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean b) { }
    public void setScaleControlsEnabled(boolean b) { scaleControls = b; }
    public boolean isScaleControlsEnabled() { return scaleControls; }
    public void setZoomControlsEnabled(boolean b) { }
    public void setCompassEnabled(boolean b) { }
    public void setIndoorSwitchEnabled(boolean b) { }
    public void setZoomGesturesEnabled(boolean b) { zoomGestures = b; }
    public boolean isZoomGesturesEnabled() { return zoomGestures; }
    public void setTiltGesturesEnabled(boolean b) { tiltGestures = b; }
    public boolean isTiltGesturesEnabled() { return tiltGestures; }
    public void setRotateGesturesEnabled(boolean b) { rotateGestures = b; }
    public boolean isRotateGesturesEnabled() { return rotateGestures; }
    public void setLogoPosition(int position) { }
    public void setLogoLeftMargin(int px) { }
    public void setLogoBottomMargin(int px) { }
}
