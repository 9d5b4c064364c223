// Stand-in for AMap's DrivePath: one driving route with steps, traffic lights and tolls.
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class DrivePath extends Path {
    private final List<DriveStep> steps = new ArrayList<>();
    private int totalTrafficlights;
    private float tolls;
    private String strategy = "";

    DrivePath(RoutePlanner.Route r, String strategy) {
        from(r);
        for (RoutePlanner.Leg leg : r.legs) steps.add(new DriveStep(leg));
        totalTrafficlights = r.lights;
        tolls = r.tolls;
        this.strategy = strategy;
    }

    public List<DriveStep> getSteps() { return steps; }
    public int getTotalTrafficlights() { return totalTrafficlights; }
    public float getTolls() { return tolls; }
    public String getStrategy() { return strategy; }
}
