/*
 * ListView adapter over bus plans, plus static text helpers that RouteBusActivity also uses for
 * its header and legs. getView fills each row with the joined line names from getBusName and the
 * summary from getBusInfo, which is built from formatDuration and formatDistance.
 */
package com.zalvevex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.zalvevex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 公交方案列表：每个方案一行，显示所乘线路和用时、距离、步行、票价。
 */
public class BusPathAdapter extends BaseAdapter {

    private final Context context;
    private List<BusPath> data = new ArrayList<>();

    public BusPathAdapter(Context context, List<BusPath> list) {
        this.context = context;
        setData(list, true);
    }

    /** clear 为 true 时替换原有数据，否则追加 */
    public void setData(List<BusPath> list, boolean clear) {
        if (clear) {
            // A fresh list rather than clear(), so a list handed out earlier by getData keeps its
            // old rows; addAll copies the elements, so later changes to the caller's list do not
            // reach this adapter.
            data = new ArrayList<>();
        }
        if (list != null) {
            data.addAll(list);
        }
    }

    /**
     * Returns the held list itself, not a copy.
     */
    public List<BusPath> getData() {
        return data;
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
        // A row is inflated only when ListView has no recycled view to reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_bus_path, parent, false);
        }
        BusPath path = data.get(position);
        ((TextView) convertView.findViewById(R.id.tvBusName)).setText(getBusName(path));
        ((TextView) convertView.findViewById(R.id.tvBusInfo)).setText(getBusInfo(path));
        return convertView;
    }

    /** 所乘线路名，如 "1路 → 地铁2号线" */
    public static String getBusName(BusPath path) {
        StringBuilder name = new StringBuilder();
        if (path.getSteps() != null) {
            for (BusStep step : path.getSteps()) {
                for (RouteBusLineItem line : step.getBusLines()) {
                    if (name.length() > 0) {
                        name.append(" → ");
                    }
                    name.append(getLineName(line));
                }
            }
        }
        // A path with no bus lines at all is walk only.
        return name.length() > 0 ? name.toString() : "步行";
    }

    /** 线路名去掉括号里的起止站 */
    public static String getLineName(RouteBusLineItem line) {
        String name = line.getBusLineName() == null ? "" : line.getBusLineName();
        int bracket = name.indexOf('(');
        // bracket > 0 keeps a name that starts with '(' whole; for example, "1路(A--B)" becomes
        // "1路", and a null name gives an empty string.
        return bracket > 0 ? name.substring(0, bracket) : name;
    }

    public static String getBusInfo(BusPath path) {
        String info = formatDuration(path.getDuration()) + " | " + formatDistance(path.getDistance())
                + " | 步行" + formatDistance(path.getWalkDistance());
        // The fare is left out when it is zero or less.
        if (path.getCost() > 0) {
            info += " | " + String.format("%.1f", path.getCost()) + "元";
        }
        return info;
    }

    public static String formatDuration(long seconds) {
        // Integer division drops leftover seconds: 3900 gives 65 minutes, shown as "1小时5分钟", and
        // 59 gives "0分钟".
        long minutes = seconds / 60;
        return minutes >= 60 ? minutes / 60 + "小时" + minutes % 60 + "分钟" : minutes + "分钟";
    }

    public static String formatDistance(float metres) {
        // Below 1000 the metres are truncated, so 850.7 shows "850米", while 1234 shows "1.2公里".
        return metres < 1000 ? (int) metres + "米" : String.format("%.1f", metres / 1000) + "公里";
    }
}
