// Stand-in for AMap's WalkRouteResult.
package com.amap.api.services.route;

import java.util.List;

public class WalkRouteResult extends RouteResult {
    private final List<WalkPath> paths;

    WalkRouteResult(RouteSearch.WalkRouteQuery query, List<WalkPath> paths) {
        this.paths = paths;
        setStartPos(query.getFromAndTo().getFrom());
        setTargetPos(query.getFromAndTo().getTo());
    }

    public List<WalkPath> getPaths() { return paths; }
}
