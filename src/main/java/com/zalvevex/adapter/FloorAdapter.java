/*
 * Lists floor names for a floor picker and marks the row whose name equals activeFloor through the
 * view's activated state, which the row layout can style. The setters only replace fields and do
 * not notify. After changing the floors or the active floor, callers must call
 * notifyDataSetChanged for the rows to redraw.
 */
package com.zalvevex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalvevex.R;

import java.util.List;

/**
 * Floor names of the active indoor building; the active floor is shown activated.
 */
public class FloorAdapter extends BaseAdapter {
    private final Context context;
    private List<String> floorNames;
    private String activeFloor;
    private String poiId;

    public FloorAdapter(Context context, List<String> floorNames, String activeFloor, String poiId) {
        this.context = context;
        this.floorNames = floorNames;
        this.activeFloor = activeFloor;
        this.poiId = poiId;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public void setFloorNames(List<String> floorNames) {
        this.floorNames = floorNames;
    }

    public void setActiveFloor(String activeFloor) {
        this.activeFloor = activeFloor;
    }

    @Override
    public int getCount() {
        // A null floor list yields zero rows, so getView is never asked for a position.
        return floorNames == null ? 0 : floorNames.size();
    }

    @Override
    public Object getItem(int position) {
        return floorNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_floor, parent, false);
        }
        // equals returns false when activeFloor is null, so with no active floor no row is
        // activated.
        String name = floorNames.get(position);
        ((TextView) convertView).setText(name);
        // Activated, not selected: the ListView resets its rows' selected state.
        convertView.setActivated(name.equals(activeFloor));
        return convertView;
    }
}
