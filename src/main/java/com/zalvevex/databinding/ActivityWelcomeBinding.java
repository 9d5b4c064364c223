/*
 * Holds typed references to a RelativeLayout and two TextViews of a welcome layout.
 * ActivityWelcomeBindingImpl fills them once through the protected constructor.
 */
package com.zalvevex.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWelcomeBinding extends ViewDataBinding {

    public final RelativeLayout adsRl;
    public final TextView tvAppVersionName;
    public final TextView txtAppName;

    /**
     * tvAppVersionName and txtAppName are both TextViews, so the caller must keep them in this
     * exact parameter order.
     */
    protected ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout adsRl
        , TextView tvAppVersionName
        , TextView txtAppName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adsRl = adsRl;
        this.tvAppVersionName = tvAppVersionName;
        this.txtAppName = txtAppName;
    }
}
