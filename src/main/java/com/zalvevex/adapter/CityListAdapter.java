/*
 * Backs an ExpandableListView with a list of RegionBean. Each region is a group labelled by its
 * name, and its getChild() list supplies the child rows, each cast to String. Both row kinds use
 * single-TextView platform layouts filled through one helper. The region list is kept by
 * reference, so the caller's later changes show after a notify.
 */
package com.zalvevex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.zalvevex.model.RegionBean;

import java.util.List;

/**
 * Provinces (groups) and their city names (children).
 */
public class CityListAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final List<RegionBean> regions;

    public CityListAdapter(Context context, List<RegionBean> regions) {
        this.context = context;
        this.regions = regions;
    }

    @Override
    public int getGroupCount() {
        return regions.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Requires getChild() to be non-null for every region; an empty list gives a group with no
        // children.
        return regions.get(groupPosition).getChild().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return regions.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return regions.get(groupPosition).getChild().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are positions: a group's id is its group index, and child ids restart at zero in
        // each group.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return textView(convertView, parent, android.R.layout.simple_expandable_list_item_1,
                regions.get(groupPosition).getName());
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return textView(convertView, parent, android.R.layout.simple_list_item_1,
                (String) getChild(groupPosition, childPosition));
    }

    /**
     * Reusing convertView means casting it to TextView, which works because both platform layouts
     * used here have a TextView as their root. A new view is inflated with attachToRoot false, so
     * the list attaches it itself.
     */
    private View textView(View convertView, ViewGroup parent, int layout, String text) {
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(layout, parent, false));
        view.setText(text);
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child taps reach the list's child-click listener.
        return true;
    }
}
