// Stand-in for AMap's map controller: overlays, camera, map type, my-location and listeners of one MapView.
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.IndoorBuildingInfo;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Poi;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.PlaceData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_NIGHT = 3;
    private static final float MIN_ZOOM = 3, MAX_ZOOM = 20;

    public interface OnMapClickListener { void onMapClick(LatLng latLng); }
    public interface OnMapLongClickListener { void onMapLongClick(LatLng latLng); }
    public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }
    public interface OnPOIClickListener { void onPOIClick(Poi poi); }
    public interface OnMapLoadedListener { void onMapLoaded(); }
    public interface OnMyLocationChangeListener { void onMyLocationChange(Location location); }
    public interface OnIndoorBuildingActiveListener { void OnIndoorBuilding(IndoorBuildingInfo info); }
    public interface OnMapTouchListener { void onTouch(MotionEvent event); }
    public interface OnInfoWindowClickListener { void onInfoWindowClick(Marker marker); }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
        void onCameraChangeFinish(CameraPosition position);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);
        View getInfoContents(Marker marker);
    }

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Marker> markers = new ArrayList<>();

    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();

    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean traffic, indoorEnabled, myLocationEnabled, loaded, cameraPending, paused;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private Location myLocation;
    private AMapLocationClient locationClient;
    private IndoorBuildingInfo indoorBuilding;
    private InfoWindowAdapter infoWindowAdapter;
    private Marker infoMarker;
    private View infoView;
    private OnMapClickListener mapClickListener;
    private OnMapLongClickListener mapLongClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnPOIClickListener poiClickListener;
    private OnMapLoadedListener mapLoadedListener;
    private OnCameraChangeListener cameraChangeListener;
    private OnMyLocationChangeListener myLocationChangeListener;
    private OnIndoorBuildingActiveListener indoorListener;
    private OnMapTouchListener mapTouchListener;
    private OnInfoWindowClickListener infoWindowClickListener;

    AMap(MapView view) { this.view = view; }

    public void setOnMapClickListener(OnMapClickListener l) { mapClickListener = l; }
    public void setOnMapLongClickListener(OnMapLongClickListener l) { mapLongClickListener = l; }
    public void setOnMarkerClickListener(OnMarkerClickListener l) { markerClickListener = l; }
    public void setOnPOIClickListener(OnPOIClickListener l) { poiClickListener = l; }
    public void setOnCameraChangeListener(OnCameraChangeListener l) { cameraChangeListener = l; }
    public void setOnMyLocationChangeListener(OnMyLocationChangeListener l) { myLocationChangeListener = l; }
    public void setOnIndoorBuildingActiveListener(OnIndoorBuildingActiveListener l) { indoorListener = l; }
    public void setOnMapTouchListener(OnMapTouchListener l) { mapTouchListener = l; }
    public void setOnInfoWindowClickListener(OnInfoWindowClickListener l) { infoWindowClickListener = l; }
    public void setInfoWindowAdapter(InfoWindowAdapter adapter) { infoWindowAdapter = adapter; }

    /** Called once the view is laid out; a listener set after that is called at once (posted). */
    public void setOnMapLoadedListener(OnMapLoadedListener l) {
        mapLoadedListener = l;
        if (loaded && l != null) handler.post(l::onMapLoaded);
    }

    public UiSettings getUiSettings() { return uiSettings; }

    // ---- camera ----

    public CameraPosition getCameraPosition() { return camera; }
    public float getMaxZoomLevel() { return MAX_ZOOM; }
    public float getMinZoomLevel() { return MIN_ZOOM; }

    /**
     * The camera jumps straight to the new position; AMap redraws map tiles for it, which this
     * stub never draws.
     */
    public void moveCamera(CameraUpdate update) {
        LatLng target = camera.target;
        float zoom = camera.zoom, tilt = camera.tilt, bearing = camera.bearing;
        if (update.bounds != null) {
            int[] p = update.padding;
            double x1 = worldX(update.bounds.southwest.longitude, 1), x2 = worldX(update.bounds.northeast.longitude, 1);
            double y1 = worldY(update.bounds.northeast.latitude, 1), y2 = worldY(update.bounds.southwest.latitude, 1);
            double w = Math.max(1, width() - p[0] - p[1]), h = Math.max(1, height() - p[2] - p[3]);
            zoom = clamp((float) (Math.log(Math.min(w / Math.max(x2 - x1, 1e-9), h / Math.max(y2 - y1, 1e-9))) / Math.log(2)), MIN_ZOOM, MAX_ZOOM);
            double scale = Math.pow(2, zoom);
            target = new LatLng(lat((y1 + y2) / 2 - (p[2] - p[3]) / 2.0 / scale, 1), lng((x1 + x2) / 2 - (p[0] - p[1]) / 2.0 / scale, 1));
        }
        if (update.target != null) target = update.target;
        if (!Float.isNaN(update.zoom)) zoom = update.zoom;
        if (!Float.isNaN(update.tilt)) tilt = update.tilt;
        if (!Float.isNaN(update.bearing)) bearing = update.bearing;
        zoom = clamp(zoom + update.zoomBy, MIN_ZOOM, MAX_ZOOM);
        camera = new CameraPosition(target, zoom, clamp(tilt, 0, 60), ((bearing % 360) + 360) % 360);
        placeInfoWindow();
        invalidate();
        // Several moves in one main-loop turn fire onCameraChange and onCameraChangeFinish only
        // once, back to back, after the moves; AMap reports onCameraChange repeatedly while the
        // camera moves and onCameraChangeFinish when it stops.
        if (!cameraPending) {
            cameraPending = true;
            handler.post(this::cameraSettled);
        }
    }

    /**
     * No animation here: the move happens at once, unlike AMap, which animates the camera over
     * time.
     */
    public void animateCamera(CameraUpdate update) { moveCamera(update); }

    private void cameraSettled() {
        cameraPending = false;
        CameraPosition p = camera;
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(p);
            cameraChangeListener.onCameraChangeFinish(p);
        }
        checkIndoorBuilding();
    }

    // ---- map state ----

    public void setMapType(int type) {
        mapType = type;
        invalidate();
    }

    public int getMapType() { return mapType; }

    public void setTrafficEnabled(boolean enabled) {
        traffic = enabled;
        invalidate();
    }

    public boolean isTrafficEnabled() { return traffic; }

    public void showIndoorMap(boolean enabled) {
        indoorEnabled = enabled;
        checkIndoorBuilding();
    }

    /** The user picked a floor of the active building. */
    public void setIndoorBuildingInfo(IndoorBuildingInfo info) {
        indoorBuilding = info;
        invalidate();
    }

    /** A building with floors in the data file within 150 m of the camera target at zoom 17+ becomes active. */
    private void checkIndoorBuilding() {
        PlaceData.Place found = null;
        if (indoorEnabled && camera.zoom >= 17) {
            double best = 150;
            for (PlaceData.Place p : PlaceData.places()) {
                double d = PlaceData.distance(camera.target.latitude, camera.target.longitude, p.lat, p.lng);
                if (p.floors != null && d <= best) {
                    best = d;
                    found = p;
                }
            }
        }
        if (Objects.equals(found == null ? null : found.id, indoorBuilding == null ? null : indoorBuilding.poiid)) return;
        IndoorBuildingInfo info = null;
        if (found != null) {
            info = new IndoorBuildingInfo();
            info.poiid = found.id;
            info.floor_names = found.floors.clone();
            info.floor_indexs = new int[found.floors.length];
            for (int i = 0; i < found.floors.length; i++) {
                String f = found.floors[i];
                int n = Integer.parseInt(f.substring(1));
                info.floor_indexs[i] = f.startsWith("B") ? -n : n;
                if (i == 0 || f.equals("F1")) {
                    info.activeFloorName = f;
                    info.activeFloorIndex = info.floor_indexs[i];
                }
            }
        }
        indoorBuilding = info;
        if (indoorListener != null) indoorListener.OnIndoorBuilding(info);
    }

    // ---- my location ----

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (enabled) startLocating(); else stopLocating();
        invalidate();
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        if (style != null) myLocationStyle = style;
        if (myLocationEnabled) startLocating();
    }

    public MyLocationStyle getMyLocationStyle() { return myLocationStyle; }

    /** The last device position (GCJ-02) found while my-location was enabled, or null. */
    public Location getMyLocation() { return myLocation; }

    private void startLocating() {
        stopLocating();
        if (paused) return;
        try {
            locationClient = new AMapLocationClient(view.getContext());
        } catch (Exception e) {
            return;
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setInterval(myLocationStyle.getInterval());
        option.setNeedAddress(false);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(this::onLocated);
        locationClient.startLocation();
    }

    private void stopLocating() {
        if (locationClient != null) locationClient.onDestroy();
        locationClient = null;
    }

    private void onLocated(AMapLocation location) {
        if (!myLocationEnabled || location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) return;
        myLocation = location;
        int type = myLocationStyle.getMyLocationType();
        // Only the rotate type recentres the camera here; in AMap, follow types such as
        // LOCATION_TYPE_FOLLOW also keep the camera on the position.
        if (type == MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE) { moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(location.getLatitude(), location.getLongitude()))); }
        invalidate();
        if (myLocationChangeListener != null) myLocationChangeListener.onMyLocationChange(location);
    }

    // ---- overlays ----

    public Marker addMarker(MarkerOptions options) {
        Marker m = new Marker(this, options);
        markers.add(m);
        invalidate();
        return m;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline p = new Polyline(this, options);
        polylines.add(p);
        invalidate();
        return p;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon p = new Polygon(this, options);
        polygons.add(p);
        invalidate();
        return p;
    }

    public void clear() {
        for (Marker m : new ArrayList<>(markers)) m.remove();
        polylines.clear();
        polygons.clear();
        invalidate();
    }

    /** Stand-in only (overlays call it). */
    public void removeOverlay(Object overlay) {
        if (overlay == infoMarker) hideInfoWindow(infoMarker);
        markers.remove(overlay);
        polylines.remove(overlay);
        polygons.remove(overlay);
        invalidate();
    }

    /** Stand-in only (overlays call it). */
    public void invalidate() { view.postInvalidate(); }

    // ---- info window ----

    /** Stand-in only (Marker calls it): the adapter's window, else title and snippet, above the marker. */
    public void showInfoWindow(Marker marker) {
        hideInfoWindow(infoMarker);
        View v = null;
        if (infoWindowAdapter != null) {
            v = infoWindowAdapter.getInfoWindow(marker);
            if (v == null) v = infoWindowAdapter.getInfoContents(marker);
        }
        if (v == null) {
            if (marker.getTitle() == null || marker.getTitle().isEmpty()) return;
            TextView tv = new TextView(view.getContext());
            String snippet = marker.getSnippet();
            tv.setText(snippet == null || snippet.isEmpty() ? marker.getTitle() : marker.getTitle() + "\n" + snippet);
            tv.setBackgroundColor(Color.WHITE);
            tv.setTextColor(Color.BLACK);
            tv.setPadding(16, 8, 16, 8);
            v = tv;
        }
        if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
        v.setOnClickListener(x -> {
            if (infoWindowClickListener != null) infoWindowClickListener.onInfoWindowClick(marker);
        });
        infoMarker = marker;
        infoView = v;
        view.addView(v, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        placeInfoWindow();
    }

    /** Stand-in only (Marker calls it). */
    public void hideInfoWindow(Marker marker) {
        if (marker == null || marker != infoMarker) return;
        view.removeView(infoView);
        infoMarker = null;
        infoView = null;
    }

    private void placeInfoWindow() {
        if (infoView == null) return;
        float[] s = toScreen(infoMarker.getPosition());
        infoView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        MarkerOptions o = infoMarker.getOptions();
        Bitmap icon = icon(o);
        float iconTop = icon == null ? 8 * density() : icon.getHeight() * o.getAnchorV();
        infoView.setTranslationX(s[0] - infoView.getMeasuredWidth() / 2f + o.getInfoWindowOffsetX());
        infoView.setTranslationY(s[1] - iconTop - infoView.getMeasuredHeight() + o.getInfoWindowOffsetY());
    }

    // ---- gestures (from MapView) ----

    void onTouch(MotionEvent event) { if (mapTouchListener != null) mapTouchListener.onTouch(event); }

    /** A tap: the marker within 20 dp, else a data-file place within 20 dp (zoom 14+) when POI clicks are heard, else the map. */
    void onTap(float x, float y) {
        float slop = 20 * density();
        Marker hit = null;
        double best = slop;
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker m = markers.get(i);
            if (m.getPosition() == null) continue;
            float[] s = toScreen(m.getPosition());
            double d = Math.hypot(s[0] - x, s[1] - y);
            if (d <= best) {
                best = d;
                hit = m;
            }
        }
        if (hit != null) {
            if (markerClickListener == null || !markerClickListener.onMarkerClick(hit)) {
                moveCamera(CameraUpdateFactory.changeLatLng(hit.getPosition()));
                hit.showInfoWindow();
            }
            return;
        }
        if (poiClickListener != null && camera.zoom >= 14) {
            PlaceData.Place poi = null;
            best = slop;
            for (PlaceData.Place p : PlaceData.places()) {
                float[] s = toScreen(new LatLng(p.lat, p.lng));
                double d = Math.hypot(s[0] - x, s[1] - y);
                if (d <= best) {
                    best = d;
                    poi = p;
                }
            }
            if (poi != null) {
                poiClickListener.onPOIClick(new Poi(poi.name, new LatLng(poi.lat, poi.lng), poi.id));
                return;
            }
        }
        hideInfoWindow(infoMarker);
        if (mapClickListener != null) mapClickListener.onMapClick(fromScreen(x, y));
    }

    void onLongPress(float x, float y) { if (mapLongClickListener != null) mapLongClickListener.onMapLongClick(fromScreen(x, y)); }

    void onScroll(float dx, float dy) {
        moveCamera(CameraUpdateFactory.changeLatLng(fromScreen(width() / 2f + dx, height() / 2f + dy)));
    }

    void onDoubleTap() { if (uiSettings.isZoomGesturesEnabled()) moveCamera(CameraUpdateFactory.zoomIn()); }

    // ---- lifecycle (from MapView) ----

    void onAttached() {
        if (!loaded) handler.post(() -> {
            if (loaded) return;
            loaded = true;
            if (mapLoadedListener != null) mapLoadedListener.onMapLoaded();
            checkIndoorBuilding();
        });
    }

    void onResume() {
        paused = false;
        if (myLocationEnabled && locationClient == null) startLocating();
    }

    void onPause() {
        paused = true;
        stopLocating();
    }

    void onDestroy() {
        stopLocating();
        handler.removeCallbacksAndMessages(null);
    }

    // ---- projection: Web Mercator, 256 px tiles, camera target at the view centre ----

    private static double worldX(double lng, double scale) { return (lng + 180) / 360 * 256 * scale; }

    private static double worldY(double lat, double scale) {
        double s = Math.sin(Math.toRadians(Math.max(-85.05, Math.min(85.05, lat))));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * 256 * scale;
    }

    private static double lng(double x, double scale) { return x / (256 * scale) * 360 - 180; }
    private static double lat(double y, double scale) { return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / (256 * scale))))); }

    LatLng fromScreen(float x, float y) {
        double scale = Math.pow(2, camera.zoom), b = Math.toRadians(camera.bearing);
        double dx = x - width() / 2.0, dy = y - height() / 2.0;
        double wx = worldX(camera.target.longitude, scale) + dx * Math.cos(b) - dy * Math.sin(b);
        double wy = worldY(camera.target.latitude, scale) + dx * Math.sin(b) + dy * Math.cos(b);
        return new LatLng(lat(wy, scale), lng(wx, scale));
    }

    float[] toScreen(LatLng p) {
        double scale = Math.pow(2, camera.zoom), b = Math.toRadians(camera.bearing);
        double ox = worldX(p.longitude, scale) - worldX(camera.target.longitude, scale);
        double oy = worldY(p.latitude, scale) - worldY(camera.target.latitude, scale);
        return new float[]{(float) (width() / 2.0 + ox * Math.cos(b) + oy * Math.sin(b)),
                (float) (height() / 2.0 - ox * Math.sin(b) + oy * Math.cos(b))};
    }

    private int width() { return view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels; }
    private int height() { return view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels; }
    private float density() { return view.getResources().getDisplayMetrics().density; }
    private static float clamp(float v, float min, float max) { return Math.max(min, Math.min(max, v)); }

    // ---- drawing ----

    void draw(Canvas c) {
        // Only a solid background colour per map type is painted, with no map tiles or traffic
        // layer, unlike AMap, which renders the map itself.
        c.drawColor(mapType == MAP_TYPE_SATELLITE ? 0xff2f4f2f : mapType == MAP_TYPE_NIGHT ? 0xff1b2233 : 0xfff5f1e8);
        paint.setStyle(Paint.Style.FILL);
        // Polygons are filled only, in the order they were added, with no stroke; AMap also draws
        // each polygon's outline and orders overlays by z-index.
        for (Polygon g : polygons) {
            paint.setColor(g.getOptions().getFillColor());
            c.drawPath(path(g.getPoints(), true), paint);
        }
        List<Polyline> lines = new ArrayList<>(polylines);
        lines.sort((a, b) -> Float.compare(a.getZIndex(), b.getZIndex()));
        paint.setStyle(Paint.Style.STROKE);
        for (Polyline l : lines) {
            paint.setStrokeWidth(l.getWidth());
            paint.setColor(l.getColor());
            paint.setAlpha((int) (Color.alpha(l.getColor()) * l.getTransparency()));
            c.drawPath(path(l.getPoints(), false), paint);
        }
        paint.setStyle(Paint.Style.FILL);
        // Markers are drawn in add order regardless of any z-index, unlike AMap.
        for (Marker m : markers) {
            if (m.getPosition() == null) continue;
            float[] s = toScreen(m.getPosition());
            Bitmap b = icon(m.getOptions());
            if (b == null) {
                // Without an icon a plain red circle stands in for AMap's default marker image.
                paint.setColor(0xffe53935);
                c.drawCircle(s[0], s[1], 8 * density(), paint);
            } else {
                c.save();
                c.rotate(-m.getRotateAngle(), s[0], s[1]);
                c.drawBitmap(b, s[0] - b.getWidth() * m.getOptions().getAnchorU(), s[1] - b.getHeight() * m.getOptions().getAnchorV(), null);
                c.restore();
            }
        }
        if (myLocationEnabled && myLocation != null) {
            float[] s = toScreen(new LatLng(myLocation.getLatitude(), myLocation.getLongitude()));
            paint.setColor(0xff2196f3);
            // A plain blue dot marks the position, ignoring the style's icon and accuracy circle,
            // which AMap draws.
            c.drawCircle(s[0], s[1], 7 * density(), paint);
        }
    }

    private Bitmap icon(MarkerOptions o) { return o.getIcon() == null ? null : o.getIcon().getBitmap(view.getContext()); }

    private Path path(List<LatLng> points, boolean close) {
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            float[] s = toScreen(points.get(i));
            if (i == 0) path.moveTo(s[0], s[1]); else path.lineTo(s[0], s[1]);
        }
        if (close) path.close();
        return path;
    }
}
