/*
 * Base binding with no view fields; it only forwards the component, root and local field count.
 */
package com.zalvevex.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityHomeCompanyFavoriteBinding extends ViewDataBinding {


    protected ActivityHomeCompanyFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
