/*
 * Holds final references to the views of the magnetic-field screen layout. These are the custom
 * Magnetic dashboard view, one ImageView, two LinearLayouts and seven TextViews. A subclass passes
 * each view to the protected constructor, which initialises ViewDataBinding first and then assigns
 * each field once.
 */
package com.zalvevex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.zalvevex.view.Magnetic;

public abstract class FragmentMagneticBinding extends ViewDataBinding {

    public final Magnetic magneticDashboard;
    public final ImageView image;
    /**
     * ivPointer is typed as a LinearLayout, not an ImageView, so anything that rotates or restyles
     * it works on a layout container.
     */
    public final LinearLayout ivPointer;
    public final LinearLayout rootLayout;
    public final TextView tvAddress;
    public final TextView tvMax;
    public final TextView tvMin;
    public final TextView tvDescription;
    public final TextView tvX;
    public final TextView tvY;
    public final TextView tvZ;

    /**
     * Seven parameters are TextViews and two are LinearLayouts. Only position tells them apart, so
     * a reordered call still compiles but routes the readings into the wrong text views.
     */
    protected FragmentMagneticBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Magnetic magneticDashboard
        , ImageView image
        , LinearLayout ivPointer
        , LinearLayout rootLayout
        , TextView tvAddress
        , TextView tvMax
        , TextView tvMin
        , TextView tvDescription
        , TextView tvX
        , TextView tvY
        , TextView tvZ
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.magneticDashboard = magneticDashboard;
        this.image = image;
        this.ivPointer = ivPointer;
        this.rootLayout = rootLayout;
        this.tvAddress = tvAddress;
        this.tvMax = tvMax;
        this.tvMin = tvMin;
        this.tvDescription = tvDescription;
        this.tvX = tvX;
        this.tvY = tvY;
        this.tvZ = tvZ;
    }
}
