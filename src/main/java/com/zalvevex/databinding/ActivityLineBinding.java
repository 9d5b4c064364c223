/*
 * Holds final references to nineteen views of one layout: four LinearLayouts, one ImageView, one
 * MapView and thirteen TextViews. The subclass constructor supplies each view once, and callers
 * then use the fields directly. Field prefixes do not follow the types: ivLocation, ivZoomIn and
 * ivZoomOut are TextViews, and so are llArea, llDelete, llRanging and llReset, so code must treat
 * all of them as TextView.
 */
package com.zalvevex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.amap.api.maps.MapView;

public abstract class ActivityLineBinding extends ViewDataBinding {

    public final LinearLayout adContainer;
    public final ImageView ivBack;
    public final TextView ivLocation;
    public final TextView ivZoomIn;
    public final TextView ivZoomOut;
    public final LinearLayout layoutAreaResult;
    public final LinearLayout layoutLineResult;
    public final LinearLayout layoutNotice;
    public final TextView llArea;
    public final TextView llDelete;
    public final TextView llRanging;
    public final TextView llReset;
    public final MapView mapView;
    public final TextView tvArea;
    public final TextView tvAreaMu;
    public final TextView tvNotice;
    public final TextView tvPerimeter;
    public final TextView tvPerimeterKm;
    public final TextView tvRangingDistance;

    /**
     * Parameters arrive in alphabetical order of field name, not layout order, and the subclass
     * fills each one from its own array slot. Adding a view therefore means adding a parameter
     * here, a field above and a slot in the subclass.
     */
    protected ActivityLineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout adContainer
        , ImageView ivBack
        , TextView ivLocation
        , TextView ivZoomIn
        , TextView ivZoomOut
        , LinearLayout layoutAreaResult
        , LinearLayout layoutLineResult
        , LinearLayout layoutNotice
        , TextView llArea
        , TextView llDelete
        , TextView llRanging
        , TextView llReset
        , MapView mapView
        , TextView tvArea
        , TextView tvAreaMu
        , TextView tvNotice
        , TextView tvPerimeter
        , TextView tvPerimeterKm
        , TextView tvRangingDistance
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.ivBack = ivBack;
        this.ivLocation = ivLocation;
        this.ivZoomIn = ivZoomIn;
        this.ivZoomOut = ivZoomOut;
        this.layoutAreaResult = layoutAreaResult;
        this.layoutLineResult = layoutLineResult;
        this.layoutNotice = layoutNotice;
        this.llArea = llArea;
        this.llDelete = llDelete;
        this.llRanging = llRanging;
        this.llReset = llReset;
        this.mapView = mapView;
        this.tvArea = tvArea;
        this.tvAreaMu = tvAreaMu;
        this.tvNotice = tvNotice;
        this.tvPerimeter = tvPerimeter;
        this.tvPerimeterKm = tvPerimeterKm;
        this.tvRangingDistance = tvRangingDistance;
    }
}
