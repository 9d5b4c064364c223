/*
 * Holds the views of a search layout: a back icon, city label, edit field, flag text and search
 * text across the top, a nearby toggle, a result list that can load more, a history section with
 * its own list and two clear controls, and an ad container. The subclass resolves each view and
 * passes it in; the constructor stores each in a final field.
 */
package com.zalvevex.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.zalvevex.view.LoadMoreListView;

public abstract class FragmentSearchBinding extends ViewDataBinding {

    public final FrameLayout adContainer;
    public final CheckBox checkNearby;
    public final EditText editSearch;
    public final ImageView ivBack;
    public final ImageView ivDeleteAll;
    public final LinearLayout layoutNearby;
    public final ListView listHistory;
    public final LoadMoreListView listResult;
    public final LinearLayout llHistory;
    public final TextView textCity;
    public final TextView tvClearAll;
    public final TextView tvFlag;
    public final TextView tvSearch;

    /**
     * Parameters follow field-name order; ivBack and ivDeleteAll, layoutNearby and llHistory, and
     * the four TextViews share types, so their positions must be matched by slot, not by type.
     */
    protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout adContainer
        , CheckBox checkNearby
        , EditText editSearch
        , ImageView ivBack
        , ImageView ivDeleteAll
        , LinearLayout layoutNearby
        , ListView listHistory
        , LoadMoreListView listResult
        , LinearLayout llHistory
        , TextView textCity
        , TextView tvClearAll
        , TextView tvFlag
        , TextView tvSearch
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.checkNearby = checkNearby;
        this.editSearch = editSearch;
        this.ivBack = ivBack;
        this.ivDeleteAll = ivDeleteAll;
        this.layoutNearby = layoutNearby;
        this.listHistory = listHistory;
        this.listResult = listResult;
        this.llHistory = llHistory;
        this.textCity = textCity;
        this.tvClearAll = tvClearAll;
        this.tvFlag = tvFlag;
        this.tvSearch = tvSearch;
    }
}
