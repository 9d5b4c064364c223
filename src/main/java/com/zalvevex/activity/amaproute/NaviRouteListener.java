/*
 * Gives every AMapNaviListener callback here an empty body, so the anonymous listener in
 * DriveNavigationActivity overrides only init success and route calculation success and failure,
 * and ignores the rest.
 */
package com.zalvevex.activity.amaproute;

import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviLocation;

/**
 * AMapNaviListener 的空实现，只需重写关心的回调。
 */
public class NaviRouteListener implements AMapNaviListener {

    /**
     * Left empty, so a failed navigator init reaches no screen unless a subclass overrides it.
     */
    @Override
    public void onInitNaviFailure() {
    }

    @Override
    public void onInitNaviSuccess() {
    }

    @Override
    public void onStartNavi(int type) {
    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {
    }

    @Override
    public void onGetNavigationText(String text) {
    }

    @Override
    public void onEndEmulatorNavi() {
    }

    @Override
    public void onArriveDestination() {
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult result) {
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult result) {
    }

    @Override
    public void onReCalculateRouteForYaw() {
    }

    @Override
    public void onArrivedWayPoint(int index) {
    }

    @Override
    public void onGpsOpenStatus(boolean enabled) {
    }
}
