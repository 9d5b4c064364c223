/*
 * Lists saved points of interest by name and address. A tap on the row reports the POI through
 * setPoiEnd, and a tap on the delete area reports it through onDelete. One ViewHolder listener
 * serves both views and tells them apart by view id. The adapter never removes items, and setPois
 * swaps the list without notifying, so the caller updates the list and refreshes the view.
 */
package com.zalvevex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvevex.R;
import com.zalvevex.model.PoiBean;

import java.util.List;

public class FavoriteAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Callbacks for picking a favorite as the destination or asking for its removal.
     */
    public interface OnFavoriteActionListener {
        void setPoiEnd(PoiBean poiBean);

        void onDelete(PoiBean poiBean);
    }

    private Context context;
    private List<PoiBean> pois;

    private OnFavoriteActionListener actionListener;

    public FavoriteAdapter2 setActionListener(OnFavoriteActionListener actionListener) {
        this.actionListener = actionListener;
        return this;
    }

    public FavoriteAdapter2(Context context, List<PoiBean> pois) {
        this.context = context;
        this.pois = pois;
    }

    public FavoriteAdapter2 setPois(List<PoiBean> pois) {
        // No notify here; the caller must refresh the RecyclerView after swapping the list.
        this.pois = pois;
        return this;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_favorite, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        PoiBean poiBean = pois.get(position);
        viewHolder.nameView.setText(poiBean.getName());
        viewHolder.addressView.setText(poiBean.getAddress());
    }

    @Override
    public int getItemCount() {
        return pois == null ? 0 : pois.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView nameView;
        private TextView addressView;
        private LinearLayout deleteLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.text_name);
            addressView = itemView.findViewById(R.id.text_address);
            deleteLayout = itemView.findViewById(R.id.llDelete);
            if (!itemView.hasOnClickListeners())
                itemView.setOnClickListener(this);

            // The delete area is a child view with its own listener, so a tap on it is handled
            // there and does not also fire the row's click.
            deleteLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks on a holder that has no adapter position (being removed, or a layout pending)
            // are ignored.
            if (getAdapterPosition() < 0) return;
            if (v.getId() == R.id.llDelete) {
                if (actionListener != null)
                    actionListener.onDelete(pois.get(getAdapterPosition()));
                // Returning here keeps a delete tap from also choosing the POI as the destination.
                return;
            }
            if (actionListener != null)
                actionListener.setPoiEnd(pois.get(getAdapterPosition()));
        }
    }
}
