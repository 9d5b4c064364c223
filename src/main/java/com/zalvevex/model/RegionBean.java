/*
 * Reads one region entry from JSON: its name and its city names. The cities are kept both as plain
 * strings and as RegionChildBean objects, in the same order.
 */
package com.zalvevex.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A province or region of assets/region.json: {"name": ..., "cities": [...]}.
 */
public class RegionBean {
    private String name;
    private final List<String> child = new ArrayList<>();
    private final List<RegionChildBean> childBeans = new ArrayList<>();

    public void fromJSON(JSONObject json) throws JSONException {
        name = json.getString("name");
        JSONArray cities = json.getJSONArray("cities");
        // Appends without clearing, so calling fromJSON twice on one bean lists every city twice.
        // A missing name or cities key throws JSONException.
        for (int i = 0; i < cities.length(); i++) {
            child.add(cities.getString(i));
            childBeans.add(new RegionChildBean().setName(cities.getString(i)));
        }
    }

    public String getName() {
        return name;
    }

    public List<String> getChild() {
        return child;
    }

    public List<RegionChildBean> getChildBeans() {
        return childBeans;
    }
}
