/*
 * Holds fixed references to the views of a detail layout: a MapView, the back, drawer and location
 * controls, a content panel, an address row, and text views for name, address, distance, street,
 * collection, title, route and navigation. The subclass resolves each view and passes it in; the
 * constructor only stores them in final fields.
 */
package com.zalvevex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.amap.api.maps.MapView;

public abstract class FragmentPoiDetailBinding extends ViewDataBinding {

    public final ImageView ivBack;
    public final TextView ivDrawer;
    public final ImageView ivLocation;
    public final LinearLayout layoutContent;
    public final TextView llNavigation;
    public final TextView llRoute;
    public final MapView mapView;
    public final LinearLayout rlAddressLocation;
    public final TextView textAddress;
    public final TextView textCollection;
    public final TextView textDistance;
    public final TextView textName;
    public final TextView textStreet;
    public final TextView textTitle;

    /**
     * Parameters run in alphabetical field-name order, not layout order, so the subclass must pass
     * each view in exactly this position; ivDrawer, llNavigation and llRoute are typed as
     * TextView.
     */
    protected FragmentPoiDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack
        , TextView ivDrawer
        , ImageView ivLocation
        , LinearLayout layoutContent
        , TextView llNavigation
        , TextView llRoute
        , MapView mapView
        , LinearLayout rlAddressLocation
        , TextView textAddress
        , TextView textCollection
        , TextView textDistance
        , TextView textName
        , TextView textStreet
        , TextView textTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivDrawer = ivDrawer;
        this.ivLocation = ivLocation;
        this.layoutContent = layoutContent;
        this.llNavigation = llNavigation;
        this.llRoute = llRoute;
        this.mapView = mapView;
        this.rlAddressLocation = rlAddressLocation;
        this.textAddress = textAddress;
        this.textCollection = textCollection;
        this.textDistance = textDistance;
        this.textName = textName;
        this.textStreet = textStreet;
        this.textTitle = textTitle;
    }
}
