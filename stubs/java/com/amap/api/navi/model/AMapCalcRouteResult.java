// Stand-in for AMap's AMapCalcRouteResult: the outcome of a route calculation.
package com.amap.api.navi.model;

public class AMapCalcRouteResult {
    private final String errorDescription;
    private final int[] routeid;

    /** Stand-in only. */
    public AMapCalcRouteResult(String errorDescription, int[] routeid) {
        this.errorDescription = errorDescription;
        this.routeid = routeid;
    }

    public String getErrorDescription() { return errorDescription; }
    public int[] getRouteid() { return routeid; }
}
