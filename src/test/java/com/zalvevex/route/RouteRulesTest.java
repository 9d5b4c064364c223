/*
 * Robolectric tests of two edge branches of the route screen, both run from the app started at a
 * fixed Beijing position through the shared Routes helpers. The first searches a keyword with no
 * results, then checks that back presses step out one level at a time. The second stores 东方明珠 as
 * home, picks walking and routes home. The route map then shows the end with no steps, and its
 * navigate button only toasts, starts no screen and leaves three free trials.
 */
package com.zalvevex.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.zalvevex.AppFlow;
import com.zalvevex.R;
import com.zalvevex.activity.RouteActivity;
import com.zalvevex.data.AppStorage;
import com.zalvevex.fragment.MapRouteFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The branches the route jobs rest on: empty searches, back, and a route that cannot be found. */
@RunWith(RobolectricTestRunner.class)
public class RouteRulesTest {

    @Test
    public void aSearchWithoutResultsShowsTheEmptyPanelAndBackStepsOut() {
        RouteActivity route = Routes.openRouteScreen(Routes.startInBeijing());
        Routes.search(route, R.id.etEnd, "没有这个地方");
        assertEquals(View.VISIBLE, route.findViewById(R.id.llSearchEmpty).getVisibility());
        assertEquals(View.GONE, route.findViewById(R.id.llSearchDefault).getVisibility());
        // The first back press only swaps the empty panel for the default one and keeps the screen
        // open; the second one finishes it.
        route.onBackPressed();
        assertEquals(View.VISIBLE, route.findViewById(R.id.llSearchDefault).getVisibility());
        assertFalse(route.isFinishing());
        route.onBackPressed();
        assertTrue(route.isFinishing());
    }

    @Test
    public void withoutARouteTheNavigateButtonNeitherNavigatesNorUsesATrial() {
        AppStorage.setHomePoi(AppFlow.place("东方明珠", 31.2397, 121.4998));
        RouteActivity route = Routes.openRouteScreen(Routes.startInBeijing());
        route.findViewById(R.id.ivWalk).performClick();
        route.findViewById(R.id.llGoHome).performClick();
        // Routing finishes on the scheduler, so the clock is advanced before the route map is
        // looked up.
        AppFlow.run(500);
        MapRouteFragment map = Routes.routeMap(route);
        assertEquals("东方明珠", Routes.text(map, R.id.text_end));
        assertTrue(Routes.steps(map).isEmpty());
        Routes.click(map, R.id.btNavigation);
        assertEquals("未找到路线，请重新选择", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(route).getNextStartedActivity());
        assertEquals(3, Routes.trialsLeft());
    }
}
