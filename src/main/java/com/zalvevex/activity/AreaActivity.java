/*
 * Lets the user measure an area on an AMap map. Each map tap adds a marker and a vertex, the
 * polygon is rebuilt from all vertices, and the perimeter and area labels are recomputed; the
 * clear button removes the polygon and markers, empties the vertices and resets the labels. The
 * map view gets its lifecycle calls forwarded from the activity. The first location fix places a
 * separate position marker, which the compass helper then rotates, and switches the built-in
 * location layer off.
 */
package com.zalvevex.activity;

import android.Manifest;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.zalvevex.R;
import com.zalvevex.base.BaseActivity;
import com.zalvevex.databinding.ActivityAreaBinding;
import com.zalvevex.utils.AppConfig;
import com.zalvevex.utils.CompassHelper;
import com.zalvevex.utils.LanguageUtils;
import com.zalvevex.utils.LocationPermissionUtil;
import com.yingyongduoduo.ad.config.AdConfig;

import java.util.ArrayList;
import java.util.List;

public class AreaActivity extends BaseActivity<ActivityAreaBinding> implements AMap.OnMapClickListener {

    private static final String[] PERMISSIONS_LOCATION = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    private AMap aMap = null;
    /**
     * The polygon now on the map; it is replaced on every tap and removed on clear.
     */
    private Polygon polygon;
    /**
     * Vertices in tap order; drawArea and getPerimeterMeter both read this list, and the clear
     * button empties it.
     */
    private List<LatLng> latLngs = new ArrayList<>();
    /**
     * Holds each vertex marker from drawMarker so the clear button can take them off the map.
     */
    private List<Marker> markerList = new ArrayList<>();
    CompassHelper compassUtil;
    /**
     * Position marker made by the first location fix; the compass listener rotates it, and
     * onResume treats null as no fix yet.
     */
    Marker marker;

    @Override
    protected int layoutId() {
        return R.layout.activity_area;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initMap(savedInstanceState);
    }

    @Override
    public void initView() {
        viewBinding.ivBack.setOnClickListener(v -> finish());
        compassUtil = new CompassHelper(this);
        // 添加一个方位改变的监听器
        compassUtil.setAzimuthListener(new CompassHelper.AzimuthListener() {
            @Override
            public void onNewAzimuth(float newAzimuth) {
                // Before the first fix there is no marker, so compass updates are ignored; after
                // it the marker turns by the negated azimuth.
                if (marker != null && marker.isVisible()){
                    marker.setRotateAngle(-newAzimuth);
                }
            }
        });
        // INVISIBLE rather than GONE, so the notice bar keeps its layout space when hidden.
        viewBinding.noticeLayout.setVisibility(AdConfig.isShowNotice()?View.VISIBLE:View.INVISIBLE);
        viewBinding.tvNotice.setText(AdConfig.getNoticeText(this));
        viewBinding.ivLocation.setOnClickListener(v -> {
            // A zero latitude or longitude counts as no fix. Then the user is sent to the location
            // settings if the service is off, and otherwise told no location has been received
            // yet.
            if (aMap!=null&&aMap.getMyLocation()!=null&&aMap.getMyLocation().getLatitude()!=0&&aMap.getMyLocation().getLongitude()!=0){
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(aMap.getMyLocation().getLatitude(),aMap.getMyLocation().getLongitude()),15f));
            }else {
                if (!LocationPermissionUtil.isLocationServiceOpen()) {
                    LocationPermissionUtil.openLocationSettings(this);
                } else {
                    Toast.makeText(this, "还未获取到定位", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // These buttons stand in for the built-in zoom controls that initMap turns off.
        viewBinding.ivZoomIn.setOnClickListener(v -> {
            aMap.animateCamera(CameraUpdateFactory.zoomIn());

        });
        viewBinding.ivZoomOut.setOnClickListener(v -> {
            aMap.animateCamera(CameraUpdateFactory.zoomOut());
        });
        viewBinding.tvClear.setOnClickListener(v -> {
            if (polygon != null) {
                polygon.remove();
            }
            latLngs.clear();
            viewBinding.tvPerimeter.setText("0.0m      0.0km");
            viewBinding.tvArea.setText("0.00m²  0.00亩");
            for (Marker mMarker : markerList) {
                mMarker.remove();
            }
        });

    }

    /**
     * A tap always adds a marker, even for the first point. A single vertex gives a one-point
     * polygon, and getPerimeterMeter returns 0 for it.
     */
    @Override
    public void onMapClick(LatLng latLng) {

        drawMarker(latLng);
        // drawArea draws a polygon from the first point on, so the previous one is removed before
        // the new point is added.
        if (latLngs.size() >= 1) {//判断是否可以画多边形
            if (polygon != null) {
                polygon.remove();
            }
        }
        latLngs.add(latLng);
        drawArea();
    }

    /**
     * 绘制多边形并显示周长和面积
     */
    private void drawArea() {

        // The polygon is rebuilt from the whole vertex list each time, so the n-th tap draws a
        // polygon with n vertices.
        PolygonOptions mPolygonOptions = new PolygonOptions();
        mPolygonOptions.addAll(latLngs);
        mPolygonOptions.strokeWidth(4)
                .strokeColor(Color.argb(255, 3, 169, 244))
                .fillColor(Color.argb(35, 3, 169, 244));
        //获取面对象
        polygon = aMap.addPolygon(mPolygonOptions);

        //设置测量面积
        double perimeterMeters = getPerimeterMeter();
        float area = AMapUtils.calculateArea(latLngs);
        // The perimeter is shown twice, in metres and divided by 1000 in km. For example, 1234.5 m
        // is also shown from 1.2345 km.
        String perimeter = (LanguageUtils.isChinese() ? "周长：" : "C：") + AppConfig.formatNumber(perimeterMeters, 1) + "m    "+ AppConfig.formatNumber(perimeterMeters / 1000, 1) + "km";
        viewBinding.tvPerimeter.setText(perimeter);
        // The unit switches to km² only when the area is strictly above 1,000,000 m². For example,
        // 2,500,000 gives 2.5 and is shown in km², while exactly 1,000,000 gives 1.0, which is not
        // above 1, so it stays in m².
        String areaValue = area / 1000000 > 1 ? (AppConfig.formatNumber(area / 1000000.0, 2) + "km²") : (AppConfig.formatNumber(area, 2) + "m²");
        // Mu is the area times 0.0015, so 1000 m² becomes 1.5. Only the prefix and the unit word
        // depend on the language.
        String areaText = LanguageUtils.isChinese() ? "面积：" + areaValue + "  " + AppConfig.formatNumber(area * 0.0015, 2) + "亩" : "S：" + areaValue + "  " + AppConfig.formatNumber(area * 0.0015, 2) + "Mu";

        viewBinding.tvArea.setText(areaText);
    }

    /**
     * 给地图添加一个Marker
     */
    private void drawMarker(LatLng latLng) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.area_dot_icon));
        markerOptions.position(latLng);
        markerOptions.setInfoWindowOffset(0, 20);
        // This local marker hides the field of the same name; vertex markers are kept only in
        // markerList.
        Marker marker = aMap.addMarker(markerOptions);
        markerList.add(marker);
    }

    /**
     * 计算周长，单位：米
     */
    private double getPerimeterMeter() {
        // Zero or one vertex has no length.
        if (latLngs.size() <= 1) {
            return 0;
        }
        LatLng curPoint = null;
        double dist = 0.0;
        // The first pass only stores the start point, and each later pass adds the distance from
        // the previous vertex. With A, B, C this sums AB and BC; with two vertices only AB counts,
        // because no closing edge is added.
        for (int i = 0; i < latLngs.size(); i++) {
            if (curPoint == null) {
                curPoint = latLngs.get(i);
                continue;
            }
            dist += AMapUtils.calculateLineDistance(curPoint, latLngs.get(i));
            curPoint = latLngs.get(i);
        }
        // A polygon is closed by the edge from the last point back to the first.
        if (latLngs.size() >= 3) dist += AMapUtils.calculateLineDistance(curPoint, latLngs.get(0));
        return dist;
    }

    private void initMap(Bundle savedInstanceState) {
        // The MapView has to receive onCreate with the saved state before getMap is used; the
        // lifecycle overrides below forward the other calls the same way.
        viewBinding.mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = viewBinding.mapView.getMap();
        }

        aMap.setMyLocationEnabled(true);
        UiSettings mUiSettings = aMap.getUiSettings();
        // The zoom buttons in the layout take the place of these controls.
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setScaleControlsEnabled(false);
        mUiSettings.setLogoPosition(2);
        MyLocationStyle mLocationStyle = new MyLocationStyle();
        mLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_location_marker));
        //定位间隔时间
        mLocationStyle.interval(5000);
        // The listener uses this ROTATE type to detect that the first fix has not been handled
        // yet.
        mLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE);
        aMap.setMyLocationStyle(mLocationStyle);

        aMap.setOnMapClickListener(this);
        aMap.setOnMyLocationChangeListener(mAMapLocationListener);

    }
    /**
     * This runs only while the style type is still LOCATION_ROTATE. On the first non-null fix it
     * switches to ROTATE_NO_CENTER, so later callbacks fall through. It then centres the camera at
     * zoom 15, turns the location layer off and places the marker that the compass rotates.
     */
    AMap.OnMyLocationChangeListener mAMapLocationListener = location -> {
        if (location != null) {
            if (viewBinding.mapView.getMap().getMyLocationStyle().getMyLocationType() == MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE){
                MyLocationStyle mLocationStyle = new MyLocationStyle();
                mLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
                viewBinding.mapView.getMap().setMyLocationStyle(mLocationStyle);
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(),location.getLongitude()),15f));
                aMap.setMyLocationEnabled(false);
                // A marker that is already shown is removed before the field is given the new one.
                if (marker != null && marker.isVisible()) {
                    marker.remove();
                }
                // Anchoring at the icon's centre puts it on the fix, so rotating it turns it in
                // place.
                marker = aMap.addMarker(new MarkerOptions()
                        .anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory
                                .fromBitmap(BitmapFactory.decodeResource(getResources(),
                                        R.drawable.map_location_marker)))
                        .position(new LatLng(location.getLatitude(), location.getLongitude())));
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
            viewBinding.mapView.onResume();
        // Until the first fix puts the marker in its place, the location layer that onPause
        // turned off starts again.
        if (marker == null) aMap.setMyLocationEnabled(true);
        //注册监听函数
            compassUtil.start();
        adControl.showAd(viewBinding.adContainer,this);
    }

    @Override
    protected void onPause() {
        super.onPause();
            // The location layer is off while paused; onResume turns it back on only if no fix has
            // made the marker yet.
            aMap.setMyLocationEnabled(false);
        //取消监听函数
        compassUtil.stop();
            viewBinding.mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        viewBinding.mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewBinding.mapView.onDestroy();
    }

    @Override
    public boolean isUserADControl(){
        return true;
    }
}
