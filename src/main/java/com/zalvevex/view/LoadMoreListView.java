/*
 * Adds paging to a ListView. The footer is visible only while more rows can be loaded, and
 * onScroll calls the listener when the last row shows. The loading flag then blocks repeat calls
 * until the owner calls setCanLoad again, usually after adding rows.
 */
package com.zalvevex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with a "loading" footer. Scrolled to its last row while loading is allowed, it asks its
 * listener once for more; the next setCanLoad call allows asking again.
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

    public interface LoadMoreListener {
        void onLoadMore();
    }

    private final TextView footer;
    private LoadMoreListener listener;
    private boolean canLoad, loading;

    public LoadMoreListView(Context context) {
        this(context, null);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footer = new TextView(context);
        footer.setText("加载中...");
        footer.setPadding(0, 24, 0, 24);
        footer.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        footer.setVisibility(View.GONE);
        // The footer is added as not selectable, so it counts in totalItemCount but cannot be
        // clicked or selected.
        addFooterView(footer, null, false);
        setOnScrollListener(this);
    }

    public void setOnLoadMoreListener(LoadMoreListener listener) {
        this.listener = listener;
    }

    public void setCanLoad(boolean canLoad) {
        this.canLoad = canLoad;
        // Clearing loading here is what lets a later scroll to the end ask again;
        // setCanLoad(false) hides the footer and stops asking.
        loading = false;
        footer.setVisibility(canLoad ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // totalItemCount > 1 skips a list that holds only the footer, so an empty list never asks
        // for more.
        if (canLoad && !loading && listener != null && totalItemCount > 1
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            loading = true;
            listener.onLoadMore();
        }
    }
}
