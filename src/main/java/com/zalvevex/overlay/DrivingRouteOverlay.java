/*
 * Draws a driving route by giving RouteOverlay one point list per DrivePath step, in step order.
 * It can also switch the line color for the whole route.
 */
package com.zalvevex.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线覆盖物
 */
public class DrivingRouteOverlay extends RouteOverlay {

    private final DrivePath drivePath;
    private boolean colorfulLine;

    /** throughPoints 途经点，可为 null（只参与画线，不单独标注） */
    public DrivingRouteOverlay(Context context, AMap aMap, DrivePath path, LatLonPoint start, LatLonPoint end,
                               List<LatLonPoint> throughPoints) {
        super(context, aMap, start, end);
        this.drivePath = path;
    }

    /** 彩色线：用路况绿色画线，否则用默认蓝色 */
    public void setIsColorfulline(boolean colorful) {
        colorfulLine = colorful;
    }

    @Override
    protected int getLineColor() {
        // addToMap reads this for each polyline, so setIsColorfulline only takes effect when
        // called before addToMap.
        return colorfulLine ? Color.parseColor("#43A047") : super.getLineColor();
    }

    @Override
    protected List<List<LatLonPoint>> getStepLines() {
        List<List<LatLonPoint>> lines = new ArrayList<>();
        // A null path or a null step list yields no lines, so only the start and end markers get
        // drawn.
        if (drivePath != null && drivePath.getSteps() != null) {
            for (DriveStep step : drivePath.getSteps()) {
                lines.add(step.getPolyline());
            }
        }
        return lines;
    }
}
