/*
 * Lets the user tap points on an AMap map to measure either the length of a path or the perimeter
 * and area of an enclosed shape. An intent flag picks the starting mode, and two toggle layouts
 * switch between modes. Map taps go through onMapClick to lineProcess or areaProcess, which add
 * markers, redraw the polylines or polygon and update the result labels. Both modes share
 * markerList, and resetLineData clears it, the points, the overlays and the labels whenever the
 * mode changes. The map's listeners, location style and info-window adapter are installed in
 * initMap, which runs only from onMapLoaded, and MapView lifecycle calls are forwarded from the
 * activity's own.
 */
package com.zalvevex.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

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
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.zalvevex.R;
import com.zalvevex.base.BaseActivity;
import com.zalvevex.databinding.ActivityLineBinding;
import com.zalvevex.utils.CompassHelper;
import com.zalvevex.utils.LanguageUtils;
import com.zalvevex.utils.LocationPermissionUtil;
import com.zalvevex.utils.AppConfig;
import com.yingyongduoduo.ad.config.AdConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 测量距离页面
 */
public class LineActivity extends BaseActivity<ActivityLineBinding> implements AMap.OnMapClickListener, AMap.OnMapLoadedListener {
    //位置权限
    private static final String[] PERMISSIONS_LOCATION = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
    /**
     * Taken from the binding's MapView in onCreate; the click handlers below use it without a null
     * check, except the location button.
     */
    private AMap aMap = null;
    /**
     * Polygon vertices in tap order, filled only in area mode; drawArea and getPerimeterMeter read
     * them.
     */
    private List<LatLng> latLngs = new ArrayList<LatLng>();
    /**
     * Markers added in either mode, oldest first; in line mode the last one carries the distance
     * info window.
     */
    private List<Marker> markerList = new ArrayList<>();
    /**
     * Line mode adds one polyline per tap, each spanning every marker so far, so removing the
     * newest leaves the path up to the previous point visible.
     */
    private List<Polyline> polylines = new ArrayList<>();
    /**
     * Running path length in metres, the sum of the segments between consecutive line markers.
     */
    private double mTotal = 0;
    private boolean isLineRanging = true;
    private Polygon polygon;
    /**
     * Position of the newest line marker; the info-window adapter builds a window only for the
     * marker at this position.
     */
    private LatLng lastLatLng;

    /**
     * 内容开始的 intent
     */
    public static void startIntent(Context context, boolean isLineRanging) {
        // initView reads the flag back with true as the default, so a launch without it opens line
        // mode.
        Intent in = new Intent(context, LineActivity.class);
        in.putExtra("isLineRanging", isLineRanging);
        context.startActivity(in);
    }


    @Override
    protected int layoutId() {
        return R.layout.activity_line;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MapView needs onCreate with the saved state before getMap; the load listener delays
        // initMap until the map is ready.
        viewBinding.mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = viewBinding.mapView.getMap();
        }
        //添加地图加载监听器
        aMap.setOnMapLoadedListener(this);
    }

    @Override
    public void initView() {
        if (getIntent() != null) {
            isLineRanging = getIntent().getBooleanExtra("isLineRanging", true);
        }
        viewBinding.ivBack.setOnClickListener(v -> {
            finish();
        });
        compassUtil = new CompassHelper(this);
        // Turns the custom location marker by the negated azimuth, but only while that marker
        // exists and is visible.
        compassUtil.setAzimuthListener(azimuthInDegrees -> {
            if (marker != null && marker.isVisible())
                marker.setRotateAngle(-azimuthInDegrees);
        });
        viewBinding.layoutNotice.setVisibility(AdConfig.isShowNotice() ? View.VISIBLE : View.INVISIBLE);
        viewBinding.tvNotice.setText(AdConfig.getNoticeText(this));
        // Applies the starting mode, which also clears any earlier measurement.
        setLineOrArea();
        viewBinding.llArea.setOnClickListener(v -> {
            isLineRanging = false;
            setLineOrArea();
        });
        viewBinding.llRanging.setOnClickListener(v -> {
            isLineRanging = true;
            setLineOrArea();
        });
        //移动到定位点的位置
        viewBinding.ivLocation.setOnClickListener(v -> {
            // No location, or a zero latitude or longitude, is treated as no fix yet.
            if (aMap != null && aMap.getMyLocation() != null && aMap.getMyLocation().getLatitude() != 0 && aMap.getMyLocation().getLongitude() != 0) {
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(aMap.getMyLocation().getLatitude(), aMap.getMyLocation().getLongitude()), 15));
            } else {
                // With no usable fix, asks for location permission if it is still needed, and
                // otherwise shows a short toast instead.
                if (LocationPermissionUtil.shouldRequestPermission()) {
                    LocationPermissionUtil.requestPermission(LineActivity.this);
                } else {
                    Toast.makeText(LineActivity.this, "还未获取到定位", Toast.LENGTH_SHORT).show();
                }
            }
        });
        viewBinding.ivZoomIn.setOnClickListener(v -> {
            aMap.animateCamera(CameraUpdateFactory.zoomIn());
        });
        viewBinding.ivZoomOut.setOnClickListener(v -> {
            aMap.animateCamera(CameraUpdateFactory.zoomOut());
        });
        //刷新
        viewBinding.llReset.setOnClickListener(v -> {
            resetLineData();
        });
        //回退
        viewBinding.llDelete.setOnClickListener(v -> {
            // Undo removes only the newest point of the current mode.
            if (isLineRanging) {
                deleteRangingPoi();
            } else {
                deleteAreaPoi();
            }
        });
    }

    /**
     * 画线地图点击事件处理
     */
    private void lineProcess(LatLng latLng) {
        // Set before the marker is added so the adapter recognises the new marker as the one that
        // shows the total.
        lastLatLng = latLng;
        MarkerOptions markerOptions = new MarkerOptions();
        // The first point gets the start icon and later points get the current-point icon.
        if (markerList.size() == 0) {
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.play_start_focus));

        } else {
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.line_current_dot_map));
        }
        markerOptions.position(latLng);
        markerOptions.setInfoWindowOffset(0, 20);
        Marker marker = aMap.addMarker(markerOptions);
        //长度大于2的更新整个线条连接点样式
        if (markerList.size() > 1) {
            // Demotes the previous end point to a plain path dot; with only one earlier marker,
            // that is the start marker, which keeps its icon and just loses its window.
            markerList.get(markerList.size() - 1).setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.line_dot_map));
        } else if (markerList.size() > 0) {
            markerList.get(0).hideInfoWindow();
        }
        markerList.add(marker);
        //画线
        markerLine();
        //更新infoWindow界面信息
        marker.showInfoWindow();
        // Adds only the newest segment; e.g. a second point 300 m from the first gives 300, and a
        // third point 450 m further gives 750, shown as "750m".
        if (markerList.size() > 1) {
            LatLng lastLatLng = markerList.get(markerList.size() - 1).getPosition();
            LatLng lastLatLng2 = markerList.get(markerList.size() - 2).getPosition();
            mTotal += AMapUtils.calculateLineDistance(lastLatLng, lastLatLng2);
            viewBinding.tvRangingDistance.setText(formatRangingDistance(mTotal));
        }
    }

    /**
     * 画面处理
     */
    private void areaProcess(LatLng latLng) {
        // The marker joins markerList so that undo and reset remove it together with its point.
        drawMarker(latLng);
        // Below three points no polygon has been drawn yet; otherwise the old polygon is removed
        // before drawArea draws the enlarged one.
        if (latLngs.size() >= 3) {
            if (polygon != null) {
                polygon.remove();
            }
        }
        latLngs.add(latLng);
        drawArea();
    }

    /**
     * 画面并计算周长和面积
     */
    private void drawArea() {
        // Under three points there is no area, so the labels reset to zero and nothing is drawn.
        if (latLngs.size() < 3) {
            viewBinding.tvPerimeter.setText("0.0m");
            viewBinding.tvPerimeterKm.setText("0.0km");
            viewBinding.tvArea.setText("0.00m²");
            viewBinding.tvAreaMu.setText("0.00亩");
            return;
        }
        PolygonOptions polygonOptions = new PolygonOptions();
        polygonOptions.addAll(latLngs);
        polygonOptions.strokeWidth(4).strokeColor(Color.argb(255, 3, 169, 244)).fillColor(Color.argb(35, 3, 169, 244));
        polygon = aMap.addPolygon(polygonOptions);

        // The perimeter is the sum of distances between consecutive points in click order, closed
        // back to the first point.
        double perimeter = getPerimeterMeter();
        // AMapUtils gives the area in square metres.
        float area = AMapUtils.calculateArea(latLngs);
        String perimeterM = (LanguageUtils.isChinese() ? "" : "C：") + AppConfig.formatNumber(perimeter, 1) + "m";
        String perimeterKm = (LanguageUtils.isChinese() ? "" : "C：") + AppConfig.formatNumber(perimeter / 1000, 1) + "km";
        viewBinding.tvPerimeter.setText(perimeterM);
        viewBinding.tvPerimeterKm.setText(perimeterKm);
        // Above one square kilometre the value is shown in km²; e.g. 2,500,000 m² gives 2.5 km²,
        // while 500,000 m² stays in m².
        String areaValue = (area / 1e6f) > 1 ? (AppConfig.formatNumber(area / 1e6, 2) + "km²") : (AppConfig.formatNumber(area, 2) + "m²");
        String areaText = (LanguageUtils.isChinese() ? "" : "S：") + areaValue;
        // Square metres times 0.0015 gives mu (one mu is about 666.7 m²); e.g. 10,000 m² gives 15
        // mu.
        String muText = LanguageUtils.isChinese() ? AppConfig.formatNumber(area * 0.0015, 2) + "亩" : AppConfig.formatNumber(area * 0.0015, 2) + "Mu";
        viewBinding.tvArea.setText(areaText);
        viewBinding.tvAreaMu.setText(muText);
    }

    /**
     * 画marker
     */
    private void drawMarker(LatLng latLng) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.area_dot_icon));
        markerOptions.position(latLng);
        markerOptions.setInfoWindowOffset(0, 20);
        Marker marker = aMap.addMarker(markerOptions);
        markerList.add(marker);
    }

    /**
     * 获取周长
     */
    private double getPerimeterMeter() {
        // Fewer than two points have no edge; with exactly two the result is the distance there
        // and back.
        if (latLngs.size() <= 1) {
            return 0;
        }
        double total = 0;
        LatLng temp = null;
        // temp holds the previous point, so each pass adds the edge from it to the current point.
        for (int i = 0; i < latLngs.size(); i++) {
            if (temp == null) {
                temp = latLngs.get(i);
            } else {
                total += AMapUtils.calculateLineDistance(temp, latLngs.get(i));
                temp = latLngs.get(i);
            }
        }
        // The closing edge from the last point back to the first.
        total += AMapUtils.calculateLineDistance(temp, latLngs.get(0));
        return total;
    }

    /**
     * 画线
     */
    private void markerLine() {
        // Each call draws a fresh polyline through every marker rather than extending the last
        // one; the older lines stay underneath.
        if (markerList.size() < 1) {
            return;
        }
        List<LatLng> lstDraw = new ArrayList<>();
        for (Marker m : markerList) {
            LatLng latLng = m.getPosition();
            lstDraw.add(latLng);
        }
        Polyline m = aMap.addPolyline(new PolylineOptions()
                .addAll(lstDraw)
                .width(16)
                .color(Color.argb(0xff, 14, 101, 231)));
        polylines.add(m);
    }


    /**
     * Tapping the info window removes the newest line point, its polyline and its segment from the
     * total, much like deleteRangingPoi.
     */
    AMap.OnInfoWindowClickListener listener = new AMap.OnInfoWindowClickListener() {
        @Override
        public void onInfoWindowClick(Marker marker) {
            try {
                Marker deleteMarker = markerList.remove(markerList.size() - 1);
                LatLng deleted = deleteMarker.getPosition();
                marker.destroy();
                deleteMarker.hideInfoWindow();
                deleteMarker.remove();
                if (polylines.size() != 0) {
                    Polyline polyline = polylines.get(polylines.size() - 1);
                    polyline.remove();
                    polylines.remove(polyline);
                }
                if (markerList.size() != 0) {
                    Marker nowMarker = markerList.get(markerList.size() - 1);
                    lastLatLng = nowMarker.getPosition();
                    // The removed segment ran from the new last point to the removed one.
                    if (markerList.size() > 1) {
                        LatLng latLng_2 = markerList.get(markerList.size() - 1).getPosition();
                        mTotal -= AMapUtils.calculateLineDistance(deleted, latLng_2);
                    } else {
                        mTotal = 0;
                    }
                    // Shown after the update, so the window gives the new total.
                    nowMarker.showInfoWindow();
                } else {
                    mTotal = 0;
                }
                // One point or none means no segment, so the label shows zero.
                viewBinding.tvRangingDistance.setText(markerList.size() <= 1 ? "0.0m" : formatRangingDistance(mTotal));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 定位回调
     */
    AMap.OnMyLocationChangeListener mAMapLocationListener = new AMap.OnMyLocationChangeListener() {
        @Override
        public void onMyLocationChange(Location location) {
            // Acts on the first fix, or on a non-zero fix while the style is LOCATION_ROTATE: it
            // recentres at zoom 15, turns off the map's own location layer and places the custom
            // marker at the fix.
            if (isFirst || (location != null && viewBinding.mapView.getMap().getMyLocationStyle().getMyLocationType() == MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE
                    && location.getLongitude() != 0
                    && location.getLatitude() != 0)) {
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 15));
                isFirst = false;
                aMap.setMyLocationEnabled(false);
                // The previous custom marker is removed first so that only one is on the map.
                if (marker != null && marker.isVisible()) {
                    marker.remove();
                }
                marker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory
                        .fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.map_location_marker)))
                        .position(new LatLng(location.getLatitude(), location.getLongitude())));
            }
        }
    };

    /**
     * Cleared after the first handled location, so later updates must pass the rotate-type check.
     */
    private boolean isFirst = true;

    /**
     * Custom location marker, rotated by the compass listener.
     */
    Marker marker;

    CompassHelper compassUtil;

    private void initMap() {
        // Turns on location so onMyLocationChange starts receiving fixes.
        aMap.setMyLocationEnabled(true);
        //关闭缩放按钮和比例尺
        final UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setScaleControlsEnabled(false);
        uiSettings.setLogoPosition(2);

        //设置定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_location_marker));
        // Asks for a location update every 60,000 ms, i.e. once a minute.
        myLocationStyle.interval(60 * 1000);
        // NO_CENTER keeps the map from following the user; recentring happens only in the location
        // callback and the location button.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        aMap.setMyLocationStyle(myLocationStyle);

        aMap.setInfoWindowAdapter(infoWindowAdapter);//这行代码设置了Infowindow的展示内容。
        //设置地图的点击监听
        aMap.setOnMapClickListener(this);
        //监听infoWindow的点击
        aMap.setOnInfoWindowClickListener(listener);
        aMap.setOnMyLocationChangeListener(mAMapLocationListener);
    }

    private View initInfoWindowView(Marker marker) {
        // Compares against lastLatLng by reference and returns null for every other marker.
        if (marker.getPosition() != lastLatLng) {
            return null;
        }
        View infoContent = LayoutInflater.from(this).inflate(R.layout.inforwindow_line, null);
        TextView tvDistance = infoContent.findViewById(R.id.tvDistance);
        // The window shows mTotal as it is when the window is built, so callers update the total
        // before calling showInfoWindow.
        tvDistance.setText(formatRangingDistance(mTotal));
        return infoContent;
    }

    /**
     * 自定义infowinfow窗口
     */
    AMap.InfoWindowAdapter infoWindowAdapter = new AMap.InfoWindowAdapter() {
        // Both adapter callbacks build the same view.
        @Override
        public View getInfoWindow(Marker marker) {
            return initInfoWindowView(marker);
        }

        @Override
        public View getInfoContents(Marker marker) {
            return initInfoWindowView(marker);
        }
    };

    public String formatRangingDistance(double distance) {
        // Under 2000 m the metres are truncated to a whole number (1999.7 gives "1999m"); from
        // 2000 m kilometres are shown with one decimal (2500 gives "2.5km").
        if (2000 > distance) {
            return (int) distance + "m";
        } else {
            return String.format("%.1f", distance / 1000) + "km";
        }
    }

    /**
     * 回退测距点
     */
    public void deleteRangingPoi() {
        // With two or more markers it subtracts the last segment and moves the window to the
        // previous marker; lastLatLng is updated first so the adapter accepts that marker.
        if (markerList.size() > 1) {
            Marker deleteMarker = markerList.get(markerList.size() - 1);
            Marker lastMarker = markerList.get(markerList.size() - 2);
            LatLng latLng_1 = deleteMarker.getPosition();
            LatLng latLng_2 = lastMarker.getPosition();
            mTotal -= AMapUtils.calculateLineDistance(latLng_1, latLng_2);
            lastLatLng = latLng_2;
            deleteMarker.remove();
            lastMarker.showInfoWindow();
            markerList.remove(markerList.size() - 1);
            viewBinding.tvRangingDistance.setText(formatRangingDistance(mTotal));
        } else if (markerList.size() == 1) {
            markerList.remove(0).remove();
            mTotal = 0;
            viewBinding.tvRangingDistance.setText(formatRangingDistance(mTotal));
            lastLatLng = null;
        }
        // Dropping the newest polyline leaves the previous one, which ends at the new last point.
        if (!polylines.isEmpty()) {
            polylines.get(polylines.size() - 1).remove();
            polylines.remove(polylines.size() - 1);
        }
    }

    /**
     * 取消画地
     */
    public void deleteAreaPoi() {
        // Removes the newest marker and vertex, then redraws; under three points drawArea only
        // resets the labels.
        if (markerList.size() > 0) {
            markerList.remove(markerList.size() - 1).remove();
        }
        if (latLngs.size() > 0) {
            latLngs.remove(latLngs.size() - 1);
        }
        if (polygon != null) {
            polygon.remove();
        }
        drawArea();
    }

    /**
     * Clears both modes' markers, points, overlays and labels, since markerList is shared and a
     * mode switch must start empty.
     */
    private void resetLineData() {
        mTotal = 0;
        for (Marker m : markerList) {
            m.hideInfoWindow();
            m.remove();
        }
        markerList.clear();
        markerList = new ArrayList<>();

        if (polygon != null) {
            polygon.remove();
        }
        latLngs.clear();
        latLngs = new ArrayList<>();
        viewBinding.tvPerimeter.setText("0.0m");
        viewBinding.tvPerimeterKm.setText("0.0km");
        viewBinding.tvArea.setText("0.00m²");
        viewBinding.tvAreaMu.setText("0.00亩");

        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        polylines.clear();
        polylines = new ArrayList<>();
        lastLatLng = null;
        viewBinding.tvRangingDistance.setText("0.0m");
    }

    private void setLineOrArea() {
        viewBinding.llRanging.setVisibility(isLineRanging ? View.VISIBLE : View.GONE);
        viewBinding.llArea.setVisibility(isLineRanging ? View.GONE : View.VISIBLE);
        // Resetting here means that every mode switch discards the current measurement.
        resetLineData();
        viewBinding.layoutLineResult.setVisibility(isLineRanging ? View.VISIBLE : View.GONE);
        viewBinding.layoutAreaResult.setVisibility(isLineRanging ? View.GONE : View.VISIBLE);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each lifecycle callback is forwarded to the MapView, which the AMap MapView requires.
        viewBinding.mapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the map, shows the ad and starts the compass; onPause stops the map and the
        // compass again.
        viewBinding.mapView.onResume();
        adControl.showAd(viewBinding.adContainer, this);
        //注册监听函数
        compassUtil.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        viewBinding.mapView.onPause();
        compassUtil.stop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        viewBinding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onMapLoaded() {
        // Hides the map view's second child when it is an image or a zoom control, then installs
        // the listeners now that the map has loaded.
        View descendantAt = viewBinding.mapView.getChildAt(1);
        if (descendantAt != null && (descendantAt instanceof ImageView || descendantAt instanceof ZoomControls)) {
            descendantAt.setVisibility(View.INVISIBLE);
        }
        initMap();
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // A tap adds a point to whichever mode is active.
        if (isLineRanging) {
            lineProcess(latLng);
        } else {
            areaProcess(latLng);
        }
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }
}
