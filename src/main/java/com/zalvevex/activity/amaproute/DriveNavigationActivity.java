/*
 * Navigation screen built on AMapNavi and its navi view. onCreate attaches the view and registers
 * naviListener. When the navigator reports it is ready, calculateRoute decides the path: this
 * class returns false and starts GPS navigation on the route already held, while subclasses start
 * a calculation and navigation begins on its success callback. A failed calculation or start shows
 * a toast and closes the screen, and onDestroy detaches the listener and stops navigation.
 */
package com.zalvevex.activity.amaproute;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.amap.api.maps.AMapException;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.NaviLatLng;
import com.zalvevex.R;
import com.zalvevex.base.BaseActivity;
import com.zalvevex.databinding.ActivityBasicNaviBinding;

/**
 * 驾车导航：导航路线页已在 AMapNavi 上算好并选中的路线。
 * 步行、骑行导航继承本页，先按起终点算路，算好后再开始导航。
 */
public class DriveNavigationActivity extends BaseActivity<ActivityBasicNaviBinding> implements AMapNaviViewListener {

    /**
     * Null when getInstance throws; the screen then finishes and onDestroy skips the navigator
     * cleanup.
     */
    protected AMapNavi aMapNavi;

    private final NaviRouteListener naviListener = new NaviRouteListener() {
        @Override
        public void onInitNaviSuccess() {
            // Read from the extras set by open; only subclasses that calculate a route use them.
            NaviLatLng start = getIntent().getParcelableExtra("start");
            NaviLatLng end = getIntent().getParcelableExtra("end");
            if (!calculateRoute(start, end)) {
                startNavigation();
            }
        }

        @Override
        public void onCalculateRouteSuccess(AMapCalcRouteResult result) {
            startNavigation();
        }

        @Override
        public void onCalculateRouteFailure(AMapCalcRouteResult result) {
            Toast.makeText(DriveNavigationActivity.this, "计算路线失败，" + result.getErrorDescription(), Toast.LENGTH_SHORT).show();
            finish();
        }
    };

    /**
     * Shared launcher for this screen and its subclasses: cls picks the screen, and start and end
     * ride along as extras.
     */
    protected static void open(Context context, Class<?> cls, NaviLatLng start, NaviLatLng end) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("start", start);
        intent.putExtra("end", end);
        context.startActivity(intent);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_basic_navi;
    }

    /**
     * Nothing to do here; the navi view is set up in onCreate, after super.onCreate.
     */
    @Override
    protected void initView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding.naviView.setAMapNaviViewListener(this);
        // The navi view needs each lifecycle call forwarded, as onResume, onPause,
        // onSaveInstanceState and onDestroy below do.
        viewBinding.naviView.onCreate(savedInstanceState);
        try {
            aMapNavi = AMapNavi.getInstance(this);
            aMapNavi.addAMapNaviListener(naviListener);
        } catch (AMapException e) {
            Toast.makeText(this, "获取对象失败", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * 计算路线，结果回到 naviListener；返回 false 表示不需计算（驾车路线已算好）。
     */
    protected boolean calculateRoute(NaviLatLng start, NaviLatLng end) {
        return false;
    }

    private void startNavigation() {
        // A false return from startNavi is treated as no usable route: a toast, then the screen
        // closes.
        if (!aMapNavi.startNavi(NaviType.GPS)) {
            Toast.makeText(this, "未找到路线，请重新选择", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewBinding.naviView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        viewBinding.naviView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        viewBinding.naviView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listener stops later navigator callbacks from reaching this destroyed
        // screen.
        if (aMapNavi != null) {
            aMapNavi.removeAMapNaviListener(naviListener);
            aMapNavi.stopNavi();
        }
        viewBinding.naviView.onDestroy();
    }

    @Override
    public void onNaviViewLoaded() {
    }

    @Override
    public boolean onNaviBackClick() {
        return false;
    }

    /**
     * Cancelling in the navi view closes the screen.
     */
    @Override
    public void onNaviCancel() {
        finish();
    }
}
