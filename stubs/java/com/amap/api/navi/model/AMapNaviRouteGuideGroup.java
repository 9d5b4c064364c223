// Stand-in for AMap's AMapNaviRouteGuideGroup: guidance grouped by road.
package com.amap.api.navi.model;

import java.util.ArrayList;
import java.util.List;

public class AMapNaviRouteGuideGroup {
    private final List<AMapNaviRouteGuideSegment> segments = new ArrayList<>();

    public List<AMapNaviRouteGuideSegment> getSegments() { return segments; }
}
