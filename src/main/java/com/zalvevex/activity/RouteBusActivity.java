/*
 * Bus plan detail: reads the chosen BusPath from the "bus" extra and shows its line names and
 * summary through BusPathAdapter's helpers. It lists the plan's legs as text rows from getSegments
 * in a RouteDetailsAdapter; without a plan the screen closes at once.
 */
package com.zalvevex.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.zalvevex.R;
import com.zalvevex.adapter.BusPathAdapter;
import com.zalvevex.adapter.RouteDetailsAdapter;
import com.zalvevex.base.BaseActivity;
import com.zalvevex.databinding.ActivityRouteBusBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 公交方案详情：逐段列出步行和乘车。extras "bus" 为所选方案，"route" 为整个查询结果。
 */
public class RouteBusActivity extends BaseActivity<ActivityRouteBusBinding> {

    @Override
    protected int layoutId() {
        return R.layout.activity_route_bus;
    }

    @Override
    protected void initView() {
        setCenterTitle("公交详情");
        BusPath busPath = getIntent().getParcelableExtra("bus");
        if (busPath == null) {
            finish();
            return;
        }
        viewBinding.busSheet.tvBusName.setText(BusPathAdapter.getBusName(busPath));
        viewBinding.busSheet.tvBusInfo.setText(BusPathAdapter.getBusInfo(busPath));
        viewBinding.busSheet.rvBusSteps.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.busSheet.rvBusSteps.setAdapter(new RouteDetailsAdapter(this, getSegments(busPath)));
    }

    /**
     * Builds the legs in order: a start row, then for each step its walk and one row per bus line,
     * then an end row, so a path with no steps still yields two rows.
     */
    private static List<String> getSegments(BusPath path) {
        List<String> segments = new ArrayList<>();
        segments.add("从起点出发");
        if (path.getSteps() != null) {
            for (BusStep step : path.getSteps()) {
                // Zero-length walks are skipped, so a transfer at the same stop adds no walking
                // row.
                if (step.getWalk() != null && step.getWalk().getDistance() > 0) {
                    segments.add("步行" + BusPathAdapter.formatDistance(step.getWalk().getDistance()));
                }
                for (RouteBusLineItem line : step.getBusLines()) {
                    // For example, a line "1路(A--B)" boarded at X with 5 stops to Y reads
                    // "乘坐1路，在X上车，经过5站，到Y下车".
                    segments.add("乘坐" + BusPathAdapter.getLineName(line) + "，在" + line.getDepartureBusStation().getBusStationName()
                            + "上车，经过" + line.getPassStationNum() + "站，到" + line.getArrivalBusStation().getBusStationName() + "下车");
                }
            }
        }
        segments.add("到达终点");
        return segments;
    }
}
