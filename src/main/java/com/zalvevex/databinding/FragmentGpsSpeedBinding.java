/*
 * Holds final references to the views of the GPS speed layout: one LinearLayout, one ProgressView
 * dashboard and seven TextViews. The class is abstract, so an instance exists only through a
 * subclass, which finds each view and passes it to the protected constructor. That constructor
 * hands the binding component, root view and observed-field count to ViewDataBinding before
 * storing the views, so every field is set once and never changes afterwards.
 */
package com.zalvevex.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.zalvevex.view.ProgressView;

public abstract class FragmentGpsSpeedBinding extends ViewDataBinding {

    public final LinearLayout adContainer;
    public final ProgressView speedDashboard;
    public final TextView tvDistance;
    public final TextView tvAltitude;
    public final TextView tvLatitude;
    public final TextView tvLongitude;
    public final TextView tvSpeed;
    public final TextView tvSpeedKmh;
    public final TextView tvMaxSpeed;

    /**
     * Assignment follows parameter position, not type. Six of the nine parameters are TextViews,
     * so a caller that swaps two of them still compiles but wires the wrong view into the field.
     */
    protected FragmentGpsSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout adContainer
        , ProgressView speedDashboard
        , TextView tvDistance
        , TextView tvAltitude
        , TextView tvLatitude
        , TextView tvLongitude
        , TextView tvSpeed
        , TextView tvSpeedKmh
        , TextView tvMaxSpeed
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.speedDashboard = speedDashboard;
        this.tvDistance = tvDistance;
        this.tvAltitude = tvAltitude;
        this.tvLatitude = tvLatitude;
        this.tvLongitude = tvLongitude;
        this.tvSpeed = tvSpeed;
        this.tvSpeedKmh = tvSpeedKmh;
        this.tvMaxSpeed = tvMaxSpeed;
    }
}
