// Stand-in for AMap's RideRouteResult.
package com.amap.api.services.route;

import java.util.List;

public class RideRouteResult extends RouteResult {
    private final List<RidePath> paths;
    private final RouteSearch.RideRouteQuery query;

    RideRouteResult(RouteSearch.RideRouteQuery query, List<RidePath> paths) {
        this.query = query;
        this.paths = paths;
        setStartPos(query.getFromAndTo().getFrom());
        setTargetPos(query.getFromAndTo().getTo());
    }

    public List<RidePath> getPaths() { return paths; }
    public RouteSearch.RideRouteQuery getRideQuery() { return query; }
}
