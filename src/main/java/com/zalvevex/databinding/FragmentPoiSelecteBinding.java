/*
 * Holds fixed references to the views of a selection layout: a MapView, a search card with an edit
 * field and search text, a result list that can load more, a compass image, a floating action
 * button, a back icon and a container. The subclass resolves the views; this class only stores
 * them.
 */
package com.zalvevex.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import com.amap.api.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalvevex.view.LoadMoreListView;

public abstract class FragmentPoiSelecteBinding extends ViewDataBinding {

    public final EditText editSearch;
    public final FloatingActionButton fab;
    public final ImageView imageCompass;
    public final ImageView ivBack;
    public final LoadMoreListView listResult;
    public final LinearLayout llContainer;
    public final MapView mapView;
    public final CardView searchCard;
    public final TextView tvSearch;

    /**
     * imageCompass and ivBack share the ImageView type, so swapping them would still compile;
     * every other parameter has its own type.
     */
    protected FragmentPoiSelecteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText editSearch
        , FloatingActionButton fab
        , ImageView imageCompass
        , ImageView ivBack
        , LoadMoreListView listResult
        , LinearLayout llContainer
        , MapView mapView
        , CardView searchCard
        , TextView tvSearch
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editSearch = editSearch;
        this.fab = fab;
        this.imageCompass = imageCompass;
        this.ivBack = ivBack;
        this.listResult = listResult;
        this.llContainer = llContainer;
        this.mapView = mapView;
        this.searchCard = searchCard;
        this.tvSearch = tvSearch;
    }
}
