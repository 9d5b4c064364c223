/*
 * Holds the single FrameLayout container of one screen layout, passed in once by a subclass
 * constructor and never reassigned.
 */
package com.zalvevex.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySelectLntBinding extends ViewDataBinding {

    public final FrameLayout container;

    protected ActivitySelectLntBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
