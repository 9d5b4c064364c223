// Stand-in for AMap's RidePath.
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class RidePath extends Path {
    private final List<RideStep> steps = new ArrayList<>();

    RidePath(RoutePlanner.Route r) {
        from(r);
        for (RoutePlanner.Leg leg : r.legs) steps.add(new RideStep(leg));
    }

    public List<RideStep> getSteps() { return steps; }
}
