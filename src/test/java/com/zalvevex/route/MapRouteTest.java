/*
 * Tests the route map fragment as the route screen and the main map open it, through Routes
 * helpers that start in Beijing, open the route screen and route to a named destination. Driving
 * shows one tab per route, and picking a tab switches the navigation path, the step list and the
 * tab colours. Walking and riding show a time and distance summary instead of tabs. Bus routing
 * lists plans and opens a plan's segments, or shows a no-result view. The last test swaps the
 * ends, sets an end and then a start by long press, and checks traffic, zoom, locate and hiding
 * the top panel.
 */
package com.zalvevex.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviRouteGuideGroup;
import com.amap.api.navi.model.NaviLatLng;
import com.zalvevex.AppFlow;
import com.zalvevex.MyApplication;
import com.zalvevex.R;
import com.zalvevex.activity.MainActivity;
import com.zalvevex.activity.RouteActivity;
import com.zalvevex.activity.RouteBusActivity;
import com.zalvevex.fragment.MapRouteFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The route map (MapRouteFragment) as the route screen and the map's POI sheet open it. */
@RunWith(RobolectricTestRunner.class)
public class MapRouteTest {

    /**
     * Reads the map from the fragment's own view, so the fragment's view must already exist.
     */
    private static AMap map(Fragment f) {
        return ((MapView) f.getView().findViewById(R.id.mapView)).getMap();
    }

    @Test
    public void driveShowsATabPerRouteAndTheChosenRoutesSteps() throws Exception {
        MapRouteFragment map = Routes.routeTo(Routes.openRouteScreen(Routes.startInBeijing()), "颐和园");
        assertEquals(3, Routes.tabs(map).size());
        for (String tab : Routes.tabs(map)) {
            // Each tab holds minutes with optional hours, a distance with one decimal in
            // kilometres, then optional traffic-light and toll lines; (?s) lets the pattern cross
            // the newlines. Example: "1小时5分钟\n23.4公里\n12个红绿灯" matches.
            assertTrue(tab, tab.matches("(?s)\\d+(小时\\d+)?分钟\n\\d+\\.\\d公里(\n\\d+个红绿灯)?(\n收费\\d+元)?"));
        }
        AMapNavi navi = AMapNavi.getInstance(map.getContext());
        Routes.tab(map, 1).performClick();
        AMapNaviPath chosen = navi.getNaviPath();
        assertNotEquals(navi.getNaviPaths().get(12), chosen);
        // The tab's distance is the path length formatted to one decimal place: 23456 m becomes
        // "23.5公里".
        assertTrue(Routes.tabs(map).get(1).contains(String.format("%.1f公里", chosen.getAllLength() / 1000d)));
        int segments = 0;
        // Guide groups hold the segments, and the step list must show one row per segment across
        // all groups.
        for (AMapNaviRouteGuideGroup g : chosen.getNaviGuideList()) segments += g.getSegments().size();
        assertEquals(segments, Routes.steps(map).size());
        // Only the chosen tab takes the primary colour; the other tabs stay #666666.
        assertEquals(map.getResources().getColor(R.color.colorPrimary),
                ((TextView) Routes.tab(map, 1)).getCurrentTextColor());
        assertEquals(Color.parseColor("#666666"), ((TextView) Routes.tab(map, 0)).getCurrentTextColor());
    }

    @Test
    public void walkAndRideShowTheirSummaryAndSteps() {
        MainActivity main = Routes.startInBeijing();
        RouteActivity route = Routes.openRouteScreen(main);
        // The walk mode is chosen before routing, so the route comes back with no tabs and with
        // the summary shown.
        route.findViewById(R.id.ivWalk).performClick();
        MapRouteFragment map = Routes.routeTo(route, "颐和园");
        assertTrue(Routes.tabs(map).isEmpty());
        assertEquals(View.VISIBLE, map.getView().findViewById(R.id.llSummary).getVisibility());
        // The expected walking time includes hours, in the form hours then minutes.
        assertTrue(Routes.text(map, R.id.tvRouteTime), Routes.text(map, R.id.tvRouteTime).matches("\\d+小时\\d+分钟"));
        assertTrue(Routes.text(map, R.id.tvRouteDistance).endsWith("公里"));
        assertTrue(Routes.steps(map).get(0).contains("步行"));

        MapRouteFragment ride = Routes.rideFromMainMap(main);
        // The ride starts from a point on the main map, shown by that point's label; a short ride
        // reports minutes only and a distance in metres.
        assertEquals("地图上的点", Routes.text(ride, R.id.text_end));
        assertEquals(View.VISIBLE, ride.getView().findViewById(R.id.llSummary).getVisibility());
        assertTrue(Routes.text(ride, R.id.tvRouteTime).matches("\\d+分钟"));
        assertTrue(Routes.text(ride, R.id.tvRouteDistance).endsWith("米"));
        assertTrue(Routes.steps(ride).get(0).contains("骑行"));
    }

    @Test
    public void busListsThePlansAndATapOpensThatPlansSegments() {
        RouteActivity route = Routes.openRouteScreen(Routes.startInBeijing());
        route.findViewById(R.id.ivBusSubway).performClick();
        MapRouteFragment map = Routes.routeTo(route, "颐和园");
        ListView plans = map.getView().findViewById(R.id.listBusPath);
        assertEquals(View.VISIBLE, plans.getVisibility());
        assertEquals(2, plans.getAdapter().getCount());
        // The bus screen opened by plan 1 must show the same name as that plan's row, built here
        // afresh with getView.
        plans.performItemClick(null, 1, 1);
        Intent next = shadowOf(route).getNextStartedActivity();
        assertEquals(RouteBusActivity.class.getName(), next.getComponent().getClassName());
        RouteBusActivity bus = AppFlow.open(next);
        RecyclerView segments = bus.findViewById(R.id.rvBusSteps);
        assertTrue(segments.getAdapter().getItemCount() >= 3);
        String name = ((TextView) bus.findViewById(R.id.tvBusName)).getText().toString();
        View row = plans.getAdapter().getView(1, null, plans);
        assertEquals(((TextView) row.findViewById(R.id.tvBusName)).getText().toString(), name);

        // After going back, a second destination with no bus plan shows the no-result view.
        route.onBackPressed();
        AppFlow.run(300);
        map = Routes.routeTo(route, "天安门东");
        assertEquals(View.VISIBLE, map.getView().findViewById(R.id.noBusResult).getVisibility());
    }

    @Test
    public void swapLongPressAndMapControls() throws Exception {
        RouteActivity route = Routes.openRouteScreen(Routes.startInBeijing());
        MapRouteFragment map = Routes.routeTo(route, "颐和园");
        // Swapping exchanges both labels and the route screen's start field, and the new path now
        // ends at the current position.
        Routes.click(map, R.id.ivQiehuan);
        assertEquals("颐和园", Routes.text(map, R.id.text_start));
        assertEquals("我的位置", Routes.text(map, R.id.text_end));
        assertEquals("颐和园", ((TextView) route.findViewById(R.id.etStart)).getText().toString());
        AMapNavi navi = AMapNavi.getInstance(map.getContext());
        NaviLatLng end = navi.getNaviPath().getEndPoint();
        assertEquals(MyApplication.currentPoi.getLatitude(), end.getLatitude(), 1e-6);

        View mapView = map.getView().findViewById(R.id.mapView);
        // An 800 ms press at the centre counts as a long press; the camera target is taken as the
        // pressed point.
        AppFlow.press(mapView, mapView.getWidth() / 2f, mapView.getHeight() / 2f, 800);
        LatLng pressed = map(map).getCameraPosition().target;
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();   // 到这里去
        AppFlow.run(500);
        end = AMapNavi.getInstance(map.getContext()).getNaviPath().getEndPoint();
        assertEquals(pressed.latitude, end.getLatitude(), 1e-6);
        assertEquals(pressed.longitude, end.getLongitude(), 1e-6);
        // A long press near the left edge picks a start west of the centre, so its longitude must
        // be more than 0.001° below the earlier point.
        AppFlow.press(mapView, 20, mapView.getHeight() / 2f, 800);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();   // 从这里出发
        AppFlow.run(500);
        NaviLatLng start = AMapNavi.getInstance(map.getContext()).getNaviPath().getStartPoint();
        assertTrue(start.getLongitude() < pressed.longitude - 0.001);

        AMap aMap = map(map);
        boolean traffic = aMap.isTrafficEnabled();
        Routes.click(map, R.id.ivTraffic);
        // The traffic button flips the map's traffic layer and its own selected state together.
        assertEquals(!traffic, aMap.isTrafficEnabled());
        assertEquals(!traffic, map.getView().findViewById(R.id.ivTraffic).isSelected());
        float zoom = aMap.getCameraPosition().zoom;
        // Each zoom button moves one level: in once and out twice leaves the zoom one below where
        // it began.
        Routes.click(map, R.id.tvZoomIn);
        assertEquals(zoom + 1, aMap.getCameraPosition().zoom, 0.01);
        Routes.click(map, R.id.tvZoomOut);
        Routes.click(map, R.id.tvZoomOut);
        assertEquals(zoom - 1, aMap.getCameraPosition().zoom, 0.01);
        Routes.click(map, R.id.ivLocation);
        assertEquals(MyApplication.currentPoi.getLatitude(), aMap.getCameraPosition().target.latitude, 1e-6);
        View top = map.getView().findViewById(R.id.llTopPanel);
        assertEquals(View.VISIBLE, top.getVisibility());
        // A short 50 ms press at the corner hides the top panel.
        AppFlow.press(mapView, 5, 5, 50);
        assertEquals(View.GONE, top.getVisibility());
    }
}
