/*
 * Lets the user pick a point by panning an AMap map: each time the camera stops, its centre is
 * stored, shown as a "longitude,latitude" string in the coordinate system chosen on the radio
 * group, and sent for reverse geocoding, whose first result fills the address text. The device
 * location feed keeps MyApplication.currentPoi up to date and recentres the camera on the first
 * valid fix or after the location button is pressed. Fragment lifecycle calls are forwarded to the
 * MapView, and map preferences from MapSettings are applied when the map loads and again on every
 * resume. Tapping the coordinate card copies the shown string to the clipboard.
 */
package com.zalvevex.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.google.android.material.snackbar.Snackbar;
import com.zalvevex.MyApplication;
import com.zalvevex.R;
import com.zalvevex.data.AppStorage;
import com.zalvevex.data.MapSettings;
import com.zalvevex.data.PoiSearcher;
import com.zalvevex.adapter.PoiResultAdapter;
import com.zalvevex.base.BaseFragment;
import com.zalvevex.databinding.FragmentLntSelecteBinding;
import com.zalvevex.search2.PoiResultCallback;
import com.zalvevex.model.PoiBean;
import com.zalvevex.utils.CoordinateConverter2;
import com.zalvevex.utils.KeyboardUtils;
import com.zalvevex.view.LoadMoreListView;

import java.util.List;

/**
 * Acts as its own listener for map, click, editor and search callbacks, so every event flows into
 * the methods below rather than into separate listener objects.
 */
public class MapSelectLntFragment extends BaseFragment<FragmentLntSelecteBinding> implements TextWatcher,
        View.OnClickListener,
        AdapterView.OnItemClickListener,
        TextView.OnEditorActionListener,
        AMap.OnCameraChangeListener,
        AMap.OnMapLoadedListener,
        AMap.OnMyLocationChangeListener,
        PoiResultAdapter.OnPoiSelectListener,
        PoiResultCallback,
        LoadMoreListView.LoadMoreListener {

    private AMap aMap;

    private MyLocationStyle myLocationStyle;
    private PoiSearcher geocodeHelper;
    private ClipboardManager clipboardManager;
    /**
     * Holds the checked RadioButton id (R.id.gcj, R.id.bd or R.id.wgs), not an index;
     * formatCoordinate switches on it.
     */
    private int coordinateType;
    /**
     * Last camera centre, kept so that changing the coordinate type can redraw the text without
     * moving the map; both are 0 until the camera first stops.
     */
    private double latitude, longitude;
    private CoordinateConverter coordinateConverter;
    /**
     * firstLocate makes the first valid fix recentre the map; moveToMyLocation, set by locate(),
     * makes the next valid fix recentre it once more.
     */
    private boolean firstLocate = true;
    private boolean moveToMyLocation = false;

    public static MapSelectLntFragment newInstance() {
        return new MapSelectLntFragment();
    }


    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

   
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (viewBinding.map != null){
            viewBinding.map.onSaveInstanceState(outState);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
         // Passing savedInstanceState lets the MapView restore its own state; this relies on
         // viewBinding already being set by super.onCreateView.
         viewBinding.map.onCreate(savedInstanceState);//此方法必须重写
        return rootView;
    }


    @Override
    protected void initView() {
        coordinateConverter = new CoordinateConverter(requireActivity());
        clipboardManager = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        initMap();


        viewBinding.ivBack.setOnClickListener(this::onBackClick);
        viewBinding.btnLocation.setOnClickListener(this);
        viewBinding.tvZoomIn.setOnClickListener(this);
        viewBinding.tvZoomOut.setOnClickListener(this);
        viewBinding.cardLnt.setOnClickListener(this);
        // The listener is registered before check() so that checking gcj fires
        // onCoordinateTypeChanged; with latitude and longitude still 0, tvLnt first shows
        // "0.0,0.0".
        viewBinding.radioGroup.setOnCheckedChangeListener(this::onCoordinateTypeChanged);
        viewBinding.radioGroup.check(R.id.gcj);

    }


    private void onBackClick(View v) {
        requireActivity().onBackPressed();
    }

    private void onCoordinateTypeChanged(RadioGroup radioGroup, int id) {
        coordinateType = id;
        viewBinding.tvLnt.setText(formatCoordinate(latitude, longitude));
    }

    // 地图初始化
    private void initMap() {
        geocodeHelper = new PoiSearcher(requireActivity());
        aMap = viewBinding.map.getMap();
        aMap.setOnMapLoadedListener(this);
        aMap.setOnCameraChangeListener(this);
        aMap.showIndoorMap(true);
        aMap.setOnMyLocationChangeListener(this);
        // The location layer feeds onMyLocationChange, while the built-in location button is
        // hidden below so that btnLocation drives locate() instead.
        aMap.setMyLocationEnabled(true);
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
            }
        });
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
    }

    @Override
    public void onResume() {
        viewBinding.map.onResume();
        // Settings are reapplied on each resume, so changes made elsewhere in MapSettings show up
        // when the user returns.
        applyMapSettings();
        super.onResume();
    }

    @Override
    public void onPause() {
        viewBinding.map.onPause();
        super.onPause();
    }

    public void initMyLocationStyle() {
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        // 20000 ms gives one location update about every 20 seconds.
        myLocationStyle.interval(20000);//设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);//连续定位、蓝点不会移动到地图中心点。
        aMap.setMyLocationStyle(myLocationStyle);
    }


    /**
     * If the style is not set yet, the call only installs it and leaves moveToMyLocation set, so
     * the next valid fix recentres the map; otherwise it jumps at once to currentPoi and the next
     * fix recentres again.
     */
    public void locate() {
        moveToMyLocation = true;
        if (myLocationStyle != null) {
            moveToPoi(MyApplication.currentPoi);
        } else {
            initMyLocationStyle();
        }
    }

    /**
     * Runs in this order: preferences, zoom 17, location style, then locate(); because the style
     * was just created, locate() goes straight to moveToPoi(currentPoi).
     */
    @Override
    public void onMapLoaded() {
        applyMapSettings();
        setDefaultZoom();
        initMyLocationStyle();
        locate();
    }

    private void applyMapSettings() {
        aMap.getUiSettings().setScaleControlsEnabled(MapSettings.isScaleControlsEnabled());
        aMap.getUiSettings().setZoomGesturesEnabled(MapSettings.isZoomGesturesEnabled());
        aMap.getUiSettings().setTiltGesturesEnabled(MapSettings.isTiltGesturesEnabled());
        aMap.getUiSettings().setRotateGesturesEnabled(MapSettings.isRotateGesturesEnabled());
        aMap.setTrafficEnabled(MapSettings.isTrafficEnabled());
        // 隐藏 缩放按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // 隐藏 "显示下一楼层"
        aMap.getUiSettings().setIndoorSwitchEnabled(false);
        // A style value of 2 selects the night map; any other value gives the normal map.
        if (MapSettings.getMapStyle() == 2) {
            aMap.setMapType(AMap.MAP_TYPE_NIGHT);
        } else {
            aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        }
        //隐藏高德logo
        aMap.getUiSettings().setLogoLeftMargin(KeyboardUtils.dp2px(getActivity(), 25f));
        // Margins are given in dp and converted to pixels; the bottom margin is negative.
        aMap.getUiSettings().setLogoBottomMargin(KeyboardUtils.dp2px(getActivity(), -16f));
        // Fresh layout params on each call replace the old ones, so only the margin for the chosen
        // side is set.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        if (MapSettings.isControlsOnRight()) {
            layoutParams.rightMargin = KeyboardUtils.dp2px(getActivity(), 10f);
            layoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;

        } else {
            layoutParams.leftMargin = KeyboardUtils.dp2px(getActivity(), 10f);
            layoutParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        }
        viewBinding.llZoomLayout.setLayoutParams(layoutParams);
    }

    private void setDefaultZoom() {
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17f));
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_location:
                locate();
                break;
            case R.id.cardLnt:
                // Copies the text exactly as shown, so the copy is in whichever coordinate system
                // is selected.
                clipboardManager.setPrimaryClip(ClipData.newPlainText("", viewBinding.tvLnt.getText().toString().trim()));
                Toast.makeText(requireActivity(), "已复制到粘贴板", Toast.LENGTH_SHORT).show();
                break;
            case R.id.ivBack:
                requireActivity().finish();
                break;
            case R.id.tvZoomIn:// 放大
                // Zooms in only while below the maximum level, so no animation is started at the
                // limit; zoom out mirrors this at the minimum.
                if (aMap.getMaxZoomLevel() > aMap.getCameraPosition().zoom) {
                    aMap.animateCamera(CameraUpdateFactory.zoomIn());
                }
                break;
            case R.id.tvZoomOut:// 缩小
                if (aMap.getMinZoomLevel() < aMap.getCameraPosition().zoom) {
                    aMap.animateCamera(CameraUpdateFactory.zoomOut());
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void onMyLocationChange(Location location) {

        if (location != null && viewBinding.map != null) {
            // A zero on either axis or Double.MIN_VALUE counts as no fix: the message is shown and
            // neither the current position, the camera nor AppStorage is updated.
            if (location.getLatitude() == 0 || location.getLongitude() == 0
                    || location.getLatitude() == Double.MIN_VALUE || location.getLongitude() == Double.MIN_VALUE) {
                onMessage("无法获取到位置信息，请连接网络后再试");
                return;
            }
            // currentPoi is updated on every valid fix, even when the camera stays put, so a later
            // locate() jumps to the newest position.
            MyApplication.currentPoi.setLongitude(location.getLongitude());
            MyApplication.currentPoi.setLatitude(location.getLatitude());
            MyApplication.currentPoi.setName("我的位置");
            // The fix is saved to AppStorage only when it also recentres the map.
            if (firstLocate || moveToMyLocation) {
                moveToPoi(MyApplication.currentPoi);
                AppStorage.setLatitude(location.getLatitude());
                AppStorage.setLongitude(location.getLongitude());
                moveToMyLocation = false;
                firstLocate = false;
            }

        }
    }


    private void loadMoreData() {

    }

    @Override
    public void setSearchResult(List<PoiBean> beans) {
        // A null or empty result leaves the previous address on screen.
        if (beans == null || beans.isEmpty()) {
            return;
        }
         viewBinding.tvAddress.setText(beans.get(0).getAddress());
    }


    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        latitude = cameraPosition.target.latitude;
        longitude = cameraPosition.target.longitude;
        viewBinding.tvLnt.setText(formatCoordinate(latitude, longitude));
        // Passes this fragment as the PoiResultCallback; setSearchResult shows only the first
        // entry's address.
        geocodeHelper.reverseGeocodeWithTag(cameraPosition.target.latitude, cameraPosition.target.longitude, 1, true, "search", this);
    }


    /**
     * Output puts longitude first. For example, lat 39.9 and lng 116.4 with gcj checked give
     * "116.4,39.9"; the converter arrays are read with index 1 as longitude and index 0 as
     * latitude, and an unknown id falls back to the gcj form.
     */
    private String formatCoordinate(double lat, double lng) {
        switch (coordinateType) {
            case R.id.gcj:
                return lng + "," + lat;
            case R.id.bd:
                double[] latLngBD = CoordinateConverter2.gcjToBd09(lat, lng);
                return latLngBD[1] + "," + latLngBD[0];
            case R.id.wgs:
                double[] latLngWGS = CoordinateConverter2.gcjToWgs84(lat, lng);
                return latLngWGS[1] + "," + latLngWGS[0];
        }

        return lng + "," + lat;
    }

    @Override
    public void onMessage(String message) {
        // Any progress indicator is hidden before the message appears, because this is also the
        // path for errors.
        hideProgress();
        Snackbar.make(viewBinding.btnLocation, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {

        // Returning true consumes the event, so the default editor handling does not run.
        if (i == EditorInfo.IME_ACTION_DONE || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

            return true;
        }

        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {

        adapterView.getId();
    }

    @Override
    public void onShowData(String header) {

    }



    public void moveToPoi(PoiBean poi) {

        if (poi != null) {
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(poi.getLatitude(), poi.getLongitude())));
        }
    }


    @Override
    public void setPoiEnd(PoiBean searchResult) {
    }


    @Override
    public void onLoadMore() {
        loadMoreData();
    }

    @Override
    public void onDestroyView() {
        // The location layer is turned off before the MapView is destroyed, so no further location
        // callbacks reach the binding after this.
        if (aMap != null) {
            aMap.setMyLocationEnabled(false);
        }
        if (viewBinding.map != null) viewBinding.map.onDestroy();

        super.onDestroyView();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_lnt_selecte;
    }

}
