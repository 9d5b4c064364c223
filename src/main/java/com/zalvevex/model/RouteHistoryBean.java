/*
 * Records a trip as a named start and end with their coordinates, plus a time value, and converts
 * to and from JSON for storage. Equality and hashing use both names and all four coordinates but
 * not the time, so collections treat a repeated trip as the same entry. Setters map null names to
 * empty strings, so the name fields stay non-null for equals.
 */
package com.zalvevex.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A route or a navigation trip from a start to an end. Equal when both ends are the same; the time
 * is not part of equality, so a repeated route replaces its older entry.
 */
public class RouteHistoryBean {
    private String nameStart = "";
    private double latStart;
    private double lngStart;
    private String nameEnd = "";
    private double latEnd;
    private double lngEnd;
    private long time;

    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("nameStart", nameStart);
        json.put("latStart", latStart);
        json.put("lngStart", lngStart);
        json.put("nameEnd", nameEnd);
        json.put("latEnd", latEnd);
        json.put("lngEnd", lngEnd);
        // The time is written as a long, and fromJSON reads it with optLong, so an entry stored
        // without it reads back as 0.
        json.put("time", time);
        return json;
    }

    public void fromJSON(JSONObject json) throws JSONException {
        nameStart = json.optString("nameStart");
        // Coordinates are required: getDouble throws JSONException when any of the four is
        // missing. Missing names become empty strings.
        latStart = json.getDouble("latStart");
        lngStart = json.getDouble("lngStart");
        nameEnd = json.optString("nameEnd");
        latEnd = json.getDouble("latEnd");
        lngEnd = json.getDouble("lngEnd");
        time = json.optLong("time");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RouteHistoryBean)) return false;
        RouteHistoryBean other = (RouteHistoryBean) o;
        return nameStart.equals(other.nameStart) && nameEnd.equals(other.nameEnd)
                && Double.compare(latStart, other.latStart) == 0 && Double.compare(lngStart, other.lngStart) == 0
                && Double.compare(latEnd, other.latEnd) == 0 && Double.compare(lngEnd, other.lngEnd) == 0;
    }

    @Override
    public int hashCode() {
        // Hashes the sum of the four coordinates, which stays consistent with equals because equal
        // beans have identical coordinates. For example, start (30, 120) and end (31, 121) give
        // 302 for the coordinate part.
        return (nameStart + "|" + nameEnd).hashCode() + Double.hashCode(latStart + lngStart + latEnd + lngEnd);
    }

    public String getNameStart() { return nameStart; }
    public void setNameStart(String nameStart) { this.nameStart = nameStart == null ? "" : nameStart; }
    public double getLatStart() { return latStart; }
    public void setLatStart(double latStart) { this.latStart = latStart; }
    public double getLngStart() { return lngStart; }
    public void setLngStart(double lngStart) { this.lngStart = lngStart; }
    public String getNameEnd() { return nameEnd; }
    public void setNameEnd(String nameEnd) { this.nameEnd = nameEnd == null ? "" : nameEnd; }
    public double getLatEnd() { return latEnd; }
    public void setLatEnd(double latEnd) { this.latEnd = latEnd; }
    public double getLngEnd() { return lngEnd; }
    public void setLngEnd(double lngEnd) { this.lngEnd = lngEnd; }
    public void setTime(long time) { this.time = time; }
}
