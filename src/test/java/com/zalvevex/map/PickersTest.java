/*
 * Tests the two pickers reached from MainActivity. SelectPoiActivity is opened from the map tab's
 * home and company buttons and stores the chosen place. SelectLntActivity is opened from
 * ToolFragment's coordinate card and shows the map centre in three coordinate systems. Both tests
 * begin with MapTabTest.startAtTiananmen and use its static main and map fragment, and they read
 * each picker's Intent with AppFlow.nextScreen. A device position of 0,0 counts as no fix: a
 * snackbar appears, and locating keeps the last known position. When a pause and resume are
 * needed, the screen is built with its own ActivityController.
 */
package com.zalvevex.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.amap.api.maps.AMap;
import com.zalvevex.AppFlow;
import com.zalvevex.MyApplication;
import com.zalvevex.R;
import com.zalvevex.activity.RouteActivity;
import com.zalvevex.activity.SelectLntActivity;
import com.zalvevex.activity.SelectPoiActivity;
import com.zalvevex.data.AppStorage;
import com.zalvevex.fragment.MapSelectLntFragment;
import com.zalvevex.fragment.MapSelectPoiFragment;
import com.zalvevex.fragment.ToolFragment;
import com.zalvevex.model.PoiBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The home/company picker (from the map's 家/公司) and the coordinate picker (from the tool grid). */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    /**
     * Only the listed names are searched, by a linear scan of the adapter; a missing name throws
     * an AssertionError so the test fails with that name.
     */
    private static int indexOf(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((PoiBean) list.getAdapter().getItem(i)).getName())) return i;
        }
        throw new AssertionError(name + " not listed");
    }

    @Test
    public void homeAndCompanyArePickedFromAMapMoveOrASearchAndStored() {
        MapTabTest.startAtTiananmen();
        // With no home stored yet, the home button opens the picker, with type 2 for home and 3
        // for company.
        MapTabTest.map.viewBinding.goHome.performClick();
        Intent request = AppFlow.nextScreen(MapTabTest.main);
        assertEquals(2, request.getIntExtra("type", 0));
        SelectPoiActivity picker = AppFlow.open(request);
        MapSelectPoiFragment fragment = (MapSelectPoiFragment) picker.getSupportFragmentManager().getFragments().get(0);
        ListView places = picker.findViewById(R.id.listPoi);
        assertEquals(View.VISIBLE, picker.findViewById(R.id.llPoiList).getVisibility());
        // The return value is ignored here: the call only checks that the place is listed.
        indexOf(places, "天安门");

        // The my-location button brings a moved map back to the device's position.
        AMap map = fragment.viewBinding.mapView.getMap();
        // The map is moved away first so that the button has a reason to move it back.
        MapTabTest.pan(map, 39.9091, 116.4591);
        fragment.viewBinding.fab.performClick();
        AppFlow.run(300);
        assertEquals(MyApplication.currentPoi.getLatitude(), map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(MyApplication.currentPoi.getLongitude(), map.getCameraPosition().target.longitude, 1e-9);

        // A search lists 颐和园; picking the row moves the map there and lists what is around it.
        fragment.viewBinding.editSearch.setText("颐和园");
        AppFlow.run(300);
        ListView results = fragment.viewBinding.listResult;
        assertEquals(View.VISIBLE, fragment.viewBinding.llContainer.getVisibility());
        // Choosing the first search result moves the map to 颐和园, and the nearby list then includes
        // it by name.
        results.performItemClick(null, 0, 0);
        AppFlow.run(300);
        assertEquals(39.99994, map.getCameraPosition().target.latitude, 1e-9);
        // Picking a nearby place finishes the picker with result code 999 and stores the place as
        // home.
        places.performItemClick(null, indexOf(places, "颐和园"), 0);
        assertTrue(picker.isFinishing());
        assertEquals(999, shadowOf(picker).getResultCode());
        assertEquals("颐和园", AppStorage.getHomePoi().getName());

        // The device reports 0,0 (no network): the my-location button keeps the last position. Left
        // and come back to once the device has a fix (人民广场), the picker locates it.
        AppFlow.setDevicePosition(0, 0);
        MapTabTest.map.viewBinding.goCompany.performClick();
        request = AppFlow.nextScreen(MapTabTest.main);
        assertEquals(3, request.getIntExtra("type", 0));
        // The screen is built with a controller rather than AppFlow.open so that it can be paused
        // and resumed later.
        ActivityController<SelectPoiActivity> companyScreen = Robolectric.buildActivity(SelectPoiActivity.class, request).setup();
        SelectPoiActivity company = companyScreen.get();
        AppFlow.assertSnackbar(company, "无法获取到位置信息，请连接网络后再试");
        MapSelectPoiFragment companyMap = (MapSelectPoiFragment) company.getSupportFragmentManager().getFragments().get(0);
        AMap companyAMap = companyMap.viewBinding.mapView.getMap();
        // With no fix available, the button keeps the last position, the GCJ-02 point from
        // startAtTiananmen.
        companyMap.viewBinding.fab.performClick();
        assertEquals(MapTabTest.GCJ_LAT, companyAMap.getCameraPosition().target.latitude, 1e-7);
        // The new position is set while the screen is paused, and the resume locates it:
        // 31.2291,121.4683 in WGS-84 becomes latitude 31.227171520473448.
        companyScreen.pause();
        AppFlow.setDevicePosition(31.2291, 121.4683);
        companyScreen.resume();
        AppFlow.run(300);
        assertEquals(31.227171520473448, companyAMap.getCameraPosition().target.latitude, 1e-7);
        MapTabTest.pan(companyAMap, 39.9091, 116.4591);
        ListView around = company.findViewById(R.id.listPoi);
        // Picking from the company picker stores the company and leaves the stored home unchanged.
        around.performItemClick(null, indexOf(around, "国贸商城"), 0);
        assertEquals("国贸商城", AppStorage.getCompanyPoi().getName());
        assertEquals("颐和园", AppStorage.getHomePoi().getName());

        // Once home is stored, the home button opens RouteActivity instead of the picker.
        MapTabTest.map.viewBinding.goHome.performClick();
        assertEquals(RouteActivity.class.getName(), AppFlow.nextScreen(MapTabTest.main).getComponent().getClassName());
    }

    @Test
    public void coordinatePickerGivesTheMapCentreInEachSystemWithItsAddress() {
        MapTabTest.startAtTiananmen();
        // The device has moved to 人民广场 since the map tab's fix: the picker locates it anew.
        AppFlow.setDevicePosition(31.2291, 121.4683);
        // The device has to be moved before the picker opens, so that the picker's own fix reads
        // the new point.
        AppFlow.showTab(MapTabTest.main, R.id.navigation_tool);
        ToolFragment tools = (ToolFragment) MapTabTest.main.getSupportFragmentManager().findFragmentByTag("toolFragment");
        tools.viewBinding.cardLnt.performClick();
        SelectLntActivity picker = AppFlow.open(AppFlow.nextScreen(MapTabTest.main));
        MapSelectLntFragment fragment = (MapSelectLntFragment) picker.getSupportFragmentManager().getFragments().get(0);
        // Panning away first makes the location button's move back visible.
        MapTabTest.pan(fragment.viewBinding.map.getMap(), 39.9, 116.4);
        fragment.viewBinding.btnLocation.performClick();
        AppFlow.run(300);

        // Expected values of the device's position from the public formulas, computed apart.
        String[] gcj = fragment.viewBinding.tvLnt.getText().toString().split(",");
        // The text is "longitude,latitude", so index 0 is the longitude; GCJ-02 is the system
        // shown first.
        assertEquals(121.47284015011398, Double.parseDouble(gcj[0]), 1e-7);
        assertEquals(31.227171520473448, Double.parseDouble(gcj[1]), 1e-7);
        assertTrue(fragment.viewBinding.tvAddress.getText().toString().startsWith("上海市黄浦区"));
        // The wgs button shows the device's own reading, and bd shows a third system derived from
        // the same point.
        fragment.viewBinding.wgs.performClick();
        String[] wgs = fragment.viewBinding.tvLnt.getText().toString().split(",");
        assertEquals(121.4683, Double.parseDouble(wgs[0]), 1e-6);
        assertEquals(31.2291, Double.parseDouble(wgs[1]), 1e-6);
        fragment.viewBinding.bd.performClick();
        String[] bd = fragment.viewBinding.tvLnt.getText().toString().split(",");
        assertEquals(121.47937318833831, Double.parseDouble(bd[0]), 1e-7);
        assertEquals(31.23312245234715, Double.parseDouble(bd[1]), 1e-7);

        // Tapping the card copies tvLnt exactly as displayed, in the currently chosen system, to
        // the clipboard and confirms with a toast.
        fragment.viewBinding.cardLnt.performClick();
        assertEquals("已复制到粘贴板", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) picker.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(fragment.viewBinding.tvLnt.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Opened again while the device reports 0,0 (no network): locating stays at 人民广场.
        AppFlow.setDevicePosition(0, 0);
        tools.viewBinding.cardLnt.performClick();
        SelectLntActivity again = AppFlow.open(AppFlow.nextScreen(MapTabTest.main));
        MapSelectLntFragment second = (MapSelectLntFragment) again.getSupportFragmentManager().getFragments().get(0);
        AppFlow.assertSnackbar(again, "无法获取到位置信息，请连接网络后再试");
        // This is a new picker instance, yet locating still lands on the last fix, so that
        // position outlives the previous screen.
        second.viewBinding.btnLocation.performClick();
        assertEquals(31.227171520473448, second.viewBinding.map.getMap().getCameraPosition().target.latitude, 1e-7);
    }
}
