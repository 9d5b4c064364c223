/*
 * Holds final references to the views of a nearby-places screen. These are a CheckBox, a search
 * ImageView, two RecyclerViews and fourteen TextViews, most of them category entries plus an
 * address and a section title. A subclass locates all eighteen and passes them to the protected
 * constructor. That constructor initialises ViewDataBinding first and then assigns each field
 * once.
 */
package com.zalvevex.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentNearBinding extends ViewDataBinding {

    public final CheckBox cbNearby;
    public final ImageView ivSearch;
    /**
     * rvItem and rvTitle are separate RecyclerViews. Each needs its own adapter and layout manager
     * before it shows anything.
     */
    public final RecyclerView rvItem;
    public final RecyclerView rvTitle;
    public final TextView tvAddress;
    public final TextView tvChaoshi;
    public final TextView tvDianyingyuan;
    public final TextView tvDitiezhan;
    public final TextView tvGongjiaozhan;
    public final TextView tvJiayouzhan;
    public final TextView tvJingdian;
    public final TextView tvJiudian;
    public final TextView tvMeishi;
    public final TextView tvNearTitle;
    public final TextView tvShangchang;
    public final TextView tvTingchechang;
    public final TextView tvYinghang;
    public final TextView tvYiyuan;

    /**
     * Fourteen parameters are TextViews, so only argument position maps each one to its field.
     * Swapping two category views compiles but makes their click handlers search the wrong
     * category.
     */
    protected FragmentNearBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox cbNearby
        , ImageView ivSearch
        , RecyclerView rvItem
        , RecyclerView rvTitle
        , TextView tvAddress
        , TextView tvChaoshi
        , TextView tvDianyingyuan
        , TextView tvDitiezhan
        , TextView tvGongjiaozhan
        , TextView tvJiayouzhan
        , TextView tvJingdian
        , TextView tvJiudian
        , TextView tvMeishi
        , TextView tvNearTitle
        , TextView tvShangchang
        , TextView tvTingchechang
        , TextView tvYinghang
        , TextView tvYiyuan
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbNearby = cbNearby;
        this.ivSearch = ivSearch;
        this.rvItem = rvItem;
        this.rvTitle = rvTitle;
        this.tvAddress = tvAddress;
        this.tvChaoshi = tvChaoshi;
        this.tvDianyingyuan = tvDianyingyuan;
        this.tvDitiezhan = tvDitiezhan;
        this.tvGongjiaozhan = tvGongjiaozhan;
        this.tvJiayouzhan = tvJiayouzhan;
        this.tvJingdian = tvJingdian;
        this.tvJiudian = tvJiudian;
        this.tvMeishi = tvMeishi;
        this.tvNearTitle = tvNearTitle;
        this.tvShangchang = tvShangchang;
        this.tvTingchechang = tvTingchechang;
        this.tvYinghang = tvYinghang;
        this.tvYiyuan = tvYiyuan;
    }
}
