/*
 * Keeps final, public references to twelve views of a layout that includes a map view. A subclass
 * finds the views and passes each one once through the protected constructor.
 */
package com.zalvevex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.amap.api.maps.MapView;

public abstract class ActivityAreaBinding extends ViewDataBinding {

    public final LinearLayout adContainer;
    public final ImageView ivBack;
    public final ImageView ivLocation;
    public final ImageView ivZoomIn;
    public final ImageView ivZoomOut;
    public final MapView mapView;
    public final LinearLayout noticeLayout;
    public final LinearLayout topLayout;
    public final TextView tvArea;
    public final TextView tvClear;
    public final TextView tvNotice;
    public final TextView tvPerimeter;

    /**
     * Parameters follow the field names alphabetically, not layout order. Four are ImageViews,
     * four are TextViews and three are LinearLayouts, so swapping two views of the same type still
     * compiles but wires the wrong view.
     */
    protected ActivityAreaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout adContainer
        , ImageView ivBack
        , ImageView ivLocation
        , ImageView ivZoomIn
        , ImageView ivZoomOut
        , MapView mapView
        , LinearLayout noticeLayout
        , LinearLayout topLayout
        , TextView tvArea
        , TextView tvClear
        , TextView tvNotice
        , TextView tvPerimeter
        ) {
        // ViewDataBinding receives the root before any view field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.ivBack = ivBack;
        this.ivLocation = ivLocation;
        this.ivZoomIn = ivZoomIn;
        this.ivZoomOut = ivZoomOut;
        this.mapView = mapView;
        this.noticeLayout = noticeLayout;
        this.topLayout = topLayout;
        this.tvArea = tvArea;
        this.tvClear = tvClear;
        this.tvNotice = tvNotice;
        this.tvPerimeter = tvPerimeter;
    }
}
