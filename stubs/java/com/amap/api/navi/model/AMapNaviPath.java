// Stand-in for AMap's AMapNaviPath: a calculated navigation route.
package com.amap.api.navi.model;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.services.route.RoutePlanner;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps totals, line, label and guide groups only; AMap's AMapNaviPath also offers getSteps.
 */
public class AMapNaviPath {
    private final int allLength, allTime, trafficLightCount, tollCost;
    private final List<NaviLatLng> coordList = new ArrayList<>();
    private final List<AMapNaviRouteGuideGroup> guideList = new ArrayList<>();
    private final String label;

    /** Stand-in only: built by AMapNavi from a planned route; one guide group per road stretch. */
    public AMapNaviPath(RoutePlanner.Route r, String label) {
        allLength = (int) Math.round(r.metres);
        allTime = (int) Math.round(r.seconds);
        trafficLightCount = r.lights;
        tollCost = r.tolls;
        this.label = label;
        for (double[] p : r.points) coordList.add(new NaviLatLng(p[0], p[1]));
        for (RoutePlanner.Leg leg : r.legs) {
            AMapNaviRouteGuideGroup g = new AMapNaviRouteGuideGroup();
            g.getSegments().add(new AMapNaviRouteGuideSegment(leg.instruction));
            guideList.add(g);
        }
    }

    public int getAllLength() { return allLength; }
    public int getAllTime() { return allTime; }
    public int getTrafficLightCount() { return trafficLightCount; }
    public int getTollCost() { return tollCost; }
    public String getLabels() { return label; }
    public List<NaviLatLng> getCoordList() { return coordList; }
    public List<AMapNaviRouteGuideGroup> getNaviGuideList() { return guideList; }
    public NaviLatLng getStartPoint() { return coordList.get(0); }
    public NaviLatLng getEndPoint() { return coordList.get(coordList.size() - 1); }

    public LatLngBounds getBoundsForPath() {
        LatLngBounds.Builder b = LatLngBounds.builder();
        for (NaviLatLng p : coordList) b.include(new LatLng(p.getLatitude(), p.getLongitude()));
        return b.build();
    }
}
