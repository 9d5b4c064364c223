/*
 * Shows a route between a start and an end place on a map, draws the planned path and lists its
 * turn-by-turn steps in a bottom sheet, then opens the matching navigation screen. When the map
 * reports it has loaded, loadArguments reads the places and the mode, normalises them through
 * setRoutePoints, and calls searchRoute. searchRoute sends an asynchronous request whose result
 * comes back through one of the RouteSearch callbacks or, for DRIVE, through naviListener into
 * showNaviRoutes, addRouteTab, drawNaviRoute and highlightRoute. The shared state is startPoi,
 * endPoi and navigationType, plus routeOverlays and routeIds, which link each route tab to its
 * drawn overlay.
 */
package com.zalvevex.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviRouteGuideGroup;
import com.amap.api.navi.model.AMapNaviRouteGuideSegment;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.view.RouteOverLay;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RideStep;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.services.route.WalkStep;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;
import com.zalvevex.MyApplication;
import com.zalvevex.R;
import com.zalvevex.activity.RouteActivity;
import com.zalvevex.activity.RouteBusActivity;
import com.zalvevex.activity.SearchAddressActivity;
import com.zalvevex.activity.amaproute.DriveNavigationActivity;
import com.zalvevex.activity.amaproute.NaviRouteListener;
import com.zalvevex.activity.amaproute.RideRouteActivity;
import com.zalvevex.activity.amaproute.WalkRouteActivity;
import com.zalvevex.adapter.BusPathAdapter;
import com.zalvevex.adapter.RouteDetailsAdapter;
import com.zalvevex.base.BaseFragment;
import com.zalvevex.data.AppStorage;
import com.zalvevex.data.MapSettings;
import com.zalvevex.data.PoiSearcher;
import com.zalvevex.databinding.FragmentMapRouteBinding;
import com.zalvevex.dialog.VipDialog;
import com.zalvevex.model.NavigationType;
import com.zalvevex.model.PoiBean;
import com.zalvevex.model.RouteHistoryBean;
import com.zalvevex.overlay.DrivingRouteOverlay;
import com.zalvevex.overlay.RideRouteOverlay;
import com.zalvevex.overlay.WalkRouteOverlay;
import com.zalvevex.search2.PoiResultCallback;
import com.zalvevex.utils.CompassHelper;
import com.zalvevex.utils.DebugConfig;
import com.zalvevex.utils.KeyboardUtils;
import com.zalvevex.utils.PreferenceUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.viewstreetvr.net.net.CacheUtils;
import com.viewstreetvr.net.net.constants.FeatureEnum;
import com.viewstreetvr.net.net.constants.SysConfigEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * 地图路线
 *
 */
public class MapRouteFragment extends BaseFragment<FragmentMapRouteBinding> implements
        View.OnClickListener,
        AMap.OnCameraChangeListener,
        AMap.OnMapClickListener,
        AMap.OnMapLoadedListener,
        AMap.OnMapLongClickListener,AMap.OnMarkerClickListener,AMap.OnMyLocationChangeListener,AMap.OnPOIClickListener,
        RouteSearch.OnRouteSearchListener, PoiResultCallback {

    /**
     * Map controller taken from viewBinding.n in initMap. Every map listener is registered on it,
     * and it is cleared before each search and before each drivePath is drawn.
     */
    private AMap aMap;
    /**
     * Stays null until enableMyLocation builds it. onResume re-applies it only when it is
     * non-null, and locateMe uses the null case to decide between enabling the location layer and
     * just moving the camera.
     */
    private MyLocationStyle locationStyle;
    /**
     * Built from viewBinding.j. searchRoute collapses it on every search, the route callbacks set
     * its peek height, and the tvRouteDetail button expands it.
     */
    private BottomSheetBehavior bottomSheet;

    /**
     * Set by setRoutePoints, swapStartEnd and the long-press dialog. Either field can hold the
     * very MyApplication.currentPoi object, so onMyLocationChange updates that endpoint in place.
     */
    private PoiBean startPoi, endPoi;            //起点、终点

    private PoiSearcher poiSearcher;
    /**
     * The last mode passed to searchRoute. A null value takes the final else branch there (a plain
     * drive search), and startNavigation treats null as DRIVE.
     */
    private NavigationType navigationType;

    /**
     * Created on the first call to showRouteSteps and reused afterwards. The btNavigation handler
     * refuses to navigate while its data is null or empty.
     */
    private RouteDetailsAdapter routeDetailsAdapter;
    private BusPathAdapter busPathAdapter;
    /**
     * Holds the result from the most recent showBusPaths, so onBusPathClick can send the whole
     * result along with the clicked path.
     */
    private BusRouteResult busRouteResult;
    private RouteSearch routeSearch;
    /**
     * Used only for DRIVE searches. searchRoute adds naviListener to it, and onDestroyView removes
     * the listener and stops navigation.
     */
    private AMapNavi naviEngine;
    /**
     * Overlay from the latest drawDrivePath call. onMapClick uses it to re-fit the camera when the
     * controls are toggled.
     */
    private DrivingRouteOverlay driveRouteOverlay;
    /**
     * Only the most recently drawn navi route is kept here. Every route is also stored in
     * routeOverlays.
     */
    private   RouteOverLay  naviRouteOverlay;  //驾车导航Overlay
    /**
     * onMyLocationChange recentres the map only while autoLocate or manualLocate is true, and then
     * clears both. enableMyLocation sets autoLocate to false, and locateMe sets manualLocate to
     * true.
     */
    private boolean autoLocate = true;  // 是否定位用户位置
    private boolean manualLocate = false;
    CompassHelper compassHelper;
    Marker locationMarker;
    /**
     * Value in dp, converted with DensityUtil.dp2px wherever the sheet peek height is set. The
     * ride callback passes 102.
     */
    private final int peekHeight = 132;

    /**
     * Keyed by route id, not by tab position. showNaviRoutes empties it first. Emptying it does
     * not take overlays off the map; aMap.clear in searchRoute does that.
     */
    private SparseArray<RouteOverLay> routeOverlays = new SparseArray<>();//用于保存在地图上添加的驾车路线
    /**
     * Copied from result.getRouteid() in showNaviRoutes. Index i is tab i, so routeIds[i] is the
     * id to look up in routeOverlays.
     */
    private int[] routeIds;  // 计算出的路线id，按标签顺序
    /**
     * Each highlightRoute call gives the chosen overlay the current value and then increments it.
     * The route picked last therefore always draws above the ones picked before it.
     */
    private int zIndexCounter = 1;
    /**
     * locateMe moves it through 0, 1, 2 and then back to 0.
     */
    int locateClickCount=0;
    public static MapRouteFragment newInstance() {
        return new MapRouteFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // viewBinding.n receives the saved state here. onResume, onPause and releaseMap pass on
        // the later lifecycle steps.
        viewBinding.n.onCreate(savedInstanceState);
        return rootView;
    }

    @Override
    protected void initView() {
        // Both SDKs are initialised before RouteSearch and AMapNavi objects are created, in this
        // method and in searchRoute.
        MyApplication.getInstance().initSearchSdk(true);
        MyApplication.getInstance().initNaviSdk(true);
        // If RouteSearch construction throws, the exception is printed and initView continues with
        // routeSearch left unset.
        try {
            routeSearch = new RouteSearch(getActivity());
            routeSearch.setRouteSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }

        // These four views start hidden. The walk, ride and drive-navi drawing code makes them
        // visible, and onMapClick toggles them.
        viewBinding.s.setVisibility(View.GONE);
        viewBinding.l.setVisibility(View.GONE);
        viewBinding.m.setVisibility(View.GONE);
        viewBinding.f.setVisibility(View.GONE);

        viewBinding.h.setOnClickListener(this);
        viewBinding.w.setOnClickListener(this);
        viewBinding.x.setOnClickListener(this);
        viewBinding.f.setOnClickListener(this);
        viewBinding.c.setOnClickListener(this);
        viewBinding.e.setOnClickListener(this);
        viewBinding.i.setOnClickListener(this);
        viewBinding.d.setOnClickListener(this);
        viewBinding.g.setOnClickListener(this);
        viewBinding.q.setOnClickListener(this);
        viewBinding.p.setOnClickListener(this);

        viewBinding.y.j.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        viewBinding.y.e.setLayoutManager(layoutManager);
        viewBinding.y.e.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));

        // Both callback methods are empty, so the sheet's state changes trigger nothing in this
        // fragment.
        bottomSheet = BottomSheetBehavior.from(viewBinding.j);
        bottomSheet.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        });

        compassHelper = new CompassHelper(getActivity());
        // The marker is turned by the negative azimuth, so an azimuth of 90 gives a rotate angle
        // of -90. It only acts once onMyLocationChange has added locationMarker.
        compassHelper.setAzimuthListener(new CompassHelper.AzimuthListener() {
            @Override
            public void onNewAzimuth(float azimuth) {
                if (locationMarker != null && locationMarker.isVisible()) {
                    locationMarker.setRotateAngle(-1 * azimuth);
                }
            }
        });

        // initMap runs last, after routeSearch and the click listeners exist, because the map
        // callbacks it registers can start a search.
        initMap();
    }

    private void initMap() {
        // onMapLoaded, registered below, is what triggers the first route search. The other
        // listeners feed the click and location handlers.
        aMap = viewBinding.n.getMap();
        poiSearcher = new PoiSearcher(getActivity());

        aMap.setOnMapClickListener(this);
        aMap.setOnMapLongClickListener(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnPOIClickListener(this);
        aMap.setOnMapLoadedListener(this);
        aMap.setOnCameraChangeListener(this);


        viewBinding.y.a.setOnClickListener(this);

        // Turning the location layer on is what makes onMyLocationChange fire. That method
        // switches it off again after handling a fix, and onPause also switches it off.
        aMap.setMyLocationEnabled(true);//显示我的位置
        aMap.showIndoorMap(true);
        aMap.setOnMyLocationChangeListener(this);//定位监听回调
        aMap.getUiSettings().setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示，非必需设置。

    }

    //切换导航方式
    public void updateNavigationTab(NavigationType type) {
        // Recolours the three mode labels and sets the selected button for the given mode. DRIVE,
        // BIKE, null and any other value fall through to selectDriveTab. BUS hides the sheet and
        // shows b instead; WALK shows the sheet and hides b.
        if (type == NavigationType.DRIVE){
            selectDriveTab();
        }else if (type==NavigationType.BUS){
            viewBinding.u.setTextColor(viewBinding.getRoot().getContext().getResources().getColor(R.color.ad_prefix_black));
            viewBinding.t.setTextColor(viewBinding.getRoot().getContext().getResources().getColor(R.color.white));
            viewBinding.v.setTextColor(viewBinding.getRoot().getContext().getResources().getColor(R.color.ad_prefix_black));
            viewBinding.e.setSelected(false);
            viewBinding.d.setSelected(true);
            viewBinding.i.setSelected(false);
            viewBinding.j.setVisibility(View.GONE);
            viewBinding.b.setVisibility(View.VISIBLE);
            viewBinding.f.setVisibility(View.INVISIBLE);
            // Bus results go to the list k rather than being drawn, so the map is cleared and
            // recentred on the user, but only when a current position is known.
            if (MyApplication.currentPoi!=null){
                aMap.clear();
                moveToMyLocation();
            }
        }else  if (type == NavigationType.WALK){
            viewBinding.u.setTextColor(viewBinding.getRoot().getContext().getResources().getColor(R.color.ad_prefix_black));
            viewBinding.t.setTextColor(viewBinding.getRoot().getContext().getResources().getColor(R.color.ad_prefix_black));
            viewBinding.v.setTextColor(viewBinding.getRoot().getContext().getResources().getColor(R.color.white));
            viewBinding.y.i.setCompoundDrawablesRelativeWithIntrinsicBounds(viewBinding.getRoot().getContext().getResources().getDrawable(R.mipmap.route_navi_walk), null,null,null);
            viewBinding.e.setSelected(false);
            viewBinding.d.setSelected(false);
            viewBinding.i.setSelected(true);
            viewBinding.b.setVisibility(View.GONE);
            viewBinding.f.setVisibility(View.VISIBLE);
            viewBinding.j.setVisibility(View.VISIBLE);
        }else {
            selectDriveTab();
        }
    }


    // 获取当前交通状态
    public boolean isTrafficEnabled() {
        // Reads the traffic layer straight from the map, so the answer reflects what
        // applyMapSettings or toggleTraffic last set.
        return aMap.isTrafficEnabled();
    }

    // 地图交通状态
    public void toggleTraffic() {
        boolean trafficEnabled = isTrafficEnabled();
        aMap.setTrafficEnabled(!trafficEnabled);

        // The state is read back after the flip, so the button's selected state follows the map's
        // actual traffic layer.
        viewBinding.h.setSelected(isTrafficEnabled());
    }


    /**
     * This is also the fallback for BIKE and null in updateNavigationTab. It shows the sheet and f
     * and hides the bus list container b.
     */
    private void selectDriveTab(){
        //默認爲駕車導航
        viewBinding.u.setTextColor(viewBinding.getRoot().getContext().getResources().getColor(R.color.white));
        viewBinding.t.setTextColor(viewBinding.getRoot().getContext().getResources().getColor(R.color.ad_prefix_black));
        viewBinding.v.setTextColor(viewBinding.getRoot().getContext().getResources().getColor(R.color.ad_prefix_black));
        viewBinding.y.i.setCompoundDrawablesRelativeWithIntrinsicBounds(viewBinding.getRoot().getResources().getDrawable(R.mipmap.route_navi_car), null,null,null);
        viewBinding.e.setSelected(true);
        viewBinding.d.setSelected(false);
        viewBinding.i.setSelected(false);
        viewBinding.f.setVisibility(View.VISIBLE);
        viewBinding.j.setVisibility(View.VISIBLE);
        viewBinding.b.setVisibility(View.GONE);
    }
    /**
     * The location style is re-applied only after enableMyLocation has built it. applyMapSettings
     * runs on every resume, so changes to MapSettings take effect on return, including overwriting
     * any traffic toggle made earlier.
     */
    @Override
    public void onResume() {
        viewBinding.n.onResume();
        compassHelper.start();
        if (locationStyle != null){
            locationStyle.radiusFillColor(Color.argb(50, 0, 0, 180));
            locationStyle.strokeColor(Color.argb(50, 0, 0, 255));
            locationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_location_marker));
            aMap.setMyLocationStyle(locationStyle);
        }

        applyMapSettings();
        super.onResume();
    }

    @Override
    public void onPause() {
        viewBinding.n.onPause();
        // Turning the location layer off here stops onMyLocationChange from firing while the
        // fragment is paused.
        aMap.setMyLocationEnabled(false);
        super.onPause();
        compassHelper.stop();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_map_route;
    }

    /*应用地图设置*/
    private void applyMapSettings() {
        // Copies each MapSettings preference onto the map's UI settings and refreshes the traffic
        // button to match. A map style of 2 selects the night map; every other value selects the
        // normal map.
        aMap.getUiSettings().setScaleControlsEnabled(MapSettings.isScaleControlsEnabled());
        aMap.getUiSettings().setZoomGesturesEnabled(MapSettings.isZoomGesturesEnabled());
        aMap.getUiSettings().setTiltGesturesEnabled(MapSettings.isTiltGesturesEnabled());
        aMap.getUiSettings().setRotateGesturesEnabled(MapSettings.isRotateGesturesEnabled());
        aMap.setTrafficEnabled(MapSettings.isTrafficEnabled());

        aMap.getUiSettings().setZoomControlsEnabled(false);

        aMap.getUiSettings().setIndoorSwitchEnabled(false);   //室内地图
        boolean trafficEnabled = isTrafficEnabled();
        viewBinding.h.setSelected(trafficEnabled);         //实时交通按钮

        aMap.getUiSettings().setLogoLeftMargin(KeyboardUtils.dp2px(getActivity(), 25));
        // The logo's bottom margin is converted from -16 dp, so the logo is pushed below its
        // default position.
        aMap.getUiSettings().setLogoBottomMargin(KeyboardUtils.dp2px(getActivity(), -16));

        if (MapSettings.getMapStyle() == 2) {
            aMap.setMapType(AMap.MAP_TYPE_NIGHT);
        } else {
            aMap.setMapType(AMap.MAP_TYPE_NORMAL);//矢量地图模式
        }
    }

    //移动到自己当前位置
    private void moveToMyLocation() {
        // Pans to the stored position when one exists. The zoom to 17 runs in every case,
        // including when currentPoi is null.
        if (MyApplication.currentPoi != null) {
            aMap.animateCamera(CameraUpdateFactory.changeLatLng(
                            new LatLng(MyApplication.currentPoi.getLatitude(), MyApplication.currentPoi.getLongitude()))
            );
        }
        aMap.moveCamera( CameraUpdateFactory.zoomTo(17));
    }



    //加载传参
    public void loadArguments(Bundle bundle) {
        // A null bundle keeps the current fields. The keys read are "start", "end" and "type". A
        // start named "我的位置" is replaced by the live currentPoi before setRoutePoints applies the
        // same rule to both ends and the search starts.
        if (bundle != null) {
            startPoi = bundle.getParcelable("start");
            endPoi = bundle.getParcelable("end");
            navigationType = (NavigationType) bundle.getSerializable("type");
        }

        if (startPoi != null && "我的位置".equals(startPoi.getName()) && MyApplication.currentPoi != null) {
            startPoi = MyApplication.currentPoi;
        }

        setRoutePoints(startPoi, endPoi);
        searchRoute(navigationType);
    }

    /**
     * The steps run in order: check both ends, release the previous engine, clear the map, update
     * the tab, reset the sheet, then send one asynchronous request. Each result callback calls
     * hideProgress. A missing end returns before showProgress.
     */
    private void searchRoute(NavigationType navigationType) {
        if (startPoi == null || endPoi == null) {
            Toast.makeText(viewBinding.getRoot().getContext(), "请选择目的地", Toast.LENGTH_SHORT).show();
            return;
        }

        // Releases the engine from the previous drive search before the DRIVE branch asks for a
        // new instance.
        if ( naviEngine != null) {
            AMapNavi.destroy();
        }
        aMap.clear();

        this.navigationType = navigationType;
        updateNavigationTab(navigationType);

        showProgress();
        // Passing null empties the step list so the previous route's steps are not shown while the
        // new request is pending.
        showRouteSteps(null);
        viewBinding.y.h.setText("");
        viewBinding.y.g.setText("");
        viewBinding.y.b.setVisibility(View.GONE);
        viewBinding.y.c.setVisibility(View.GONE);
        bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);

        LatLonPoint startPoint = new LatLonPoint(startPoi.getLatitude(), startPoi.getLongitude());
        LatLonPoint endPoint = new LatLonPoint(endPoi.getLatitude(), endPoi.getLongitude());
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
        if (navigationType == NavigationType.WALK) {//步行路线
            RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo);
            routeSearch.calculateWalkRouteAsyn(query);//异步路径规划步行模式查询
        } else if(navigationType == NavigationType.BIKE){//骑行路线
            RouteSearch.RideRouteQuery query = new RouteSearch.RideRouteQuery(fromAndTo);
            routeSearch.calculateRideRouteAsyn(query);//异步路径规划骑行模式查询
        } else if (navigationType==NavigationType.DRIVE){
            try {

                naviEngine = AMapNavi.getInstance(viewBinding.getRoot().getContext());
            } catch (com.amap.api.maps.AMapException e) {
                e.printStackTrace();
            }
            if (naviEngine == null) {
                if (viewBinding.getRoot().getContext() != null)
                    Toast.makeText(viewBinding.getRoot().getContext(), "获取对象失败", Toast.LENGTH_SHORT).show();
                return;
            }
            naviEngine.addAMapNaviListener(naviListener);

            // This local variable shadows the driveMode field. If strategyConvert throws, it stays
            // 0 and the calculation still runs. A negative return skips the calculation.
            int driveMode= 0;
            try {
                //计算驾车路线、设置偏好策略，躲避拥堵/费用低/躲避收费/高速优先
                driveMode =  naviEngine.strategyConvert(false, false, false, false, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (driveMode >= 0) {
                //计算驾车路线
                List<NaviLatLng> startList = new ArrayList<NaviLatLng>();
                // Each list holds a single point. The null waypoint list means the route has no
                // stops between the two ends.
                startList.add(new NaviLatLng( startPoi.getLatitude(),startPoi.getLongitude() ));

                List<NaviLatLng> endList = new ArrayList<NaviLatLng>();
                endList.add(new NaviLatLng(endPoi.getLatitude(),endPoi.getLongitude()));
                naviEngine.calculateDriveRoute(startList, endList, null, driveMode);
            }
        }else if (navigationType== NavigationType.BUS){
            // The city comes from the start's city, else the end's city, else the city stored in
            // AppStorage. For example, an empty start city and an end city of X gives X.
            // setSearchResult is what fills the stored city.
            String city = TextUtils.isEmpty(startPoi.getCity()) ? TextUtils.isEmpty(endPoi.getCity()) ?
                    AppStorage.getCity() : endPoi.getCity() :
                    startPoi.getCity();

            RouteSearch.BusRouteQuery busRouteQuery = new RouteSearch.BusRouteQuery(fromAndTo, 0, city, 1);
            routeSearch.calculateBusRouteAsyn(busRouteQuery);
        }else {
            // Any mode not matched above, including null, takes this branch. Its result arrives in
            // onDriveRouteSearched.
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 12, null, null, null);

            routeSearch.calculateDriveRouteAsyn(query);//异步路径规划驾车模式查询
        }
    }

    //驾车导航监听
    NaviRouteListener naviListener = new NaviRouteListener() {
        /**
         * 路线计算成功后回调的方法
         * @param aMapCalcRouteResult 路线计算成功的结果集合
         */
        @Override
        public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
            // The superclass handler runs first. hideProgress is then called on both success and
            // failure, so the spinner started in searchRoute always ends on a DRIVE result.
            super.onCalculateRouteSuccess(aMapCalcRouteResult);
            hideProgress();
            showNaviRoutes(aMapCalcRouteResult);
        }

        /**
         * 路线计算失败后回调的方法
         * @param aMapCalcRouteResult 路线计算失败的结果
         */
        @Override
        public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {
            super.onCalculateRouteFailure(aMapCalcRouteResult);
            hideProgress();
            onMessage("计算路线失败，" + aMapCalcRouteResult.getErrorDescription());
        }
    };

    /**
     * 启用gps定位 蓝点样式
     */
    public void enableMyLocation() {
        // The interval is 100000 ms, which is 100 s. Setting autoLocate to false here means later
        // fixes recentre the map only after locateMe sets manualLocate. onMapLoaded calls this
        // method, so that holds from the moment the map loads.
        locationStyle = new MyLocationStyle();
        locationStyle.interval(100000);     //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        locationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        locationStyle.radiusFillColor(Color.argb(50, 0, 0, 180));
        locationStyle.strokeColor(Color.argb(50, 0, 0, 255));
        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_location_marker));
        aMap.setMyLocationStyle(locationStyle);
        autoLocate = false;
    }

    //一键定位到我
    public void locateMe() {
        // The first press, before any style exists, enables the location layer. Later presses move
        // the camera to the last known position. Either way manualLocate is raised, so the next
        // fix handled by onMyLocationChange recentres the map and reverse-geocodes the position
        // again.
        if (locateClickCount++ > 1) {
            locateClickCount = 0;
        }

        manualLocate = true;
        if (locationStyle != null) {
            if (MyApplication.currentPoi != null) {
                aMap.moveCamera(
                        CameraUpdateFactory.changeLatLng(new LatLng(MyApplication.currentPoi.getLatitude(), MyApplication.currentPoi.getLongitude()))
                );
            }
        } else {
            enableMyLocation();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. The mode buttons save the chosen mode under "routeType" before
        // searching, and text_start and text_end leave this screen and tell the host which field
        // to edit.
        switch (v.getId()) {
            case R.id.ivBack: //返回
                getActivity().onBackPressed();
                break;
            case  R.id.tvZoomOut:
                // Zooming out is requested only while the camera is above the minimum level, and
                // zooming in only while it is below the maximum.
                if (aMap.getMinZoomLevel() < aMap.getCameraPosition().zoom) {
                    aMap.animateCamera(CameraUpdateFactory.zoomOut());
                }
                break;
            case  R.id.tvZoomIn:
                if (aMap.getMaxZoomLevel() > aMap.getCameraPosition().zoom) {
                    aMap.animateCamera(CameraUpdateFactory.zoomIn());
                }
                break;
            case R.id.ivTraffic:
                //实时交通开关
                toggleTraffic();
                break;
            case R.id.ivLocation:
                //我的位置
                locateMe();
                break;
            case R.id.ivQiehuan:
                //起点终点切换
                swapStartEnd();
                break;
            case R.id.ivDriver:
                //两点间的驾车路线
                PreferenceUtils.put("routeType", NavigationType.DRIVE.getInt());
                searchRoute(NavigationType.DRIVE);
                break;
            case R.id.ivBusSubway:
                //两点间的公交路线
                PreferenceUtils.put("routeType", NavigationType.BUS.getInt());
                searchRoute(NavigationType.BUS);
                break;
            case R.id.ivWalk:
                //两点间的步行路线
                PreferenceUtils.put("routeType", NavigationType.WALK.getInt());
                searchRoute(NavigationType.WALK);
                break;
            case R.id.text_start:
                // Back is pressed first, then the host is told which field to focus. RouteActivity
                // gets a focus call; SearchAddressActivity gets its isSearchStart flag set.
                getActivity().onBackPressed();
                //回到搜索页，编辑起点
                if (getActivity() instanceof RouteActivity)
                    ((RouteActivity) getActivity()).startFocus();
                else if (getActivity() instanceof SearchAddressActivity)
                    ((SearchAddressActivity) viewBinding.getRoot().getContext()).isSearchStart = true;
                break;
            case R.id.text_end:
                getActivity().onBackPressed();
                //回到搜索页，编辑终点
                if (getActivity() instanceof RouteActivity)
                    ((RouteActivity) getActivity()).endFocus();
                else if (getActivity() instanceof SearchAddressActivity)
                    ((SearchAddressActivity) viewBinding.getRoot().getContext()).isSearchStart = false;
                break;
            case R.id.image_compass:
                //回正
                if (aMap.getCameraPosition().bearing != 0.0f) {
                    aMap.animateCamera(CameraUpdateFactory.changeBearing(0.0f));
                }
                break;
            case R.id.btNavigation:
                if (startPoi == null || endPoi == null) {
                    Toast.makeText(getActivity(), "请选择目的地", Toast.LENGTH_SHORT).show();
                    return;
                }
                // An empty step list means no route was found, so navigation is not offered.
                if (routeDetailsAdapter == null || routeDetailsAdapter.getData() == null || routeDetailsAdapter.getData().isEmpty()) {
                    Toast.makeText(getActivity(), "未找到路线，请重新选择", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (CacheUtils.canUse(FeatureEnum.BEIDOU)) {
                    startNavigation();
                } else {
                    // A remaining free trial is used up and navigates; without one the pay dialog
                    // is shown.
                    if (CacheUtils.isNeedPay()) {
                        // Worked example: a stored count of 3 is saved as 2 and navigation starts.
                        // A count of 0 opens the pay dialog instead. When canUse is true, or no
                        // payment is needed, the count is left untouched.
                        int freeTimes = CacheUtils.getFreeCount(SysConfigEnum.FREE_TRIALS.getKeyName(), CacheUtils.getConfigInt(SysConfigEnum.FREE_TRIALS));//免费使用次数
                        if (freeTimes > 0) {
                            CacheUtils.setFreeCount(SysConfigEnum.FREE_TRIALS.getKeyName(), freeTimes - 1);//设置免费使用次数-1
                            startNavigation();
                        } else {
                            showPayDialog();
                        }
                    } else {
                        startNavigation();
                    }

                }
                break;
            case R.id.tvRouteDetail:
                bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
        }
    }

    //Vip
    protected void showPayDialog() {
        // A new dialog is built on every call and shown unless it reports that it is already
        // showing.
        VipDialog vipDialog = new VipDialog(viewBinding.getRoot().getContext());
        if (!vipDialog.isShowing()) {
            vipDialog.show();
        }
    }

    //交换起点、终点
    private void swapStartEnd() {
        // The swapped ends are searched before setRoutePoints runs. setRoutePoints then replaces a
        // null or "我的位置" end with currentPoi, so after a swap with one end empty, the message
        // shows and the field is refilled from the current position. A RouteActivity host is reset
        // with the final pair.
        PoiBean temp = startPoi;
        startPoi = endPoi;
        endPoi = temp;
        viewBinding.q.setText(startPoi != null ? startPoi.getName() : "你要去哪");
        viewBinding.p.setText(endPoi != null ? endPoi.getName() : "你要去哪");

        if (startPoi != null && endPoi != null) {
            searchRoute(navigationType);
        } else {
            Snackbar.make(viewBinding.g, "请选择目的地", Snackbar.LENGTH_SHORT).show();
        }
        setRoutePoints(startPoi, endPoi);

        if (getActivity() instanceof RouteActivity) {
            ((RouteActivity) getActivity()).reset(startPoi, endPoi);
        }
    }


    //设置起点、终点
    public void setRoutePoints(PoiBean start, PoiBean end) {

        // A null end, or one named "我的位置", becomes MyApplication.currentPoi. If that is null too,
        // the field becomes null. The text labels change only when both ends are set.
        if (start != null && !"我的位置".equals(start.getName())) {
            startPoi = start;
        } else {
            startPoi = MyApplication.currentPoi;
        }

        if (end != null && !"我的位置".equals(end.getName())) {
            endPoi = end;
        } else {
            endPoi = MyApplication.currentPoi;
        }


        if (startPoi != null && endPoi != null) {
            viewBinding.q.setText(startPoi.getName());
            viewBinding.p.setText(this.endPoi.getName());
        }
    }

    //开始导航
    private void startNavigation() {
        // The launch depends on the mode. BUS matches no case, so for BUS only the preference
        // write at the end happens.
        if (startPoi == null || endPoi == null) {
            Toast.makeText(getActivity(), "请选择目的地", Toast.LENGTH_SHORT).show();
            return;
        }

        NaviLatLng naviStartPoint = new NaviLatLng(startPoi.getLatitude(), startPoi.getLongitude());
        NaviLatLng naviEndPoint = new NaviLatLng(endPoi.getLatitude(), endPoi.getLongitude());
        // A null type was searched as a drive route (see searchRoute), so it navigates as one.
        switch (navigationType == null ? NavigationType.DRIVE : navigationType) {
            case DRIVE:
                //保存导航记录
                RouteHistoryBean routeHistoryModel = new RouteHistoryBean();
                // Only DRIVE records a history entry, stamped with the current time. If saving it
                // throws JSONException, the error is printed and the navigation activity still
                // starts.
                routeHistoryModel.setNameStart(startPoi.getName());
                routeHistoryModel.setLatStart(startPoi.getLatitude());
                routeHistoryModel.setLngStart(startPoi.getLongitude());
                routeHistoryModel.setNameEnd(endPoi.getName());
                routeHistoryModel.setLatEnd(endPoi.getLatitude());
                routeHistoryModel.setLngEnd(endPoi.getLongitude());
                routeHistoryModel.setTime(System.currentTimeMillis());
                try {
                    AppStorage.addNavigationHistory(routeHistoryModel);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                startActivity(new Intent(viewBinding.getRoot().getContext(), DriveNavigationActivity.class));
                break;
            case WALK:
                WalkRouteActivity.startIntent(getActivity(), naviStartPoint, naviEndPoint);
                break;
            case BIKE:
                RideRouteActivity.startIntent(getActivity(), naviStartPoint, naviEndPoint);
                break;
        }

        // This runs after every switch outcome, including the BUS case, which launches nothing.
        PreferenceUtils.put("IS_FIRST_NAVIGATION", false);
    }

    //地图单击回调接口
    @Override
    public void onMapClick(LatLng latLng) {
        // An expanded sheet is only collapsed. Otherwise each view's visibility is flipped with
        // abs(v - GONE): VISIBLE 0 becomes 8 (GONE), GONE 8 becomes 0 (VISIBLE), and INVISIBLE 4
        // stays 4.
        if (bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            viewBinding.s.setVisibility(Math.abs(viewBinding.s.getVisibility() - View.GONE));
            viewBinding.l.setVisibility(Math.abs(viewBinding.l.getVisibility() - View.GONE));
            viewBinding.m.setVisibility(Math.abs(viewBinding.m.getVisibility() - View.GONE));
            viewBinding.f.setVisibility(Math.abs(viewBinding.f.getVisibility() - View.GONE));

            // After the toggle, the route is re-fitted with larger padding while the controls are
            // visible, so the path is not drawn under them.
            if (driveRouteOverlay != null) {
                if (viewBinding.s.getVisibility() == View.GONE) {
                    driveRouteOverlay.zoomToSpan(100, 100, 100, 100);
                } else {
                    driveRouteOverlay.zoomToSpan(100, 100, 200, 200);
                }
            }

            if (naviRouteOverlay != null) {
                if (viewBinding.s.getVisibility() == View.GONE) {
                  naviRouteOverlay.zoomToSpan(
                          DensityUtil.dp2px(60), DensityUtil.dp2px(60), DensityUtil.dp2px(20), DensityUtil.dp2px(100),
                          naviRouteOverlay.getAMapNaviPath());
                } else {
                    naviRouteOverlay.zoomToSpan(
                            DensityUtil.dp2px(80), DensityUtil.dp2px(80), DensityUtil.dp2px(180), DensityUtil.dp2px(120),
                            naviRouteOverlay.getAMapNaviPath());
                }
            }
        }
    }

    /*地图长按回调接口
    * 用长按的位置作为路线的起点或终点*/
    @Override
    public void onMapLongClick(LatLng latLng) {
        // The pressed point becomes a PoiBean named "您长按的位置". The positive button makes it the end
        // and the negative button makes it the start, and either one searches again with the
        // current mode. setRoutePoints is not called, so the name check does not apply to this
        // point.
        final PoiBean poi = new PoiBean();
        poi.setName("您长按的位置");
        poi.setLatitude(latLng.latitude);
        poi.setLongitude(latLng.longitude);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("您要干什么");
        builder.setMessage(poi.getName());
        builder.setPositiveButton("到这里去", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                endPoi = poi;

                searchRoute(navigationType);
            }
        });

        builder.setNegativeButton("从这里出发", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startPoi = poi;

                searchRoute(navigationType);
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();

    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

    }

    @Override
    public void onMapLoaded() {
        // Runs in this order: settings, camera, location style, then the arguments. The first
        // route search therefore starts only after the map has loaded, and it can use whatever
        // currentPoi already holds.
        applyMapSettings();
        moveToMyLocation();         //定位并移动到我的位置
        enableMyLocation();       //开启定位蓝点样式
        loadArguments(getArguments());
        Log.e("MapRouteFragment", "onMapLoaded");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e("MapRouteFragment", "onViewCreated");
    }

    @Override
    public boolean onMarkerClick(Marker marker) {

        // Returning true marks every marker click as handled, so the map's own default marker
        // reaction does not run.
        return true;
    }

    @Override
    public void onMyLocationChange(Location location) {
        // MyApplication.currentPoi is updated in place on every fix. Any endpoint that holds that
        // same object moves with it.
        if(location != null && viewBinding.n != null){
            MyApplication.currentPoi.setLongitude(location.getLongitude());
            MyApplication.currentPoi.setLatitude(location.getLatitude());
            MyApplication.currentPoi.setName("我的位置");

            if (autoLocate || manualLocate) {
                // A latitude or longitude equal to 0.0 or Double.MIN_VALUE counts as no fix. The
                // flags are left set, so the next fix tries again.
                if (location.getLatitude() == 0.0 || location.getLongitude() == 0.0 || location.getLatitude() == Double.MIN_VALUE || location.getLongitude() == Double.MIN_VALUE) {
                    onMessage("无法获取到位置信息，请连接网络后再试");
                    return;
                }

                aMap.moveCamera(CameraUpdateFactory.changeLatLng(
                        new LatLng(MyApplication.currentPoi.getLatitude(), MyApplication.currentPoi.getLongitude())
                ));

                // The reverse-geocode result comes back to setSearchResult, which stores the city
                // used by bus searches.
                poiSearcher.reverseGeocodeWithTag(MyApplication.currentPoi.getLatitude(), MyApplication.currentPoi.getLongitude(), 1, false, "search", this);

                AppStorage.setLatitude(location.getLatitude());
                AppStorage.setLongitude(location.getLongitude());

                // The built-in location layer is turned off and a marker is drawn in its place,
                // which the compass listener rotates. The old marker is removed first so only one
                // exists. Clearing both flags makes later fixes only update currentPoi.
                aMap.setMyLocationEnabled(false);
                if (locationMarker != null && locationMarker.isVisible()) {
                    locationMarker.remove();
                }
                locationMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory
                                .fromBitmap(BitmapFactory.decodeResource(this.getResources(),
                                        R.drawable.map_location_marker)))
                        .position(new LatLng(location.getLatitude(),
                                location.getLongitude())));

                manualLocate = false;
                autoLocate = false;
            }
        }
    }

    @Override
    public void onPOIClick(Poi poi) {

    }

    @Override
    public void setSearchResult(List<PoiBean> list) {
        // A null or empty list changes nothing. Otherwise the first result's city is copied to
        // currentPoi and AppStorage, and the name is reset to "我的位置".
        if (list != null && !list.isEmpty()) {
            MyApplication.currentPoi.setCity(list.get(0).getCity());
            MyApplication.currentPoi.setName("我的位置");
            AppStorage.setCity(MyApplication.currentPoi.getCity());
        }
    }

    /*------------------路线搜索添加路线监听------------------*/
    public void showRouteSteps(List<String> paths) {
        // The adapter is created once and its data replaced afterwards. searchRoute passes null to
        // blank the list while a request is pending.
        if (routeDetailsAdapter == null) {
            routeDetailsAdapter = new RouteDetailsAdapter(getActivity(), paths);
            viewBinding.y.e.setAdapter(routeDetailsAdapter);
        } else {
            routeDetailsAdapter.setData(paths);
            routeDetailsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * distance is in metres and duration in minutes, because callers divide seconds by 60. For
     * example, 850 gives "850米", 12345 gives "12.3公里", 135 gives "2小时15分钟", and 45 gives "45分钟".
     * Showing b and hiding c replaces the route tabs with this summary.
     */
    private void showRouteSummary(int distance, int duration) {
        String distanceStr;
        String durationStr;

        if (1000 > distance) {
            distanceStr = distance + "米";
        } else {
            distanceStr = String.format("%.1f", distance / 1000d) + "公里";
        }

        if (duration >= 60){
            int h = duration/60;
            int m = duration%60;
            durationStr = h+"小时"+m+"分钟"; //将时分返回
        }else {
            durationStr = duration+"分钟";
        }

        viewBinding.y.h.setText(distanceStr);
        viewBinding.y.g.setText(durationStr);
        viewBinding.y.c.setVisibility(View.GONE);
        viewBinding.y.b.setVisibility(View.VISIBLE);

    }

    @Override
    public void onMessage(String msg) {
        Snackbar.make(viewBinding.f, msg, Snackbar.LENGTH_SHORT).show();
    }

    //公交路线规划回调
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
        // A failed code, a null result or path list, and an empty list all have the same outcome:
        // o is shown and k and a are hidden. hideProgress runs in every case.
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            if (busRouteResult != null && busRouteResult.getPaths() != null) {
                if (busRouteResult.getPaths().size() > 0) {

                    BusPath busPath = new BusPath();
                    busPath.setCost(0);
                    busPath.setBusDistance(0);
                    busPath.setNightBus(false);
                    busPath.setWalkDistance(0f);
                    busPath.setSteps(null);
                    List<BusPath> busPathList = new ArrayList<>();
                    // The paths are copied into a new list that showBusPaths passes to the
                    // adapter.
                    busPathList.addAll(busRouteResult.getPaths());
                    showBusPaths(busPathList, busRouteResult);
                } else {
                    viewBinding.o.setVisibility(View.VISIBLE);
                    viewBinding.k.setVisibility(View.GONE);
                    viewBinding.a.setVisibility(View.GONE);
                }

            } else {
                viewBinding.o.setVisibility(View.VISIBLE);
                viewBinding.k.setVisibility(View.GONE);
                viewBinding.a.setVisibility(View.GONE);
            }
        } else {
            viewBinding.o.setVisibility(View.VISIBLE);
            viewBinding.k.setVisibility(View.GONE);
            viewBinding.a.setVisibility(View.GONE);
        }
        hideProgress();
    }

    private void showBusPaths(List<BusPath> busPathList, BusRouteResult busRouteResult) {
        // The adapter and its item-click handler are set up only once. Later results replace the
        // data with setData and refresh the list.
        this.busRouteResult = busRouteResult;
        if (busPathAdapter == null) {
            busPathAdapter = new BusPathAdapter(getActivity(), busPathList);
            viewBinding.k.setAdapter(busPathAdapter);
            viewBinding.k.setOnItemClickListener((parent, view, position, id) -> MapRouteFragment.this.onBusPathClick(parent, view, position, id));
        } else {
            busPathAdapter.setData(busPathList, true);
            busPathAdapter.notifyDataSetChanged();
        }
        viewBinding.k.setVisibility(View.VISIBLE);
        viewBinding.a.setVisibility(View.GONE);
        viewBinding.o.setVisibility(View.GONE);
    }

    private void onBusPathClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the adapter's current data. The path and the whole result go to
        // RouteBusActivity under the "bus" and "route" keys.
        BusPath busPath = busPathAdapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putParcelable("bus", busPath);
        bundle.putParcelable("route", busRouteResult);

        Intent intent = new Intent(getActivity(), RouteBusActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    //驾车路线搜索回调
    private int driveMode = 12;
    /**
     * The driveMode field starts at 12, takes the mode of the returned query, and is set to
     * position + 12 when a tab is clicked: tab 0 gives 12 and tab 2 gives 14. More than one path
     * builds one tab per path, exactly one path shows a summary, and an empty list leaves the map
     * cleared.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            if (driveRouteResult != null && driveRouteResult.getPaths() != null) {

                driveMode = driveRouteResult.getDriveQuery().getMode();

                DebugConfig.log("result.getPaths().size()=" + driveRouteResult.getPaths().size());


                // The sheet's header y.d is set to 130 dp and the peek height to the converted
                // peekHeight before the tabs or summary are filled in.
                viewBinding.y.d.getLayoutParams().height = DensityUtil.dp2px(130);
                bottomSheet.setPeekHeight(DensityUtil.dp2px(peekHeight));

                if (driveRouteResult.getPaths().size() > 1) {
                    viewBinding.y.c.removeAllViews();

                    for (int k = 0; k < driveRouteResult.getPaths().size(); k++) {
                        DrivePath dp = driveRouteResult.getPaths().get(k);
                        // The distance is formatted the same way as in showRouteSummary. A path
                        // without traffic lights reads "没有红绿灯".
                        int dis = (int) dp.getDistance();
                        String disFormat = "";
                        if (1000 > dis) {
                            disFormat = dis + "米";
                        } else if (1000 <= dis) {
                            String distanceStr = String.format("%.1f", dis / 1000d);
                            disFormat = distanceStr + "公里";
                        }

                        String ds = "";
                        if (dp.getTotalTrafficlights() > 0) {
                            ds += dp.getTotalTrafficlights() + "个";
                        } else {
                            ds += "没有";
                        }

                        ds += "红绿灯\n";

                        // The duration is in seconds. For example, 5400 s is 90 minutes and reads
                        // "1小时30分钟".
                        long dur = dp.getDuration() / 60;
                        if (dur >= 60) {
                            long h = dur / 60;
                            long m = dur % 60;
                            ds += h + "小时" + m + "分钟"; //将时分返回
                        } else {
                            ds += dur + "分钟";
                        }

                        LinearLayout tab = new LinearLayout(getActivity());//需要实现点击事件，使用LinearLayout
                        tab.setOrientation(LinearLayout.VERTICAL);
                        tab.setBackgroundResource(R.drawable.bg_btn_poi_selector);
                        tab.setGravity(Gravity.CENTER);

                        final TextView textDis = new TextView(getActivity());
                        textDis.setTextSize(14);
                        textDis.setGravity(Gravity.CENTER);
                        textDis.setText(disFormat);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                            textDis.setTextAppearance(android.R.style.TextAppearance_DeviceDefault_Medium);
                        else
                            textDis.setTextAppearance(getActivity(), android.R.style.TextAppearance_DeviceDefault_Medium);
                        textDis.setTextColor(viewBinding.getRoot().getContext().getResources().getColor(R.color.ad_prefix_black));


                        final TextView textTime = new TextView(getActivity());
                        textTime.setText(ds);
                        textTime.setTextSize(14);
                        textTime.setGravity(Gravity.CENTER);
                        textTime.setTextColor(viewBinding.getRoot().getContext().getResources().getColor(R.color.ad_prefix_black));

                        final int position = k;
                        tab.setOnClickListener(v -> {
                            //点击选中， 更改样式，调用drawDrivePath 重绘路线

                            for (int j = 0; j < viewBinding.y.c.getChildCount(); j++) {
                                // Within each tab, this tab's two texts turn primary and every
                                // other TextView gets its background reset and its text turned
                                // black. drawDrivePath then clears the map, so only the clicked
                                // path stays drawn.
                                if (viewBinding.y.c.getChildAt(j) instanceof LinearLayout) {
                                    LinearLayout ll = (LinearLayout) viewBinding.y.c.getChildAt(j);
                                    if (ll != null) {
                                        for (int n = 0; n < ll.getChildCount(); n++) {
                                            if (textDis.equals(ll.getChildAt(n))) {
                                                textDis.setTextColor(viewBinding.getRoot().getContext().getResources().getColor(R.color.textPrimary));
                                            } else if (textTime.equals(ll.getChildAt(n))) {
                                                textTime.setTextColor(viewBinding.getRoot().getContext().getResources().getColor(R.color.textPrimary));
                                            } else if (ll.getChildAt(n) instanceof TextView) {

                                                ll.getChildAt(n).setBackgroundResource(R.drawable.bg_btn_poi_selector);
                                                ((TextView) ll.getChildAt(n)).setTextColor(viewBinding.getRoot().getContext().getResources().getColor(R.color.ad_prefix_black));
                                            }
                                        }
                                    }
                                }
                            }

                            drawDrivePath(dp, driveRouteResult.getStartPos(), driveRouteResult.getTargetPos());
                            driveMode = position + 12;
                            List<String> steps = new ArrayList<>();
                            if (dp.getSteps() != null && !dp.getSteps().isEmpty()) {
                                for (DriveStep step : dp.getSteps()) {
                                    steps.add(step.getInstruction());
                                }
                            }
                            showRouteSteps(steps);
                        });


                        // AppBarLayout.LayoutParams extends LinearLayout.LayoutParams. A width of
                        // 0 with weight 1 gives every tab an equal share of the row.
                        LinearLayout.LayoutParams layoutParams = new AppBarLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                        layoutParams.weight = 1;

                        tab.addView(textDis);
                        tab.addView(textTime);
                        viewBinding.y.c.addView(tab, layoutParams);

                    }

                    viewBinding.y.c.setVisibility(View.VISIBLE);
                    viewBinding.y.b.setVisibility(View.GONE);

                    // The first tab is coloured as selected because path 0 is the one drawn below
                    // by default.
                    LinearLayout firstTab = (LinearLayout) viewBinding.y.c.getChildAt(0);
                    for (int j = 0; j < firstTab.getChildCount(); j++) {
                        TextView tv = (TextView) firstTab.getChildAt(j);
                        tv.setTextColor(getActivity().getResources().getColor(R.color.textPrimary));
                    }

                    //默认显示第一条
                    final DrivePath drivePath = driveRouteResult.getPaths().get(0);
                    drawDrivePath(drivePath, driveRouteResult.getStartPos(), driveRouteResult.getTargetPos());

                    List<String> paths = new ArrayList<>();
                    if (drivePath.getSteps() != null && !drivePath.getSteps().isEmpty()) {
                        for (DriveStep step : drivePath.getSteps()) {
                            paths.add(step.getInstruction());
                        }
                    }
                    showRouteSteps(paths);
                }else if(driveRouteResult.getPaths().size()==1){

                    final DrivePath drivePath = driveRouteResult.getPaths().get(0);
                    drawDrivePath(drivePath, driveRouteResult.getStartPos(), driveRouteResult.getTargetPos());
                    showRouteSummary((int) drivePath.getDistance(), (int) drivePath.getDuration() / 60);

                    List<String> paths = new ArrayList<>();
                    if (drivePath.getSteps() != null && !drivePath.getSteps().isEmpty()) {
                        for (DriveStep step : drivePath.getSteps()) {
                            paths.add(step.getInstruction());
                        }
                    }
                    showRouteSteps(paths);
                }
            }
        } else {
            onMessage("无搜索结果");
        }
        hideProgress();
    }

    // 画路线
    private void drawDrivePath(DrivePath drivePath, LatLonPoint start, LatLonPoint end) {
        // Clearing the map also removes the location marker and earlier overlays, so only one
        // drive path is drawn at a time. The colourful line is turned on only when the API level
        // is above N_MR1 (25).
        aMap.clear();// 清理地图上的所有覆盖物

        driveRouteOverlay = new DrivingRouteOverlay(
                getActivity(), aMap, drivePath,
                start,
                end, null);
        driveRouteOverlay.setNodeIconVisibility(false);
        driveRouteOverlay.setIsColorfulline(Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1);
        driveRouteOverlay.removeFromMap();
        driveRouteOverlay.addToMap();
        driveRouteOverlay.zoomToSpan();

    }

    //步行路线搜索回调
    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
        // The map is cleared and the controls are shown before the code is checked, so a failed
        // search leaves an empty map and a message. Only the first path is drawn and listed.
        aMap.clear();

        viewBinding.s.setVisibility(View.VISIBLE);
        viewBinding.l.setVisibility(View.VISIBLE);
        viewBinding.m.setVisibility(View.VISIBLE);
        viewBinding.f.setVisibility(View.VISIBLE);

        if (i == AMapException.CODE_AMAP_SUCCESS) {
            if (walkRouteResult != null && walkRouteResult.getPaths() != null) {

                viewBinding.y.d.getLayoutParams().height = DensityUtil.dp2px(130);
                bottomSheet.setPeekHeight(DensityUtil.dp2px(peekHeight));

                if (walkRouteResult.getPaths().size() > 0) {
                    final WalkPath walkPath = walkRouteResult.getPaths().get(0);
                    WalkRouteOverlay walkRouteOverlay = new WalkRouteOverlay(
                            getActivity(), aMap, walkPath,
                            walkRouteResult.getStartPos(),
                            walkRouteResult.getTargetPos());
                    walkRouteOverlay.setNodeIconVisibility(false);
                    walkRouteOverlay.removeFromMap();
                    walkRouteOverlay.addToMap();
                    walkRouteOverlay.zoomToSpan();

                    showRouteSummary((int) walkPath.getDistance(), (int) walkPath.getDuration() / 60);

                    List<String> paths = new ArrayList<>();
                    if (walkPath.getSteps() != null && !walkPath.getSteps().isEmpty()) {
                        for (WalkStep step : walkPath.getSteps()) {
                            paths.add(step.getInstruction());
                        }
                    }
                    showRouteSteps(paths);
                }
            }
        } else {
            onMessage("无搜索结果");
        }
        hideProgress();
    }

    //骑行路线搜索回调
    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
        // Same flow as the walk callback, but with a shorter sheet header of 100 dp. Only the
        // first ride path is used.
        aMap.clear();
        viewBinding.s.setVisibility(View.VISIBLE);
        viewBinding.l.setVisibility(View.VISIBLE);
        viewBinding.m.setVisibility(View.VISIBLE);
        viewBinding.f.setVisibility(View.VISIBLE);
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            if (rideRouteResult != null && rideRouteResult.getPaths() != null) {

                viewBinding.y.d.getLayoutParams().height = DensityUtil.dp2px(100);
                // The ride sheet is 30 smaller: 132 - 30 = 102 is passed to dp2px.
                bottomSheet.setPeekHeight(DensityUtil.dp2px(peekHeight - 30));

                if (rideRouteResult.getPaths().size() > 0) {
                    final RidePath ridePath = rideRouteResult.getPaths()
                            .get(0);
                    RideRouteOverlay rideRouteOverlay = new RideRouteOverlay(
                            getActivity(), aMap, ridePath,
                            rideRouteResult.getStartPos(),
                            rideRouteResult.getTargetPos());
                    rideRouteOverlay.setNodeIconVisibility(false);
                    rideRouteOverlay.removeFromMap();
                    rideRouteOverlay.addToMap();
                    rideRouteOverlay.zoomToSpan();

                    showRouteSummary((int) ridePath.getDistance(), (int) ridePath.getDuration() / 60);

                    List<String> paths = new ArrayList<>();
                    if (ridePath.getSteps() != null && !ridePath.getSteps().isEmpty()) {
                        for (RideStep step : ridePath.getSteps()) {
                            paths.add(step.getInstruction());
                        }
                    }
                    showRouteSteps(paths);
                }
            }
        } else {
            onMessage("无搜索结果");
        }
        hideProgress();

    }

    /**
     * Called by the host. It turns the location layer off and then destroys viewBinding.n, after
     * which the map must not be used.
     */
    public void releaseMap() {
        if (aMap != null) {
            aMap.setMyLocationEnabled(false);
        }
        if (viewBinding.n != null) {
            viewBinding.n.onDestroy();
        }
    }

    /**
     * 显示所有计算出的路线
     */
    private void showNaviRoutes(AMapCalcRouteResult result) {
        // The engine's paths are keyed by route id, and the result's id array sets the tab order.
        // For example, with ids [A, B, C], tabs 0 to 2 are built with separators after tabs 0 and
        // 1, and all three routes are drawn. In every case tab 0 is highlighted and its guide is
        // listed.
        routeOverlays.clear();
        //获取驾车导航路线的Path集合
        HashMap<Integer, AMapNaviPath> paths = naviEngine.getNaviPaths();
        //如果路线路线查询返回结果失败或者没有任何路线，返回
        if(paths == null || paths.size() == 0){
            onMessage("无搜索线路");
            return;
        }

        int[] routeID = routeIds = result.getRouteid();
        if (paths.size() > 1){
            viewBinding.y.c.removeAllViews();
            viewBinding.y.c.setVisibility(View.VISIBLE);
            viewBinding.y.b.setVisibility(View.GONE);
            for (int i=0;i<routeID.length;i++){
                AMapNaviPath naviPath =  paths.get(routeID[i]);
                addRouteTab(i,naviPath,i < routeID.length-1 );

                int id =  routeID[i];
                drawNaviRoute(id, naviPath);
            }
        }else if (paths.size() == 1) {
            AMapNaviPath naviPath =  paths.get(routeID[0]);
            // A single route has no tabs, so its length and its time converted to minutes go to
            // the summary instead.
            showRouteSummary(naviPath.getAllLength(),naviPath.getAllTime()/60); //设置汇总信息

            drawNaviRoute(routeID[0], naviPath);//绘制驾车路线

        }
        highlightRoute(0); //默认高亮第一条
        AMapNaviPath path =  paths.get(routeID[0]);
        showRouteGuide(path);
        bottomSheet.setPeekHeight(DensityUtil.dp2px(peekHeight));
    }

    /**
     * 显示路线标签页
     *
     * @param position     路线索引
     * @param path         路线
     * @param needDisplay  是否在标签后添加分隔线
     */
    private void addRouteTab(int position, AMapNaviPath path,boolean needDisplay) {
        // Tab 0 starts in the primary colour. A click recolours the tabs, highlights the route at
        // this position and lists this path's guide. The separator is a plain View, so the
        // TextView check skips it.
        TextView tv = new TextView(getActivity());
        tv.setText(buildRouteLabel(path));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,13);

        tv.setTextColor(position != 0 ? Color.parseColor("#666666") : getResources().getColor(R.color.colorPrimary));
        tv.setLineSpacing(DensityUtil.dp2px(1.5f), 1);
        tv.setBackgroundResource(R.drawable.bg_btn_poi_selector);
        tv.setGravity(Gravity.CENTER);
        tv.setOnClickListener(v -> {
                for (int i = 0; i < viewBinding.y.c.getChildCount(); i++) {
                    if (tv.equals(viewBinding.y.c.getChildAt(i))) {
                        tv.setTextColor(getResources().getColor(R.color.colorPrimary));
                    } else {
                        if (  viewBinding.y.c.getChildAt(i) instanceof TextView) {
                            ( (TextView)  viewBinding.y.c.getChildAt(i)).setTextColor(Color.parseColor("#666666"));
                        }
                    }
                }
                highlightRoute(position);
                showRouteGuide(path);
        });

        LinearLayout.LayoutParams params = new AppBarLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        params.weight = 1;
        viewBinding.y.c.addView(tv, params);

        if (needDisplay) {
            View lineView = new View(getActivity());
            lineView.setBackgroundColor(Color.parseColor("#F2F2F2"));
            LinearLayout.LayoutParams lineParam = new AppBarLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT);
            viewBinding.y.c.addView(lineView, lineParam);
        }
    }

    /**
     * 构造路线 Label
     *
     * @param path 路线
     * @return  按照顺序返回 总时间 换行 总距离 换行 红绿灯 换行 高速费
     */
    private SpannableString buildRouteLabel(AMapNaviPath path) {
        // The time is in whole minutes, with 0 raised to 1, so a route under 60 s reads "1分钟". For
        // example, 3700 s is 61 minutes and reads "1小时1分钟". The light-count and toll lines are
        // added only when above zero. The 18 dip bold span covers the time text and its newline.
        long time = path.getAllTime()/60;
        if (time==0){
            time=1;
        }
        String timeText = "";
        if ( time >= 60) {
            long h = time / 60;
            long m =  time % 60;
            timeText += h + "小时" + m + "分钟\n"; //将时分返回
        } else {
            timeText = time + "分钟\n";
        }

        String s = timeText;
        int allLength = path.getAllLength();
        if (1000 > allLength) {
            s += allLength + "米";
        } else if (1000 <= allLength) {
            s += String.format("%.1f", allLength / 1000d) + "公里" ;
        }
        int trafficLightNum = path.getTrafficLightCount();
        if(trafficLightNum >0 ) {
            s += "\n"+path.getTrafficLightCount() + "个红绿灯";
        }

        int tollCost = path.getTollCost();
        if(tollCost > 0){
            s +="\n"+ "收费"+tollCost+"元";
        }

        SpannableString text = new SpannableString(s);
        text.setSpan(new AbsoluteSizeSpan(18, true), 0, timeText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);    //设置标题大小
        text.setSpan(new StyleSpan(Typeface.BOLD), 0, timeText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);    //设置标题为加粗效果
        return text;
    }

    /**
     * 显示路线引导信息
     *
     * @param path 路线
     */
    private void showRouteGuide(AMapNaviPath path) {
        // Segment descriptions are added group by group, in order. A null guide list returns early
        // and leaves the previous steps listed.
        List<String> paths = new ArrayList<>();
        List<AMapNaviRouteGuideGroup> guides = path.getNaviGuideList();
        if(guides == null ) {
            return;
        }
        for (AMapNaviRouteGuideGroup guide : guides) {
            List<AMapNaviRouteGuideSegment> segments = guide.getSegments();
            for (AMapNaviRouteGuideSegment segment : segments) {
                paths.add(segment.getDescription());
            }
        }
        showRouteSteps(paths);
    }

    /**
     * 绘制驾车路线
     *
     * @param routeId   路线id
     * @param path      路线
     */
    private void drawNaviRoute(int routeId, AMapNaviPath path) {
        // Every call replaces naviRouteOverlay and re-fits the camera, so after the loop in
        // showNaviRoutes the view fits the last route drawn.
        viewBinding.s.setVisibility(View.VISIBLE);
        viewBinding.l.setVisibility(View.VISIBLE);
        viewBinding.m.setVisibility(View.VISIBLE);
        viewBinding.f.setVisibility(View.VISIBLE);
        //绘制一条驾车导航路线
        naviRouteOverlay = new RouteOverLay(aMap, path, getContext());
        naviRouteOverlay.setTrafficLine(true);
        naviRouteOverlay.setLightsVisible(true); //设置绘制红绿灯
       naviRouteOverlay.addToMap();
        //缩放视野至路径完整展示
        naviRouteOverlay.zoomToSpan(
                DensityUtil.dp2px(80), DensityUtil.dp2px(80), DensityUtil.dp2px(180), DensityUtil.dp2px(120), path);
        // Keyed by route id; highlightRoute looks overlays up by the id of the tab's route.
        routeOverlays.put(routeId, naviRouteOverlay);
    }

    /**
     * 高亮路线
     *
     * @param position 路线在已绘制路线中的索引
     */
    private void highlightRoute(int position) {
        // Position i is tab i, the route routeIds[i] whose steps are shown.
        int routeID = routeIds[position];
        //高亮驾车导航路线
        for (int i = 0; i < routeOverlays.size(); i++) {
            // Every stored overlay is first faded to 0.28 transparency. The chosen one is then
            // made fully opaque and raised by zIndexCounter: with a counter of 1 it gets z 1 and
            // the next pick gets 2. The engine is then told to use the same route id.
            int id =  routeOverlays.keyAt(i);
            routeOverlays.get(id).setTransparency(0.28f);
        }
        RouteOverLay routeOverlay =  routeOverlays.get(routeID);
        if (routeOverlay != null) {
            routeOverlay.setTransparency(1f);
            routeOverlay.setZindex(zIndexCounter++);
        }
        //选择多路线中的某一条路线
        naviEngine.selectRouteId(routeID);
    }


    @Override
    public void onDestroyView() {
        // The listener is removed and navigation stopped here. The engine itself is released on
        // the next searchRoute call.
        super.onDestroyView();

        if (naviEngine != null) {
            naviEngine.removeAMapNaviListener(naviListener);
            naviEngine.stopNavi();
        }
    }

}
