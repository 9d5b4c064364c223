/*
 * Exposes the one navigation view of its layout as a final public field, set once by a subclass
 * through the protected constructor.
 */
package com.zalvevex.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.amap.api.navi.AMapNaviView;

public abstract class ActivityBasicNaviBinding extends ViewDataBinding {

    public final AMapNaviView naviView;

    protected ActivityBasicNaviBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AMapNaviView naviView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.naviView = naviView;
    }
}
