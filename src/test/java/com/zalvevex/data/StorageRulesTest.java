/*
 * Tests the storage rules of AppStorage's search, route and navigation histories and of
 * PoiFavorites under Robolectric. The first assertion relies on no search history being stored
 * when a test starts. Each history is capped at twenty entries and puts the newest entry first. An
 * entry added again is moved to the front rather than stored twice. Route and navigation entries
 * match by their places and not by their time. Favourites match by name and position.
 */
package com.zalvevex.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zalvevex.AppFlow;
import com.zalvevex.MyApplication;
import com.zalvevex.model.RouteHistoryBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedList;

@RunWith(RobolectricTestRunner.class)
public class StorageRulesTest {

    /**
     * Every trip shares the same start point and end coordinates; only the end name and the time
     * vary, so entries are told apart by end name.
     */
    private static RouteHistoryBean route(String end, long time) {
        RouteHistoryBean bean = new RouteHistoryBean();
        bean.setNameStart("我的位置");
        bean.setLatStart(39.9);
        bean.setLngStart(116.4);
        bean.setNameEnd(end);
        bean.setLatEnd(40.0);
        bean.setLngEnd(116.3);
        bean.setTime(time);
        return bean;
    }

    @Test
    public void searchHistoryKeepsTwentyNewestFirstWithoutRepeats() {
        assertNull(AppStorage.getSearchHistory());
        // Twenty-two adds against a cap of twenty drop the two oldest entries, k1 and k2, which
        // leaves k3 last.
        for (int i = 1; i <= 22; i++) {
            AppStorage.addSearchHistory("k" + i);
        }
        LinkedList<String> history = AppStorage.getSearchHistory();
        assertEquals(20, history.size());
        assertEquals("k22", history.getFirst());
        assertEquals("k3", history.getLast());

        // k10 is already listed, so adding it again moves it to the front; the size stays at
        // twenty and nothing else is dropped.
        AppStorage.addSearchHistory("k10");
        history = AppStorage.getSearchHistory();
        assertEquals(20, history.size());
        assertEquals("k10", history.getFirst());
        assertEquals(1, history.stream().filter("k10"::equals).count());

        // Removing an entry leaves the order of the rest unchanged.
        AppStorage.removeSearchHistory("k22");
        history = AppStorage.getSearchHistory();
        assertEquals(19, history.size());
        assertFalse(history.contains("k22"));
        assertEquals("k10", history.getFirst());
    }

    @Test
    public void routeAndNavigationHistoriesMoveARepeatToTheFrontAndCapAtTwenty() throws Exception {
        // Twenty-one trips are stored with times 0 to 20, and the cap drops the oldest one, end 0.
        // Re-adding end 5 at time 99 moves it to the front, so end 20 comes second and end 1 comes
        // last.
        for (int i = 0; i < 21; i++) {
            AppStorage.addRouteHistory(route("终点" + i, i));
            AppStorage.addNavigationHistory(route("终点" + i, i));
        }
        // A route equal in places but searched again later is one entry, moved to the front.
        AppStorage.addRouteHistory(route("终点5", 99));
        AppStorage.addNavigationHistory(route("终点5", 99));
        for (LinkedList<RouteHistoryBean> history : new LinkedList[]{AppStorage.getRouteHistory(), AppStorage.getNavigationHistory()}) {
            assertEquals(20, history.size());
            assertEquals("终点5", history.getFirst().getNameEnd());
            assertEquals("终点20", history.get(1).getNameEnd());
            assertEquals("终点1", history.getLast().getNameEnd());
            assertEquals(1, history.stream().filter(b -> b.getNameEnd().equals("终点5")).count());
        }

        // The stored end 20 has time 20, yet a copy with time 0 removes it, so time plays no part
        // in the match.
        AppStorage.removeRouteHistory(route("终点20", 0));
        assertEquals(19, AppStorage.getRouteHistory().size());
        assertFalse(AppStorage.getRouteHistory().contains(route("终点20", 0)));
        // The two lists are kept apart.
        assertTrue(AppStorage.getNavigationHistory().contains(route("终点20", 0)));
        AppStorage.removeNavigationHistory(route("终点20", 0));
        assertEquals(19, AppStorage.getNavigationHistory().size());
    }

    /**
     * A repeated favourite is neither stored twice nor moved: 故宫 was added last and stays first,
     * and the duplicate of 天安门 changes nothing.
     */
    @Test
    public void favoritesAreMatchedByNameAndPosition() {
        PoiFavorites favorites = new PoiFavorites(MyApplication.getInstance());
        favorites.addFavorite(AppFlow.place("天安门", 39.908722, 116.397499));
        favorites.addFavorite(AppFlow.place("故宫", 39.916345, 116.397155));
        // Another object with the same name and position is the same favourite: no duplicate.
        favorites.addFavorite(AppFlow.place("天安门", 39.908722, 116.397499));
        assertEquals(2, favorites.getFavorites().size());
        assertEquals("故宫", favorites.getFavorites().get(0).getName());
        assertTrue(favorites.isFavorite(AppFlow.place("天安门", 39.908722, 116.397499)));
        // A latitude of 39.9 instead of 39.908722 makes a different place, so the name alone is
        // not enough to match.
        assertFalse(favorites.isFavorite(AppFlow.place("天安门", 39.9, 116.397499)));

        // removeFavorite returns false when no entry matches and true once an entry is removed.
        assertFalse(favorites.removeFavorite(AppFlow.place("天安门", 39.9, 116.397499)));
        assertTrue(favorites.removeFavorite(AppFlow.place("天安门", 39.908722, 116.397499)));
        assertFalse(favorites.isFavorite(AppFlow.place("天安门", 39.908722, 116.397499)));
        assertEquals(1, favorites.getFavorites().size());
    }
}
