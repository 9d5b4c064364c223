// Stand-in for AMap's AMapNaviRouteGuideSegment: one guidance line of a route.
package com.amap.api.navi.model;

public class AMapNaviRouteGuideSegment {
    private final String description;

    public AMapNaviRouteGuideSegment(String description) {
        this.description = description;
    }

    public String getDescription() { return description; }
}
