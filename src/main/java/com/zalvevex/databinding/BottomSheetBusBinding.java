/*
 * Holds typed references to a RecyclerView and two TextViews of a bus bottom sheet. These are
 * filled once by the protected constructor and exposed as public final fields.
 */
package com.zalvevex.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BottomSheetBusBinding extends ViewDataBinding {

    public final RecyclerView rvBusSteps;
    public final TextView tvBusInfo;
    public final TextView tvBusName;

    /**
     * tvBusInfo and tvBusName share a type, so their positions here decide which field gets which
     * view.
     */
    protected BottomSheetBusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvBusSteps
        , TextView tvBusInfo
        , TextView tvBusName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvBusSteps = rvBusSteps;
        this.tvBusInfo = tvBusInfo;
        this.tvBusName = tvBusName;
    }
}
