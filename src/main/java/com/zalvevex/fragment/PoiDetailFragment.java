/*
 * Shows one place on an AMap map with its name, address and distance from the user, and offers
 * favouriting, street view, route planning and turn-by-turn navigation for it. The place comes
 * from the fragment arguments, or from the shared MyApplication.currentPoi, and is replaced
 * whenever the user taps a marker or a map POI. Each of these paths ends in showPoi, which redraws
 * the single detail marker and the info panel. When the map finishes loading, onMapLoaded draws
 * the place and the favourites, then turns on location; the first fix writes the user's position
 * into MyApplication.currentPoi and AppStorage. After that the built-in blue dot is switched off
 * and a custom marker takes its place, and the compass rotates that marker.
 */
package com.zalvevex.fragment;

import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.google.android.material.snackbar.Snackbar;
import com.zalvevex.MyApplication;
import com.zalvevex.R;
import com.zalvevex.data.AppStorage;
import com.zalvevex.data.MapSettings;
import com.zalvevex.data.PoiFavorites;
import com.zalvevex.activity.MyAmapRouteActivity;
import com.zalvevex.activity.PanoramaActivity;
import com.zalvevex.activity.RouteActivity;
import com.zalvevex.base.BaseFragment;
import com.zalvevex.databinding.FragmentPoiDetailBinding;
import com.zalvevex.dialog.MessageDialog;
import com.zalvevex.model.NavigationType;
import com.zalvevex.model.PoiBean;
import com.zalvevex.search2.NaviRouteListener;
import com.zalvevex.utils.CompassHelper;
import com.zalvevex.utils.KeyboardUtils;
import com.viewstreetvr.net.net.event.RefreshFavoriteEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * The isFirst and isLocate flags decide which location fixes onMyLocationChange acts on; a fix
 * with both flags false is stored in MyApplication.currentPoi and nothing else happens.
 */
public class PoiDetailFragment extends BaseFragment<FragmentPoiDetailBinding> implements View.OnClickListener, AdapterView.OnItemClickListener, AMap.OnCameraChangeListener, AMap.OnMapLoadedListener, AMap.OnMarkerClickListener, AMap.OnMyLocationChangeListener, AMap.OnPOIClickListener {
    private AMap map;
    private MyLocationStyle locationStyle;
    private PoiBean currentPoi;
    private PoiFavorites favoriteManager;
    /**
     * Holds the detail marker drawn by showPoi; clearPoiMarkers removes it before a new one is
     * added.
     */
    private HashSet<Marker> poiMarkers;
    private boolean isFirst = true;//首次定位
    private boolean isLocate = false;//地图准备移动当前位置
    private boolean isInit = false;
    CompassHelper orientationSensor;
    /**
     * Custom marker for the user's position, created on the first or a requested fix and rotated
     * by the compass listener.
     */
    Marker myLocationMarker;
    private List<Marker> favoriteMarkers = new ArrayList<>();

    /**
     * The bundle key "poiBean" must match the key that initView reads back.
     */
    public static PoiDetailFragment newInstance(PoiBean bean) {
        PoiDetailFragment fragment = new PoiDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("poiBean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // MapView needs its own state saved alongside the fragment so the map can restore itself.
        if (viewBinding.mapView != null) viewBinding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // MapView must receive onCreate from its host, otherwise it does not render.
        viewBinding.mapView.onCreate(savedInstanceState);
        return view;
    }

    @Override
    protected void initView() {
        initMap();
        poiMarkers = new HashSet<>();
        favoriteManager = new PoiFavorites(requireActivity());
        if (getArguments()!=null) {
            currentPoi = getArguments().getParcelable("poiBean");
            // A bundle without the parcelable falls back to the shared current position, so the
            // detail can show the user's own location.
            if (currentPoi == null) currentPoi = MyApplication.currentPoi;
        } 
        viewBinding.rlAddressLocation.setOnClickListener(this);
        viewBinding.ivBack.setOnClickListener(this);
        viewBinding.textStreet.setOnClickListener(this);
        viewBinding.textCollection.setOnClickListener(this);
        viewBinding.ivLocation.setOnClickListener(this);
        viewBinding.ivDrawer.setOnClickListener(this);
        viewBinding.llNavigation.setOnClickListener(this);
        viewBinding.llRoute.setOnClickListener(this);

        // Each new compass azimuth turns the user's marker by its negative, and only while that
        // marker exists and is visible.
        orientationSensor = new CompassHelper(getActivity());
        orientationSensor.setAzimuthListener(new CompassHelper.AzimuthListener() {
            @Override
            public void onNewAzimuth(float azimuth) {
                if (myLocationMarker != null && myLocationMarker.isVisible()) {
                    myLocationMarker.setRotateAngle(-azimuth);
                }
            }
        });
    }

    private void initMap() {
        map = viewBinding.mapView.getMap();
        // Location is turned on here, but no style is set until onMapLoaded calls
        // initLocationStyle.
        map.setMyLocationEnabled(true);
        map.setOnMapLoadedListener(this);
        map.setOnCameraChangeListener(this);
        map.showIndoorMap(true);
        map.setOnMyLocationChangeListener(this);
        map.setOnMarkerClickListener(this);
        map.setOnPOIClickListener(this);
        // The built-in button is hidden; ivLocation calls requestLocate instead.
        map.getUiSettings().setMyLocationButtonEnabled(false);
    }

    /**
     * Distance stays 0 when the user's position is unknown, and 0 hides the distance label.
     */
    private void showPoi(PoiBean bean, boolean isCurrentLocation) {
        if (bean == null) return;
        int distance = 0;
        if (MyApplication.currentPoi != null) {
            //根据两个经纬度坐标计算两点间的距离
            distance = (int) AMapUtils.calculateLineDistance(new LatLng(MyApplication.currentPoi.getLatitude(), MyApplication.currentPoi.getLongitude()), new LatLng(bean.getLatitude(), bean.getLongitude()));
        }
        // Only the latest detail marker stays on the map. Favorite markers live in favoriteMarkers
        // and are not touched.
        clearPoiMarkers();
        Marker marker = map.addMarker(new MarkerOptions()
                .position(new LatLng(bean.getLatitude(), bean.getLongitude()))
                .title(bean.getName())
                .snippet(bean.getAddress())
                .icon(BitmapDescriptorFactory.fromResource(isCurrentLocation ? R.drawable.map_location_marker : R.drawable.icon_gcoding_2)));
        if (poiMarkers.contains(marker)) {
            marker.remove();
        }
        poiMarkers.add(marker);
        map.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(bean.getLatitude(), bean.getLongitude())));
        viewBinding.textName.setText(currentPoi.getName());
        viewBinding.textTitle.setText(currentPoi.getName());
        viewBinding.textAddress.setText(currentPoi.getAddress());
        viewBinding.textDistance.setVisibility(View.VISIBLE);
        // Integer division truncates: 999 shows "999米", 2500 shows "2公里" and 1999 shows "1公里".
        if (1000 > distance && distance > 0) {
            viewBinding.textDistance.setText(distance + "米");
        } else if (1000 <= distance) {
            viewBinding.textDistance.setText((distance / 1000) + "公里");
        } else {
            viewBinding.textDistance.setVisibility(View.GONE);
        }
        // The favourite state is read from storage each time, so the button matches the place now
        // shown.
        boolean isCollection = favoriteManager.isFavorite(currentPoi);
        viewBinding.textCollection.setSelected(isCollection);
        viewBinding.textCollection.setText(isCollection ? "已收藏" : "收藏");
    }

    /**
     * Public so other code can wipe the detail marker; favourite and location markers stay.
     */
    public void clearPoiMarkers() {
        for (Marker poiMarker : poiMarkers) {
            poiMarker.remove();
        }
        poiMarkers.clear();
    }
    @Override
    public void onResume() {
        viewBinding.mapView.onResume();
        // onPause switched location off; it comes back while the first fix is still awaited.
        if (isFirst) {
            map.setMyLocationEnabled(true);
        }
        if (locationStyle != null) {
            // The icon is set again on resume before the style is reapplied to the map.
            locationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_location_marker));
            map.setMyLocationStyle(locationStyle);
        }
        // Settings are reapplied on every resume, so traffic and night mode changes made elsewhere
        // take effect on return.
        applyMapSettings();
        super.onResume();
        // The compass runs only between onResume and onPause, which saves the sensor.
        orientationSensor.start();
    }

    @Override
    public void onPause() {
        viewBinding.mapView.onPause();
        // Location updates stop while the fragment is paused.
        map.setMyLocationEnabled(false);
        super.onPause();
        orientationSensor.stop();
    }

    /**
     * 初始化定位蓝点样式类
     */
    public void initLocationStyle() {
        locationStyle = new MyLocationStyle();
        // The interval is in milliseconds, so 1000 * 60 asks for one fix a minute.
        locationStyle.interval(1000 * 60);
        // This type rotates the dot with the device but does not move the camera, so the camera
        // stays on the place being shown.
        locationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_location_marker));
        // Setting the style on the map is what starts the location updates handled by
        // onMyLocationChange.
        map.setMyLocationStyle(locationStyle);
    }

    /**
     * Setting isLocate makes the next fix move the camera; without a style yet, location is
     * started first and the camera moves when that fix arrives.
     */
    public void requestLocate() {
        isLocate = true;
        if (locationStyle != null) {
            // Once a style exists, the camera moves at once to the last position stored in
            // MyApplication.currentPoi.
            moveCameraTo(MyApplication.currentPoi);
        } else {
            initLocationStyle();
        }
    }

    public void moveCameraTo(PoiBean bean) {
        if (bean == null) return;
        map.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(bean.getLatitude(), bean.getLongitude())));
    }

    /**
     * Order is settings, default zoom 17, the POI and the favourites, then the location style,
     * which starts location updates.
     */
    @Override
    public void onMapLoaded() {
        applyMapSettings();
        zoomToDefault();
        showCurrentPoi();
        refreshFavoriteMarkers();
        initLocationStyle();
    }

    private void applyMapSettings() {
        map.setTrafficEnabled(MapSettings.isTrafficEnabled());

        map.getUiSettings().setZoomControlsEnabled(false);
        map.getUiSettings().setIndoorSwitchEnabled(false);

        // Style value 2 selects night mode, and any other value gives the normal map.
        if (MapSettings.getMapStyle() == 2) {
            map.setMapType(AMap.MAP_TYPE_NIGHT);
        } else {
            map.setMapType(AMap.MAP_TYPE_NORMAL);
        }

        // 设置地图内部logo位置
        map.getUiSettings().setLogoLeftMargin(KeyboardUtils.dp2px(getActivity(), 25.0F));
        map.getUiSettings().setLogoBottomMargin(KeyboardUtils.dp2px(getActivity(), -16.0F));

        // 这里的布局参数只被计算，未应用到任何视图
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );

        // Margins are converted from dp to pixels, so 10 dp is about 30 px on a 3x screen.
        if (MapSettings.isControlsOnRight()) {
            params.rightMargin = KeyboardUtils.dp2px(getActivity(), 10.0F);
            params.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        } else {
            params.leftMargin = KeyboardUtils.dp2px(getActivity(), 10.0F);
            params.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        }
    }

    private void zoomToDefault() {
        map.moveCamera(CameraUpdateFactory.zoomTo(17.0F));
    }

    /**
     * Markers are rebuilt from storage on each call: the old ones are removed first, so repeated
     * calls never stack duplicates.
     */
    public void refreshFavoriteMarkers() {
        if (favoriteMarkers != null && !favoriteMarkers.isEmpty()) {
            for (Marker m : favoriteMarkers) {
                m.remove();
            }
            favoriteMarkers.clear();
        }
        if (favoriteManager != null) {
            List<PoiBean> favoritePois = favoriteManager.getFavorites();
            if (favoritePois != null && !favoritePois.isEmpty()) {
                for (PoiBean bean : favoritePois) {
                    BitmapDescriptor markerIcon = BitmapDescriptorFactory
                            .fromResource(R.drawable.ic_grade_point_2);
                    Marker marker = map.addMarker(new MarkerOptions()
                            .position(new LatLng(bean.getLatitude(), bean.getLongitude()))
                            .title(bean.getName()).snippet(bean.getAddress())
                            .anchor(0.5f, 0.5f)
                            .icon(markerIcon));
                    favoriteMarkers.add(marker);
                }
            }
        }
    }

    /**
     * isDelete comes from the button's selected state, so one button both adds and removes the
     * favourite.
     */
    private void toggleFavorite(PoiBean bean, boolean isDelete) {
        if (bean == null) return;
        new MessageDialog(requireActivity())
                .setTitle(isDelete?"删除收藏":"添加收藏")
                .setMessage(bean.getName())
                .setIcon(isDelete?R.mipmap.dialog_delete:R.mipmap.ic_favorite)
                .setPositiveText(isDelete?"删除":"添加")
                .setNegativeText("暂不")
                .setButtonListener(new MessageDialog.ButtonListener() {
                    @Override
                    public void onConfirm() {
                        // The add call returns a count and the remove call returns a boolean;
                        // either one counts as success.
                        int addedCount = 0;
                        boolean removed = false;
                        if (isDelete) {
                            removed = favoriteManager.removeFavorite(bean);
                        } else {
                            addedCount = favoriteManager.addFavorite(bean);
                        }
                        if (addedCount > 0 || removed) {
                            onMessage(isDelete?"删除成功" : "收藏成功");
                            viewBinding.textCollection.setSelected(!isDelete);
                            viewBinding.textCollection.setText(isDelete?"收藏" : "已收藏");
                            // On success the map markers are redrawn and an EventBus event is
                            // posted, so other screens can reload their favourites.
                            refreshFavoriteMarkers();
                            EventBus.getDefault().post(new RefreshFavoriteEvent());
                        } else {
                            // When nothing was added or removed, the UI stays unchanged and the
                            // user is asked to try another name.
                            onMessage("收藏失败，请尝试修改名称");
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                requireActivity().finish();
                break;
            case R.id.rlAddressLocation:
                // Tapping the address row recentres the map on the current place and redraws its
                // marker and panel.
                showPoi(currentPoi, false);
                break;
            case R.id.text_collection:
                toggleFavorite(currentPoi,viewBinding.textCollection.isSelected());
                break;
            case R.id.ivLocation:
                requestLocate();
                break;
            case R.id.llNavigation:
                startNavigation(currentPoi);
                break;
            case R.id.llRoute:
                // Route planning defaults to driving, from the stored user position to the current
                // place.
                RouteActivity.startIntent(requireActivity(), MyApplication.currentPoi, currentPoi, NavigationType.DRIVE);
                break;
            case R.id.text_street:
                Bundle bundle = new Bundle();
                bundle.putParcelable("poi", currentPoi);
                // The street view screen receives the current place under the key "poi".
                openActivity(PanoramaActivity.class, bundle, false);
                break;
            case R.id.ivDrawer:
                // 依次切换地图类型，减到0后回到3
                int type = map.getMapType();
                // Starting from type 2, the steps are 2 to 1, then 1 to 0, which becomes 3.
                type--;
                map.setMapType(type>0?type:3);
                break;
        }
    }

    private void startNavigation(PoiBean bean) {
        AmapNaviParams params;
        // With a place, navigation goes from "我的位置" at the stored coordinates to that place by
        // car; without one, default parameters are used.
        if (bean != null) {
            PoiBean start=MyApplication.currentPoi;
            params = new AmapNaviParams(new Poi("我的位置", new LatLng(start.getLatitude(), start.getLongitude()), ""), null, new Poi(bean.getName(), new LatLng(bean.getLatitude(), bean.getLongitude()), ""), AmapNaviType.DRIVER);
        } else {
            params = new AmapNaviParams();
        }
        params.setUseInnerVoice(true);
        params.setTrafficEnabled(true);
        params.setMultipleRouteNaviMode(true);
        params.setSecondActionVisible(true);
        params.setShowCrossImage(true);
        params.setRouteStrategy(10);
        params.setShowRouteStrategyPreferenceView(true);
        // NaviRouteListener receives the route page callbacks, and MyAmapRouteActivity is the page
        // class that is shown.
        AmapNaviPage.getInstance().showRouteActivity(requireActivity(), params, new NaviRouteListener(), MyAmapRouteActivity.class);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onMyLocationChange(Location location) {
        // A null location or an already destroyed MapView ends handling at once.
        if (location == null) return;
        if (viewBinding.mapView == null) return;
        // Coordinates of exactly 0 or Double.MIN_VALUE count as a failed fix: the user gets a
        // message and nothing is stored.
        if (location.getLatitude() == 0 || location.getLongitude() == 0 ||
                location.getLatitude() == Double.MIN_VALUE || location.getLongitude() == Double.MIN_VALUE) {
            onMessage("无法获取到位置信息，请连接网络后再试");
            return;
        }
        // The shared position is updated on every valid fix, so distance and route start points
        // use it later.
        MyApplication.currentPoi.setLongitude(location.getLongitude());
        MyApplication.currentPoi.setLatitude(location.getLatitude());
        MyApplication.currentPoi.setName("我的位置");
        // Only the first fix or one requested through requestLocate goes further than storing the
        // position.
        if (isFirst || isLocate) {
            if (isLocate) {
                moveCameraTo(MyApplication.currentPoi);
            } else if (isFirst) {
                // The first fix redraws the place after one second rather than moving the camera,
                // so the map stays on the place and the new distance appears.
                viewBinding.layoutContent.postDelayed(this::showCurrentPoi, 1000);
            } else {
                moveCameraTo(MyApplication.currentPoi);
            }
            AppStorage.setLatitude(location.getLatitude());
            AppStorage.setLongitude(location.getLongitude());
            // After a handled fix the SDK dot is switched off and replaced by a custom marker that
            // the compass can rotate.
            map.setMyLocationEnabled(false);
            // The previous marker is removed before a new one is added, so only one position
            // marker is on the map.
            if (myLocationMarker != null && myLocationMarker.isVisible()) {
                myLocationMarker.remove();
            }
            myLocationMarker = map.addMarker(new MarkerOptions()
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.map_location_marker)))
                    .position(new LatLng(location.getLatitude(), location.getLongitude())));
            // Clearing both flags means later fixes only update the stored position.
            isLocate = false;
            isFirst = false;
        }
    }

    private void showCurrentPoi() {
        showPoi(currentPoi, false);
    }

    @Override
    public void onMessage(String message) {
        // Any progress indicator is closed before the message is shown.
        hideProgress();
        Snackbar.make(viewBinding.layoutContent, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        // Location is stopped before the MapView is destroyed.
        if (map != null) {
            map.setMyLocationEnabled(false);
        }
        if (viewBinding.mapView != null) viewBinding.mapView.onDestroy();
        super.onDestroyView();
    }
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

    }

    /**
     * Any marker, whether detail, favourite or location, becomes the current place, rebuilt from
     * its position, title and snippet.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        PoiBean bean = new PoiBean();
        bean.setLatitude(marker.getPosition().latitude);
        bean.setLongitude(marker.getPosition().longitude);
        bean.setName(marker.getTitle());
        bean.setAddress(marker.getOptions().getSnippet());
        currentPoi = bean;
        showPoi(bean, false);
        // Returning true tells AMap the click is handled, so its default marker behaviour is
        // skipped.
        return true;
    }

    @Override
    public void onPOIClick(Poi poi) {
        PoiBean bean = new PoiBean();
        bean.setLatitude(poi.getCoordinate().latitude);
        bean.setLongitude(poi.getCoordinate().longitude);
        bean.setName(poi.getName());
        // The map POI only gives a name here, so the name also fills the address line.
        bean.setAddress(poi.getName());
        currentPoi = bean;
        showPoi(bean, false);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_poi_detail;
    }
}
