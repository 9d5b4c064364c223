/*
 * Holds the views of a route history layout: a ListView of entries, a heading TextView and a
 * clear-all TextView, each stored once in a final field by the constructor.
 */
package com.zalvevex.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentRouteHistoryBinding extends ViewDataBinding {

    public final ListView listHistory;
    public final TextView textHistory;
    public final TextView tvClearAll;

    protected FragmentRouteHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ListView listHistory
        , TextView textHistory
        , TextView tvClearAll
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listHistory = listHistory;
        this.textHistory = textHistory;
        this.tvClearAll = tvClearAll;
    }
}
