/*
 * Supplies RouteOverlay with the shape of a walking route as one point list per WalkStep, in the
 * path's step order. The base class receives the context, map and end points, and this class keeps
 * only the path.
 */
package com.zalvevex.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;

import java.util.ArrayList;
import java.util.List;

/**
 * 步行路线覆盖物
 */
public class WalkRouteOverlay extends RouteOverlay {

    private final WalkPath walkPath;

    public WalkRouteOverlay(Context context, AMap aMap, WalkPath path, LatLonPoint start, LatLonPoint end) {
        super(context, aMap, start, end);
        this.walkPath = path;
    }

    @Override
    protected List<List<LatLonPoint>> getStepLines() {
        List<List<LatLonPoint>> lines = new ArrayList<>();
        // A null path or a null step list gives an empty list rather than an exception, so the
        // overlay then has no step lines.
        if (walkPath != null && walkPath.getSteps() != null) {
            for (WalkStep step : walkPath.getSteps()) {
                lines.add(step.getPolyline());
            }
        }
        return lines;
    }
}
