/*
 * Holds final references to every id-bearing view of one screen layout: two custom edit texts,
 * clickable rows, text labels, a plain list, a load-more list, an ad container and the binding of
 * an included top bar. A subclass constructor supplies them all at once, in field order, and
 * nothing here changes them afterwards.
 */
package com.zalvevex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.zalvevex.view.LoadMoreListView;
import com.zalvevex.view.XEditText;

public abstract class ActivityRouteBinding extends ViewDataBinding {

    public final LinearLayout adContainer;
    public final XEditText etEnd;
    public final XEditText etStart;
    /**
     * Declared as a LinearLayout, as are ivDriver and ivWalk, so treat these three as containers
     * rather than images despite their prefix.
     */
    public final LinearLayout ivBusSubway;
    public final ImageView ivCompanyMore;
    public final ImageView ivDeleteAllHistory;
    public final LinearLayout ivDriver;
    public final ImageView ivHomeMore;
    /**
     * A TextView, not an ImageView, whatever its prefix suggests.
     */
    public final TextView ivQiehuan;
    public final LinearLayout ivWalk;
    public final LinearLayout llGoCompany;
    public final LinearLayout llGoFavorite;
    public final LinearLayout llGoHome;
    public final LinearLayout llHistory;
    /**
     * This field and llSearchEmpty are both TextViews, not layouts.
     */
    public final TextView llHistoryEmpty;
    public final LinearLayout llSearchDefault;
    public final TextView llSearchEmpty;
    /**
     * lvHistory is a standard ListView, while lvSearchResult below is the custom LoadMoreListView,
     * so the two lists are not interchangeable.
     */
    public final ListView lvHistory;
    public final LoadMoreListView lvSearchResult;
    /**
     * A binding, not a view: the top bar's own views are reached through it.
     */
    public final ViewTopbarBinding toolbarLayout;
    public final TextView tvBus;
    public final TextView tvCompany;
    public final TextView tvDriver;
    public final TextView tvEnd;
    public final TextView tvFavorite;
    public final TextView tvHome;
    public final TextView tvWalk;

    /**
     * Parameters arrive in the same order as the fields. The subclass must pass casts taken from
     * the matching slots, because two swapped arguments of the same type, such as two TextViews,
     * still compile.
     */
    protected ActivityRouteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout adContainer
        , XEditText etEnd
        , XEditText etStart
        , LinearLayout ivBusSubway
        , ImageView ivCompanyMore
        , ImageView ivDeleteAllHistory
        , LinearLayout ivDriver
        , ImageView ivHomeMore
        , TextView ivQiehuan
        , LinearLayout ivWalk
        , LinearLayout llGoCompany
        , LinearLayout llGoFavorite
        , LinearLayout llGoHome
        , LinearLayout llHistory
        , TextView llHistoryEmpty
        , LinearLayout llSearchDefault
        , TextView llSearchEmpty
        , ListView lvHistory
        , LoadMoreListView lvSearchResult
        , ViewTopbarBinding toolbarLayout
        , TextView tvBus
        , TextView tvCompany
        , TextView tvDriver
        , TextView tvEnd
        , TextView tvFavorite
        , TextView tvHome
        , TextView tvWalk
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.etEnd = etEnd;
        this.etStart = etStart;
        this.ivBusSubway = ivBusSubway;
        this.ivCompanyMore = ivCompanyMore;
        this.ivDeleteAllHistory = ivDeleteAllHistory;
        this.ivDriver = ivDriver;
        this.ivHomeMore = ivHomeMore;
        this.ivQiehuan = ivQiehuan;
        this.ivWalk = ivWalk;
        this.llGoCompany = llGoCompany;
        this.llGoFavorite = llGoFavorite;
        this.llGoHome = llGoHome;
        this.llHistory = llHistory;
        this.llHistoryEmpty = llHistoryEmpty;
        this.llSearchDefault = llSearchDefault;
        this.llSearchEmpty = llSearchEmpty;
        this.lvHistory = lvHistory;
        this.lvSearchResult = lvSearchResult;
        this.toolbarLayout = toolbarLayout;
        this.tvBus = tvBus;
        this.tvCompany = tvCompany;
        this.tvDriver = tvDriver;
        this.tvEnd = tvEnd;
        this.tvFavorite = tvFavorite;
        this.tvHome = tvHome;
        this.tvWalk = tvWalk;
    }
}
