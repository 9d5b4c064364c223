// Stand-in for AMap's AMapNaviLocation: the device position during navigation.
package com.amap.api.navi.model;

public class AMapNaviLocation {
    private NaviLatLng coord;
    private float speed, bearing, accuracy;
    private double altitude;
    private long time;

    public NaviLatLng getCoord() { return coord; }
    public void setCoord(NaviLatLng coord) { this.coord = coord; }
    /** km/h. */
    public float getSpeed() { return speed; }
    public void setSpeed(float speed) { this.speed = speed; }
    public float getBearing() { return bearing; }
    public void setBearing(float bearing) { this.bearing = bearing; }
    public float getAccuracy() { return accuracy; }
    public void setAccuracy(float accuracy) { this.accuracy = accuracy; }
    public double getAltitude() { return altitude; }
    public void setAltitude(double altitude) { this.altitude = altitude; }
    public Long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
}
