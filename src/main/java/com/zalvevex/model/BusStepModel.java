/*
 * Carries the summary figures of one transit step as plain strings: cost, distance, time, walking
 * distance and station count. Every value is stored as text, so whoever fills the object decides
 * the units and formatting. Each setter returns this, so a step can be built in one chain.
 */
package com.zalvevex.model;

public class BusStepModel {
    private String cost;
    private String distance;
    private String time;
    private String walkDis;
    private String stationNum;

    public String getCost() {
        return cost;
    }

    public BusStepModel setCost(String cost) {
        this.cost = cost;
        return this;
    }

    public String getDistance() {
        return distance;
    }

    public BusStepModel setDistance(String distance) {
        this.distance = distance;
        return this;
    }

    public String getTime() {
        return time;
    }

    public BusStepModel setTime(String time) {
        this.time = time;
        return this;
    }

    public String getWalkDis() {
        return walkDis;
    }

    public BusStepModel setWalkDis(String walkDis) {
        this.walkDis = walkDis;
        return this;
    }

    public String getStationNum() {
        return stationNum;
    }

    public BusStepModel setStationNum(String stationNum) {
        this.stationNum = stationNum;
        return this;
    }
}
