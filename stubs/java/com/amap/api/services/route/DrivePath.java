// Stand-in for AMap's DrivePath: one driving route with steps and traffic lights.
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class DrivePath extends Path {
    private final List<DriveStep> steps = new ArrayList<>();

    private int totalTrafficlights;

    DrivePath(RoutePlanner.Route r) {
        from(r);
        for (RoutePlanner.Leg leg : r.legs) steps.add(new DriveStep(leg));
        totalTrafficlights = r.lights;
    }

    public List<DriveStep> getSteps() { return steps; }
    public int getTotalTrafficlights() { return totalTrafficlights; }
}
