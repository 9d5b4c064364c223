/*
 * Hosts an AMap map with a search box and a paged result list so the user can pick a point of
 * interest. Lifecycle callbacks are forwarded to the map view. onMapLoaded applies the user's map
 * settings, zooms to level 17 and installs the location style that starts location fixes.
 * onMyLocationChange writes each usable fix into MyApplication.currentPoi; on the first fix or
 * after a locate request it also centres the camera and drops a compass-rotated marker. Search
 * text runs a city-scoped PoiSearcher query, and reverse geocoding runs on map-centre changes;
 * both answer through the PoiResultCallback methods, where onShowData renders the list last stored
 * by setSearchResult.
 */
package com.zalvevex.fragment;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.google.android.material.snackbar.Snackbar;
import com.zalvevex.MyApplication;
import com.zalvevex.R;
import com.zalvevex.activity.SelectPoiActivity;
import com.zalvevex.adapter.PoiResultAdapter;
import com.zalvevex.base.BaseFragment;
import com.zalvevex.data.AppStorage;
import com.zalvevex.data.MapSettings;
import com.zalvevex.data.PoiSearcher;
import com.zalvevex.databinding.FragmentPoiSelecteBinding;
import com.zalvevex.model.PoiBean;
import com.zalvevex.search2.PoiResultCallback;
import com.zalvevex.utils.CompassHelper;
import com.zalvevex.utils.KeyboardUtils;
import com.zalvevex.view.LoadMoreListView;

import java.util.List;

/**
 * Most listeners are implemented by the fragment itself, so the registrations in initView and
 * initMap pass this.
 */
public class MapSelectPoiFragment extends BaseFragment<FragmentPoiSelecteBinding> implements TextWatcher, View.OnClickListener,
        AdapterView.OnItemClickListener, TextView.OnEditorActionListener, AMap.OnCameraChangeListener, AMap.OnMapLoadedListener, AMap.OnMyLocationChangeListener,
        PoiResultAdapter.OnPoiSelectListener, PoiResultCallback, LoadMoreListView.LoadMoreListener {

    /**
     * Obtained in initMap; every method below except onDestroyView uses it without a null check,
     * so initView must have run first.
     */
    private AMap aMap;
    /**
     * True until the first usable fix has been handled; while true, onResume switches location
     * back on and onMyLocationChange centres the camera.
     */
    private boolean initialLocate = true;
    /**
     * Set by locateMyPosition so the next usable fix centres the camera; cleared once that fix is
     * handled.
     */
    private boolean locating = false;
    /**
     * While true, onCameraChangeFinish skips reverse geocoding; any touch on the map sets it back
     * to false.
     */
    private boolean cameraLocked = false;
    private MyLocationStyle myLocationStyle;
    /**
     * Custom marker placed at the last handled fix; replaced on each handled fix and turned by the
     * compass listener.
     */
    Marker locationMarker;
    CompassHelper orientationSensor;

    private PoiSearcher poiSearcher;
    /**
     * 1-based page of the current search: reset to 1 on each text change and incremented by
     * onLoadMore; showPoiResults replaces the list on page 1 and appends on later pages.
     */
    private int pageIndex = 1;
    /**
     * Holds the list from the latest setSearchResult call; onShowData reads it for both
     * text-search and reverse-geocode results.
     */
    private List<PoiBean> poiList;
    /**
     * Created lazily by the first showPoiResults call and reused for every later page.
     */
    private PoiResultAdapter poiAdapter;


    public static MapSelectPoiFragment newInstance() {
        return new MapSelectPoiFragment();
    }

    /**
     * Returns this so it can be chained after newInstance.
     */
    public MapSelectPoiFragment setCameraLocked(boolean cameraLocked) {
        this.cameraLocked = cameraLocked;
        return this;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (null != viewBinding.mapView) {
            viewBinding.mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The map view needs onCreate with the saved state to restore itself; viewBinding is used
        // right after super returns, so it is expected to be set there.
        viewBinding.mapView.onCreate(savedInstanceState);
        return view;
    }

    @Override
    protected void initView() {
        initMap();
        viewBinding.ivBack.setOnClickListener(this);
        viewBinding.fab.setOnClickListener(this);
        viewBinding.imageCompass.setOnClickListener(this);
        viewBinding.editSearch.setOnEditorActionListener(this);
        viewBinding.editSearch.addTextChangedListener(this);
        viewBinding.listResult.setOnLoadMoreListener(this);
        viewBinding.listResult.setOnItemClickListener(this);

        // Created here, but only started in onResume and stopped in onPause.
        orientationSensor = new CompassHelper(getActivity());
        // rotate the location marker with the device heading
        orientationSensor.setAzimuthListener(new CompassHelper.AzimuthListener() {
            @Override
            public void onNewAzimuth(final float azimuth) {
                if (locationMarker != null && locationMarker.isVisible()) {
                    locationMarker.setRotateAngle(-azimuth);
                }
            }
        });

    }


    private void initMap() {
        aMap = viewBinding.mapView.getMap();
        poiSearcher = new PoiSearcher(getActivity());
        aMap.setOnMapLoadedListener(this);
        aMap.setOnCameraChangeListener(this);
        // Turns on the SDK location layer so onMyLocationChange receives fixes; the interval and
        // icon come from the style set later in initLocationStyle.
        aMap.setMyLocationEnabled(true);
        aMap.showIndoorMap(true);
        aMap.setOnMyLocationChangeListener(this);
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                // A user touch hands the camera back, so the next camera stop triggers reverse
                // geocoding again.
                cameraLocked = false;
            }
        });
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示

    }


    private void searchPoi() {
        // Searches with the trimmed box text, in the city of the shared current POI, for the page
        // in pageIndex; results come back through this fragment's PoiResultCallback methods.
        poiSearcher.searchInCity(viewBinding.editSearch.getText().toString().trim()
                , MyApplication.currentPoi.getCity(), ""
                , pageIndex, this);
    }

    @Override
    public void onResume() {
        viewBinding.mapView.onResume();
        // onPause switched location off; it comes back while the first fix is still awaited.
        if (initialLocate) {
            aMap.setMyLocationEnabled(true);
        }
        // The style exists only after initLocationStyle has run (on map load or on a locate
        // request); its colours and icon are reapplied here.
        if (null != myLocationStyle) {
            myLocationStyle.radiusFillColor(Color.argb(50, 0, 0, 180));
            myLocationStyle.strokeColor(Color.argb(50, 0, 0, 255));
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_location_marker));
            aMap.setMyLocationStyle(myLocationStyle);
        }
        // Re-run on every resume so MapSettings values changed while the fragment was paused take
        // effect.
        applyMapSettings();
        super.onResume();
        orientationSensor.start();
    }


    @Override
    public void onPause() {
        viewBinding.mapView.onPause();
        // Location stays off while paused; onResume restores it only while the first fix is still
        // pending.
        aMap.setMyLocationEnabled(false);
        super.onPause();
        orientationSensor.stop();
    }

    public void initLocationStyle() {
        myLocationStyle = new MyLocationStyle();
        // The interval is in milliseconds, so fixes are requested every 50 seconds.
        myLocationStyle.interval(50000);
        // This location type does not recentre the map on each fix; centring is done by hand in
        // onMyLocationChange.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_location_marker));
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * Sets locating so the next usable fix centres the camera. If the style already exists, the
     * camera jumps at once to the last position stored in MyApplication.currentPoi; otherwise the
     * style is created, which starts locating.
     */
    public void locateMyPosition() {
        locating = true;
        if (null != myLocationStyle) {
            moveToPoi(MyApplication.currentPoi);
        } else {
            initLocationStyle();
        }
    }


    @Override
    public void onMapLoaded() {
        // Order on load: user settings, then zoom 17, then the location style that begins the
        // fixes.
        applyMapSettings();
        moveToDefaultZoom();
        initLocationStyle();
    }

    private void applyMapSettings() {
        aMap.getUiSettings().setScaleControlsEnabled(MapSettings.isScaleControlsEnabled());
        aMap.getUiSettings().setZoomGesturesEnabled(MapSettings.isZoomGesturesEnabled());
        aMap.getUiSettings().setTiltGesturesEnabled(MapSettings.isTiltGesturesEnabled());
        aMap.getUiSettings().setRotateGesturesEnabled(MapSettings.isRotateGesturesEnabled());
        aMap.setTrafficEnabled(MapSettings.isTrafficEnabled());
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setIndoorSwitchEnabled(false);
        // A stored style of 2 selects the night map; any other value selects the normal map.
        if (MapSettings.getMapStyle() == 2) {
            aMap.setMapType(AMap.MAP_TYPE_NIGHT);
        } else {
            aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        }
        aMap.getUiSettings().setLogoLeftMargin(KeyboardUtils.dp2px(getActivity(), 25f));
        // The negative margin moves the logo 16 dp below its default bottom position.
        aMap.getUiSettings().setLogoBottomMargin(KeyboardUtils.dp2px(getActivity(), -16f));

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (MapSettings.isControlsOnRight()) {
            lp.rightMargin = KeyboardUtils.dp2px(getActivity(), 10f);
            lp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        } else {
            lp.leftMargin = KeyboardUtils.dp2px(getActivity(), 10f);
            lp.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        }
    }

    private void moveToDefaultZoom() {
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                requireActivity().finish();
                break;
            case R.id.btn_location:
            case R.id.fab:
                locateMyPosition();
                break;
            case R.id.btn_zoom_in:
                // Zooming animates only below the maximum level, so taps at the limit do nothing;
                // the zoom-out case mirrors this with the minimum.
                if (aMap.getMaxZoomLevel() > aMap.getCameraPosition().zoom) {
                    aMap.animateCamera(CameraUpdateFactory.zoomIn());
                }
                break;
            case R.id.btn_zoom_out:
                if (aMap.getMinZoomLevel() < aMap.getCameraPosition().zoom) {
                    aMap.animateCamera(CameraUpdateFactory.zoomOut());
                }
                break;
            case R.id.image_compass:
                // Resets the bearing to north; onCameraChangeFinish then sees bearing 0 and hides
                // the compass.
                if (aMap.getCameraPosition().bearing != 0.0f) {
                    aMap.animateCamera(CameraUpdateFactory.changeBearing(0));
                }
                break;
        }
    }

    @Override
    public void onMyLocationChange(final Location location) {
        // Ignores callbacks without a location or after the map view is gone.
        if (location == null || null == viewBinding.mapView) {
            return;
        }
        // Zero or Double.MIN_VALUE coordinates count as no fix: a snackbar asks the user to
        // connect to the network, and the shared POI is left unchanged.
        if (location.getLatitude() == 0.0 || location.getLongitude() == 0.0
                || location.getLatitude() == Double.MIN_VALUE || location.getLongitude() == Double.MIN_VALUE) {
            onMessage("无法获取到位置信息，请连接网络后再试");
            return;
        }
        // The shared current POI follows every usable fix, even when the camera is not moved.
        MyApplication.currentPoi.setLongitude(location.getLongitude());
        MyApplication.currentPoi.setLatitude(location.getLatitude());
        MyApplication.currentPoi.setName("我的位置");

        // Only the first fix, or a fix after a locate request, moves the camera, is persisted and
        // replaces the marker.
        if (initialLocate || locating) {

            moveToPoi(MyApplication.currentPoi);
            // Persists the fix in AppStorage, in addition to the in-memory currentPoi.
            AppStorage.setLatitude(location.getLatitude());
            AppStorage.setLongitude(location.getLongitude());
            // After a handled fix the SDK location layer is switched off, and the custom marker
            // added below shows the position instead.
            aMap.setMyLocationEnabled(false);
            if (null != locationMarker && locationMarker.isVisible()) {
                locationMarker.remove();
            }

            // Anchor 0.5, 0.5 centres the icon on the fix, so compass rotation turns it about the
            // position itself.
            locationMarker = aMap.addMarker(new MarkerOptions()
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
                            getResources(), R.drawable.map_location_marker)))
                    .position(new LatLng(location.getLatitude(), location.getLongitude())));
            locating = false;
            initialLocate = false;
        }
    }

    // ------------------ PoiResultCallback ------------------

    @Override
    public void onShowData(String type) {
        // "search" comes from text queries and is shown in the list; "change" is the tag used by
        // reverse geocoding in onCameraChangeFinish, and its list goes to SelectPoiActivity with
        // index 0.
        if ("search".equals(type)) {
            showPoiResults(poiList);
        } else if ("change".equals(type)) {
            ((SelectPoiActivity) getActivity()).setPoiList(0, poiList);
        }
    }

    @Override
    public void setPoiEnd(PoiBean currentPoi) {

    }

    @Override
    public void setSearchResult(List<PoiBean> poiList) {
        // Only stores the list; nothing is shown until onShowData runs.
        this.poiList = poiList;
    }

    private void showPoiResults(List<PoiBean> list) {

        // If the box is empty at display time, the results are cleared in place, so a response
        // that arrives after clearing shows nothing.
        if (viewBinding.editSearch.getText().toString().isEmpty()) {
            list.clear();//搜索内容为空，清除搜索结果
        }

        // A page shorter than PAGE_SIZE is taken as the last page, so load-more is turned off.
        if (list.size() < PoiSearcher.PAGE_SIZE) {
            viewBinding.listResult.setCanLoad(false);//如果size < 20,说明是最后一页，关闭上拉加载
        } else {
            viewBinding.listResult.setCanLoad(true);
        }

        // The first results create the adapter whatever pageIndex is; after that, page 1 replaces
        // the data and scrolls to the top, and later pages append.
        if (null == poiAdapter) {
            poiAdapter = new PoiResultAdapter(getActivity(), list, true,null);
            poiAdapter.setOnSelectPoiListener(this);
            viewBinding.listResult.setAdapter(poiAdapter);
        } else {
            if (1 == pageIndex) {
                poiAdapter.setData(list);
                poiAdapter.notifyDataSetChanged();
                viewBinding.listResult.setSelection(0);
            } else if (1 < pageIndex) {
                poiAdapter.addData(list);
                poiAdapter.notifyDataSetChanged();
            }
        }

        // Visibility depends on the adapter's total count, not on the size of this page.
        if (poiAdapter.getCount() > 0) {
            setResultVisible(true);
            ((SelectPoiActivity) requireActivity()).showView(false);
        } else {
            setResultVisible(false);
            ((SelectPoiActivity) requireActivity()).showView(true);
        }
    }


    @Override
    public void onMessage(String msg) {
        // Progress is hidden first, so any message also ends a pending load indicator.
        hideProgress();
        Snackbar.make(viewBinding.fab, msg, Snackbar.LENGTH_SHORT).show();
    }

    // ------------------ EditText Search Functions ------------------

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty box only hides the result panel; no query runs and the adapter keeps its data
        // until new results arrive.
        if (s.toString().length() == 0) {
            setResultVisible(false);
        } else if (poiSearcher != null) {
            // Each edit restarts at page 1, so every keystroke issues a new query.
            pageIndex = 1;
            searchPoi();
        }
    }

    /**
     * Visible shows the result container and search card and hides the floating button and
     * tvSearch; false reverses all four.
     */
    public void setResultVisible(boolean visible) {
        if (visible) {
            viewBinding.fab.hide();
        } else {
            viewBinding.fab.show();
        }
        viewBinding.llContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        viewBinding.tvSearch.setVisibility(visible ? View.GONE : View.VISIBLE);
        viewBinding.searchCard.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Done or Enter only hides the keyboard, since the search already runs on each text
        // change; event is null for some IME actions, hence the check.
        if (actionId == EditorInfo.IME_ACTION_DONE || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            KeyboardUtils.hideSoftInput(viewBinding.editSearch, getActivity());
            return true;
        }
        return false;
    }

    // ------------------ ListView ItemClick ------------------

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.list_result:
                // Guards against positions beyond the adapter data, such as a load-more footer
                // row.
                if (position < poiAdapter.getCount()) {
                    moveToPoi(poiAdapter.getData().get(position));
                    ((SelectPoiActivity) getActivity()).setPoiList(position, poiAdapter.getData());
                }
                // Runs for any click in the list, including out-of-range positions.
                KeyboardUtils.hideSoftInput(viewBinding.editSearch, getActivity());
                break;
        }
    }

    /**
     * Moves the camera without animation and keeps the current zoom; a null POI is ignored.
     */
    public void moveToPoi(PoiBean gotoPoi) {
        if (null != gotoPoi) {
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(gotoPoi.getLatitude(), gotoPoi.getLongitude())));
        }
    }

    @Override
    public void onLoadMore() {
        // Fetches the next page for the current box text; showPoiResults appends it because
        // pageIndex is now above 1.
        pageIndex++;
        searchPoi();
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Bearing 0 hides the compass; otherwise the icon is rotated by 360 - bearing, e.g. a
        // bearing of 30 gives 330 so the needle keeps pointing north.
        if (0 == cameraPosition.bearing) {
            viewBinding.imageCompass.setVisibility(View.GONE);
        } else {
            if (viewBinding.imageCompass.getVisibility() == View.GONE) {
                viewBinding.imageCompass.setVisibility(View.VISIBLE);
            }
            viewBinding.imageCompass.setRotation((float) (360 - cameraPosition.bearing));
        }
        if (!cameraLocked) {
            // Reverse-geocodes the new centre with the tag "change"; the result reaches
            // onShowData, which forwards poiList to SelectPoiActivity.
            poiSearcher.reverseGeocodeWithTag(cameraPosition.target.latitude, cameraPosition.target.longitude, 1, true, "change", this);
        }

    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onDestroyView() {
        // Location is switched off before the map view is destroyed.
        if (aMap != null) {
            aMap.setMyLocationEnabled(false);
        }
        if (null != viewBinding.mapView) {
            viewBinding.mapView.onDestroy();
        }
        super.onDestroyView();
    }


    @Override
    public int layoutId() {
        return R.layout.fragment_poi_selecte;
    }

}
