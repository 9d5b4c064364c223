/*
 * Shows search-history keywords in a ListView and passes a tap on a row's delete icon to the
 * registered CityChangeListener, with that row's keyword. The constructor and setData copy the
 * elements into a list the adapter owns. setData does not notify observers, so the caller must
 * call notifyDataSetChanged for the list to redraw.
 */
package com.zalvevex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalvevex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Search history rows: the keyword and a delete action.
 */
public class CityAdapter extends BaseAdapter {

    public interface CityChangeListener {
        void onSearchHistoryDelete(String keyword);
    }

    private final Context context;
    private final List<String> data = new ArrayList<>();
    private CityChangeListener listener;

    public CityAdapter(Context context, List<String> list) {
        this.context = context;
        // Passes clear=true, so construction starts from an empty list; a null list leaves zero
        // rows.
        setData(list, true);
    }

    public void setOnSearchHistoryDeleteListener(CityChangeListener listener) {
        this.listener = listener;
    }

    /** clear true replaces the rows, false appends. */
    public void setData(List<String> list, boolean clear) {
        if (clear) {
            data.clear();
        }
        if (list != null) {
            data.addAll(list);
        }
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_history, parent, false);
        }
        final String keyword = data.get(position);
        ((TextView) convertView.findViewById(R.id.text_name)).setText(keyword);
        // The click listener is replaced on every bind, so a recycled row deletes the keyword it
        // now shows. The listener field is read at click time, so a listener set after binding
        // still takes effect.
        convertView.findViewById(R.id.ivDelete).setOnClickListener(v -> {
            if (listener != null) {
                listener.onSearchHistoryDelete(keyword);
            }
        });
        return convertView;
    }
}
