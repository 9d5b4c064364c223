/*
 * Renders one region's child cities as names and styles each one by its sel flag. Each click is
 * forwarded as a list position to OnChildClickListener. The adapter never changes sel itself; the
 * parent adapter sets the flags and then rebinds.
 */
package com.zalvevex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvevex.R;
import com.zalvevex.model.RegionChildBean;

import java.util.List;

public class ChangeCityChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<RegionChildBean> children;

    private OnChildClickListener childClickListener;

    public ChangeCityChildAdapter setChildClickListener(OnChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
        return this;
    }

    public ChangeCityChildAdapter(Context context, List<RegionChildBean> children) {
        this.context = context;
        // The list is kept by reference, so sel changes the parent makes on these same beans show
        // up on the next bind.
        this.children = children;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_change_city_child, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        RegionChildBean bean = children.get(position);
        String name = bean.getName();
        viewHolder.nameView.setText(name);
        boolean sel = bean.isSel();
        // The selected state drives the view's state-based background, and the text turns white
        // when selected or ad_prefix_black otherwise.
        viewHolder.nameView.setSelected(sel);
        viewHolder.nameView.setTextColor(sel ? context.getResources().getColor(R.color.white) : context.getResources().getColor(R.color.ad_prefix_black));
    }

    @Override
    public int getItemCount() {
        return children == null ? 0 : children.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView nameView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvName);
            // Holders are reused, so the listener is attached once per holder, when it is created,
            // rather than on each bind.
            if (!nameView.hasOnClickListeners())
                nameView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (childClickListener != null)
                childClickListener.onChildClick(getAdapterPosition());
        }
    }

    /**
     * Receives the tapped child's index in this adapter's list.
     */
    public interface OnChildClickListener {
        void onChildClick(int position);
    }
}
