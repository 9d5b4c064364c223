/*
 * Shows past routes as start and end names taken from BaseRecyclerAdapter's item list. The
 * framework's onCreateViewHolder and onBindViewHolder calls are routed to the base class hooks
 * createItemViewHolder and bindItemViewHolder. A row tap reports the position to
 * itemClickListener, and the close button reports the RouteHistoryBean itself to deleteListener.
 * Neither callback removes the item; the listener's owner updates the list.
 */
package com.zalvevex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvevex.R;
import com.zalvevex.base.BaseRecyclerAdapter;
import com.zalvevex.model.RouteHistoryBean;

import java.util.List;

public class NavigationHistoryAdapter extends BaseRecyclerAdapter {

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder is the only place holders are created.
        bindItemViewHolder((ViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    // 数据项的单击事件监听器
    private com.zalvevex.listener.OnItemClickListener itemClickListener;

    public NavigationHistoryAdapter setItemClickListener(com.zalvevex.listener.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    private OnRouteHistoryDeleteListener deleteListener;

    public void setOnRouteHistoryDeleteListener(OnRouteHistoryDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * Receives the history entry whose close button was tapped.
     */
    public interface OnRouteHistoryDeleteListener {
        void onRouteHistoryDeleted(RouteHistoryBean deletedHistory);
    }

    /**
     * The list is untyped, but binding casts each element to RouteHistoryBean, so every item must
     * be one.
     */
    public NavigationHistoryAdapter(Context mContext, List mList) {
        super(mContext, mList);
    }

    @Override
    public ViewHolder createItemViewHolder(ViewGroup parent, int type) {
        return new ViewHolder(
                LayoutInflater.from(this.getContext()).inflate(
                        R.layout.item_route_history, parent, false));
    }

    @Override
    public void bindItemViewHolder(ViewHolder holder, final int position) {
        // The lambda captures the position from this bind, so a click reports the index the row
        // had when it was last bound.
        holder.getView().setOnClickListener(v -> handleItemClick(position, v));

        TextView start = ViewHolder.findCachedView(holder.getView(), R.id.text_start);
        TextView end = ViewHolder.findCachedView(holder.getView(), R.id.text_end);
        ImageView deleteButton = ViewHolder.findCachedView(holder.getView(), R.id.btn_close);

        RouteHistoryBean model = (RouteHistoryBean) getItems().get(position);

        start.setText(model.getNameStart());
        end.setText(model.getNameEnd());

        // The model is captured rather than an index, so the delete callback gets the bean itself,
        // even if positions shifted after binding.
        deleteButton.setOnClickListener(v -> {
            // 触发删除事件回调
            handleDeleteClick(model, v);
        });
    }

    private void handleItemClick(int position, View view) {
        if (itemClickListener != null) {
            // 调用用户定义的单击事件回调方法
            itemClickListener.onItemClick(position);
        }
    }

    private void handleDeleteClick(RouteHistoryBean deletedHistory, View view) {
        if (deleteListener != null) {
            // 触发删除事件回调
            deleteListener.onRouteHistoryDeleted(deletedHistory);
        }
    }
}
