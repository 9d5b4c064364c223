/*
 * Runs the main map screen on the AMap SDK. It wires the map, bottom sheet and button listeners,
 * tracks the device position, and turns long presses, POI taps and marker taps into a selected
 * PoiBean that MainActivity shows in a popup. Location fixes flow from AMapLocationClient into
 * applyLocation, which updates the shared MyApplication.currentPoi and AppStorage, recenters the
 * camera on the first fix or after the locate button, and asks PoiSearcher for a reverse geocode.
 * PoiSearcher results come back through setSearchResult and onShowData, where a tag string decides
 * how they are used. The map view gets the fragment's lifecycle calls forwarded to it.
 */
package com.zalvevex.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.IndoorBuildingInfo;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;
import com.zalvevex.MyApplication;
import com.zalvevex.R;
import com.zalvevex.data.AppStorage;
import com.zalvevex.data.MapSettings;
import com.zalvevex.data.PoiFavorites;
import com.zalvevex.data.PoiSearcher;
import com.zalvevex.activity.MainActivity;
import com.zalvevex.activity.MyAmapRouteActivity;
import com.zalvevex.activity.NearSearchActivity;
import com.zalvevex.activity.RouteActivity;
import com.zalvevex.activity.ScenicActivity;
import com.zalvevex.activity.SelectPoiActivity;
import com.zalvevex.activity.SubwayBusWebViewActivity;
import com.zalvevex.adapter.FloorAdapter;
import com.zalvevex.adapter.NavigationHistoryAdapter;
import com.zalvevex.base.BaseFragment;
import com.zalvevex.event.NaviStateEvent;
import com.zalvevex.databinding.FragmentMapBinding;
import com.zalvevex.search2.PoiResultCallback;
import com.zalvevex.model.NavigationType;
import com.zalvevex.model.NearBean;
import com.zalvevex.model.PoiBean;
import com.zalvevex.model.RouteHistoryBean;
import com.zalvevex.model.SearchType;
import com.zalvevex.model.TypePoi;
import com.zalvevex.utils.AppConfig;
import com.zalvevex.utils.CompassHelper;
import com.zalvevex.utils.DebugConfig;
import com.zalvevex.utils.KeyboardUtils;
import com.viewstreetvr.net.net.event.RefreshLocInfoEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;

public class MapFragment extends BaseFragment<FragmentMapBinding>
        implements View.OnClickListener, AdapterView.OnItemClickListener, AMap.OnCameraChangeListener, AMap.OnIndoorBuildingActiveListener
        , AMap.OnMapClickListener, AMap.OnMapLoadedListener, AMap.OnMapLongClickListener, AMap.OnMarkerClickListener, AMap.OnMyLocationChangeListener, AMap.OnPOIClickListener
        , PoiResultCallback {

    /**
     * Map controller taken from the map view in initMap; many methods call it without a null
     * check, so they rely on initView having run.
     */
    private AMap aMap;
    /**
     * Created on the first startLocation call. onLocateClick and onResume treat null as "location
     * was never started".
     */
    private MyLocationStyle myLocationStyle;
    private AMapLocationClient locationClient;
    /**
     * Options for the location client, built once together with locationClient in startLocation.
     */
    private AMapLocationClientOption locationOption = null;
    /**
     * Latest list passed in through setSearchResult; onShowData reads either its first entry or
     * the whole list, depending on the tag.
     */
    private List<PoiBean> searchResults;
    /**
     * Public, so the sheet can be driven from outside this fragment as well as by the handlers
     * here.
     */
    public BottomSheetBehavior bottomSheetBehavior;
    /**
     * True until the first usable fix has moved the camera and called
     * MainActivity.firstLocationComplete.
     */
    private boolean firstLocation = true;
    /**
     * Set by onLocateClick so that the next usable fix recenters the camera like the first one
     * did; applyLocation clears it again.
     */
    private boolean relocating = false;
    /**
     * Point shown in the popup. A long press, POI tap or marker tap replaces it with a new object.
     * The "clickMap" reverse geocode fills in its address.
     */
    private PoiBean selectedPoi;
    /**
     * Markers for search results and the selected point; clearPoiMarkers removes them from the map
     * and empties the list.
     */
    private List<Marker> poiMarkers = new ArrayList<>();
    /**
     * Markers for saved favorites, removed and rebuilt as a whole by refreshGradeMarkers.
     */
    private List<Marker> gradeMarkers = new ArrayList<>();
    /**
     * Own marker for the device position, replaced on each recentering fix and rotated by compass
     * readings. It has no title, so onMarkerClick ignores it.
     */
    Marker locationMarker;
    private PoiSearcher poiSearcher;
    private PoiFavorites poiFavorites;
    private boolean mapInitialized = false;
    private MainActivity mainActivity;
    int locateClickCount = 0;
    private CompassHelper compassHelper;
    /**
     * Created by the first refreshNavigationHistory call and reused by later calls.
     */
    private NavigationHistoryAdapter navigationHistoryAdapter;

    public static MapFragment newInstance() {
        return new MapFragment();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_map;
    }

    /**
     * The map view keeps its own state, so the bundle must be handed to it as well as to the
     * fragment.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        viewBinding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The base class call comes first because the binding it provides is used on the next
        // line.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        viewBinding.mapView.onCreate(savedInstanceState);
        // The cast throws if the host is not a MainActivity; many handlers below call into it.
        mainActivity = ((MainActivity) getActivity());
        return view;
    }

    @Override
    protected void initView() {
        // One listener, onClick, serves all these views and tells them apart by view id.
        viewBinding.goHome.setOnClickListener(this);
        viewBinding.goCompany.setOnClickListener(this);
        viewBinding.ivLocation.setOnClickListener(this);
        viewBinding.listFloors.setOnItemClickListener(this);
        viewBinding.ivTraffic.setOnClickListener(this);
        viewBinding.ivSubway.setOnClickListener(this);
        viewBinding.ivDrawer.setOnClickListener(this);
        viewBinding.searchCard.setOnClickListener(this);
        viewBinding.ivBus.setOnClickListener(this);
        viewBinding.tvBus.setOnClickListener(this);
        viewBinding.tvZoomIn.setOnClickListener(this);
        viewBinding.tvZoomOut.setOnClickListener(this);
        viewBinding.goRadar.setOnClickListener(this);
        viewBinding.llGoRoute.setOnClickListener(this);
        viewBinding.fabLine.setOnClickListener(this);

        viewBinding.bottomLayout.llBottomMore.setOnClickListener(this);
        viewBinding.bottomLayout.bottom1.setOnClickListener(this);
        viewBinding.bottomLayout.bottom2.setOnClickListener(this);
        viewBinding.bottomLayout.bottom3.setOnClickListener(this);
        viewBinding.bottomLayout.bottom4.setOnClickListener(this);
        viewBinding.bottomLayout.bottom5.setOnClickListener(this);
        viewBinding.bottomLayout.imageGuonei.setOnClickListener(this);
        viewBinding.bottomLayout.imageGuowai.setOnClickListener(this);
        viewBinding.bottomLayout.imageVR.setOnClickListener(this);
        // With no notice, the strip is made INVISIBLE rather than GONE, so it keeps its space in
        // the layout.
        viewBinding.llAd.setVisibility(com.yingyongduoduo.ad.config.AdConfig.isShowNotice() ? View.VISIBLE : View.INVISIBLE);
        viewBinding.tvAdText.setText(com.yingyongduoduo.ad.config.AdConfig.getNoticeText(getActivity()));

        // The scenic section is hidden when the channel metadata value contains the given channel
        // name.
        viewBinding.bottomLayout.llScenic.setVisibility(AppConfig.getMetaData("UMENG_CHANNEL").contains("huawei") ? View.GONE : View.VISIBLE);

        bottomSheetBehavior = BottomSheetBehavior.from(viewBinding.layoutBottomSheet);
        // The sheet starts collapsed; the layout listener below hides it a few seconds later.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // The search option bar shows while the sheet is dragging, settling, hidden or
                // collapsed. It is removed only once the sheet rests in another state, such as
                // expanded.
                if (newState == BottomSheetBehavior.STATE_DRAGGING ||
                        newState == BottomSheetBehavior.STATE_HIDDEN ||
                        newState == BottomSheetBehavior.STATE_SETTLING ||
                        newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    viewBinding.bottomSearchOption.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.bottomSearchOption.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // Between hidden (-1) and collapsed (0) the bar follows the sheet: translation is
                // -H × (1 + offset) for bar height H. So -1 gives 0, -0.5 gives -H/2, and 0 lifts
                // it by its full height. Positive offsets, while the sheet expands, leave the last
                // value in place.
                if (-1.0f <= slideOffset && 0.0f >= slideOffset) {//只在该区间内平移
                    float translationY = -getResources().getDimension(R.dimen.bottom_search_option_height)
                            * (1.0f + slideOffset);
                    viewBinding.bottomSearchOption.setTranslationY(translationY);
                }
            }
        });

        viewBinding.layoutBottomSheet.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first call so the hide is scheduled once, not after every
                // relayout.
                viewBinding.layoutBottomSheet.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // 3000 ms after the first layout pass the sheet is hidden, whatever state it is in
                // by then.
                viewBinding.layoutBottomSheet.postDelayed(new Runnable() {
                    public void run() {// 延迟 3 秒自动隐藏底栏
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    }
                }, 3000);
            }
        });

        // Compass readings turn the own-location marker against the azimuth: 90° gives a rotate
        // angle of -90. Readings are ignored while no visible marker exists. onResume starts
        // listening; onPause and onDestroyView stop it.
        compassHelper = new CompassHelper(getActivity());
        compassHelper.setAzimuthListener(new CompassHelper.AzimuthListener() {
            @Override
            public void onNewAzimuth(float azimuthDegrees) {
                if (locationMarker != null && locationMarker.isVisible()) {
                    locationMarker.setRotateAngle(-azimuthDegrees);
                }
            }
        });
        // The map is set up after the view listeners; it registers this fragment for the map
        // callbacks.
        initMap();
    }

    /**
     * Takes the map controller from the view, creates the search and favorites helpers that later
     * callbacks use, and registers this fragment for every map callback it implements.
     */
    private void initMap() {
        aMap = viewBinding.mapView.getMap();
        poiSearcher = new PoiSearcher(getActivity());
        poiFavorites = new PoiFavorites(getActivity());
        aMap.setOnMapClickListener(this);
        aMap.setOnMapLongClickListener(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnPOIClickListener(this);
        aMap.setOnMapLoadedListener(this);
        aMap.setOnCameraChangeListener(this);
        // With indoor maps on, the map reports active buildings to OnIndoorBuilding, which drives
        // the floor list.
        aMap.showIndoorMap(true);
        aMap.setOnMyLocationChangeListener(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示
        aMap.setOnIndoorBuildingActiveListener(this);//设置室内地图激活监听
    }

    /**
     * The unused View parameter lets this be used as a click listener method reference.
     */
    private void openRouteLine(View view) {
        mainActivity.routeLine();
    }

    /**
     * A view holds one click listener, so whichever of this and setRouteNavigationClick runs last
     * decides what the route button does.
     */
    public void setRouteLineClick() {
        viewBinding.ivRoute.setOnClickListener(this::openRouteLine);
    }

    private void routeNavigationClick(PoiBean poi, int navigationType, View view) {
        mainActivity.routeNavigation(poi, navigationType);
    }

    public void setRouteNavigationClick(PoiBean poi, int navigationType) {
        // The lambda captures poi and navigationType, so later clicks use these values until the
        // listener is replaced.
        viewBinding.ivRoute.setOnClickListener((view) -> routeNavigationClick(poi, navigationType, view));
    }

    /**
     * Reloads navigation history from AppStorage. The first call builds the adapter, its delete
     * and click handlers, and the list's layout manager and divider. Later calls only swap the
     * items, so the divider is added once. If loading throws on the first call, the adapter stays
     * null and the empty text shows.
     */
    private void refreshNavigationHistory() {
        try {
            LinkedList<RouteHistoryBean> items = AppStorage.getNavigationHistory();
            if (navigationHistoryAdapter == null) {
                navigationHistoryAdapter = new NavigationHistoryAdapter(getActivity(), items);
                navigationHistoryAdapter.setOnRouteHistoryDeleteListener(new NavigationHistoryAdapter.OnRouteHistoryDeleteListener() {
                    @Override
                    public void onRouteHistoryDeleted(RouteHistoryBean bean) {
                        try {
                            AppStorage.removeNavigationHistory(bean);
                            Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                            // Reloads the stored list after the delete; the adapter now exists, so
                            // this takes the update branch.
                            refreshNavigationHistory();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                navigationHistoryAdapter.setItemClickListener((pos) -> {
                    startHistoryNavigation(pos);
                });
                viewBinding.bottomLayout.rvHistory.setAdapter(navigationHistoryAdapter);
                viewBinding.bottomLayout.rvHistory.setLayoutManager(new LinearLayoutManager(getActivity()));
                viewBinding.bottomLayout.rvHistory.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
            } else {
                navigationHistoryAdapter.setItems(items, true);
                navigationHistoryAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The empty text shows when there is no adapter or the adapter has zero items.
        viewBinding.bottomLayout.tvNoHistory.setVisibility(navigationHistoryAdapter == null || navigationHistoryAdapter.getItemCount() <= 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * pos indexes the adapter's current items. The stored start and end are copied into fresh
     * PoiBeans, so navigation starts from the recorded start, not from the current position.
     */
    private void startHistoryNavigation(int pos) {
        RouteHistoryBean item = (RouteHistoryBean) navigationHistoryAdapter.getItems().get(pos);
        PoiBean start = new PoiBean();
        start.setName(item.getNameStart());
        start.setLatitude(item.getLatStart());
        start.setLongitude(item.getLngStart());
        PoiBean end = new PoiBean();
        end.setName(item.getNameEnd());
        end.setLatitude(item.getLatEnd());
        end.setLongitude(item.getLngEnd());
        startNavigation(start, end);
    }

    @Override
    public void onDestroyView() {
        // Location display and the location client are shut down before the map view is destroyed.
        // All of these calls come before super.onDestroyView.
        if (aMap != null) {
            aMap.setMyLocationEnabled(false);
        }
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        viewBinding.mapView.onDestroy();
        if (poiFavorites != null) {
            poiFavorites.release();
        }
        super.onDestroyView();
        compassHelper.stop();
    }

    @Override
    public void onResume() {
        // The map view is resumed first. If location was started, the location style colours and
        // icon are reapplied.
        viewBinding.mapView.onResume();
        if (myLocationStyle != null) {
            myLocationStyle.radiusFillColor(android.graphics.Color.argb(50, 0, 0, 180));
            myLocationStyle.strokeColor(android.graphics.Color.argb(50, 0, 0, 255));
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                    .fromResource(R.drawable.map_location_marker));
            aMap.setMyLocationStyle(myLocationStyle);
        }
        // History and map settings are reread on every resume, so stored changes show up.
        refreshNavigationHistory();
        applyMapSettings();
        super.onResume();
        compassHelper.start();
    }

    @Override
    public void onPause() {
        viewBinding.mapView.onPause();
        super.onPause();
        compassHelper.stop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only results with code 999 that carry extras. A single "poi" wins over the
        // "poiAll" list.
        if (999 == resultCode && data != null && data.getExtras() != null) {
            //搜索结果覆盖物
            List<PoiBean> poiAll = data.getExtras().getParcelableArrayList("poiAll");
            //搜索的单个poi结果，则移动到中心
            PoiBean poi = data.getExtras().getParcelable("poi");
            // Bundle.getInt gives 0 when "position" is missing; the value must lie within poiAll.
            int poiPosition = data.getExtras().getInt("position");
            if (poi != null) {
                // Bus and subway lines go to onCustomEvent and close the popup instead of being
                // placed on the map.
                if (poi.getTypePoi() == TypePoi.BUS_LINE || poi.getTypePoi() == TypePoi.SUBWAY_LINE) {
                    onCustomEvent(poi.getCity(), poi.getUid());//自定义事件
                    ((MainActivity) getActivity()).showPoiLayout(null, -1);//隐藏弹出界面
                } else {
                    selectedPoi = poi;
                    showSelectedPoi(poi, true);
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(selectedPoi.getLatitude(), selectedPoi.getLongitude())));
                }
            } else if (poiAll != null && !poiAll.isEmpty()) {
                // Only the entry at poiPosition is drawn; the rest of the list gets no markers.
                clearPoiMarkers();
                selectedPoi = poiAll.get(poiPosition);
                showSelectedPoi(selectedPoi, true);
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(selectedPoi.getLatitude(), selectedPoi.getLongitude())));
            }
        }
    }

    /**
     * On the first call, sets up the blue-dot style and the location client; every call starts a
     * location request. The client is configured for a single fix per start, which goes to
     * locationListener. Afterwards it checks GPS separately and shows a tip if the GPS provider is
     * off.
     */
    public void startLocation() {
        if (myLocationStyle == null) {
            myLocationStyle = new MyLocationStyle(); // 初始化定位蓝点样式类
            // The blue-dot interval is 10 × 60 × 1000 = 600000 ms, separate from the client's
            // 60000 ms interval below.
            myLocationStyle.interval(10 * 60 * 1000); // 设置定位间隔，单位为毫秒。
            // In this mode the dot follows the device without moving the camera; applyLocation
            // does the recentering itself.
            myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
            myLocationStyle.radiusFillColor(android.graphics.Color.argb(50, 0, 0, 180));
            myLocationStyle.strokeColor(android.graphics.Color.argb(50, 0, 0, 255));
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                    .fromResource(R.drawable.map_location_marker));
            aMap.setMyLocationStyle(myLocationStyle);
        }

        try {
            if (locationClient == null) {
                // requireActivity throws when detached. Any exception in this block is only
                // printed, which leaves location off.
                locationClient = new AMapLocationClient(requireActivity());
                //初始化AMapLocationClientOption对象
                locationOption = new AMapLocationClientOption();
                // 设置定位监听
                locationClient.setLocationListener(locationListener);
                //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
                locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置定位间隔,单位毫秒
                locationOption.setInterval(60 * 1000);
                //设置定位一次
                locationOption.setOnceLocation(true);
                //设置返回地址信息
                locationOption.setNeedAddress(true);
                //关闭Wifi开关
                locationOption.setWifiScan(false);
                locationOption.setNoLocReqCgiEnable(false);
                //开启传感器
                locationOption.setSensorEnable(true);
                //给定位客户端对象设置定位参数
                locationClient.setLocationOption(locationOption);
            }
            locationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The GPS check runs even if starting the client failed. A disabled provider produces only
        // a message.
        try {
            LocationManager locationManager = (LocationManager) requireActivity().getSystemService(Context.LOCATION_SERVICE);
            boolean ok = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (!ok) {
                onMessage(getResources().getString(R.string.gps_close_tips));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Kept as a field so the client is given one listener instance; it forwards each result to
     * onLocationResult.
     */
    private AMapLocationListener locationListener = mapLocation -> MapFragment.this.onLocationResult(mapLocation);

    /**
     * Only successful results reach applyLocation; a null result or an error code is dropped
     * without calling stopLocation.
     */
    private void onLocationResult(AMapLocation mapLocation) {
        if (mapLocation != null) {
            if (mapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                applyLocation(mapLocation);
            }
        }
    }

    private void applyLocation(AMapLocation mapLocation) {
        if (mapLocation != null) {
            // Coordinates are written to the shared currentPoi on every successful fix, before the
            // zero checks below.
            MyApplication.currentPoi.setLongitude(mapLocation.getLongitude());
            MyApplication.currentPoi.setLatitude(mapLocation.getLatitude());
            MyApplication.currentPoi.setName("我的位置");
            MyApplication.currentPoi.setAltitude(mapLocation.getAltitude());
            MyApplication.currentPoi.setAccuracy(mapLocation.getAccuracy());
            String city = mapLocation.getCity();
            // Address and city code are taken only when the fix includes a city.
            if (!TextUtils.isEmpty(city)) {
                String cityCode = mapLocation.getAdCode();
                String addr = mapLocation.getAddress();
                if (!TextUtils.isEmpty(addr)) {
                    MyApplication.currentPoi.setAddress(addr);
                    EventBus.getDefault().post(new RefreshLocInfoEvent().setAddress(addr));
                }

                if (!TextUtils.isEmpty(cityCode)) {
                    // Codes of four characters or more are cut to the first four, e.g. "123456"
                    // becomes "1234"; shorter codes are stored as they are.
                    if (cityCode.length() >= 4) {
                        cityCode = cityCode.substring(0, 4);
                    }
                    MyApplication.currentPoi.setAdcode(cityCode);
                    AppStorage.setCityCode(cityCode);
                }

                MyApplication.currentPoi.setCity(city);
                AppStorage.setCity(city);
            }
            // Falls back to the last stored coordinates when a value is 0 or Double.MIN_VALUE.
            // Double.MIN_VALUE is the smallest positive double, not the most negative one.
            if (MyApplication.currentPoi.getLongitude() == 0 || MyApplication.currentPoi.getLatitude() == 0
                    || MyApplication.currentPoi.getLongitude() == Double.MIN_VALUE || MyApplication.currentPoi.getLatitude() == Double.MIN_VALUE) {
                MyApplication.currentPoi.setLatitude(AppStorage.getLatitude());
                MyApplication.currentPoi.setLongitude(AppStorage.getLongitude());
            }
            // The camera is recentered only for the first fix or after the locate button; other
            // fixes just update the stored position.
            if (firstLocation || relocating) {
                if (mapLocation.getLatitude() != 0 && mapLocation.getLongitude() != 0
                        && mapLocation.getLatitude() != Double.MIN_VALUE
                        && mapLocation.getLongitude() != Double.MIN_VALUE) {
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(mapLocation.getLatitude(), mapLocation.getLongitude())));
                    // The "search" tag makes onShowData fill currentPoi's city and adcode from the
                    // geocode result.
                    poiSearcher.reverseGeocodeWithTag(mapLocation.getLatitude(), mapLocation.getLongitude(), 1, false, "search", this);
                    AppStorage.setLatitude(mapLocation.getLatitude());
                    AppStorage.setLongitude(mapLocation.getLongitude());
                    // The previous own-location marker is removed only while visible. The new one
                    // is anchored at its centre, so compass rotation turns it about the position.
                    if (locationMarker != null && locationMarker.isVisible()) {
                        locationMarker.remove();
                    }
                    locationMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                            .icon(BitmapDescriptorFactory
                                    .fromBitmap(BitmapFactory.decodeResource(getResources(),
                                            R.drawable.map_location_marker)))
                            .position(new LatLng(mapLocation.getLatitude(), mapLocation
                                    .getLongitude())));
                    // firstLocationComplete is called once, because firstLocation is cleared right
                    // after.
                    if (firstLocation) {
                        ((MainActivity) getActivity()).firstLocationComplete();
                        firstLocation = false;
                    }
                    relocating = false;
                } else {
                    // Unusable coordinates return before stopLocation, leaving relocating set, so
                    // a later usable fix still recenters.
                    onMessage("无法获取到位置信息，请检查网络和定位权限是否打开");
                    return;
                }
            }
        }
        // Reached after a fix is handled, including fixes that did not need recentering.
        locationClient.stopLocation();
    }

    /**
     * If location was never started (style still null), asks for permission on Android 6.0+ or
     * starts location directly on older versions. Otherwise it resets the camera to north-up and
     * flat, jumps to the map's last known position and requests a fresh fix. Because relocating is
     * set, applyLocation recenters on that fix.
     */
    public void onLocateClick() {
        locateClickCount++;
        if (locateClickCount > 2) {
            locateClickCount = 0;
        }
        relocating = true;
        if(myLocationStyle!=null) {
            mainActivity.setAMapAngleIcon(false);
            myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
            aMap.setMyLocationStyle(myLocationStyle);
            aMap.moveCamera(CameraUpdateFactory.changeBearing(0));
            aMap.moveCamera(CameraUpdateFactory.changeTilt(0));
            if (aMap.getMyLocation() != null) {
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(aMap.getMyLocation().getLatitude(),
                        aMap.getMyLocation().getLongitude())));
            }
            if (locationClient != null) {
                locationClient.startLocation();
            }
        } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ((MainActivity)requireActivity()).showPermissionDialog();
        } else {
            startLocation();
        }
    }

    @Override
    public void onMapLoaded() {
        applyMapSettings();
        moveToDefaultPosition();
        refreshGradeMarkers();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ((MainActivity) getActivity()).verifyPermissions();
        } else {
            startLocation();
        }
    }

    /**
     * Reads MapSettings afresh each time; called on map load and on every resume. The zoom
     * buttons, indoor switch and compass built into the map stay off, because this fragment
     * supplies its own controls.
     */
    private void applyMapSettings() {
        aMap.getUiSettings().setScaleControlsEnabled(MapSettings.isScaleControlsEnabled());
        aMap.getUiSettings().setZoomGesturesEnabled(MapSettings.isZoomGesturesEnabled());
        aMap.getUiSettings().setTiltGesturesEnabled(MapSettings.isTiltGesturesEnabled());
        aMap.getUiSettings().setRotateGesturesEnabled(MapSettings.isRotateGesturesEnabled());
        aMap.setTrafficEnabled(MapSettings.isTrafficEnabled());
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setIndoorSwitchEnabled(false);
        aMap.getUiSettings().setCompassEnabled(false);
        aMap.getUiSettings().setLogoLeftMargin(KeyboardUtils.dp2px(getActivity(), 25));
        // A negative bottom margin of 20 dp, converted to pixels, moves the logo down from its
        // default place.
        aMap.getUiSettings().setLogoBottomMargin(KeyboardUtils.dp2px(getActivity(), -20));
        // The night style (map style 2) takes precedence over the satellite flag.
        if (MapSettings.getMapStyle() == 2) {
            setMapType(AMap.MAP_TYPE_NIGHT);
        } else if (MapSettings.isSatelliteMap()) {
            setMapType(AMap.MAP_TYPE_SATELLITE);
        } else {
            setMapType(AMap.MAP_TYPE_NORMAL);
        }

        // The floor column is 36 dp wide with a 10 dp margin. Both columns sit on the side chosen
        // in settings; the POI column goes below llMapNoContainer.
        RelativeLayout.LayoutParams paramsZoom = new RelativeLayout.LayoutParams(KeyboardUtils.dp2px(getActivity(), 36), RelativeLayout.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams poiParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        if (MapSettings.isControlsOnRight()) {
            paramsZoom.rightMargin = KeyboardUtils.dp2px(getActivity(), 10);
            paramsZoom.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            paramsZoom.addRule(RelativeLayout.CENTER_VERTICAL);
            poiParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else {
            paramsZoom.leftMargin = KeyboardUtils.dp2px(getActivity(), 10);
            paramsZoom.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            paramsZoom.addRule(RelativeLayout.CENTER_VERTICAL);
            poiParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }
        poiParams.addRule(RelativeLayout.BELOW, R.id.llMapNoContainer);

        viewBinding.rlPoi.setLayoutParams(poiParams);
        viewBinding.floorContainer.setLayoutParams(paramsZoom);
    }

    private void moveToDefaultPosition() {
        LatLng ll = new LatLng(AppStorage.getLatitude(),
                AppStorage.getLongitude());
        // The zoom is set to 17 first, then the camera is centered on the stored coordinates.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(ll));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivDrawer:
                ((MainActivity) requireActivity()).showBottomMore(true);
                break;
            case R.id.ivLocation:
                onLocateClick();
                break;
            case R.id.ivTraffic:
                mainActivity.changeTraffic(null);
                break;
            case R.id.tvZoomIn:
                // Zooms in only while below the maximum level, and out only while above the
                // minimum.
                if (aMap.getMaxZoomLevel() > aMap.getCameraPosition().zoom) {
                    aMap.animateCamera(CameraUpdateFactory.zoomIn());
                }
                break;
            case R.id.tvZoomOut:
                if (aMap.getMinZoomLevel() < aMap.getCameraPosition().zoom) {
                    aMap.animateCamera(CameraUpdateFactory.zoomOut());
                }
                break;
            case R.id.searchCard:
                mainActivity.searchClick();
                break;
            case R.id.llBottomMore:
                // Toggles between expanded and collapsed; from any state other than expanded,
                // including hidden, it expands.
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                break;
            case R.id.llGoRoute:
                // Actions that need the position check permission first; without it they open
                // MainActivity's dialog and do nothing else.
                if (!hasLocationPermission()) {
                    ((MainActivity) requireActivity()).showPermissionDialog();
                    return;
                }

                // Raises the sheet one stage: hidden to collapsed, collapsed to expanded. When the
                // sheet is expanded or moving, nothing changes.
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                break;
            case R.id.bottom1:
                // The three category shortcuts pass food, scenic spots and hotels as the nearby
                // keyword.
                NearSearchActivity.startIntent(requireActivity(), new NearBean.NearName().setName("美食"), SearchType.NEARBY);
                break;
            case R.id.bottom2:
                NearSearchActivity.startIntent(requireActivity(), new NearBean.NearName().setName("景点"), SearchType.NEARBY);
                break;
            case R.id.bottom3:
                NearSearchActivity.startIntent(requireActivity(), new NearBean.NearName().setName("酒店"), SearchType.NEARBY);
                break;
            case R.id.bottom4:
                if (!hasLocationPermission()) {
                    ((MainActivity) requireActivity()).showPermissionDialog();
                    return;
                }

                // bottom4 and the bus views pass 1; bottom5 and the subway views pass 2.
                SubwayBusWebViewActivity.startIntent(getActivity(), 1);
                break;
            case R.id.bottom5:
                if (!hasLocationPermission()) {
                    ((MainActivity) requireActivity()).showPermissionDialog();
                    return;
                }

                SubwayBusWebViewActivity.startIntent(getActivity(), 2);
                break;
            case R.id.fabLine:
                if (!hasLocationPermission()) {
                    ((MainActivity)requireActivity()).showPermissionDialog();
                    return;
                }

                // Opens navigation with no destination; the start is the current position.
                navigateTo(null);
                break;
            case R.id.imageGuonei:
                ScenicActivity.startIntent(getActivity(), false, "baidu");
                break;
            case R.id.imageGuowai:
                ScenicActivity.startIntent(getActivity(), true, "google");
                break;
            case R.id.imageVR:
                ScenicActivity.startIntent(getActivity(), false, "720yun");
                break;
            case R.id.goCompany:
                if (!hasLocationPermission()) {
                    ((MainActivity) requireActivity()).showPermissionDialog();
                    return;
                }
                // Without a stored company point, opens the picker with code 3 (home uses 2).
                // Otherwise opens a driving route from the current position.
                if (AppStorage.getCompanyPoi() == null) {
                    SelectPoiActivity.startIntent(requireActivity(), 3);
                } else {
                    RouteActivity.startIntent(requireActivity(), MyApplication.currentPoi, AppStorage.getCompanyPoi(), NavigationType.DRIVE);
                }
                break;
            case R.id.goHome:
                if (!hasLocationPermission()) {
                    ((MainActivity) requireActivity()).showPermissionDialog();
                    return;
                }
                if (AppStorage.getHomePoi() == null) {
                    SelectPoiActivity.startIntent(requireActivity(), 2);
                } else {
                    RouteActivity.startIntent(requireActivity(), MyApplication.currentPoi, AppStorage.getHomePoi(), NavigationType.DRIVE);
                }
                break;
            case R.id.tvBus:
            case R.id.ivBus:
                if (!hasLocationPermission()) {
                    ((MainActivity) requireActivity()).showPermissionDialog();
                    return;
                }
                SubwayBusWebViewActivity.startIntent(mainActivity, 1);
                break;
            case R.id.tvSubway:
            case R.id.ivSubway:
                if (!hasLocationPermission()) {
                    ((MainActivity) requireActivity()).showPermissionDialog();
                    return;
                }
                SubwayBusWebViewActivity.startIntent(mainActivity, 2);
                break;
            case R.id.goRadar:
                if (!hasLocationPermission()) {
                    ((MainActivity) requireActivity()).showPermissionDialog();
                    return;
                }
                // Toggles the toilet search: off clears the markers, on searches around the camera
                // centre. The selected state flips afterwards, so onCameraChangeFinish sees the
                // new state.
                if (viewBinding.goRadar.isSelected()) {
                    clearPoiMarkers();
                } else {
                    searchToilets(aMap.getCameraPosition().target);
                }
                viewBinding.goRadar.setSelected(!viewBinding.goRadar.isSelected());
                break;
        }
    }

    private void navigateTo(PoiBean end) {
        startNavigation(null, end);
    }

    /**
     * Starts the navigation SDK and opens its route page with the driver type. A null start uses
     * MyApplication.currentPoi; a null end is passed on as null. The start keeps the stored
     * coordinates even if they are still zero.
     */
    private void startNavigation(PoiBean startPoi, PoiBean endPoi) {
        MyApplication.getInstance().initNaviSdk(true);
        PoiBean start = startPoi == null ? MyApplication.currentPoi : startPoi;
        Poi end = endPoi == null ? null : new Poi(endPoi.getName(), new LatLng(endPoi.getLatitude(), endPoi.getLongitude()), "");

        // The current position is labelled "我的位置"; a given start keeps its own name.
        AmapNaviParams params = new AmapNaviParams(new Poi(startPoi == null ? "我的位置" : startPoi.getName(), new LatLng(start.getLatitude(), start.getLongitude()), ""), null, end, AmapNaviType.DRIVER);
        params.setUseInnerVoice(true);//开启内置语音播报
        params.setTrafficEnabled(true);//开启路况显示
        params.setMultipleRouteNaviMode(true);
        params.setSecondActionVisible(true);
        params.setShowCrossImage(true);//显示路口放大图
        // The value 10 is passed to the SDK as it is.
        params.setRouteStrategy(10);//设置导航策略
        params.setShowRouteStrategyPreferenceView(true);//显示路线偏好控件

        AmapNaviPage.getInstance().showRouteActivity(requireActivity(), params, new INaviInfoCallback() {
            @Override
            public void onInitNaviFailure() {

            }

            @Override
            public void onGetNavigationText(String s) {

            }

            @Override
            public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

            }

            @Override
            public void onArriveDestination(boolean b) {

            }

            // Apart from onStartNavi and onExitPage, the callbacks do nothing, and the custom-view
            // getters return null, adding no custom views.
            @Override
            public void onStartNavi(int i) {
                // NaviStateEvent(2) marks the start of navigation for EventBus subscribers.
                EventBus.getDefault().post(new NaviStateEvent(2));//广播导航开始通知
            }

            @Override
            public void onCalculateRouteSuccess(int[] ints) {

            }

            @Override
            public void onCalculateRouteFailure(int i) {

            }

            @Override
            public void onStopSpeaking() {

            }

            @Override
            public void onReCalculateRoute(int i) {

            }

            @Override
            public void onExitPage(int i) {
                // Only exit code 1 posts NaviStateEvent(1); other codes post nothing.
                if(i == 1) {
                    EventBus.getDefault().post(new NaviStateEvent(1));//广播停止导航行为
                }
            }

            @Override
            public void onStrategyChanged(int i) {

            }

            @Override
            public View getCustomNaviBottomView() {
                return null;
            }

            @Override
            public View getCustomNaviView() {
                return null;
            }

            @Override
            public View getCustomMiddleView() {
                return null;
            }

            @Override
            public void onArrivedWayPoint(int i) {

            }

            @Override
            public void onMapTypeChanged(int i) {

            }

            @Override
            public void onNaviDirectionChanged(int i) {

            }

            @Override
            public void onDayAndNightModeChanged(int i) {

            }

            @Override
            public void onBroadcastModeChanged(int i) {

            }

            @Override
            public void onScaleAutoChanged(boolean b) {

            }
        }, MyAmapRouteActivity.class);
    }

    @Override
    public void OnIndoorBuilding(IndoorBuildingInfo indoorBuildingInfo) {//室内地图激活监听回调
        if (indoorBuildingInfo != null) {
            this.indoorBuildingInfo = indoorBuildingInfo;
            viewBinding.floorContainer.setVisibility(View.VISIBLE);
            if (floorAdapter == null) {
                floorAdapter = new FloorAdapter(getActivity(), Arrays.asList(indoorBuildingInfo.floor_names), indoorBuildingInfo.activeFloorName, indoorBuildingInfo.poiid);
                viewBinding.listFloors.setAdapter(floorAdapter);
            } else {
                floorAdapter.setPoiId(indoorBuildingInfo.poiid);
                floorAdapter.setFloorNames(Arrays.asList(indoorBuildingInfo.floor_names));
                floorAdapter.setActiveFloor(indoorBuildingInfo.activeFloorName);
                floorAdapter.notifyDataSetChanged();
            }
        } else {
            viewBinding.floorContainer.setVisibility(View.GONE);
            floorAdapter = null;
            viewBinding.listFloors.setAdapter(floorAdapter);
        }
    }

    @Override
    public void onMapLongClick(LatLng latLng) {
        // A new selection: nothing of an earlier one (uid, address) is carried over.
        selectedPoi = new PoiBean();
        // The point is shown at once without geocoding, so no address is set.
        selectedPoi.setName("地图上的点");
        selectedPoi.setLatitude(latLng.latitude);
        selectedPoi.setLongitude(latLng.longitude);
        showSelectedPoi(selectedPoi, true);
    }

    @Override
    public void onPOIClick(Poi poi) {
        // A new selection; its address comes from the reverse geocode result.
        selectedPoi = new PoiBean();
        selectedPoi.setName(poi.getName());
        selectedPoi.setUid(poi.getPoiId());
        selectedPoi.setLatitude(poi.getCoordinate().latitude);
        selectedPoi.setLongitude(poi.getCoordinate().longitude);
        // Nothing is shown yet: the popup appears when onShowData gets the "clickMap" result. An
        // empty result shows no popup.
        poiSearcher.reverseGeocodeWithTag(poi.getCoordinate().latitude, poi.getCoordinate().longitude, 1, false, "clickMap", this);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // A tap on empty map closes the popup; showPoiLayout(null, -1) hides it.
        DebugConfig.log("onMapClick");
        ((MainActivity) getActivity()).showPoiLayout(null, -1);//隐藏弹出界面
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }


    /*
     * 自定义事件
     * */
    public void onCustomEvent(String cityCode, String uid) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Straight-line distance in metres from the current position, truncated to an int; it
        // stays 0 without a current position.
        int distance = 0;
        if (MyApplication.currentPoi != null) {
            LatLng latLng = new LatLng(MyApplication.currentPoi.getLatitude(), MyApplication.currentPoi.getLongitude());
            distance = (int) AMapUtils.calculateLineDistance(latLng, marker.getPosition());
        }
        // Untitled markers, such as the own-location marker, are consumed without action.
        // Returning true also stops the map's default marker handling.
        if (marker.getTitle() == null || marker.getTitle().isEmpty()) {
            return true;
        }
        // A titled marker (search result, selected point or favorite) becomes a new selection,
        // with its snippet as the address.
        selectedPoi = new PoiBean();
        selectedPoi.setAddress(marker.getSnippet());
        selectedPoi.setName(marker.getTitle());
        selectedPoi.setLongitude(marker.getPosition().longitude);
        selectedPoi.setLatitude(marker.getPosition().latitude);
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(new LatLng(selectedPoi.getLatitude(), selectedPoi.getLongitude())));
        ((MainActivity) getActivity()).showPoiLayout(selectedPoi, distance);
        return true;
    }

    public PoiBean getSelectedPoi() {
        return selectedPoi;
    }

    /**
     * A null list leaves the existing markers; otherwise it replaces them. A markerRes of 0 or
     * less falls back to the default pin.
     */
    private void showPoiMarkers(final List<PoiBean> poiBeanList, int markerRes) {
        if (poiBeanList != null) {
            clearPoiMarkers();//先清除后添加
            for (PoiBean poi : poiBeanList) {
                addPoiMarker(poi, markerRes);
            }
        }
    }

    private void addPoiMarker(final PoiBean poi, int markerRes) {
        Marker marker = aMap.addMarker(new MarkerOptions().position(new LatLng(poi.getLatitude(),
                poi.getLongitude())).title(poi.getName()).snippet(poi.getAddress())
                .icon(BitmapDescriptorFactory.fromResource(markerRes > 0 ? markerRes : R.drawable.icon_gcoding_2)));
        if (poiMarkers.contains(marker)) {
            marker.remove();
        }
        poiMarkers.add(marker);
    }

    /**
     * With clear set, earlier result markers are removed, so only the selected point is shown. The
     * popup opens via requireActivity, which throws if the fragment is detached.
     */
    private void showSelectedPoi(final PoiBean poi, boolean clear) {
        if (clear) {
            clearPoiMarkers(); //先清除后添加
        }
        int distance = 0;
        if (MyApplication.currentPoi != null) {
            LatLng latLng = new LatLng(MyApplication.currentPoi.getLatitude(), MyApplication.currentPoi.getLongitude());
            // The distance in metres goes into the popup (the marker snippet holds the address). It
            // is 0 without a current position.
            distance = (int) AMapUtils.calculateLineDistance(latLng, new LatLng(poi.getLatitude(), poi.getLongitude()));
        }
        Marker marker = aMap.addMarker(new MarkerOptions().position(new LatLng(poi.getLatitude(),
                poi.getLongitude())).title(poi.getName()).snippet(poi.getAddress())
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding_2)));
        if (poiMarkers.contains(marker)) {
            marker.remove();
        }
        poiMarkers.add(marker);
        ((MainActivity) requireActivity()).showPoiLayout(poi, distance);
    }

    /**
     * Removes every result marker from the map and empties the list; favorites and the
     * own-location marker are untouched.
     */
    public void clearPoiMarkers() {
        for (Marker marker : poiMarkers) {
            marker.remove();
        }
        poiMarkers.clear();
    }

    // 设置地图倾斜角度
    public void setTilt(float tilt) {
        // Animates to the given tilt, keeping the other camera values.
        aMap.animateCamera(CameraUpdateFactory.changeTilt(tilt));
    }

    public int getMapType() {
        // Returns the normal type when no map exists yet.
        return aMap != null ? aMap.getMapType() : AMap.MAP_TYPE_NORMAL;
    }

    public void setMapType(int type) {
        aMap.setMapType(type);
    }

    public boolean isTrafficEnabled() {
        return aMap.isTrafficEnabled();
    }

    public void setTrafficEnabled(boolean enable) {
        // Keeps the traffic button's selected state in step with the layer; applyMapSettings sets
        // the layer without touching the button.
        viewBinding.ivTraffic.setSelected(enable);
        aMap.setTrafficEnabled(enable);
    }

    @Override
    public void setSearchResult(List<PoiBean> searchResult) {
        // Only stores the list; onShowData acts on it.
        searchResults = searchResult;
    }

    @Override
    public void onShowData(String content) {
        super.onShowData(content);
        // With no results, no tag is handled, so for "clickMap" no popup appears.
        if (searchResults == null || searchResults.isEmpty()) {
            return;
        }
        if ("search".equals(content)) {
            // "search" is the reverse geocode from applyLocation. It fills the city and adcode
            // from the first result, using "4403" when the adcode is empty and keeping at most
            // four characters.
            MyApplication.currentPoi.setCity(searchResults.get(0).getCity());
            MyApplication.currentPoi.setName("我的位置");
            String adcode = searchResults.get(0).getAdcode();
            if (TextUtils.isEmpty(adcode)) {
                adcode = "4403";
            }
            if (adcode.length() >= 4) {
                adcode = adcode.substring(0, 4);
            }
            MyApplication.currentPoi.setAdcode(adcode);
            AppStorage.setCityCode(adcode);
            AppStorage.setCity(MyApplication.currentPoi.getCity());
        } else if ("clickMap".equals(content) && selectedPoi != null) {
            selectedPoi.setAddress(searchResults.get(0).getAddress());
            showSelectedPoi(selectedPoi, true);
        } else if ("searchToilet".equals(content)) {
            // "searchToilet" draws every result with the toilet icon, replacing earlier result
            // markers.
            showPoiMarkers(searchResults, R.mipmap.toilet_icon);
        }
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // While the radar is on, a stopped camera triggers a search at most once every 5000 ms.
        // The timestamp starts at 0, so the first stop always searches. Stops at t and t + 3 s
        // search only once.
        if (viewBinding.goRadar.isSelected() && System.currentTimeMillis() - lastCameraRefreshTime > 5 * 1000) {
            searchToilets(cameraPosition.target);
            lastCameraRefreshTime = System.currentTimeMillis();
        }
    }

    /**
     * Time of the last camera-triggered toilet search, in milliseconds.
     */
    long lastCameraRefreshTime;

    private void searchToilets(LatLng target) {
        PoiBean poi = new PoiBean();
        poi.setLatitude(target.latitude);
        poi.setLongitude(target.longitude);
        // Searches for public toilets near the target, page 1; results reach onShowData with the
        // "searchToilet" tag.
        poiSearcher.searchNearby(poi, "公厕", "", 1, this, "searchToilet");
    }

    @Override
    public void onMessage(String msg) {
        // Hides any progress before showing the message as a short Snackbar anchored to the search
        // card.
        hideProgress();
        Snackbar.make(viewBinding.searchCard, msg, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onMyLocationChange(Location location) {

    }

    public PoiFavorites getPoiFavorites() {
        return poiFavorites;
    }

    /**
     * Removes the previous favorite markers and draws one centred marker per stored favorite.
     * Called on map load and public, so it can run again after favorites change.
     */
    public void refreshGradeMarkers() {
        if (gradeMarkers != null && !gradeMarkers.isEmpty()) {
            for (Marker marker : gradeMarkers) {
                marker.remove();
            }
            gradeMarkers.clear();
        }
        if (poiFavorites != null) {
            List<PoiBean> pois = poiFavorites.getFavorites();
            if (pois != null && !pois.isEmpty()) {
                for (PoiBean poi : pois) {
                    BitmapDescriptor markerIcon = BitmapDescriptorFactory
                            .fromResource(R.drawable.ic_grade_point_2);
                    Marker marker = aMap.addMarker(new MarkerOptions().position(new LatLng(poi.getLatitude(),
                            poi.getLongitude())).title(poi.getName()).snippet(poi.getAddress())
                            .anchor(0.5f, 0.5f)
                            .icon(markerIcon));
                    gradeMarkers.add(marker);
                }
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the floor list is handled. The chosen floor is marked in the adapter and the popup
        // is closed.
        if (parent.getId() == R.id.list_floors) {
            floorAdapter.setActiveFloor((String) floorAdapter.getItem(position));
            floorAdapter.notifyDataSetChanged();
            ((MainActivity) getActivity()).showPoiLayout(null, 0);//隐藏弹出界面
            if (indoorBuildingInfo != null) {
                // The adapter was built from floor_names in order, so the same position picks the
                // matching name and index before the map switches floors.
                indoorBuildingInfo.activeFloorName = indoorBuildingInfo.floor_names[position];
                indoorBuildingInfo.activeFloorIndex = indoorBuildingInfo.floor_indexs[position];
                aMap.setIndoorBuildingInfo(indoorBuildingInfo);
            }
        }
    }

    /**
     * Null while no indoor building is active.
     */
    FloorAdapter floorAdapter;
    /**
     * Last active building; the null case in OnIndoorBuilding does not clear it.
     */
    IndoorBuildingInfo indoorBuildingInfo;
}
