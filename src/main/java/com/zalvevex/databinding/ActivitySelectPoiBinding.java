/*
 * Exposes a frame container, a list, the linear layout around the list and a title text for one
 * screen, all set once by a subclass constructor. Unlike the single-container screens, here the
 * container is a child of the root rather than the root itself.
 */
package com.zalvevex.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySelectPoiBinding extends ViewDataBinding {

    public final FrameLayout container;
    public final ListView listPoi;
    public final LinearLayout llPoiList;
    public final TextView tvPoiTitle;

    protected ActivitySelectPoiBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , ListView listPoi
        , LinearLayout llPoiList
        , TextView tvPoiTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.listPoi = listPoi;
        this.llPoiList = llPoiList;
        this.tvPoiTitle = tvPoiTitle;
    }
}
