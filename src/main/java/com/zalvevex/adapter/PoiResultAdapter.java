/*
 * Renders place results in a ListView, each row showing a name, an address and a straight-line
 * distance. A route button, shown only when showRoute is true, hands its row's place to
 * OnPoiSelectListener. setData replaces and addData appends to an owned list without notifying, so
 * callers must notify the ListView themselves. Distances are measured from the nearby centre given
 * at construction, or from MyApplication.currentPoi when that centre is null.
 */
package com.zalvevex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.zalvevex.MyApplication;
import com.zalvevex.R;
import com.zalvevex.model.PoiBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Search result rows: name, address, distance from the nearby centre (or the current position)
 * and a route action. A row tap goes through the ListView's item click.
 */
public class PoiResultAdapter extends BaseAdapter {

    public interface OnPoiSelectListener {
        void setPoiEnd(PoiBean poi);
    }

    private final Context context;
    /**
     * Elements are copied in, so getData returns the adapter's own list rather than the one
     * passed.
     */
    private final ArrayList<PoiBean> data = new ArrayList<>();
    private final boolean showRoute;
    private final PoiBean nearby;
    private OnPoiSelectListener listener;

    public PoiResultAdapter(Context context, List<PoiBean> list, boolean showRoute, PoiBean nearby) {
        this.context = context;
        this.showRoute = showRoute;
        this.nearby = nearby;
        setData(list);
    }

    public void setOnSelectPoiListener(OnPoiSelectListener listener) {
        this.listener = listener;
    }

    public List<PoiBean> getData() {
        return data;
    }

    public void setData(List<PoiBean> list) {
        data.clear();
        // Clears first and then reuses addData, so a null list leaves zero rows.
        addData(list);
    }

    public void addData(List<PoiBean> list) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_poi_result, parent, false);
        }
        final PoiBean poi = data.get(position);
        ((TextView) convertView.findViewById(R.id.text_name)).setText(poi.getName());
        ((TextView) convertView.findViewById(R.id.text_address)).setText(poi.getAddress());
        ((TextView) convertView.findViewById(R.id.text_distance)).setText(distanceText(poi));
        View route = convertView.findViewById(R.id.tvRoute);
        route.setVisibility(showRoute ? View.VISIBLE : View.GONE);
        // Set on each bind, so a recycled row routes to the place it now shows.
        route.setOnClickListener(v -> {
            if (listener != null) {
                listener.setPoiEnd(poi);
            }
        });
        return convertView;
    }

    private String distanceText(PoiBean poi) {
        PoiBean from = nearby != null ? nearby : MyApplication.currentPoi;
        // An origin that is missing, or sits at exactly latitude 0 and longitude 0, is treated as
        // unknown and gives an empty distance text.
        if (from == null || (from.getLatitude() == 0 && from.getLongitude() == 0)) {
            return "";
        }
        // calculateLineDistance returns metres as a float, and the cast truncates it: 1234.9 m
        // becomes 1234 before it reaches BusPathAdapter.formatDistance.
        int distance = (int) AMapUtils.calculateLineDistance(new LatLng(from.getLatitude(), from.getLongitude()),
                new LatLng(poi.getLatitude(), poi.getLongitude()));
        return BusPathAdapter.formatDistance(distance);
    }
}
