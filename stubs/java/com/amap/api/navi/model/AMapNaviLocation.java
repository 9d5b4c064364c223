// Stand-in for AMap's AMapNaviLocation: the device position during navigation.
package com.amap.api.navi.model;

public class AMapNaviLocation {
    private NaviLatLng coord;

    public NaviLatLng getCoord() { return coord; }
    public void setCoord(NaviLatLng coord) { this.coord = coord; }
}
