package com.zalvevex.route;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.viewstreetvr.net.net.CacheUtils;
import com.viewstreetvr.net.net.constants.SysConfigEnum;
import com.zalvevex.AppFlow;
import com.zalvevex.R;
import com.zalvevex.data.MapSettings;
import com.zalvevex.activity.MainActivity;
import com.zalvevex.activity.RouteActivity;
import com.zalvevex.adapter.RouteDetailsAdapter;
import com.zalvevex.fragment.MapRouteFragment;
import com.zalvevex.view.XEditText;

import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Steps a user takes on the route screens, shared by the route and navigation tests. */
final class Routes {

    private Routes() {
    }

    /** The main screen's controller, to leave and come back to it. */
    static ActivityController<MainActivity> mainController;

    /** The app started (as AppFlow.startMain) with the device at Tiananmen, Beijing, after the map's first two seconds. */
    static MainActivity startInBeijing() {
        AppFlow.setDevicePosition(39.9087, 116.3975);
        mainController = AppFlow.startMainController();
        AppFlow.run(2200);
        return mainController.get();
    }

    /** The map's route button opens the route screen. */
    static RouteActivity openRouteScreen(MainActivity main) {
        main.findViewById(R.id.ivRoute).performClick();
        return AppFlow.open(AppFlow.nextScreen(main));
    }

    /** Types the keyword into the start or end field and presses the keyboard's search key. */
    static ListView search(RouteActivity route, int fieldId, String keyword) {
        XEditText field = route.findViewById(fieldId);
        field.requestFocus();
        field.setText(keyword);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppFlow.run(300);
        return route.findViewById(R.id.lvSearchResult);
    }

    static void pick(ListView list, int position) {
        list.performItemClick(list.getChildAt(position), position, position);
        AppFlow.run(500);
    }

    /** Searches the end, picks the first result and returns the route map it opens. */
    static MapRouteFragment routeTo(RouteActivity route, String keyword) {
        pick(search(route, R.id.etEnd, keyword), 0);
        return routeMap(route);
    }

    /** A press on the map tab's map, dx/dy pixels off its centre: a tap, or held 800 ms a long press. */
    static void pressMainMap(MainActivity main, float dx, float dy, long holdMillis) {
        View map = main.getSupportFragmentManager().findFragmentByTag("mapFragment").getView().findViewById(R.id.mapView);
        AppFlow.press(map, map.getWidth() / 2f + dx, map.getHeight() / 2f + dy, holdMillis);
    }

    /** With riding set as the navigation mode, a long press on the main map and its route button: the ride's route map. */
    static MapRouteFragment rideFromMainMap(MainActivity main) {
        MapSettings.setNavigationMode(3);   // 设置: 骑行
        pressMainMap(main, 100, 0, 800);
        main.findViewById(R.id.ivRoute).performClick();
        AppFlow.run(500);
        return routeMap(main);
    }

    /** The free navigation trials left. */
    static int trialsLeft() {
        return CacheUtils.getFreeCount(SysConfigEnum.FREE_TRIALS.getKeyName(), CacheUtils.getConfigInt(SysConfigEnum.FREE_TRIALS));
    }

    static MapRouteFragment routeMap(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MapRouteFragment && f.isVisible()) return (MapRouteFragment) f;
        }
        return null;
    }

    static void click(Fragment f, int id) {
        f.getView().findViewById(id).performClick();
        AppFlow.run(500);
    }

    static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    /** The route tabs' texts (separators left out). */
    static List<String> tabs(Fragment f) {
        ViewGroup row = f.getView().findViewById(R.id.llRouteTabs);
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof TextView) tabs.add(((TextView) row.getChildAt(i)).getText().toString());
        }
        return row.getVisibility() == View.VISIBLE ? tabs : new ArrayList<>();
    }

    static View tab(Fragment f, int index) {
        ViewGroup row = f.getView().findViewById(R.id.llRouteTabs);
        return row.getChildAt(index * 2);
    }

    /** The step list under the route's summary or tabs. */
    @SuppressWarnings("unchecked")
    static List<String> steps(Fragment f) {
        RecyclerView steps = f.getView().findViewById(R.id.rvRouteSteps);
        RouteDetailsAdapter adapter = (RouteDetailsAdapter) steps.getAdapter();
        return adapter == null || adapter.getData() == null ? new ArrayList<>() : adapter.getData();
    }
}
