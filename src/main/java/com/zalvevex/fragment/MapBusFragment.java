/*
 * Finds public transport routes between a start point and an end point and lists them.
 * loadArguments takes both points from the fragment arguments and falls back to
 * MyApplication.currentPoi for the start. If the start has no city, it is first reverse-geocoded
 * through PoiSearcher, whose answer arrives in setSearchResult. searchBusRoute then sends an
 * asynchronous AMap bus query; onBusRouteSearched fills the BusPathAdapter list or shows the
 * no-data text, and tapping a row opens RouteBusActivity with that path and the full result.
 */
package com.zalvevex.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.zalvevex.MyApplication;
import com.zalvevex.R;
import com.zalvevex.activity.RouteActivity;
import com.zalvevex.activity.RouteBusActivity;
import com.zalvevex.adapter.BusPathAdapter;
import com.zalvevex.base.BaseFragment;
import com.zalvevex.data.PoiSearcher;
import com.zalvevex.databinding.ActivityRouteBinding;
import com.zalvevex.databinding.FragmentBusBinding;
import com.zalvevex.model.PoiBean;
import com.zalvevex.search2.PoiResultCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MapBusFragment extends BaseFragment<FragmentBusBinding>  implements AdapterView.OnItemClickListener,
        RouteSearch.OnRouteSearchListener, PoiResultCallback {
    /**
     * Both are filled only in loadArguments, the start possibly from MyApplication.currentPoi;
     * searchBusRoute needs both to be non-null.
     */
    private PoiBean startPoi, endPoi;
    private RouteSearch routeSearch;
    private BusPathAdapter busAdapter;
    /**
     * Whole result of the last successful search, stored by showBusRoutes and passed to
     * RouteBusActivity along with the chosen path.
     */
    private BusRouteResult busRouteResult;

    @Override
    protected void initView() {
        viewBinding.listBusRoute.setOnItemClickListener(this);
        viewBinding.btSelectEnd.setOnClickListener(this::onSwitchRouteClick);
        initRouteSearch();
    }

    private void onSwitchRouteClick(View v) {
        // Casts the host to RouteActivity, so this click works only inside that activity; it
        // forwards to the host's tvEnd click handler.
        ActivityRouteBinding activityRouteBinding= ((RouteActivity)Objects.requireNonNull(getActivity())).viewBinding;
        activityRouteBinding.tvEnd.performClick();
    }

    private void initRouteSearch() {
        try {
            routeSearch = new RouteSearch(getActivity());
            routeSearch.setRouteSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        // Runs even if RouteSearch creation failed; searchBusRoute then finds routeSearch null and
        // reports it with a toast.
        loadArguments(getArguments());
    }

    /**
     * Public so the host can pass a new bundle; a null bundle keeps the points already held.
     */
    public void loadArguments(Bundle bundle){
        if (bundle != null) {
            startPoi = bundle.getParcelable("start");
            endPoi = bundle.getParcelable("end");

        }
        // A missing start, or one with an empty name, is replaced by the app-wide current position
        // when one exists.
        if ((startPoi == null || "".equals(startPoi.getName())) && MyApplication.currentPoi != null) {
            startPoi = MyApplication.currentPoi;
        }

        if (startPoi != null && startPoi.getCity() != null) {
            searchBusRoute();
        } else if (startPoi != null) {
            // The bus query is built with the start's city, so a start without one is
            // reverse-geocoded first; setSearchResult then fills in the city and continues with
            // the search.
            new PoiSearcher(getActivity()).reverseGeocodeWithTag(startPoi.getLatitude(), startPoi.getLongitude(), 1, false, "search", this);
        }

    }

    private void searchBusRoute() {
        if (startPoi != null && endPoi != null) {
            // Shown here and hidden in onBusRouteSearched for every outcome, or at once below if
            // routeSearch is missing.
            showProgressDialog(true);
            final LatLonPoint start;
            final LatLonPoint end;
            start = new LatLonPoint(startPoi.getLatitude(), startPoi.getLongitude());
            end = new LatLonPoint(endPoi.getLatitude(), endPoi.getLongitude());
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(start, end);
            RouteSearch.BusRouteQuery busQuery = new RouteSearch.BusRouteQuery(fromAndTo,
                    0, startPoi.getCity(), 1);
            if (routeSearch != null) {
                routeSearch.calculateBusRouteAsyn(busQuery);
            } else {
                hideProgress();
                Toast.makeText(requireActivity(), "获取对象失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Without an end point the list is hidden and the select-end button is shown in its
            // place.
            viewBinding.listBusRoute.setVisibility(View.GONE);
            viewBinding.btSelectEnd.setVisibility(View.VISIBLE);
            viewBinding.textData.setVisibility(View.GONE);
            Toast.makeText(getContext(), "请选择目的地", Toast.LENGTH_SHORT).show();
        }

    }



    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {

    }

    @Override
    public void onBusRouteSearched(BusRouteResult result, int errorCode) {
        // An error code, a null path list and an empty list all lead to the same state: the
        // no-data text is shown, and the list and button are hidden.
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    BusPath allBusPath = new BusPath();
                    allBusPath.setCost(0);
                    allBusPath.setBusDistance(0);
                    allBusPath.setNightBus(false);
                    allBusPath.setWalkDistance(0);
                    allBusPath.setSteps(null);
                    List<BusPath> busPaths = new ArrayList<>();
                    // The paths are copied into a new list before it is handed to the adapter.
                    busPaths.addAll(result.getPaths());
                    showBusRoutes(busPaths, result);
                } else {
                    viewBinding.textData.setVisibility(View.VISIBLE);
                    viewBinding.listBusRoute.setVisibility(View.GONE);
                    viewBinding.btSelectEnd.setVisibility(View.GONE);
                }
            } else {
                viewBinding.textData.setVisibility(View.VISIBLE);
                viewBinding.listBusRoute.setVisibility(View.GONE);
                viewBinding.btSelectEnd.setVisibility(View.GONE);
            }
        } else {
            viewBinding.textData.setVisibility(View.VISIBLE);
            viewBinding.listBusRoute.setVisibility(View.GONE);
            viewBinding.btSelectEnd.setVisibility(View.GONE);
        }
        hideProgress();
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int errorCode) {

    }

    @Override
    public void setSearchResult(List<PoiBean> poiList) {
        if (poiList != null && !poiList.isEmpty()) {
            // Only the first geocoding result's city is used. startPoi is non-null here because
            // reverse geocoding is requested only for a non-null start. A null or empty list ends
            // the flow without a search.
            startPoi.setCity(poiList.get(0).getCity());
            searchBusRoute();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the adapter's current data, which matches busRouteResult because
        // showBusRoutes updates both together.
        BusPath busPath = busAdapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putParcelable("bus", busPath);
        bundle.putParcelable("route", busRouteResult);
        Intent intent = new Intent(getActivity(), RouteBusActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void showBusRoutes(List<BusPath> busPaths, BusRouteResult result) {
        this.busRouteResult = result;
        // The adapter is created on the first result and reused afterwards, with its list replaced
        // and a refresh requested.
        if (busAdapter == null) {
            busAdapter = new BusPathAdapter(getActivity(), busPaths);
            viewBinding.listBusRoute.setAdapter(busAdapter);
        } else {
            busAdapter.setData(busPaths,true);
            busAdapter.notifyDataSetChanged();
        }
        viewBinding.listBusRoute.setVisibility(View.VISIBLE);
        viewBinding.btSelectEnd.setVisibility(View.GONE);
        viewBinding.textData.setVisibility(View.GONE);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_bus;
    }

}
