// Stand-in for AMap's AMapNaviRouteGuideGroup: guidance grouped by road.
package com.amap.api.navi.model;

import java.util.ArrayList;
import java.util.List;

public class AMapNaviRouteGuideGroup {
    private final String groupName;
    private final List<AMapNaviRouteGuideSegment> segments = new ArrayList<>();

    public AMapNaviRouteGuideGroup(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupName() { return groupName; }
    public List<AMapNaviRouteGuideSegment> getSegments() { return segments; }

    public int getGroupLen() {
        int n = 0;
        for (AMapNaviRouteGuideSegment s : segments) n += s.getDistance();
        return n;
    }

    public int getGroupTime() {
        int n = 0;
        for (AMapNaviRouteGuideSegment s : segments) n += s.getTime();
        return n;
    }
}
