/*
 * Robolectric tests of the route screen as the map's route button opens it, driven by the shared
 * Routes helpers. They cover paged keyword search into a route map, routing from a long-pressed
 * map point, the home and company rows, and route history. The home and company rows open a picker
 * while their place is unset and route once AppStorage holds it. History rows can be deleted,
 * cleared or routed again. Each route picked writes a history entry that the next opening of the
 * screen lists, so several tests reopen the screen before reading it.
 */
package com.zalvevex.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvevex.AppFlow;
import com.zalvevex.R;
import com.zalvevex.activity.MainActivity;
import com.zalvevex.activity.RouteActivity;
import com.zalvevex.activity.SelectPoiActivity;
import com.zalvevex.data.AppStorage;
import com.zalvevex.fragment.MapRouteFragment;
import com.zalvevex.model.PoiBean;
import com.zalvevex.model.RouteHistoryBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The route screen (RouteActivity) as the map's route button opens it. */
@RunWith(RobolectricTestRunner.class)
public class RouteScreenTest {

    /**
     * Search results sit behind a HeaderViewListAdapter, which also counts header and footer rows;
     * counting the wrapped adapter gives the result rows alone.
     */
    private static int rows(ListView list) {
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    @Test
    public void keywordSearchIsPagedAndAPickedEndOpensTheRouteMap() throws Exception {
        RouteActivity route = Routes.openRouteScreen(Routes.startInBeijing());
        // With the start field left empty, its hint shows the route starts from the device
        // position.
        assertEquals("我的位置", ((TextView) route.findViewById(R.id.etStart)).getHint().toString());
        Routes.pick(Routes.search(route, R.id.etStart, "天安门"), 0);
        assertEquals("天安门", ((TextView) route.findViewById(R.id.etStart)).getText().toString());

        ListView results = Routes.search(route, R.id.etEnd, "街");
        assertEquals(View.VISIBLE, results.getVisibility());
        // The first page holds 20 results; selecting the last row, index 19, makes the list load
        // the next page, which adds 7 rows for 27 in all.
        assertEquals(20, rows(results));
        results.setSelection(19);
        AppFlow.run(300);
        assertEquals(27, rows(results));

        // The item is read before the pick, because picking leaves the result list for the route
        // map.
        PoiBean picked = (PoiBean) results.getItemAtPosition(21);
        Routes.pick(results, 21);
        MapRouteFragment map = Routes.routeMap(route);
        assertNotNull("no route map", map);
        assertEquals(picked.getName(), Routes.text(map, R.id.text_end));
        assertEquals("天安门", Routes.text(map, R.id.text_start));
        assertTrue(Routes.steps(map).get(0).contains("行驶"));
        // The pick also stores a history entry, and the newest entry comes first.
        RouteHistoryBean written = AppStorage.getRouteHistory().getFirst();
        assertEquals(picked.getName(), written.getNameEnd());
    }

    @Test
    public void aPlaceRoutesAtOnceAndHomeCompanyRowsPickUntilSetThenRoute() {
        MainActivity main = Routes.startInBeijing();
        // Held 800 ms, the press is a long press that drops a point on the map 150 px right and
        // 200 px below the centre.
        Routes.pressMainMap(main, 150, 200, 800);
        main.findViewById(R.id.tvRoute).performClick();
        RouteActivity route = AppFlow.open(AppFlow.nextScreen(main));
        // A map point routes straight away under the name 地图上的点, without the search screen.
        assertEquals("地图上的点", Routes.text(Routes.routeMap(route), R.id.text_end));

        Routes.pressMainMap(main, -140, -180, 50);   // a tap closes the place's sheet
        route = Routes.openRouteScreen(main);
        // With no home stored the row reads 设置家, and its click opens SelectPoiActivity with type
        // 2; the company row uses type 3.
        assertEquals("设置家", ((TextView) route.findViewById(R.id.tvHome)).getText().toString());
        route.findViewById(R.id.llGoHome).performClick();
        Intent picker = shadowOf(route).getNextStartedActivity();
        assertEquals(SelectPoiActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(2, picker.getIntExtra("type", 0));
        route.findViewById(R.id.llGoCompany).performClick();
        assertEquals(3, shadowOf(route).getNextStartedActivity().getIntExtra("type", 0));

        // The home is written to AppStorage directly, the same place the home picker would store
        // it.
        AppStorage.setHomePoi(AppFlow.place("颐和园", 39.99994, 116.27549));   // as the home picker stores it
        // The screen is reopened so the home row reads the stored place and now routes.
        route = Routes.openRouteScreen(main);
        assertEquals("回家", ((TextView) route.findViewById(R.id.tvHome)).getText().toString());
        route.findViewById(R.id.ivWalk).performClick();
        assertTrue(route.findViewById(R.id.ivWalk).isSelected());
        route.findViewById(R.id.llGoHome).performClick();
        AppFlow.run(500);
        MapRouteFragment map = Routes.routeMap(route);
        assertEquals("颐和园", Routes.text(map, R.id.text_end));
        assertEquals(View.VISIBLE, map.getView().findViewById(R.id.llSummary).getVisibility());
        // The walking mode picked on the route screen carries over to the route map's mode row.
        assertTrue(map.getView().findViewById(R.id.ivWalk).isSelected());
    }

    @Test
    public void historyRowsAreDeletedClearedAndRouteAgain() throws Exception {
        MainActivity main = Routes.startInBeijing();
        RouteActivity route = Routes.openRouteScreen(main);
        // Two routes, to 故宫 then 天坛, give two history entries; back leaves the route map for the
        // search screen between them.
        Routes.pick(Routes.search(route, R.id.etEnd, "故宫"), 0);
        route.onBackPressed();
        AppFlow.run(300);
        Routes.pick(Routes.search(route, R.id.etEnd, "天坛"), 0);

        route = Routes.openRouteScreen(main);
        ListView history = route.findViewById(R.id.lvHistory);
        assertEquals(2, history.getAdapter().getCount());
        View newest = history.getAdapter().getView(0, null, history);
        // The row shows the place's full name from the search result, not the typed keyword.
        assertEquals("天坛公园", ((TextView) newest.findViewById(R.id.text_end)).getText().toString());
        // A row's close button removes the entry both from the list and from AppStorage.
        newest.findViewById(R.id.btn_close).performClick();
        assertEquals(1, history.getAdapter().getCount());
        assertEquals(1, AppStorage.getRouteHistory().size());

        // Clicking the remaining row routes to its end again without a search.
        history.getAdapter().getView(0, null, history).performClick();
        AppFlow.run(500);
        MapRouteFragment map = Routes.routeMap(route);
        assertEquals("故宫博物院", Routes.text(map, R.id.text_end));
        route.onBackPressed();
        AppFlow.run(300);

        // The swap button exchanges the fields: the last end, still in the end field, becomes the
        // start, and the end reads 我的位置.
        route.findViewById(R.id.ivQiehuan).performClick();
        assertEquals("故宫博物院", ((TextView) route.findViewById(R.id.etStart)).getText().toString());
        assertEquals("我的位置", ((TextView) route.findViewById(R.id.etEnd)).getText().toString());
        assertEquals("天安门", ((PoiBean) Routes.search(route, R.id.etEnd, "天安门").getItemAtPosition(0)).getName());

        route.findViewById(R.id.ivDeleteAllHistory).performClick();
        // Clearing all history asks first; only the dialog's positive button clears the list and
        // storage, and the screen stays open.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogPositive).performClick();
        assertEquals(0, history.getAdapter().getCount());
        assertEquals(View.VISIBLE, route.findViewById(R.id.llHistoryEmpty).getVisibility());
        List<RouteHistoryBean> stored = AppStorage.getRouteHistory();
        // After clearing, the stored history may be read back as null or as an empty list, and
        // both pass.
        assertTrue(stored == null || stored.isEmpty());
        assertFalse(route.isFinishing());
    }
}
