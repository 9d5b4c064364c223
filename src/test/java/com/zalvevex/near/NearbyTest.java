/*
 * Tests of the nearby tab and the nearby search screen it opens. mainAtTiananmen fixes the device
 * position and starts the main activity on a given tab; clickText and find locate a view by its
 * exact text and click it through the nearest ancestor with a click listener; names collects the
 * place names in a result list; search types a keyword and taps the search button. The tests check
 * the intents each category sends (its code and whether the search is NEARBY or CITY), a park
 * search with its distance recomputed by the haversine formula, city search paging by 20 without
 * duplicates, empty and fruitless keywords, and the map's restaurant shortcut.
 */
package com.zalvevex.near;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvevex.AppFlow;
import com.zalvevex.MyApplication;
import com.zalvevex.R;
import com.zalvevex.activity.MainActivity;
import com.zalvevex.activity.NearSearchActivity;
import com.zalvevex.activity.PoiDetailActivity;
import com.zalvevex.activity.RouteActivity;
import com.zalvevex.data.AppStorage;
import com.zalvevex.model.NearBean;
import com.zalvevex.model.PoiBean;
import com.zalvevex.model.SearchType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** The nearby tab and the nearby search it opens, from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class NearbyTest {

    /** The four restaurants of the Beijing place data, all within 5 km of Tiananmen. */
    private static final List<String> RESTAURANTS = Arrays.asList("全聚德(前门店)", "东来顺(王府井店)",
            "护国寺小吃(护国寺店)", "四季民福烤鸭店(故宫店)");

    /**
     * The device position is set before the main activity starts, so the screen begins from that
     * position.
     */
    private static MainActivity mainAtTiananmen(int tab) {
        AppFlow.setDevicePosition(39.9087, 116.3975);
        MainActivity main = AppFlow.startMain();
        AppFlow.showTab(main, tab);
        return main;
    }

    /** Clicks the first view showing the text, through its nearest ancestor that takes clicks. */
    static void clickText(View root, String text) {
        // find walks depth first in child order, so the first match in that order is the view
        // clicked.
        View v = find(root, text);
        assertNotNull(text, v);
        // Climbs parents until one has a click listener; some ancestor of the matched text must
        // have one for the loop to end on a view.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Gives the click's effects time to land before the caller asserts.
        AppFlow.run(100);
    }

    private static View find(View v, String text) {
        // contentEquals compares against any CharSequence, so styled text matches as well; it is
        // an exact match, not a substring.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = find(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }


    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        // Walks every adapter row, and the instanceof check drops rows that are not places, such
        // as a load-more footer. The adapter must be non-null, which is why the first city test
        // checks for null before calling this.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof PoiBean) {
                names.add(((PoiBean) item).getName());
            }
        }
        return names;
    }

    private static void search(Activity screen, String keyword) {
        EditText field = screen.findViewById(R.id.etSearch);
        field.requestFocus();
        field.setText(keyword);
        screen.findViewById(R.id.tvSearch).performClick();
        AppFlow.run(500);
    }

    @Test
    public void nearbyTabShowsAddressAndCategoriesAndOpensSearch() {
        MainActivity main = mainAtTiananmen(R.id.navigation_near);
        String address = ((TextView) main.findViewById(R.id.tvAddress)).getText().toString();
        // The address label must match the application's current place, which starts with the
        // district of the fix.
        assertEquals(MyApplication.currentPoi.getAddress(), address);
        assertTrue(address, address.startsWith("北京市东城区"));

        RecyclerView titles = main.findViewById(R.id.rvTitle);
        // Six category titles; the first is selected at start and lists two items.
        assertEquals(6, titles.getAdapter().getItemCount());
        RecyclerView items = main.findViewById(R.id.rvItem);
        assertEquals("餐饮", ((TextView) main.findViewById(R.id.tvNearTitle)).getText().toString());
        assertEquals(2, items.getAdapter().getItemCount());

        clickText(titles, "交通");
        assertEquals("交通", ((TextView) main.findViewById(R.id.tvNearTitle)).getText().toString());
        // Picking another title replaces the item list and its heading: 5 items here.
        assertEquals(5, items.getAdapter().getItemCount());
        clickText(items, "地铁站");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NearSearchActivity.class.getName(), next.getComponent().getClassName());
        NearBean.NearName name = next.getParcelableExtra("nearName");
        assertEquals("地铁站", name.getName());
        // The category's code travels in the "nearName" extra, and with the nearby box still
        // checked the search type is NEARBY.
        assertEquals("150500", name.getCode());
        assertEquals(SearchType.NEARBY, next.getSerializableExtra("type"));

        ((CheckBox) main.findViewById(R.id.cbNearby)).setChecked(false);
        clickText(items, "停车场");
        next = shadowOf(main).getNextStartedActivity();
        assertEquals("150900", ((NearBean.NearName) next.getParcelableExtra("nearName")).getCode());
        assertEquals(SearchType.CITY, next.getSerializableExtra("type"));

        // This shortcut sends its name with the code "-1".
        main.findViewById(R.id.tvYiyuan).performClick();
        next = shadowOf(main).getNextStartedActivity();
        name = next.getParcelableExtra("nearName");
        assertEquals("医院", name.getName());
        assertEquals("-1", name.getCode());

        // The plain search icon sends a NearName whose name is null, with a CITY search type.
        main.findViewById(R.id.ivSearch).performClick();
        next = shadowOf(main).getNextStartedActivity();
        assertNull(((NearBean.NearName) next.getParcelableExtra("nearName")).getName());
        assertEquals(SearchType.CITY, next.getSerializableExtra("type"));
    }

    @Test
    public void categorySearchesAroundPositionAndOpensDetailAndRoute() {
        MainActivity main = mainAtTiananmen(R.id.navigation_near);
        clickText(main.findViewById(R.id.rvTitle), "旅游");
        clickText(main.findViewById(R.id.rvItem), "公园");
        Activity screen = AppFlow.open(AppFlow.nextScreen(main));
        assertEquals("搜索附近", ((EditText) screen.findViewById(R.id.etSearch)).getHint().toString());
        // Parks (1101xx) within 5 km, nearest first (天坛公园 is typed 110201, the zoo is 6 km off).
        ListView list = screen.findViewById(R.id.listResult);
        // Exact order matters: the parks come nearest first, and only these two fall within the
        // range.
        assertEquals(Arrays.asList("景山公园", "北海公园"), names(list));
        // Assumes a dialog was shown during the search and requires it to be closed once results
        // are in.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Its distance from the position (it lies at 39.92494, 116.39668), along a great circle.
        PoiBean at = MyApplication.currentPoi;
        // Haversine distance with the mean Earth radius 6371.0088 km: d = 2R·asin(√(sin²(Δφ/2) +
        // cosφ1·cosφ2·sin²(Δλ/2))). If the current place sits at the position set in
        // mainAtTiananmen, Δφ of 0.01624° gives about 1.806 km and Δλ of −0.00082° about 0.07 km,
        // so roughly 1.81 km.
        double dLat = Math.toRadians(39.92494 - at.getLatitude()), dLng = Math.toRadians(116.39668 - at.getLongitude());
        double km = 2 * 6371.0088 * Math.asin(Math.sqrt(Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(at.getLatitude())) * Math.cos(Math.toRadians(39.92494)) * Math.pow(Math.sin(dLng / 2), 2)));
        // getView with a null convertView builds a fresh row for item 0 without laying out the
        // list.
        String shown = ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.text_distance)).getText().toString();
        // Strips the kilometre unit and allows 0.051 km, enough for a value shown rounded to one
        // decimal place.
        assertEquals(km, Double.parseDouble(shown.replace("公里", "")), 0.051);

        // Tapping a row opens the detail screen with that place under the "poiBean" extra.
        shadowOf(list).performItemClick(1);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(PoiDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("北海公园", ((PoiBean) detail.getParcelableExtra("poiBean")).getName());

        // The row's route button starts a route from the current position, named "我的位置", to that
        // row's place.
        list.getAdapter().getView(0, null, list).findViewById(R.id.tvRoute).performClick();
        Intent route = shadowOf(screen).getNextStartedActivity();
        assertEquals(RouteActivity.class.getName(), route.getComponent().getClassName());
        assertEquals("景山公园", ((PoiBean) route.getParcelableExtra("endPoi")).getName());
        assertEquals("我的位置", ((PoiBean) route.getParcelableExtra("startPoi")).getName());
    }

    @Test
    public void citySearchPagesByTwentyAndReportsEmptyResults() {
        MainActivity main = mainAtTiananmen(R.id.navigation_near);
        main.findViewById(R.id.ivSearch).performClick();
        Activity screen = AppFlow.open(AppFlow.nextScreen(main));
        ListView list = screen.findViewById(R.id.listResult);
        // Before any search the list has either no adapter or no places.
        assertTrue(list.getAdapter() == null || names(list).isEmpty());

        // An empty keyword shows only the snackbar; no dialog is left showing.
        search(screen, "");
        AppFlow.assertSnackbar(screen, "请输入关键字");
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

        // 27 places of Beijing have "街" in their address: a page of 20, then 7 more.
        search(screen, "街");
        assertEquals(20, names(list).size());
        assertEquals("街", AppStorage.getSearchHistory().getFirst());
        // Selecting row 19, the last of the first page, is followed by the second page: 20 + 7 =
        // 27, and the set check shows no place repeats across pages.
        list.setSelection(19);
        AppFlow.run(500);
        assertEquals(27, names(list).size());
        assertEquals(27, new HashSet<>(names(list)).size());
        for (int i = 0; i < 27; i++) {
            assertEquals("北京市", ((PoiBean) list.getAdapter().getItem(i)).getCity());
        }

        search(screen, "不存在的地名");
        AppFlow.assertSnackbar(screen, "未搜索到相关信息，换个关键词试试");
        // A search with no results hides the list as well as showing the snackbar.
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void mapShortcutWithoutCodeSearchesByItsName() {
        MainActivity main = mainAtTiananmen(R.id.navigation_map);
        main.findViewById(R.id.bottom1).performClick();
        Activity screen = AppFlow.open(AppFlow.nextScreen(main));
        ListView list = screen.findViewById(R.id.listResult);
        // Compared as sets, so the order of the four restaurants is not checked.
        assertEquals(new HashSet<>(RESTAURANTS), new HashSet<>(names(list)));

        // A nearby search with no result says so (its tag is the one the screen reads).
        search(screen, "不存在的地名");
        AppFlow.assertSnackbar(screen, "未搜索到相关信息，换个关键词试试");
    }
}
