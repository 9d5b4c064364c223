/*
 * Holds final references to the views of the main map screen, centred on the AMap SDK MapView. The
 * fields also cover a floor list, search and route controls, zoom buttons, a floating action
 * button and a bottom-sheet container. One field, bottomLayout, is itself a nested binding for an
 * included layout rather than a View. A subclass resolves every reference and hands all twenty-six
 * to the protected constructor. That constructor initialises ViewDataBinding first and then
 * assigns each field once, so the fields are fixed for the binding's lifetime.
 */
package com.zalvevex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import com.amap.api.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentMapBinding extends ViewDataBinding {

    /**
     * bottomLayout is a BottomSheetNavigationBinding, not a View. Its views are reached through
     * its own fields, and its rebinding is driven by this binding's invalidateAll and
     * executeBindings in FragmentMapBindingImpl.
     */
    public final BottomSheetNavigationBinding bottomLayout;
    public final LinearLayout bottomSearchOption;
    public final FloatingActionButton fabLine;
    public final LinearLayout floorContainer;
    public final TextView goCompany;
    public final TextView goHome;
    public final TextView goRadar;
    /**
     * ivBus, ivDrawer, ivRoute, ivSubway and ivTraffic are declared as TextViews despite their
     * prefix. ivLocation is the only ImageView field, so callers must use these types, not the
     * prefixes.
     */
    public final TextView ivBus;
    public final TextView ivDrawer;
    public final ImageView ivLocation;
    public final TextView ivRoute;
    public final TextView ivSubway;
    public final TextView ivTraffic;
    /**
     * layoutBottomSheet is the LinearLayout that hosts the included bottom-sheet layout whose
     * binding is bottomLayout.
     */
    public final LinearLayout layoutBottomSheet;
    public final ListView listFloors;
    public final LinearLayout llAd;
    /**
     * llGoRoute is a TextView, not a LinearLayout, despite its prefix.
     */
    public final TextView llGoRoute;
    public final LinearLayout llMapNoContainer;
    public final MapView mapView;
    public final RelativeLayout rlPoi;
    public final CardView searchCard;
    public final TextView tvAdText;
    public final TextView tvBus;
    public final TextView tvSubway;
    public final TextView tvZoomIn;
    public final TextView tvZoomOut;

    /**
     * Most parameters are TextViews, so arguments are told apart only by position.
     * FragmentMapBindingImpl fills each one from a fixed slot of its bindings array, and both
     * sides must keep the same order.
     */
    protected FragmentMapBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BottomSheetNavigationBinding bottomLayout
        , LinearLayout bottomSearchOption
        , FloatingActionButton fabLine
        , LinearLayout floorContainer
        , TextView goCompany
        , TextView goHome
        , TextView goRadar
        , TextView ivBus
        , TextView ivDrawer
        , ImageView ivLocation
        , TextView ivRoute
        , TextView ivSubway
        , TextView ivTraffic
        , LinearLayout layoutBottomSheet
        , ListView listFloors
        , LinearLayout llAd
        , TextView llGoRoute
        , LinearLayout llMapNoContainer
        , MapView mapView
        , RelativeLayout rlPoi
        , CardView searchCard
        , TextView tvAdText
        , TextView tvBus
        , TextView tvSubway
        , TextView tvZoomIn
        , TextView tvZoomOut
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.bottomSearchOption = bottomSearchOption;
        this.fabLine = fabLine;
        this.floorContainer = floorContainer;
        this.goCompany = goCompany;
        this.goHome = goHome;
        this.goRadar = goRadar;
        this.ivBus = ivBus;
        this.ivDrawer = ivDrawer;
        this.ivLocation = ivLocation;
        this.ivRoute = ivRoute;
        this.ivSubway = ivSubway;
        this.ivTraffic = ivTraffic;
        this.layoutBottomSheet = layoutBottomSheet;
        this.listFloors = listFloors;
        this.llAd = llAd;
        this.llGoRoute = llGoRoute;
        this.llMapNoContainer = llMapNoContainer;
        this.mapView = mapView;
        this.rlPoi = rlPoi;
        this.searchCard = searchCard;
        this.tvAdText = tvAdText;
        this.tvBus = tvBus;
        this.tvSubway = tvSubway;
        this.tvZoomIn = tvZoomIn;
        this.tvZoomOut = tvZoomOut;
    }
}
