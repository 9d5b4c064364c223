/*
 * Holds typed references to the views of a navigation bottom sheet: eight TextViews, two
 * LinearLayouts, a RecyclerView and a no-history TextView. BottomSheetNavigationBindingImpl
 * resolves them and passes them in field-name order to the protected constructor. The constructor
 * stores each view in a public final field.
 */
package com.zalvevex.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BottomSheetNavigationBinding extends ViewDataBinding {

    public final TextView bottom1;
    public final TextView bottom2;
    public final TextView bottom3;
    public final TextView bottom4;
    public final TextView bottom5;
    public final TextView imageGuonei;
    public final TextView imageGuowai;
    public final TextView imageVR;
    public final LinearLayout llBottomMore;
    public final LinearLayout llScenic;
    public final RecyclerView rvHistory;
    public final TextView tvNoHistory;

    /**
     * Nine of the twelve parameters are TextViews. The order bottom1 to bottom5, then imageGuonei,
     * imageGuowai and imageVR, must match exactly, because a swap would still compile.
     */
    protected BottomSheetNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView bottom1
        , TextView bottom2
        , TextView bottom3
        , TextView bottom4
        , TextView bottom5
        , TextView imageGuonei
        , TextView imageGuowai
        , TextView imageVR
        , LinearLayout llBottomMore
        , LinearLayout llScenic
        , RecyclerView rvHistory
        , TextView tvNoHistory
        ) {
        // The Impl passes 0 as the local field count, since it registers no observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottom1 = bottom1;
        this.bottom2 = bottom2;
        this.bottom3 = bottom3;
        this.bottom4 = bottom4;
        this.bottom5 = bottom5;
        this.imageGuonei = imageGuonei;
        this.imageGuowai = imageGuowai;
        this.imageVR = imageVR;
        this.llBottomMore = llBottomMore;
        this.llScenic = llScenic;
        this.rvHistory = rvHistory;
        this.tvNoHistory = tvNoHistory;
    }
}
