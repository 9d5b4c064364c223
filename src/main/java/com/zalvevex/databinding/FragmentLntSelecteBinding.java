/*
 * Holds final references to the views of a coordinate-picking layout built around a TextureMapView
 * from the AMap SDK. Around the map it keeps image buttons, a zoom layout, a card, two text views
 * and a RadioGroup with three RadioButtons. A subclass locates each view and passes all fifteen to
 * the protected constructor. That constructor initialises ViewDataBinding first and then stores
 * each reference once.
 */
package com.zalvevex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import com.amap.api.maps.TextureMapView;

public abstract class FragmentLntSelecteBinding extends ViewDataBinding {

    public final LinearLayout adLinearLayout;
    public final RadioButton bd;
    public final ImageView btnLocation;
    public final CardView cardLnt;
    public final RadioButton gcj;
    public final ImageView ivBack;
    public final ImageView ivCenterImage;
    public final LinearLayout llZoomLayout;
    /**
     * The map is a TextureMapView rather than the SDK's MapView used by other map bindings here,
     * so code shared between these screens cannot assume one map type.
     */
    public final TextureMapView map;
    public final RadioGroup radioGroup;
    public final TextView tvAddress;
    public final TextView tvLnt;
    /**
     * tvZoomIn and tvZoomOut are declared as ImageViews despite their prefix, so callers must not
     * cast them to TextView.
     */
    public final ImageView tvZoomIn;
    public final ImageView tvZoomOut;
    public final RadioButton wgs;

    /**
     * Several parameters share a type: three RadioButtons, five ImageViews and two LinearLayouts.
     * Arguments are matched only by position, so swapping two of the same type compiles but
     * attaches listeners or state to the wrong view.
     */
    protected FragmentLntSelecteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout adLinearLayout
        , RadioButton bd
        , ImageView btnLocation
        , CardView cardLnt
        , RadioButton gcj
        , ImageView ivBack
        , ImageView ivCenterImage
        , LinearLayout llZoomLayout
        , TextureMapView map
        , RadioGroup radioGroup
        , TextView tvAddress
        , TextView tvLnt
        , ImageView tvZoomIn
        , ImageView tvZoomOut
        , RadioButton wgs
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLinearLayout = adLinearLayout;
        this.bd = bd;
        this.btnLocation = btnLocation;
        this.cardLnt = cardLnt;
        this.gcj = gcj;
        this.ivBack = ivBack;
        this.ivCenterImage = ivCenterImage;
        this.llZoomLayout = llZoomLayout;
        this.map = map;
        this.radioGroup = radioGroup;
        this.tvAddress = tvAddress;
        this.tvLnt = tvLnt;
        this.tvZoomIn = tvZoomIn;
        this.tvZoomOut = tvZoomOut;
        this.wgs = wgs;
    }
}
