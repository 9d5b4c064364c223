/*
 * Drives the search screen reached from the map tab's search card under Robolectric. openSearch
 * starts the map, clicks the card, opens the resulting intent as a SearchAddressActivity and keeps
 * its first fragment, which every other helper reads through its view binding, so it must run
 * first in each test. type and submit change the search box or fire the keyboard's search action,
 * then call AppFlow.run before the caller reads the result list. The first test covers paging,
 * history and handing a chosen place back to the map; the second covers coordinates, empty and
 * fruitless keywords, history deletion, hot keywords, city switching and back handling.
 */
package com.zalvevex.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvevex.AppFlow;
import com.zalvevex.R;
import com.zalvevex.activity.SearchAddressActivity;
import com.zalvevex.data.AppStorage;
import com.zalvevex.fragment.SearchFragment;
import com.zalvevex.model.PoiBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** SearchAddressActivity (SearchFragment) opened from the map's search card. */
@RunWith(RobolectricTestRunner.class)
public class PlaceSearchTest {
    /**
     * Kept so the result can later be passed back to the main activity against the same request
     * intent.
     */
    private Intent searchIntent;
    private SearchAddressActivity search;
    private SearchFragment fragment;

    private void openSearch() {
        MapTabTest.startAtTiananmen();
        MapTabTest.map.viewBinding.searchCard.performClick();
        searchIntent = AppFlow.nextScreen(MapTabTest.main);
        search = AppFlow.open(searchIntent);
        // Takes the first fragment the activity holds; get(0) throws if the fragment manager holds
        // none.
        fragment = (SearchFragment) search.getSupportFragmentManager().getFragments().get(0);
    }

    private void type(String text) {
        fragment.viewBinding.editSearch.setText(text);
        AppFlow.run(300);
    }

    private void submit() {
        // Fires the keyboard search key rather than a button click; the first test shows typing
        // alone stores no history while this action does.
        fragment.viewBinding.editSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppFlow.run(300);
    }

    private ListView results() {
        return fragment.viewBinding.listResult;
    }

    static void layout(View view, int height) {
        // Exact 320-pixel width and the given height force a measure and layout, so list and
        // recycler views create child rows; without it getChildAt returns null. Also used by
        // PoiDetailAndFavoritesTest.
        view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 320, height);
    }

    @Test
    public void keywordInTheCityPagesSavesHistoryAndTheChosenPlaceIsMarkedOnTheMap() {
        openSearch();
        assertEquals("北京市", fragment.viewBinding.textCity.getText().toString());
        type("街");
        assertEquals(View.VISIBLE, results().getVisibility());
        // One row of the adapter is the footer, so subtracting 1 leaves the place count: one page
        // of 20.
        assertEquals(20, results().getAdapter().getCount() - 1);   // and the load-more footer
        assertNull("typing alone keeps no history", AppStorage.getSearchHistory());
        submit();
        assertEquals("街", AppStorage.getSearchHistory().getFirst());

        // Selecting row 19, the last place of the first page, is followed by a second page: 20 + 7
        // gives the 27 checked next.
        results().setSelection(19);
        AppFlow.run(500);
        assertEquals(27, results().getAdapter().getCount() - 1);
        // New text after a load-more starts again from its first page.
        type("大街");
        // 17 is the first page for the new keyword, so the count from the earlier load-more is not
        // carried over.
        assertEquals(17, results().getAdapter().getCount() - 1);

        // Position 2 in the list matches index 2 of the "poiAll" list read from the result intent
        // below.
        results().performItemClick(null, 2, 2);
        assertEquals(999, shadowOf(search).getResultCode());
        assertTrue(search.isFinishing());
        Intent data = shadowOf(search).getResultIntent();
        PoiBean chosen = data.<PoiBean>getParcelableArrayListExtra("poiAll").get(2);
        // Robolectric does not deliver the result by itself, so it is handed to the main activity
        // here with the original request intent.
        shadowOf(MapTabTest.main).receiveResult(searchIntent, 999, data);
        AppFlow.run(300);
        assertEquals(chosen.getName(), MapTabTest.text(R.id.tvPoiName));
        assertEquals(chosen.getAddress(), MapTabTest.text(R.id.tvPoiAddress));
        assertEquals(chosen.getLatitude(), MapTabTest.aMap.getCameraPosition().target.latitude, 1e-9);
    }

    @Test
    public void coordinatesHistoryHotKeywordsCityEmptyKeywordAndBack() {
        openSearch();
        // The search button with an empty box only shows the keyword snackbar.
        fragment.viewBinding.tvSearch.performClick();
        AppFlow.assertSnackbar(search, "请输入关键字");

        // A "latitude,longitude" string is searched as a point: the first result's address must
        // contain the expected street.
        type("39.916527,116.397128");
        fragment.viewBinding.tvSearch.performClick();
        AppFlow.run(300);
        assertEquals(View.VISIBLE, results().getVisibility());
        assertTrue(((PoiBean) results().getAdapter().getItem(0)).getAddress().contains("景山前街4号"));
        // A keyword with no results shows a snackbar and hides the list, yet it still lands in
        // history, as the check on history row 0 shows.
        type("长城饭店");
        submit();
        AppFlow.assertSnackbar(search, "未搜索到相关信息，换个关键词试试");
        assertEquals(View.GONE, results().getVisibility());

        // History: newest first, one removed by its delete button, then all cleared after a confirm.
        ListView history = fragment.viewBinding.listHistory;
        // Laying out the history list creates its rows; row 0 is the newest entry.
        layout(history, 400);
        assertEquals("长城饭店", ((TextView) history.getChildAt(0).findViewById(R.id.text_name)).getText().toString());
        // Deleting the newest row leaves only the coordinate search, now first.
        history.getChildAt(0).findViewById(R.id.ivDelete).performClick();
        assertEquals(1, AppStorage.getSearchHistory().size());
        assertEquals("39.916527,116.397128", AppStorage.getSearchHistory().getFirst());
        fragment.viewBinding.tvClearAll.performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppFlow.run(100);
        assertTrue(AppStorage.getSearchHistory() == null || AppStorage.getSearchHistory().isEmpty());

        // Hot keywords: 加油站 fills the box and searches.
        fragment.viewBinding.tvFlag.performClick();
        Dialog flags = ShadowDialog.getLatestDialog();
        RecyclerView grid = flags.findViewById(R.id.grid_hot);
        layout(grid, 400);
        // The grid must be laid out before child 3 exists to be clicked.
        grid.getChildAt(3).performClick();
        AppFlow.run(300);
        assertEquals("加油站", fragment.viewBinding.editSearch.getText().toString());
        assertEquals("中国石化加油站(东二环)", ((PoiBean) results().getAdapter().getItem(0)).getName());

        // Another city: 上海市, where 外滩 is found.
        fragment.viewBinding.textCity.performClick();
        ExpandableListView cities = ShadowDialog.getLatestDialog().findViewById(R.id.expand_list_city);
        // With only group 1 expanded, flat position 0 is group 0's header, 1 is group 1's header
        // and 2 is group 1's first child, the city chosen here.
        cities.expandGroup(1);
        cities.performItemClick(null, 2, 0);
        assertEquals("上海市", fragment.viewBinding.textCity.getText().toString());
        type("外滩");
        assertEquals("外滩", ((PoiBean) results().getAdapter().getItem(0)).getName());

        // Back: the first press closes the results, the second leaves.
        fragment.viewBinding.ivBack.performClick();
        assertEquals(View.GONE, results().getVisibility());
        assertFalse(search.isFinishing());
        fragment.viewBinding.ivBack.performClick();
        assertTrue(search.isFinishing());
    }
}
