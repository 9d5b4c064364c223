// Stand-in for AMap's AMapNaviView: a map with the navigated route and position, the guidance text and an exit button.
package com.amap.api.navi;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapException;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.view.RouteOverLay;

public class AMapNaviView extends FrameLayout {
    private final MapView mapView;
    private final TextView guide;
    private AMapNaviViewListener listener;
    private RouteOverLay overlay;
    private Marker position;

    private final AMapNaviListener naviListener = new AMapNaviListener() {
        public void onInitNaviFailure() { }
        public void onInitNaviSuccess() { }
        public void onEndEmulatorNavi() { }
        public void onCalculateRouteSuccess(AMapCalcRouteResult result) { }
        public void onCalculateRouteFailure(AMapCalcRouteResult result) { }
        public void onReCalculateRouteForYaw() { }
        public void onArrivedWayPoint(int index) { }
        public void onGpsOpenStatus(boolean enabled) { }

        public void onStartNavi(int type) { showRoute(); }

        public void onGetNavigationText(String text) { guide.setText(text); }

        public void onLocationChange(AMapNaviLocation location) {
            LatLng at = new LatLng(location.getCoord().getLatitude(), location.getCoord().getLongitude());
            if (position == null) position = getMap().addMarker(new MarkerOptions().position(at).anchor(0.5f, 0.5f));
            else position.setPosition(at);
            getMap().moveCamera(CameraUpdateFactory.changeLatLng(at));
        }

        public void onArriveDestination() { guide.setText("已到达目的地"); }
    };

    /**
     * Only the XML constructor exists here; AMap's AMapNaviView also offers others, such as one
     * taking just a Context.
     */
    public AMapNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mapView = new MapView(context);
        addView(mapView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        guide = new TextView(context);
        guide.setBackgroundColor(0xcc2d3440);
        guide.setTextColor(Color.WHITE);
        guide.setPadding(24, 24, 24, 24);
        addView(guide, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        Button exit = new Button(context);
        exit.setText("退出导航");
        exit.setOnClickListener(v -> {
            if (listener != null && !listener.onNaviBackClick()) listener.onNaviCancel();
        });
        addView(exit, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
    }

    public AMap getMap() { return mapView.getMap(); }
    public void setAMapNaviViewListener(AMapNaviViewListener listener) { this.listener = listener; }

    public void onCreate(Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);
        try {
            AMapNavi.getInstance(getContext()).addAMapNaviListener(naviListener);
        } catch (AMapException ignored) {
            // a context is always given
        }
        showRoute();
        post(() -> {
            if (listener != null) listener.onNaviViewLoaded();
        });
    }

    public void onResume() { mapView.onResume(); }
    public void onPause() { mapView.onPause(); }
    public void onSaveInstanceState(Bundle outState) { mapView.onSaveInstanceState(outState); }

    public void onDestroy() {
        try {
            AMapNavi.getInstance(getContext()).removeAMapNaviListener(naviListener);
        } catch (AMapException ignored) {
            // a context is always given
        }
        mapView.onDestroy();
    }

    private void showRoute() {
        AMapNaviPath path;
        try {
            path = AMapNavi.getInstance(getContext()).getNaviPath();
        } catch (AMapException e) {
            return;
        }
        if (path == null || (overlay != null && overlay.getAMapNaviPath() == path)) return;
        if (overlay != null) overlay.removeFromMap();
        overlay = new RouteOverLay(getMap(), path, getContext());
        overlay.addToMap();
        overlay.zoomToSpan(60, 60, 200, 120, path);
    }
}
