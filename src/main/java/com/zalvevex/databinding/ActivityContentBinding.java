/*
 * Gives code typed references to four views of one layout: a LinearLayout, a TextView, a
 * FrameLayout and a Toolbar. The protected constructor stores each one once in a final field.
 */
package com.zalvevex.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityContentBinding extends ViewDataBinding {

    public final LinearLayout adContainer;
    public final TextView centerTitle;
    public final FrameLayout fragmentContainer;
    public final Toolbar toolbar;

    protected ActivityContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout adContainer
        , TextView centerTitle
        , FrameLayout fragmentContainer
        , Toolbar toolbar
        ) {
        // The root and the observable count go to ViewDataBinding first.
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.centerTitle = centerTitle;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }
}
