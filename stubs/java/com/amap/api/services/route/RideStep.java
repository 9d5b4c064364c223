// Stand-in for AMap's RideStep.
package com.amap.api.services.route;

public class RideStep extends RouteStep {
    RideStep(RoutePlanner.Leg leg) {
        super(leg);
    }
}
