/*
 * Holds a fixed reference to each named view of a nearby-search layout, so callers reach the
 * search box, result list, empty-state text and ad container without looking them up by id.
 */
package com.zalvevex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.zalvevex.view.LoadMoreListView;
import com.zalvevex.view.XEditText;

public abstract class FragmentNearSearchBinding extends ViewDataBinding {

    public final LinearLayout adContainer;
    public final XEditText etSearch;
    public final ImageView ivBack;
    public final TextView layoutEmpty;
    public final LinearLayout layoutResult;
    public final LoadMoreListView listResult;
    public final TextView tvSearch;

    /**
     * Each view arrives already resolved and cast by the subclass and is stored once in a final
     * field; _localFieldCount is handed unchanged to ViewDataBinding.
     */
    protected FragmentNearSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout adContainer
        , XEditText etSearch
        , ImageView ivBack
        , TextView layoutEmpty
        , LinearLayout layoutResult
        , LoadMoreListView listResult
        , TextView tvSearch
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.etSearch = etSearch;
        this.ivBack = ivBack;
        this.layoutEmpty = layoutEmpty;
        this.layoutResult = layoutResult;
        this.listResult = listResult;
        this.tvSearch = tvSearch;
    }
}
