package com.zalvevex.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.amap.api.maps.AMap;
import com.zalvevex.AppFlow;
import com.zalvevex.R;
import com.zalvevex.activity.MyAmapRouteActivity;
import com.zalvevex.activity.NearSearchActivity;
import com.zalvevex.activity.PanoramaActivity;
import com.zalvevex.activity.PoiDetailActivity;
import com.zalvevex.activity.RouteActivity;
import com.zalvevex.data.PoiFavorites;
import com.zalvevex.fragment.PoiDetailFragment;
import com.zalvevex.model.PoiBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** PoiDetailActivity, opened from a nearby search (the map's 美食 shortcut). */
@RunWith(RobolectricTestRunner.class)
public class PoiDetailTest {

    @Test
    public void detailShowsThePlaceTogglesItsFavouriteAndOpensStreetViewRouteAndNavigation() {
        PoiBean favourite = new PoiBean();
        favourite.setName("北京饭店");
        favourite.setAddress("东长安街33号");
        favourite.setLatitude(39.9095);
        favourite.setLongitude(116.4087);
        MapTabTest.startAtTiananmen();
        new PoiFavorites(MapTabTest.main).addFavorite(favourite);
        MapTabTest.map.viewBinding.bottomLayout.bottom1.performClick();
        NearSearchActivity near = AppFlow.open(AppFlow.nextScreen(MapTabTest.main));
        ListView results = near.findViewById(R.id.listResult);
        PoiBean place = (PoiBean) results.getAdapter().getItem(0);
        results.performItemClick(null, 0, 0);
        PoiDetailActivity detail = AppFlow.open(AppFlow.nextScreen(near));
        PoiDetailFragment fragment = (PoiDetailFragment) detail.getSupportFragmentManager().getFragments().get(0);

        // Shown as soon as the map is ready, with its address and distance.
        assertEquals(place.getName(), fragment.viewBinding.textName.getText().toString());
        assertEquals(place.getAddress(), fragment.viewBinding.textAddress.getText().toString());
        assertTrue(fragment.viewBinding.textDistance.getText().toString().endsWith("米"));
        AMap map = fragment.viewBinding.mapView.getMap();
        assertEquals(place.getLatitude(), map.getCameraPosition().target.latitude, 1e-9);
        AppFlow.run(1200);
        // Its marker (at the centre) keeps the address.
        MapTabTest.press(fragment.viewBinding.mapView, 0);
        assertEquals(place.getAddress(), fragment.viewBinding.textAddress.getText().toString());

        // A favourite stored before the screen opened is drawn: tapping it shows it.
        MapTabTest.pan(map, favourite.getLatitude(), favourite.getLongitude());
        MapTabTest.press(fragment.viewBinding.mapView, 0);
        assertEquals("北京饭店", fragment.viewBinding.textName.getText().toString());
        assertEquals("东长安街33号", fragment.viewBinding.textAddress.getText().toString());
        assertEquals("已收藏", fragment.viewBinding.textCollection.getText().toString());
        fragment.viewBinding.textCollection.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogPositive).performClick();
        assertEquals("收藏", fragment.viewBinding.textCollection.getText().toString());
        assertTrue(new PoiFavorites(detail).getFavorites().isEmpty());
        fragment.viewBinding.textCollection.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogPositive).performClick();
        assertEquals("已收藏", fragment.viewBinding.textCollection.getText().toString());
        assertEquals("北京饭店", new PoiFavorites(detail).getFavorites().get(0).getName());

        fragment.viewBinding.textStreet.performClick();
        Intent street = AppFlow.nextScreen(detail);
        assertEquals(PanoramaActivity.class.getName(), street.getComponent().getClassName());
        assertEquals("北京饭店", ((PoiBean) street.getParcelableExtra("poi")).getName());
        fragment.viewBinding.llRoute.performClick();
        Intent route = AppFlow.nextScreen(detail);
        assertEquals(RouteActivity.class.getName(), route.getComponent().getClassName());
        assertEquals("北京饭店", ((PoiBean) route.getParcelableExtra("endPoi")).getName());
        fragment.viewBinding.llNavigation.performClick();
        assertEquals(MyAmapRouteActivity.class.getName(), AppFlow.nextScreen(detail).getComponent().getClassName());
    }
}
