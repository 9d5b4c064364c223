/*
 * Lists city names from one of two sources: a city-code list or a realtime city list. Each setter
 * clears the other list, so only one source is active at a time. Binding and counting use codeList
 * when it is non-null and fall back to cityList otherwise. Clicks report only the adapter
 * position, so the caller maps it back to whichever list it set. The setters do not notify, so the
 * caller must refresh the view after calling one.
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
import com.zalvevex.model.CityBean;
import com.zalvevex.model.CityCodeBean;

import java.util.List;

public class CityCodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private com.zalvevex.dialog.listener.OnItemClickListener itemClickListener;

    public CityCodeAdapter setItemClickListener(com.zalvevex.dialog.listener.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    private Context context;
    private List<CityCodeBean.CitylistBean> codeList;
    private List<CityBean.DataBean.AllRealtimeCityBean> cityList;

    public CityCodeAdapter(Context context) {
        this.context = context;
    }

    public CityCodeAdapter setCodeList(List<CityCodeBean.CitylistBean> codeList) {
        this.codeList = codeList;
        // Clearing the other list keeps the two sources exclusive, which the null checks in
        // onBindViewHolder and getItemCount rely on.
        this.cityList = null;
        return this;
    }

    public CityCodeAdapter setCityList(List<CityBean.DataBean.AllRealtimeCityBean> cityList) {
        this.cityList = cityList;
        this.codeList = null;
        return this;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_city_code, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // codeList wins when set. If both lists are null the count is 0, so this line is not
        // reached.
        viewHolder.nameView.setText(codeList == null ? cityList.get(position).getCityName() : codeList.get(position).getCityname());
    }

    @Override
    public int getItemCount() {
        // Example: codeList null and cityList with 12 entries gives 12 rows; both null gives 0.
        return codeList == null ? (cityList == null ? 0 : cityList.size()) : codeList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView nameView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvCityName);
            if (!itemView.hasOnClickListeners())
                itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A negative position (NO_POSITION) occurs while the holder is being removed or a
            // layout is pending, so such clicks are dropped.
            if (getAdapterPosition() < 0) return;
            if (itemClickListener != null)
                itemClickListener.onItemClick(getAdapterPosition());
        }
    }
}
