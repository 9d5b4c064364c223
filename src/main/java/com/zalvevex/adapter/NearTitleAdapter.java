/*
 * Shows a row of category titles from NearBean entries, with one highlighted at selectedPosition.
 * Binding compares each row's binding position with that index to set the text color, the flag
 * card's visibility and the card's selected state. A click stores the new index, reports the bean,
 * then rebinds every row so the old highlight is cleared.
 */
package com.zalvevex.adapter;

import android.content.Context;
import android.graphics.Color;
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

public class NearTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnNearTitleClickListener {
        void onNearTitleClick(NearBean nearBean);
    }

    private OnNearTitleClickListener titleListener;

    public NearTitleAdapter setTitleListener(OnNearTitleClickListener titleListener) {
        this.titleListener = titleListener;
        return this;
    }

    private Context context;
    private List<NearBean> beans;

    /**
     * Starts at 0, so the first title is highlighted before any tap. setBeans does not reset it,
     * so a new list keeps the same index.
     */
    private int selectedPosition;

    public NearTitleAdapter(Context context) {
        this.context = context;
    }

    public NearTitleAdapter setBeans(List<NearBean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
        return this;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_near_title, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        NearBean nearBean = beans.get(position);

        viewHolder.nameView.setText(nearBean.getTitle());

        // During binding this equals position, so exactly one row (the one at selectedPosition)
        // matches.
        boolean isSelect = selectedPosition == viewHolder.getBindingAdapterPosition();
        // Selected titles are blue (#1C73FB); others are grey (#ff666666).
        viewHolder.nameView.setTextColor(Color.parseColor(isSelect ? "#1C73FB" : "#ff666666"));
        // GONE, rather than INVISIBLE, removes the flag from the layout on unselected rows.
        viewHolder.flagCard.setVisibility(isSelect ? View.VISIBLE : View.GONE);
        viewHolder.cardView.setSelected(isSelect);
    }

    @Override
    public int getItemCount() {
        return beans == null ? 0 : beans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView nameView;
        private CardView cardView;
        private CardView flagCard;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvName);
            flagCard = itemView.findViewById(R.id.cardFlag);
            cardView = itemView.findViewById(R.id.cardView);
            if (!cardView.hasOnClickListeners())
                cardView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (getBindingAdapterPosition() < 0)
                return;
            // Stored before the callback, so the refresh below draws the new selection.
            selectedPosition = getBindingAdapterPosition();
            if (titleListener != null)
                titleListener.onNearTitleClick(beans.get(getBindingAdapterPosition()));
            //都刷新
            notifyDataSetChanged();
        }
    }
}
