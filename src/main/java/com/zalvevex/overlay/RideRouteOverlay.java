/*
 * Draws a riding route by handing RouteOverlay the polyline of each RidePath step, in order, using
 * the base line color.
 */
package com.zalvevex.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideStep;

import java.util.ArrayList;
import java.util.List;

/**
 * 骑行路线覆盖物
 */
public class RideRouteOverlay extends RouteOverlay {

    private final RidePath ridePath;

    public RideRouteOverlay(Context context, AMap aMap, RidePath path, LatLonPoint start, LatLonPoint end) {
        super(context, aMap, start, end);
        this.ridePath = path;
    }

    @Override
    protected List<List<LatLonPoint>> getStepLines() {
        List<List<LatLonPoint>> lines = new ArrayList<>();
        // With a null path or null steps the list stays empty, and addToMap then draws only the
        // start and end markers.
        if (ridePath != null && ridePath.getSteps() != null) {
            for (RideStep step : ridePath.getSteps()) {
                lines.add(step.getPolyline());
            }
        }
        return lines;
    }
}
