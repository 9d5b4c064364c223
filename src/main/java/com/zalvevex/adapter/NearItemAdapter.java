/*
 * Shows a list of NearName entries as cards. setNames replaces the list and refreshes the whole
 * view. A card tap reports the NearName at the holder's current binding position to the optional
 * listener.
 */
package com.zalvevex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvevex.R;
import com.zalvevex.model.NearBean;

import java.util.List;

public class NearItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnNearItemClickListener {
        void onNearItemClick(NearBean.NearName nearName);
    }

    private OnNearItemClickListener itemListener;

    public NearItemAdapter setItemListener(OnNearItemClickListener itemListener) {
        this.itemListener = itemListener;
        return this;
    }

    private Context context;
    private List<NearBean.NearName> names;

    public NearItemAdapter(Context context) {
        this.context = context;
    }

    public NearItemAdapter setNames(List<NearBean.NearName> names) {
        this.names = names;
        // The whole view is refreshed because the new list may differ completely; a null list just
        // gives zero rows.
        notifyDataSetChanged();
        return this;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_near_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        NearBean.NearName nearName = names.get(position);

        viewHolder.nameView.setText(nearName.getName());
    }

    @Override
    public int getItemCount() {
        return names == null ? 0 : names.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView nameView;
        private CardView cardView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.tvName);
            cardView = itemView.findViewById(R.id.cardView);
            // The listener sits on the card, not the item root, so only taps on the card area
            // count.
            if (!cardView.hasOnClickListeners())
                cardView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is relative to this adapter, even inside a combined adapter, and is
            // negative when the holder is not bound, so those clicks are dropped.
            if (getBindingAdapterPosition() < 0)
                return;
            if (itemListener != null)
                itemListener.onNearItemClick(names.get(getBindingAdapterPosition()));

        }
    }
}
