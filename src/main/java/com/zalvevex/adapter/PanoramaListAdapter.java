/*
 * Shows scenic spots in a RecyclerView, binding each spot's title, address and VIP badge, and
 * reports a tapped spot through OnItemClickListener. setDataList swaps in a whole list with a full
 * refresh. addDataList and refreshDataList append with a range-insert notification, so existing
 * rows keep their state. Because the list is shared by reference, a caller can add items to the
 * list returned by getDataList and then announce them with refreshDataList.
 */
package com.zalvevex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.viewstreetvr.net.net.common.vo.ScenicSpotVO;
import com.zalvevex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of scenic spots. The list given to setDataList/refreshDataList is kept by reference.
 */
public class PanoramaListAdapter extends RecyclerView.Adapter<PanoramaListAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(ScenicSpotVO item);
    }

    private final Context context;
    private List<ScenicSpotVO> dataList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public PanoramaListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns this, so the listener can be set in the same expression that creates the adapter.
     */
    public PanoramaListAdapter setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
        return this;
    }

    public List<ScenicSpotVO> getDataList() {
        return dataList;
    }

    public void setDataList(List<ScenicSpotVO> list) {
        dataList = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public void addDataList(List<ScenicSpotVO> list) {
        // Null or empty input returns early, so no empty range is announced.
        if (list == null || list.isEmpty()) return;
        // The insert range starts at the old size: with 10 rows and 5 new ones, positions 10 to 14
        // are announced.
        int start = dataList.size();
        dataList.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    /** all already holds the newCount new items at its end. */
    public void refreshDataList(List<ScenicSpotVO> all, int newCount) {
        // Falls back to a full reset when all is a different list object, or when the new items
        // fill the whole list, as on a first page. Otherwise, with all holding 25 items and
        // newCount 5, positions 20 to 24 are reported as inserted.
        if (dataList != all || all.size() <= newCount) {
            setDataList(all);
        } else {
            notifyItemRangeInserted(all.size() - newCount, newCount);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_panorama, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ScenicSpotVO item = dataList.get(position);
        holder.tvTitle.setText(item.getTitle());
        holder.tvAddress.setText(item.getAddress());
        holder.tvVip.setVisibility(item.isVip() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvAddress;
        final TextView tvVip;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvAddress = itemView.findViewById(R.id.tvAddress);
            tvVip = itemView.findViewById(R.id.tvVip);
            itemView.setOnClickListener(v -> {
                // Read at click time, so the item matches the row's current place. A negative
                // value means the holder has no bound position, and the tap is ignored.
                int position = getBindingAdapterPosition();
                if (position >= 0 && onItemClickListener != null) {
                    onItemClickListener.onItemClick(dataList.get(position));
                }
            });
        }
    }
}
