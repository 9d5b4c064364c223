// Stand-in for AMap's AmapNaviParams: start, way points, end and options of the navigation page.
package com.amap.api.navi;

import com.amap.api.maps.model.Poi;

import java.util.List;

public class AmapNaviParams {
    private Poi start, end;
    private List<Poi> ways;
    private AmapNaviType naviType = AmapNaviType.DRIVER;
    private int routeStrategy = 10;

    /** No start (the device position is used) and no end. */
    public AmapNaviParams() {
    }

    public AmapNaviParams(Poi start, List<Poi> ways, Poi end, AmapNaviType naviType) {
        this.start = start;
        this.ways = ways;
        this.end = end;
        if (naviType != null) this.naviType = naviType;
    }

    public Poi getStart() { return start; }
    public Poi getEnd() { return end; }
    public List<Poi> getWays() { return ways; }
    public AmapNaviType getNaviType() { return naviType; }
    public int getRouteStrategy() { return routeStrategy; }
    /**
     * These option setters ignore their argument here, though AMap's route page applies them, such
     * as built-in voice or traffic display.
     */
    public AmapNaviParams setUseInnerVoice(boolean b) { return this; }
    public AmapNaviParams setTrafficEnabled(boolean b) { return this; }
    public AmapNaviParams setMultipleRouteNaviMode(boolean b) { return this; }
    public AmapNaviParams setSecondActionVisible(boolean b) { return this; }
    public AmapNaviParams setShowCrossImage(boolean b) { return this; }
    public AmapNaviParams setRouteStrategy(int strategy) { routeStrategy = strategy; return this; }
    public AmapNaviParams setShowRouteStrategyPreferenceView(boolean b) { return this; }
}
