// Stand-in for AMap's AMapCalcRouteResult: the outcome of a route calculation.
package com.amap.api.navi.model;

public class AMapCalcRouteResult {
    private final int errorCode, calcRouteType;
    private final String errorDescription;
    private final int[] routeid;

    /** Stand-in only: errorCode 1 is success. */
    public AMapCalcRouteResult(int errorCode, String errorDescription, int[] routeid, int calcRouteType) {
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
        this.routeid = routeid;
        this.calcRouteType = calcRouteType;
    }

    public int getErrorCode() { return errorCode; }
    public String getErrorDescription() { return errorDescription; }
    public int[] getRouteid() { return routeid; }
    public int getCalcRouteType() { return calcRouteType; }
}
