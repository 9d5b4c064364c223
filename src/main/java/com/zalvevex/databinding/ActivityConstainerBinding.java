/*
 * Holds final, public references to nine views of one layout: three LinearLayouts, three
 * ImageViews and three TextViews. The subclass that finds them sets each one once through the
 * protected constructor.
 */
package com.zalvevex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityConstainerBinding extends ViewDataBinding {

    public final ImageView ivAngle;
    public final ImageView ivMapNormal;
    public final ImageView ivSatellite;
    public final LinearLayout llMore1;
    public final LinearLayout llMore2;
    public final LinearLayout llMore3;
    public final TextView tvAngle;
    public final TextView tvMapNormal;
    public final TextView tvSatellite;

    /**
     * Parameters run in alphabetical field order, so the three ImageViews come first; swapping two
     * views of the same type would still compile.
     */
    protected ActivityConstainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivAngle
        , ImageView ivMapNormal
        , ImageView ivSatellite
        , LinearLayout llMore1
        , LinearLayout llMore2
        , LinearLayout llMore3
        , TextView tvAngle
        , TextView tvMapNormal
        , TextView tvSatellite
        ) {
        // ViewDataBinding gets the root before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAngle = ivAngle;
        this.ivMapNormal = ivMapNormal;
        this.ivSatellite = ivSatellite;
        this.llMore1 = llMore1;
        this.llMore2 = llMore2;
        this.llMore3 = llMore3;
        this.tvAngle = tvAngle;
        this.tvMapNormal = tvMapNormal;
        this.tvSatellite = tvSatellite;
    }
}
