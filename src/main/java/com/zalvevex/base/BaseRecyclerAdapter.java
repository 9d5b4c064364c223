/*
 * Generic RecyclerView adapter base that holds a list of items and hands holder creation and
 * binding to subclasses through its own ViewHolder type. Holders can cache findViewById lookups
 * per item view.
 */
package com.zalvevex.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {

    private Context context;
    private List<T> items;

    public BaseRecyclerAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public Context getContext(){
        return this.context;
    }

    public List<T> getItems(){
        return this.items;
    }

    /**
     * With no current list, the argument is adopted by reference. Otherwise the existing list is
     * cleared and refilled, so it must be mutable. A null argument just empties it, and passing
     * getItems() itself empties it because clear runs first. Nothing here notifies the
     * RecyclerView, so callers must.
     */
    public void replaceItems(List<T> items) {
        if (this.items == null) {
            this.items = items;
        } else {
            this.items.clear();
            if (items != null) {
                this.items.addAll(items);
            }
        }
    }

    public void setItems(List<T> items, boolean isNew) {
        if (isNew) {
            this.items = items;
        } else {
            replaceItems(items);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return  items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((ViewHolder) holder, position);
    }

    public abstract ViewHolder createItemViewHolder(ViewGroup parent, int viewType);
    public abstract void bindItemViewHolder(ViewHolder holder, int position);

    /**
     * 列表Holder
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        View view;

        public View getView() {
            return view;
        }

        public ViewHolder(View view) {
            super(view);
            this.view = view;
        }


        @SuppressWarnings("unchecked")
        public static <T extends View> T findCachedView(View rootView, int resId) {
            SparseArray<View> views = (SparseArray<View>) rootView.getTag();
            if (views == null) {
                views = new SparseArray<>();
                rootView.setTag(views);
            }

            View view = views.get(resId);
            if (view == null) {
                view = rootView.findViewById(resId);
                views.put(resId, view);
            }
            return (T) view;
        }
    }
}
