// Stand-in for AMap's DriveStep.
package com.amap.api.services.route;

public class DriveStep extends RouteStep {
    DriveStep(RoutePlanner.Leg leg) {
        super(leg);
    }
}
