/*
 * Exposes the ad container, title text and toolbar of one screen, plus the nested binding of an
 * included radar layout, all set once by a subclass constructor. The radar field is itself a
 * binding, so callers reach that layout's views through it rather than directly.
 */
package com.zalvevex.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRadarBinding extends ViewDataBinding {

    public final LinearLayout adContainer;
    public final TextView centerTitle;
    public final FragmentRadarBinding radar;
    public final Toolbar toolbar;

    protected ActivityRadarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout adContainer
        , TextView centerTitle
        , FragmentRadarBinding radar
        , Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.centerTitle = centerTitle;
        this.radar = radar;
        this.toolbar = toolbar;
    }
}
