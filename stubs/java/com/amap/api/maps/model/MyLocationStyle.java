// Stand-in for AMap's MyLocationStyle: how and how often the map shows the device position.
package com.amap.api.maps.model;

public class MyLocationStyle {
    public static final int LOCATION_TYPE_LOCATION_ROTATE = 4;
    public static final int LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER = 5;
    private int type = LOCATION_TYPE_LOCATION_ROTATE;
    private long interval = 1000;

    public MyLocationStyle myLocationType(int type) { this.type = type; return this; }
    public MyLocationStyle interval(long interval) { this.interval = interval; return this; }
    /**
     * Ignores its argument here; AMap fills the accuracy circle with this color.
     */
    public MyLocationStyle radiusFillColor(int color) { return this; }
    public MyLocationStyle strokeColor(int color) { return this; }
    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) { return this; }
    public int getMyLocationType() { return type; }
    public long getInterval() { return interval; }
}
