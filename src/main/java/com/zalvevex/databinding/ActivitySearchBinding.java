/*
 * Holds one FrameLayout named content for a screen, assigned once by a subclass constructor. It is
 * the only view this binding exposes.
 */
package com.zalvevex.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySearchBinding extends ViewDataBinding {

    public final FrameLayout content;

    protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout content
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
    }
}
