/*
 * Tests navigation launched from the route map's button and from the main map, and the gates in
 * front of it. navigate checks which screen the last started intent names, listens for the start
 * of navigation while that screen opens, and returns the current path only when GPS navigation
 * began. tapNavigation presses the navigate button of the navigation SDK's route page. A VIP
 * navigates drive, walk and ride routes without using trials; a non-VIP gets three trial
 * navigations and then the VipDialog; the map's navigate button and the history list go through
 * MyAmapRouteActivity, where each tap uses a trial.
 */
package com.zalvevex.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMapException;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.route.RoutePlanner;
import com.zalvevex.AppFlow;
import com.zalvevex.R;
import com.zalvevex.activity.MainActivity;
import com.zalvevex.activity.MyAmapRouteActivity;
import com.zalvevex.activity.RouteActivity;
import com.zalvevex.activity.amaproute.DriveNavigationActivity;
import com.zalvevex.activity.amaproute.NaviRouteListener;
import com.zalvevex.activity.amaproute.RideRouteActivity;
import com.zalvevex.activity.amaproute.WalkRouteActivity;
import com.zalvevex.data.AppStorage;
import com.zalvevex.dialog.VipDialog;
import com.zalvevex.fragment.MapRouteFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Navigation from the route map's button and from the map tab, with the VIP / free-trial gates. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    /** Opens the navigation screen the intent names and returns the route it navigates (null if none). */
    private static AMapNaviPath navigate(Activity from, Class<?> screen) throws AMapException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        AMapNavi navi = AMapNavi.getInstance(from);
        // A one-element array lets the anonymous listener record a value; -1 stands for no
        // navigation started.
        int[] started = {-1};
        // Registered before the screen opens so an onStartNavi fired while it opens is seen.
        navi.addAMapNaviListener(new NaviRouteListener() {
            @Override
            public void onStartNavi(int type) {
                started[0] = type;
            }
        });
        AppFlow.open(intent);
        // Any start type other than GPS, or no start at all, yields null rather than a path.
        return started[0] == NaviType.GPS ? navi.getNaviPath() : null;
    }

    private static void tapNavigation(Activity page) {
        AppFlow.press(page.findViewById(com.amap.api.navi.R.id.navi_sdk_route_select_info_navi), 5, 5, 50);
    }

    @Test
    public void vipNavigatesTheChosenDriveRouteAndWalksAndRides() throws Exception {
        MainActivity main = Routes.startInBeijing();
        AppFlow.grantVip();
        RouteActivity route = Routes.openRouteScreen(main);
        MapRouteFragment map = Routes.routeTo(route, "颐和园");
        // Tab 2's path is the one the navigation screen must then run.
        Routes.tab(map, 2).performClick();
        AMapNaviPath chosen = AMapNavi.getInstance(route).getNaviPath();
        Routes.click(map, R.id.btNavigation);
        assertEquals(chosen, navigate(route, DriveNavigationActivity.class));
        // Starting navigation records the destination name at the head of the navigation history.
        assertEquals("颐和园", AppStorage.getNavigationHistory().getFirst().getNameEnd());

        Routes.click(map, R.id.ivWalk);
        Routes.click(map, R.id.btNavigation);
        NaviLatLng end = navigate(route, WalkRouteActivity.class).getEndPoint();
        assertEquals(39.99994, end.getLatitude(), 0.01);
        assertEquals(116.27549, end.getLongitude(), 0.01);

        Routes.click(Routes.rideFromMainMap(main), R.id.btNavigation);
        // A ride started from a point on the main map yields a path under 200 m, and a VIP still
        // has all 3 trials.
        assertTrue(navigate(main, RideRouteActivity.class).getAllLength() < 200);
        assertEquals(3, Routes.trialsLeft());
    }

    @Test
    public void freeTrialsEachNavigateOnceThenTheVipDialogShows() throws Exception {
        RouteActivity route = Routes.openRouteScreen(Routes.startInBeijing());
        MapRouteFragment map = Routes.routeTo(route, "颐和园");
        // Each of the three clicks starts drive navigation and uses one trial, 3 → 2 → 1 → 0,
        // checked after each.
        for (int left = 2; left >= 0; left--) {
            Routes.click(map, R.id.btNavigation);
            assertEquals(DriveNavigationActivity.class.getName(),
                    shadowOf(route).getNextStartedActivity().getComponent().getClassName());
            assertEquals(left, Routes.trialsLeft());
        }
        Routes.click(map, R.id.btNavigation);
        // getNextStartedActivity pops each intent as it is read, so null means the fourth click
        // started nothing.
        assertNull(shadowOf(route).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof VipDialog && dialog.isShowing());
        assertEquals(0, Routes.trialsLeft());
    }

    @Test
    public void mapNavigateButtonAndHistoryGoThroughTheNaviPageGate() throws Exception {
        MainActivity main = Routes.startInBeijing();
        Routes.pressMainMap(main, 100, 0, 800);
        main.findViewById(R.id.tvNavigation).performClick();
        assertTrue(navigate(main, WalkRouteActivity.class).getAllLength() < 200);

        Routes.pressMainMap(main, 150, 200, 800);
        main.findViewById(R.id.tvNavigation).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MyAmapRouteActivity.class.getName(), next.getComponent().getClassName());
        MyAmapRouteActivity page = AppFlow.open(next);
        // The page lists the route worked out for it, not the one before.
        String routes = ((TextView) page.findViewById(com.amap.api.navi.R.id.navi_sdk_route_select_info)).getText().toString();
        // The page's route info must contain the formatted length of the current path, so it
        // reflects the route just worked out.
        assertTrue(routes, routes.contains(RoutePlanner.metres(AMapNavi.getInstance(page).getNaviPath().getAllLength())));
        tapNavigation(page);
        // Only the tap on the navigation page changes the trial count here.
        assertEquals(2, Routes.trialsLeft());
        assertEquals("地图上的点", AppStorage.getNavigationHistory().getFirst().getNameEnd());

        // Pausing and resuming the main activity brings the map back, and the history list shows
        // the one navigation recorded.
        Routes.mainController.pause().resume();   // back on the map
        AppFlow.run(300);
        RecyclerView history = main.findViewById(R.id.rvHistory);
        assertEquals(1, history.getAdapter().getItemCount());
        // The holder is created and bound by hand because the history list is not laid out and has
        // no child views.
        RecyclerView.ViewHolder row = history.getAdapter().createViewHolder(history, 0);
        history.getAdapter().bindViewHolder(row, 0);
        row.itemView.performClick();
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(MyAmapRouteActivity.class.getName(), next.getComponent().getClassName());
        page = AppFlow.open(next);
        // Two more taps use the last two trials; the third tap finds none left and shows the
        // VipDialog.
        tapNavigation(page);
        tapNavigation(page);
        assertEquals(0, Routes.trialsLeft());
        tapNavigation(page);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof VipDialog && dialog.isShowing());
    }
}
