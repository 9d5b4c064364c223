/*
 * Holds the views of a list layout: a search card with an edit field, clear icon and search
 * button, a SmartRefreshLayout around a RecyclerView, and an empty-state container. The subclass
 * resolves each view and passes it to the constructor, which stores it in a final field.
 */
package com.zalvevex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentScenicListBinding extends ViewDataBinding {

    public final Button btnSearch;
    public final EditText etSearch;
    public final ImageView ivClear;
    public final LinearLayout llEmpty;
    public final RecyclerView recyclerview;
    public final SmartRefreshLayout refreshLayout;
    public final CardView searchCard;

    /**
     * All seven parameters have different declared types, so the subclass's casts pin each view to
     * one position.
     */
    protected FragmentScenicListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnSearch
        , EditText etSearch
        , ImageView ivClear
        , LinearLayout llEmpty
        , RecyclerView recyclerview
        , SmartRefreshLayout refreshLayout
        , CardView searchCard
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSearch = btnSearch;
        this.etSearch = etSearch;
        this.ivClear = ivClear;
        this.llEmpty = llEmpty;
        this.recyclerview = recyclerview;
        this.refreshLayout = refreshLayout;
        this.searchCard = searchCard;
    }
}
