/*
 * Holds typed references to the share layout's Button, two TextViews and Toolbar.
 * ActivityShareBindingImpl supplies them once through the protected constructor, and they are then
 * exposed as public final fields.
 */
package com.zalvevex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityShareBinding extends ViewDataBinding {

    public final Button btShare;
    public final TextView centerTitle;
    public final Toolbar toolbar;
    public final TextView tvShareText;

    /**
     * Parameters follow field-name order. centerTitle and tvShareText are both TextViews, so
     * swapping them would compile and silently mis-wire them.
     */
    protected ActivityShareBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btShare
        , TextView centerTitle
        , Toolbar toolbar
        , TextView tvShareText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btShare = btShare;
        this.centerTitle = centerTitle;
        this.toolbar = toolbar;
        this.tvShareText = tvShareText;
    }
}
