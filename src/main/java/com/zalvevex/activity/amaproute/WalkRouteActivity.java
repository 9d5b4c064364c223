/*
 * Walk navigation: launches the shared navigation screen with start and end, and calculateRoute
 * starts a walking calculation, so navigation begins on the parent's success callback.
 */
package com.zalvevex.activity.amaproute;

import android.content.Context;

import com.amap.api.navi.model.NaviLatLng;

/**
 * 步行导航
 */
public class WalkRouteActivity extends DriveNavigationActivity {

    public static void startIntent(Context context, NaviLatLng start, NaviLatLng end) {
        open(context, WalkRouteActivity.class, start, end);
    }

    @Override
    protected boolean calculateRoute(NaviLatLng start, NaviLatLng end) {
        aMapNavi.calculateWalkRoute(start, end);
        return true;
    }
}
