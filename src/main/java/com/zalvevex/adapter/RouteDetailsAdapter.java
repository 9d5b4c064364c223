/*
 * Shows route guidance lines in a RecyclerView, one string per row, using plain TextViews built in
 * code rather than inflated. setData only replaces the list reference without notifying, so the
 * caller must notify the adapter afterwards.
 */
package com.zalvevex.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvevex.R;

import java.util.List;

/**
 * 路线详情：每行一条导航指引
 */
public class RouteDetailsAdapter extends RecyclerView.Adapter<RouteDetailsAdapter.Holder> {

    private final Context context;
    private List<String> data;

    public RouteDetailsAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public List<String> getData() {
        return data;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(context);
        // RecyclerView.LayoutParams are set explicitly because a view built in code has none. The
        // row fills the width and wraps its text height.
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Converts 12 dp to pixels using the screen density: at density 3.0 the padding is 36 px
        // on every side.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setTextColor(context.getResources().getColor(R.color.textPrimary));
        return new Holder(text);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ((TextView) holder.itemView).setText(data.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so binding is never reached before data is set.
        return data == null ? 0 : data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(TextView itemView) {
            super(itemView);
        }
    }
}
