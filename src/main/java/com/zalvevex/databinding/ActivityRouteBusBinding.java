/*
 * Pairs two nested bindings for one screen, a bottom sheet and a top bar, with no direct view
 * fields. A subclass constructor sets each one once.
 */
package com.zalvevex.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRouteBusBinding extends ViewDataBinding {

    public final BottomSheetBusBinding busSheet;
    public final ViewTopbarBinding toolbarLayout;

    protected ActivityRouteBusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BottomSheetBusBinding busSheet
        , ViewTopbarBinding toolbarLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.busSheet = busSheet;
        this.toolbarLayout = toolbarLayout;
    }
}
