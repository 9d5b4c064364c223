// Stand-in for AMap's UiSettings: the map's control and gesture switches.
package com.amap.api.maps;

public final class UiSettings {
    private boolean myLocationButton, scaleControls, zoomControls = true, compass, indoorSwitch = true;
    private boolean zoomGestures = true, tiltGestures = true, rotateGestures = true, scrollGestures = true;
    private int logoPosition, logoLeftMargin, logoBottomMargin;

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean b) { myLocationButton = b; }
    public boolean isMyLocationButtonEnabled() { return myLocationButton; }
    public void setScaleControlsEnabled(boolean b) { scaleControls = b; }
    public boolean isScaleControlsEnabled() { return scaleControls; }
    public void setZoomControlsEnabled(boolean b) { zoomControls = b; }
    public boolean isZoomControlsEnabled() { return zoomControls; }
    public void setCompassEnabled(boolean b) { compass = b; }
    public boolean isCompassEnabled() { return compass; }
    public void setIndoorSwitchEnabled(boolean b) { indoorSwitch = b; }
    public boolean isIndoorSwitchEnabled() { return indoorSwitch; }
    public void setZoomGesturesEnabled(boolean b) { zoomGestures = b; }
    public boolean isZoomGesturesEnabled() { return zoomGestures; }
    public void setTiltGesturesEnabled(boolean b) { tiltGestures = b; }
    public boolean isTiltGesturesEnabled() { return tiltGestures; }
    public void setRotateGesturesEnabled(boolean b) { rotateGestures = b; }
    public boolean isRotateGesturesEnabled() { return rotateGestures; }
    public void setScrollGesturesEnabled(boolean b) { scrollGestures = b; }
    public boolean isScrollGesturesEnabled() { return scrollGestures; }
    public void setLogoPosition(int position) { logoPosition = position; }
    public int getLogoPosition() { return logoPosition; }
    public void setLogoLeftMargin(int px) { logoLeftMargin = px; }
    public void setLogoBottomMargin(int px) { logoBottomMargin = px; }
}
