/*
 * Declares a binding with no view fields; only the component, the root and the observable count
 * reach ViewDataBinding.
 */
package com.zalvevex.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityChangeCityBinding extends ViewDataBinding {


    protected ActivityChangeCityBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
