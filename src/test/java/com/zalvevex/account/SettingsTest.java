/*
 * Checks that changes made on SettingActivity reach the map tab. It starts MainActivity with a
 * device position and records the map tab's default map state. It then flips every switch and
 * picks bus navigation on SettingActivity. After coming back, it checks each change on the same
 * AMap instance, the window flags, the control layout and the route type. MainActivity is paused
 * and stopped while settings is open and restarted afterwards, as Android does when a screen
 * returns to the front.
 */
package com.zalvevex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.amap.api.maps.AMap;
import com.zalvevex.AppFlow;
import com.zalvevex.R;
import com.zalvevex.activity.MainActivity;
import com.zalvevex.activity.SettingActivity;
import com.zalvevex.fragment.MapFragment;
import com.zalvevex.fragment.MapRouteFragment;
import com.zalvevex.model.NavigationType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Each MapSettings value changed on SettingActivity reaches the map tab that applies it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * True when the rule for the verb is set, since getRules holds zero for every rule that is
     * absent.
     */
    private static boolean rule(RelativeLayout.LayoutParams params, int verb) {
        return params.getRules()[verb] != 0;
    }

    @Test
    public void changesOnTheSettingsScreenReachTheMapTab() {
        // Grants location permission and injects a GPS fix before the start, so the map tab is
        // built with a device position.
        AppFlow.setDevicePosition(39.9087, 116.3975);
        ActivityController<MainActivity> controller = AppFlow.startMainController();
        MainActivity main = controller.get();
        MapFragment mapTab = (MapFragment) main.getSupportFragmentManager().findFragmentByTag("mapFragment");
        // This map object is kept and read again after the settings change, so the changes must
        // land on the live map rather than a new one.
        AMap map = mapTab.viewBinding.mapView.getMap();
        assertFalse(map.isTrafficEnabled());
        assertTrue(map.getUiSettings().isScaleControlsEnabled());
        assertEquals(AMap.MAP_TYPE_NORMAL, map.getMapType());
        assertTrue(rule((RelativeLayout.LayoutParams) mapTab.viewBinding.rlPoi.getLayoutParams(), RelativeLayout.ALIGN_PARENT_RIGHT));

        Ui.drawerItem(main, R.id.tvSetting).performClick();
        Intent next = AppFlow.nextScreen(main);
        // Main is only paused and stopped here, and the checks below run after restart and resume
        // bring it back.
        controller.pause().stop();
        SettingActivity settings = AppFlow.open(next);
        int[] switches = {R.id.swTraffic, R.id.swKeepScreenOn, R.id.swNightMap, R.id.swControlsRight,
                R.id.swScaleBar, R.id.swZoomGestures, R.id.swTiltGestures, R.id.swRotateGestures};
        // Each setting starts from the default seen above, so one click flips it: traffic on,
        // scale bar and gestures off, and the controls moved to the left.
        for (int id : switches) {
            settings.findViewById(id).performClick();
        }
        settings.findViewById(R.id.rbNaviBus).performClick();
        settings.finish();
        controller.restart().resume();
        AppFlow.run(300);

        assertTrue(map.isTrafficEnabled());
        assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals(AMap.MAP_TYPE_NIGHT, map.getMapType());
        assertTrue(rule((RelativeLayout.LayoutParams) mapTab.viewBinding.rlPoi.getLayoutParams(), RelativeLayout.ALIGN_PARENT_LEFT));
        assertFalse(map.getUiSettings().isScaleControlsEnabled());
        assertFalse(map.getUiSettings().isZoomGesturesEnabled());
        assertFalse(map.getUiSettings().isTiltGesturesEnabled());
        assertFalse(map.getUiSettings().isRotateGesturesEnabled());

        // Showing a place gives the route button a destination. The route fragment it adds carries
        // the bus mode chosen in settings as its type argument.
        main.showPoiLayout(AppFlow.place("北京西站", 39.8949, 116.3220), 6500);
        mapTab.viewBinding.ivRoute.performClick();
        AppFlow.run(300);
        MapRouteFragment route = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MapRouteFragment) route = (MapRouteFragment) f;
        }
        assertNotNull(route);
        assertEquals(NavigationType.BUS, route.getArguments().getSerializable("type"));
    }
}
