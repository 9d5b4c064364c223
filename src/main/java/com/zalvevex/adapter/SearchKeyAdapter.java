/*
 * Shows keywords as centred single-line cells in a RecyclerView and reports a tapped cell's
 * position to OnItemClickListener. Callers map that position back to a keyword through getData.
 * The list is kept by reference, and a null list shows no cells.
 */
package com.zalvevex.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvevex.listener.OnItemClickListener;

import java.util.List;

/**
 * Grid of search keywords; a tap reports the keyword's position.
 */
public class SearchKeyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<String> data;
    private OnItemClickListener onItemClickListener;

    public SearchKeyAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<String> getData() {
        return data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = (TextView) LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        view.setGravity(Gravity.CENTER);
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract; the cell
        // needs no fields beyond itemView.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(data.get(position));
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read when the cell is tapped, not captured at bind time, so it
                // stays correct after rows are inserted or moved without a rebind.
                onItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}
