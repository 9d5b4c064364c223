/*
 * Shows each region as a titled row holding a 4-column grid of its child cities, built by
 * ChangeCityChildAdapter. A single selection across all groups is kept in
 * selectedGroup/selectedChild and mirrored into the child beans' sel flag, which the child adapter
 * reads when it binds. A child click clears the previous flag, sets the new one, reports a city
 * string to the listener, and rebinds the outer rows from the old group to the new one. setRegions
 * drops the selection because its indexes refer to the old list.
 */
package com.zalvevex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvevex.R;
import com.zalvevex.model.RegionBean;
import com.zalvevex.model.RegionChildBean;

import java.util.List;

public class ChangeCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<RegionBean> regions;

    /**
     * -1 means nothing is selected; the two indexes are always set together.
     */
    private int selectedGroup = -1;
    private int selectedChild = -1;

    private OnChildCitySelectListener childSelectListener;

    public ChangeCityAdapter setChildSelectListener(OnChildCitySelectListener childSelectListener) {
        this.childSelectListener = childSelectListener;
        return this;
    }

    public ChangeCityAdapter(Context context) {
        this.context = context;
    }

    public ChangeCityAdapter setRegions(List<RegionBean> regions) {
        this.regions = regions;
        // The old selection's indexes belong to the old list.
        selectedGroup = selectedChild = -1;
        notifyDataSetChanged();
        return this;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_change_city, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        RegionBean bean = regions.get(position);
        viewHolder.titleView.setText(bean.getName());

        // A fresh child adapter and grid are created on every bind, so each rebind of a row
        // redraws its children from their current sel flags.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        ChangeCityChildAdapter adapter = new ChangeCityChildAdapter(context, bean.getChildBeans());
        viewHolder.childRecycler.setAdapter(adapter);
        viewHolder.childRecycler.setLayoutManager(layoutManager);
        adapter.setChildClickListener(new ChangeCityChildAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(int childPosition) {
                // Stays 0 when nothing was selected, so the first refresh then starts at row 0.
                // Example: old selection in group 5, new tap in group 2 gives a range start of 2
                // and a count of 5 - 2 + 1 = 4, which rebinds rows 2 to 5.
                int startNotifyPosition = 0;
                // 清除之前的选中项
                if (selectedGroup != -1 && selectedChild != -1) {
                    startNotifyPosition = selectedGroup;
                    regions.get(selectedGroup).getChildBeans().get(selectedChild).setSel(false);
                }
                // The group index is read from the holder at click time, not from the bound
                // position, so it follows the row's current place in the adapter.
                selectedGroup = holder.getAdapterPosition();
                selectedChild = childPosition;
                regions.get(selectedGroup).getChildBeans().get(selectedChild).setSel(true);
                // The reported string comes from the group's getChild() list at the same child
                // index, not from the RegionChildBean whose flag was just set.
                if (childSelectListener != null)
                    childSelectListener.onChildSelected(regions.get(holder.getAdapterPosition()).getChild().get(childPosition));
                //startNotifyPosition~selectedGroup之间的条目都通知
                notifyItemRangeChanged(Math.min(startNotifyPosition, selectedGroup), Math.max(startNotifyPosition, selectedGroup) - Math.min(startNotifyPosition, selectedGroup) + 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is not reached before setRegions.
        return regions == null ? 0 : regions.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RecyclerView childRecycler;
        private TextView titleView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            childRecycler = itemView.findViewById(R.id.chileRecycler);
            titleView = itemView.findViewById(R.id.tvCategory);


        }

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Receives the name of the city the user tapped.
     */
    public interface OnChildCitySelectListener {
        void onChildSelected(String city);
    }
}
