// Stand-in for AMap's IndoorBuildingInfo: the floors of the indoor building under the camera.
package com.amap.api.maps.model;

public class IndoorBuildingInfo {
    public String activeFloorName;
    public int activeFloorIndex;
    public String poiid;
    public String[] floor_names;
    public int[] floor_indexs;
}
