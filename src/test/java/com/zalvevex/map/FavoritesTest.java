package com.zalvevex.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalvevex.AppFlow;
import com.zalvevex.R;
import com.zalvevex.activity.FavoriteActivity;
import com.zalvevex.data.PoiFavorites;
import com.zalvevex.fragment.MineFragment;
import com.zalvevex.model.PoiBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** FavoriteActivity, from the drawer's 收藏夹 and from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    private static PoiBean place(String name, String address, double lat, double lng) {
        PoiBean bean = new PoiBean();
        bean.setName(name);
        bean.setAddress(address);
        bean.setLatitude(lat);
        bean.setLongitude(lng);
        return bean;
    }

    @Test
    public void favouritesAreListedDeletedAndAPickIsShownOnTheMap() {
        MapTabTest.startAtTiananmen();
        PoiFavorites favorites = new PoiFavorites(MapTabTest.main);
        favorites.addFavorite(place("天坛公园", "天坛东里甲1号", 39.88217, 116.406568));
        favorites.addFavorite(place("北京站", "毛家湾胡同甲13号", 39.9029, 116.4272));

        MapTabTest.main.findViewById(R.id.tvFavorite).performClick();
        Intent request = AppFlow.nextScreen(MapTabTest.main);
        FavoriteActivity list = AppFlow.open(request);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        PlaceSearchTest.layout(rows, 400);
        assertEquals(2, rows.getChildCount());
        assertEquals("北京站", ((TextView) rows.getChildAt(0).findViewById(R.id.text_name)).getText().toString());

        rows.getChildAt(0).findViewById(R.id.llDelete).performClick();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, favorites.getFavorites().size());
        PlaceSearchTest.layout(rows, 400);
        assertEquals(1, rows.getChildCount());

        rows.getChildAt(0).performClick();
        assertTrue(list.isFinishing());
        shadowOf(MapTabTest.main).receiveResult(request, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        AppFlow.run(300);
        assertEquals("天坛公园", MapTabTest.text(R.id.tvPoiName));
        assertEquals("天坛东里甲1号", MapTabTest.text(R.id.tvPoiAddress));
        assertEquals("已收藏", MapTabTest.text(R.id.tvPoiFavorite));

        ((BottomNavigationView) MapTabTest.main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_me);
        AppFlow.run(300);
        MineFragment mine = (MineFragment) MapTabTest.main.getSupportFragmentManager().findFragmentByTag("mineFragment");
        mine.viewBinding.tvFavorite.performClick();
        assertEquals(FavoriteActivity.class.getName(), AppFlow.nextScreen(MapTabTest.main).getComponent().getClassName());
    }
}
