/*
 * Holds final references to four views of one layout (a Toolbar, a RecyclerView and two
 * TextViews), so callers reach them by field instead of looking them up; a concrete subclass finds
 * the views and passes them in.
 */
package com.zalvevex.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityFavoriteBinding extends ViewDataBinding {

    public final TextView centerTitle;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final TextView tvEmpty;

    /**
     * Stores each argument as given, so callers must pass the views in this parameter order.
     */
    protected ActivityFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView centerTitle
        , RecyclerView recyclerView
        , Toolbar toolbar
        , TextView tvEmpty
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.centerTitle = centerTitle;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.tvEmpty = tvEmpty;
    }
}
