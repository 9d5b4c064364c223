/*
 * Holds final references to a centered title view and a toolbar. A subclass passes both to the
 * protected constructor, which stores them unchanged.
 */
package com.zalvevex.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ViewTopbarBinding extends ViewDataBinding {

    public final TextView centerTitle;
    public final Toolbar toolbar;

    /**
     * The title comes before the toolbar here, the reverse of their slots in the layout map.
     */
    protected ViewTopbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView centerTitle
        , Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.centerTitle = centerTitle;
        this.toolbar = toolbar;
    }
}
