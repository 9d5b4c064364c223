/*
 * Ride navigation: launches the shared navigation screen with start and end, and calculateRoute
 * starts a riding calculation, so navigation begins on the parent's success callback.
 */
package com.zalvevex.activity.amaproute;

import android.content.Context;

import com.amap.api.navi.model.NaviLatLng;

/**
 * 骑行导航
 */
public class RideRouteActivity extends DriveNavigationActivity {

    public static void startIntent(Context context, NaviLatLng start, NaviLatLng end) {
        open(context, RideRouteActivity.class, start, end);
    }

    @Override
    protected boolean calculateRoute(NaviLatLng start, NaviLatLng end) {
        aMapNavi.calculateRideRoute(start, end);
        return true;
    }
}
