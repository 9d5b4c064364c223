// Stand-in for AMap's AMapNaviRouteGuideSegment: one guidance line of a route.
package com.amap.api.navi.model;

public class AMapNaviRouteGuideSegment {
    private final String description;
    private final int distance, time;

    public AMapNaviRouteGuideSegment(String description, int distance, int time) {
        this.description = description;
        this.distance = distance;
        this.time = time;
    }

    public String getDescription() { return description; }
    public int getDistance() { return distance; }
    public int getTime() { return time; }
}
