// Stand-in for AMap's DriveRouteResult.
package com.amap.api.services.route;

import java.util.List;

/**
 * Unlike AMap's, this stub gives DriveRouteResult no parcel CREATOR.
 */
public class DriveRouteResult extends RouteResult {
    private final List<DrivePath> paths;
    private final RouteSearch.DriveRouteQuery driveQuery;

    DriveRouteResult(RouteSearch.DriveRouteQuery query, List<DrivePath> paths) {
        this.driveQuery = query;
        this.paths = paths;
        setStartPos(query.getFromAndTo().getFrom());
        setTargetPos(query.getFromAndTo().getTo());
    }

    public List<DrivePath> getPaths() { return paths; }
    public RouteSearch.DriveRouteQuery getDriveQuery() { return driveQuery; }
}
