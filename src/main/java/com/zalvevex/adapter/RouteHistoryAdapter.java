/*
 * Lists saved routes in a ListView as start and end names. A row tap and a tap on the row's close
 * button both go through the one listener interface, with the tapped RouteHistoryBean. The
 * listener is read when a click happens, so it may be set after rows are drawn. Setting data does
 * not notify the ListView.
 */
package com.zalvevex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalvevex.R;
import com.zalvevex.model.RouteHistoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 路线历史：起点 → 终点，带删除按钮。点击行和删除都通过 OnRouteHistoryDeleteListener 回调。
 */
public class RouteHistoryAdapter extends BaseAdapter {

    public interface OnRouteHistoryDeleteListener {
        void onRouteHistoryDelete(RouteHistoryBean history);

        void onHistoryItemClick(RouteHistoryBean history);
    }

    private final Context context;
    private List<RouteHistoryBean> historyList = new ArrayList<>();
    private OnRouteHistoryDeleteListener listener;

    public RouteHistoryAdapter(Context context, List<RouteHistoryBean> list) {
        this.context = context;
        setHistoryList(list, true);
    }

    public void setOnRouteHistoryDeleteListener(OnRouteHistoryDeleteListener listener) {
        this.listener = listener;
    }

    /** clear 为 true 时替换原有数据，否则追加 */
    public void setHistoryList(List<RouteHistoryBean> list, boolean clear) {
        if (clear) {
            // Replacing creates a new list object instead of clearing the old one. A list returned
            // earlier by getHistoryList keeps the old rows and is no longer the adapter's.
            historyList = new ArrayList<>();
        }
        if (list != null) {
            historyList.addAll(list);
        }
    }

    public List<RouteHistoryBean> getHistoryList() {
        // Returns the live list: changes made through it alter the rows once the ListView is
        // notified.
        return historyList;
    }

    @Override
    public int getCount() {
        return historyList.size();
    }

    @Override
    public Object getItem(int position) {
        return historyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_route_history, parent, false);
        }
        RouteHistoryBean history = historyList.get(position);
        ((TextView) convertView.findViewById(R.id.text_start)).setText(history.getNameStart());
        ((TextView) convertView.findViewById(R.id.text_end)).setText(history.getNameEnd());
        // Both click listeners are reassigned on each bind, because convertView may be a recycled
        // row that held another route.
        convertView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onHistoryItemClick(history);
            }
        });
        convertView.findViewById(R.id.btn_close).setOnClickListener(v -> {
            if (listener != null) {
                listener.onRouteHistoryDelete(history);
            }
        });
        return convertView;
    }
}
