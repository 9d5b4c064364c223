// Stand-in for AMap's RideRouteResult.
package com.amap.api.services.route;

import java.util.List;

public class RideRouteResult extends RouteResult {
    private final List<RidePath> paths;

    RideRouteResult(RouteSearch.RideRouteQuery query, List<RidePath> paths) {
        this.paths = paths;
        setStartPos(query.getFromAndTo().getFrom());
        setTargetPos(query.getFromAndTo().getTo());
    }

    public List<RidePath> getPaths() { return paths; }
}
