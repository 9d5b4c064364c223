/*
 * Tests MainActivity's map tab under Robolectric, driven by its views and by touches on the map
 * view. startAtTiananmen sets the device position, starts the activity and stores main, the
 * MapFragment and its AMap in static fields. The helpers press, pan and text all use those fields,
 * so it must run first; PickersTest reuses the same fields. A tap or a long press is aimed at the
 * camera target by panning the map first and then pressing the view's centre. Each test then
 * checks the bottom-sheet texts, the map's state and the values stored through MapSettings,
 * AppStorage and PoiFavorites.
 */
package com.zalvevex.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviPoi;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zalvevex.AppFlow;
import com.zalvevex.MyApplication;
import com.zalvevex.R;
import com.zalvevex.activity.MainActivity;
import com.zalvevex.activity.MyAmapRouteActivity;
import com.zalvevex.activity.NearSearchActivity;
import com.zalvevex.data.AppStorage;
import com.zalvevex.data.MapSettings;
import com.zalvevex.data.PoiFavorites;
import com.zalvevex.fragment.MapFragment;
import com.zalvevex.model.NearBean;
import com.zalvevex.model.PoiBean;
import com.zalvevex.model.RouteHistoryBean;
import com.zalvevex.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The map tab of MainActivity, driven by its views and by touches on its map. */
@RunWith(RobolectricTestRunner.class)
public class MapTabTest {
    /** The device (WGS-84) near 天安门, and the same point in GCJ-02 (public formula, computed apart). */
    static final double DEVICE_LAT = 39.9073, DEVICE_LNG = 116.3912;
    /**
     * These are the expected values for MyApplication.currentPoi and for the camera target after
     * locating, compared with a tolerance of 1e-7.
     */
    static final double GCJ_LAT = 39.90870121935281, GCJ_LNG = 116.39744110352653;

    /**
     * These fields are reassigned by every call to startAtTiananmen, so they always refer to the
     * activity of the current test.
     */
    static MainActivity main;
    static MapFragment map;
    static AMap aMap;

    /**
     * The device position has to be set before MainActivity starts, so that its first fix uses
     * this point.
     */
    static void startAtTiananmen() {
        AppFlow.setDevicePosition(DEVICE_LAT, DEVICE_LNG);
        main = AppFlow.startMain();
        // The 2500 ms run lets the startup work finish, including the fix and the address the
        // first test checks, before the fragment and map are read.
        AppFlow.run(2500);
        map = (MapFragment) main.getSupportFragmentManager().findFragmentByTag("mapFragment");
        aMap = map.viewBinding.mapView.getMap();
    }

    /** A finger on the middle of a map view (where the camera target is drawn), lifted after holdMs. */
    static void press(View mapView, long holdMs) {
        // A holdMs of 0 acts as a tap, and the tests use 1000 as a long press; the run that
        // follows lets the resulting sheet show.
        AppFlow.press(mapView, mapView.getWidth() / 2f, mapView.getHeight() / 2f, holdMs);
        AppFlow.run(500);
    }

    static void pan(AMap aMap, double lat, double lng) {
        // moveCamera moves at once; the short run after it lets the map's camera-change handling
        // take place.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(lat, lng)));
        AppFlow.run(100);
    }

    static String text(int id) {
        // This looks only in MainActivity's view tree, so it reads the tab's own sheet and not a
        // dialog.
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void locateCentresOnTheDeviceAndStoresItsCity() {
        // A stored trip that cannot be read (no coordinates): the map opens with no history listed.
        PreferenceUtils.put("navigation_history", "{\"nameStart\":\"天安门\",\"nameEnd\":\"颐和园\"}");
        startAtTiananmen();
        // The unreadable stored trip gives an empty list, so the no-history view is the one shown.
        assertEquals(View.VISIBLE, map.viewBinding.bottomLayout.tvNoHistory.getVisibility());
        // The device was placed at a WGS-84 point, and currentPoi holds the GCJ-02 point, so a
        // converted position is what is stored.
        PoiBean me = MyApplication.currentPoi;
        assertEquals(GCJ_LAT, me.getLatitude(), 1e-7);
        assertEquals(GCJ_LNG, me.getLongitude(), 1e-7);
        assertTrue(me.getAddress(), me.getAddress().startsWith("北京市东城区东长安街"));
        assertEquals("北京市", me.getCity());
        assertEquals("1101", me.getAdcode());
        // The city and city code found by locating are also saved through AppStorage.
        assertEquals("北京市", AppStorage.getCity());
        assertEquals("1101", AppStorage.getCityCode());

        // The camera is first moved to a distant point so that the locate button has to bring it
        // back.
        pan(aMap, 31.23, 121.47);
        map.viewBinding.ivLocation.performClick();
        AppFlow.run(500);
        LatLng target = aMap.getCameraPosition().target;
        assertEquals(GCJ_LAT, target.latitude, 1e-7);
        assertEquals(GCJ_LNG, target.longitude, 1e-7);

        float zoom = aMap.getCameraPosition().zoom;
        // Each zoom button changes the zoom by one level: one step in and two out leaves it one
        // level below the start.
        map.viewBinding.tvZoomIn.performClick();
        assertEquals(zoom + 1, aMap.getCameraPosition().zoom, 1e-6);
        map.viewBinding.tvZoomOut.performClick();
        map.viewBinding.tvZoomOut.performClick();
        assertEquals(zoom - 1, aMap.getCameraPosition().zoom, 1e-6);
        // The floor list sits on the controls' side (right by default).
        assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) map.viewBinding.floorContainer.getLayoutParams())
                .getRule(RelativeLayout.ALIGN_PARENT_RIGHT));
    }

    @Test
    public void trafficLayersControlsSideAndNearbyShortcuts() {
        // The side is stored before the activity starts, so the first layout already places the
        // floor list on the left.
        MapSettings.setControlsOnRight(false);
        startAtTiananmen();
        assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) map.viewBinding.floorContainer.getLayoutParams())
                .getRule(RelativeLayout.ALIGN_PARENT_LEFT));
        // One tap on traffic updates three things: the map layer, the button's selected state and
        // the stored setting.
        map.viewBinding.ivTraffic.performClick();
        assertTrue(aMap.isTrafficEnabled());
        assertTrue(map.viewBinding.ivTraffic.isSelected());
        assertTrue(MapSettings.isTrafficEnabled());

        map.viewBinding.ivDrawer.performClick();
        AppFlow.run(300);
        // The drawer button opens the settings bottom sheet, and its llMore rows set the map mode.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(main.findViewById(R.id.layoutSetting)).getState());
        main.findViewById(R.id.llMore3).performClick();
        assertEquals(AMap.MAP_TYPE_SATELLITE, aMap.getMapType());
        assertTrue(MapSettings.isSatelliteMap());
        // llMore2 toggles the tilt between 45 and 0 degrees.
        main.findViewById(R.id.llMore2).performClick();
        assertEquals(45, aMap.getCameraPosition().tilt, 1e-6);
        main.findViewById(R.id.llMore2).performClick();
        assertEquals(0, aMap.getCameraPosition().tilt, 1e-6);
        main.findViewById(R.id.llMore1).performClick();
        assertEquals(AMap.MAP_TYPE_NORMAL, aMap.getMapType());
        assertFalse(MapSettings.isSatelliteMap());

        // Each bottom shortcut opens NearSearchActivity with its own category name, passed as the
        // parcelable nearName.
        int[] shortcuts = {R.id.bottom1, R.id.bottom2, R.id.bottom3};
        String[] names = {"美食", "景点", "酒店"};
        for (int i = 0; i < 3; i++) {
            main.findViewById(shortcuts[i]).performClick();
            Intent near = AppFlow.nextScreen(main);
            assertEquals(NearSearchActivity.class.getName(), near.getComponent().getClassName());
            assertEquals(names[i], near.<NearBean.NearName>getParcelableExtra("nearName").getName());
        }
    }

    @Test
    public void placeTapLongPressAndFavouriteMarkerShowTheirOwnDetails() {
        startAtTiananmen();
        // 故宫博物院 in the place data: 景山前街4号, 869 m from the device.
        pan(aMap, 39.916527, 116.397128);
        // The tap lands on the camera target, which was panned onto the place, so its details fill
        // the sheet.
        press(map.viewBinding.mapView, 0);
        assertEquals("故宫博物院", text(R.id.tvPoiName));
        assertEquals("北京市东城区景山前街4号", text(R.id.tvPoiAddress));
        assertEquals("869米", text(R.id.tvPoiDistance));
        assertEquals("收藏", text(R.id.tvPoiFavorite));

        // Favouriting asks for confirmation first, and the change applies only after the positive
        // button is clicked.
        main.findViewById(R.id.tvPoiFavorite).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogPositive).performClick();
        assertEquals("已收藏", text(R.id.tvPoiFavorite));
        // A new PoiFavorites reads what was saved, which shows that the favourite was stored and
        // not only shown.
        PoiBean saved = new PoiFavorites(main).getFavorites().get(0);
        assertEquals("故宫博物院", saved.getName());

        // A long press far from any place: its own point, without the palace's address.
        pan(aMap, 39.95, 116.45);
        press(map.viewBinding.mapView, 1000);
        assertEquals("地图上的点", text(R.id.tvPoiName));
        assertEquals("", text(R.id.tvPoiAddress));

        // The favourite is drawn as a marker: tapping it shows it as a favourite.
        pan(aMap, saved.getLatitude(), saved.getLongitude());
        press(map.viewBinding.mapView, 0);
        assertEquals("故宫博物院", text(R.id.tvPoiName));
        assertEquals("北京市东城区景山前街4号", text(R.id.tvPoiAddress));
        assertEquals("已收藏", text(R.id.tvPoiFavorite));
        // Unfavouriting goes through the same confirmation, after which the stored list is empty.
        main.findViewById(R.id.tvPoiFavorite).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogPositive).performClick();
        assertTrue(new PoiFavorites(main).getFavorites().isEmpty());
    }

    @Test
    public void toiletRadarMarksNearbyToiletsAndIndoorFloorsCanBePicked() {
        startAtTiananmen();
        // The radar is switched on from a point near the toilet it should mark.
        pan(aMap, 39.9119, 116.4024);
        map.viewBinding.goRadar.performClick();
        AppFlow.run(300);
        assertTrue(map.viewBinding.goRadar.isSelected());
        // 公共厕所(南池子大街) is 200 m north of here: its marker opens its sheet.
        pan(aMap, 39.913, 116.4023);
        press(map.viewBinding.mapView, 0);
        assertEquals("公共厕所(南池子大街)", text(R.id.tvPoiName));
        // A second tap switches the radar off again.
        map.viewBinding.goRadar.performClick();
        assertFalse(map.viewBinding.goRadar.isSelected());

        // 王府井百货大楼 has floors B1..F5: its list shows; picking F3 makes it the active floor.
        pan(aMap, 39.9143, 116.4109);
        // The floor list appears only while a building with floors is in view.
        assertEquals(View.VISIBLE, map.viewBinding.floorContainer.getVisibility());
        ListView floors = map.viewBinding.listFloors;
        assertEquals(6, floors.getAdapter().getCount());
        // The rows run B1, F1, up to F5, so position 3 is F3.
        floors.performItemClick(null, 3, 3);
        // The list's children exist only once it has been laid out, and the activation checks read
        // those children.
        PlaceSearchTest.layout(floors, 400);
        assertEquals("F3", ((TextView) floors.getChildAt(3)).getText().toString());
        assertTrue(floors.getChildAt(3).isActivated());
        assertFalse(floors.getChildAt(1).isActivated());
    }

    /**
     * Each trip starts at the GCJ-02 device point and is stamped with the current time.
     */
    private static RouteHistoryBean trip(String start, String end, double lat, double lng) {
        RouteHistoryBean bean = new RouteHistoryBean();
        bean.setNameStart(start);
        bean.setLatStart(GCJ_LAT);
        bean.setLngStart(GCJ_LNG);
        bean.setNameEnd(end);
        bean.setLatEnd(lat);
        bean.setLngEnd(lng);
        bean.setTime(System.currentTimeMillis());
        return bean;
    }

    @Test
    public void navigationHistoryListsTripsNavigatesAndDeletes() throws Exception {
        // Both trips are stored before the activity starts, so the list is filled at startup.
        AppStorage.addNavigationHistory(trip("天安门", "颐和园", 39.99994, 116.27549));
        AppStorage.addNavigationHistory(trip("我的位置", "北京站", 39.9029, 116.4272));
        startAtTiananmen();
        RecyclerView list = map.viewBinding.bottomLayout.rvHistory;
        PlaceSearchTest.layout(list, 400);
        assertEquals(2, list.getChildCount());
        // The trip stored last is listed first.
        assertEquals("北京站", ((TextView) list.getChildAt(0).findViewById(R.id.text_end)).getText().toString());
        assertEquals(View.GONE, map.viewBinding.bottomLayout.tvNoHistory.getVisibility());

        // The second row is the older trip, and tapping it opens route planning with its start and
        // end as NaviPoi entries in the data bundle.
        list.getChildAt(1).performClick();
        Intent navi = AppFlow.nextScreen(main);
        assertEquals(MyAmapRouteActivity.class.getName(), navi.getComponent().getClassName());
        assertEquals("天安门", navi.getBundleExtra("data").<NaviPoi>getParcelable("start_poi").getName());
        assertEquals("颐和园", navi.getBundleExtra("data").<NaviPoi>getParcelable("end_poi").getName());

        // Closing the first row deletes that trip, and only the older trip remains stored.
        list.getChildAt(0).findViewById(R.id.btn_close).performClick();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, AppStorage.getNavigationHistory().size());
        assertEquals("颐和园", AppStorage.getNavigationHistory().get(0).getNameEnd());
    }
}
