/*
 * Two Robolectric tests of the place detail screen and the favourites list. The first stores a
 * favourite, opens the nearby search from the map's bottom shortcut, taps the first result and
 * builds PoiDetailActivity through an ActivityController so it can later pause and resume it; it
 * then checks the shown place, the locate button after a position fix, marker taps, toggling the
 * favourite through a confirm dialog, and the intents for street view, route and navigation. The
 * second seeds two favourites, opens FavoriteActivity from the drawer, deletes one, picks the
 * other to return it to the map, and checks the Mine tab opens the same screen.
 */
package com.zalvevex.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.zalvevex.AppFlow;
import com.zalvevex.R;
import com.zalvevex.activity.FavoriteActivity;
import com.zalvevex.activity.MyAmapRouteActivity;
import com.zalvevex.activity.NearSearchActivity;
import com.zalvevex.activity.PanoramaActivity;
import com.zalvevex.activity.PoiDetailActivity;
import com.zalvevex.activity.RouteActivity;
import com.zalvevex.data.PoiFavorites;
import com.zalvevex.fragment.MineFragment;
import com.zalvevex.fragment.PoiDetailFragment;
import com.zalvevex.model.PoiBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** PoiDetailActivity (from a nearby search) and FavoriteActivity (from the drawer and the Mine tab). */
@RunWith(RobolectricTestRunner.class)
public class PoiDetailAndFavoritesTest {

    @Test
    public void detailShowsThePlaceTogglesItsFavouriteAndOpensStreetViewRouteAndNavigation() {
        PoiBean favourite = place("北京饭店", "东长安街33号", 39.9095, 116.4087);
        MapTabTest.startAtTiananmen();
        // Stored before the detail screen exists, through the main activity's context; reading it
        // back later through a PoiFavorites built on the detail activity shows both see the same
        // store.
        new PoiFavorites(MapTabTest.main).addFavorite(favourite);
        MapTabTest.map.viewBinding.bottomLayout.bottom1.performClick();
        NearSearchActivity near = AppFlow.open(AppFlow.nextScreen(MapTabTest.main));
        ListView results = near.findViewById(R.id.listResult);
        PoiBean place = (PoiBean) results.getAdapter().getItem(0);
        results.performItemClick(null, 0, 0);
        // The device has no fix yet when the detail opens.
        LocationManager gps = (LocationManager) near.getSystemService(Context.LOCATION_SERVICE);
        // A null last-known GPS location means the detail screen opens with no fix.
        shadowOf(gps).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        // Built through Robolectric directly rather than AppFlow.open so the controller is kept
        // for the pause and resume below.
        ActivityController<PoiDetailActivity> screen = Robolectric.buildActivity(PoiDetailActivity.class, AppFlow.nextScreen(near)).setup();
        AppFlow.run(300);
        PoiDetailActivity detail = screen.get();
        PoiDetailFragment fragment = (PoiDetailFragment) detail.getSupportFragmentManager().getFragments().get(0);

        // Shown as soon as the map is ready, with its address and distance.
        assertEquals(place.getName(), fragment.viewBinding.textName.getText().toString());
        assertEquals(place.getAddress(), fragment.viewBinding.textAddress.getText().toString());
        // The distance is shown in metres, checked only by its unit suffix.
        assertTrue(fragment.viewBinding.textDistance.getText().toString().endsWith("米"));
        AMap map = fragment.viewBinding.mapView.getMap();
        assertEquals(place.getLatitude(), map.getCameraPosition().target.latitude, 1e-9);
        // Left and come back to once the device has a fix (人民广场): the locate button goes there.
        screen.pause();
        AppFlow.setDevicePosition(31.2291, 121.4683);
        screen.resume();
        AppFlow.run(300);
        fragment.viewBinding.ivLocation.performClick();
        // The expected latitude is checked to 1e-7 and is not the raw 31.2291 passed to
        // setDevicePosition.
        assertEquals(31.227171520473448, map.getCameraPosition().target.latitude, 1e-7);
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
        // Each toggle goes through a dialog whose tvDialogPositive button confirms it: the first
        // removes the favourite, leaving the store empty, the second adds it back.
        fragment.viewBinding.textCollection.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogPositive).performClick();
        assertEquals("收藏", fragment.viewBinding.textCollection.getText().toString());
        assertTrue(new PoiFavorites(detail).getFavorites().isEmpty());
        fragment.viewBinding.textCollection.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogPositive).performClick();
        assertEquals("已收藏", fragment.viewBinding.textCollection.getText().toString());
        assertEquals("北京饭店", new PoiFavorites(detail).getFavorites().get(0).getName());

        // Street view, route and navigation each start a screen; the place travels under the "poi"
        // and "endPoi" extras.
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

    /**
     * Builds a PoiBean through AppFlow.place and adds the address that place does not take.
     */
    private static PoiBean place(String name, String address, double lat, double lng) {
        PoiBean bean = AppFlow.place(name, lat, lng);
        bean.setAddress(address);
        return bean;
    }

    @Test
    public void favouritesAreListedDeletedAndAPickIsShownOnTheMap() {
        MapTabTest.startAtTiananmen();
        PoiFavorites favorites = new PoiFavorites(MapTabTest.main);
        favorites.addFavorite(place("天坛公园", "天坛东里甲1号", 39.88217, 116.406568));
        // Added second but listed first below, so the list shows the newest favourite on top.
        favorites.addFavorite(place("北京站", "毛家湾胡同甲13号", 39.9029, 116.4272));

        MapTabTest.main.findViewById(R.id.tvFavorite).performClick();
        Intent request = AppFlow.nextScreen(MapTabTest.main);
        FavoriteActivity list = AppFlow.open(request);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The recycler view gets no rows until laid out, and must be laid out again after a delete
        // for its child count to drop.
        PlaceSearchTest.layout(rows, 400);
        assertEquals(2, rows.getChildCount());
        assertEquals("北京站", ((TextView) rows.getChildAt(0).findViewById(R.id.text_name)).getText().toString());

        // Deleting a row shows a toast and changes the store at once, with no confirm dialog.
        rows.getChildAt(0).findViewById(R.id.llDelete).performClick();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, favorites.getFavorites().size());
        PlaceSearchTest.layout(rows, 400);
        assertEquals(1, rows.getChildCount());

        // Tapping a row finishes the list; its result code and intent are then passed back to the
        // main activity against the original request.
        rows.getChildAt(0).performClick();
        assertTrue(list.isFinishing());
        shadowOf(MapTabTest.main).receiveResult(request, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        AppFlow.run(300);
        assertEquals("天坛公园", MapTabTest.text(R.id.tvPoiName));
        assertEquals("天坛东里甲1号", MapTabTest.text(R.id.tvPoiAddress));
        // The map sheet shows the picked place together with its favourite state.
        assertEquals("已收藏", MapTabTest.text(R.id.tvPoiFavorite));

        AppFlow.showTab(MapTabTest.main, R.id.navigation_me);
        MineFragment mine = (MineFragment) MapTabTest.main.getSupportFragmentManager().findFragmentByTag("mineFragment");
        mine.viewBinding.tvFavorite.performClick();
        assertEquals(FavoriteActivity.class.getName(), AppFlow.nextScreen(MapTabTest.main).getComponent().getClassName());
    }
}
