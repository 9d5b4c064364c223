/*
 * Describes a place by its id, name, address, city and area code, plus coordinates, altitude,
 * accuracy and a TypePoi kind. It travels between components as a Parcelable and is stored as JSON
 * through toJSON and fromJSON. equals and hashCode let collections treat entries with the same
 * name and coordinates as one. Setters turn null strings into empty ones, so the name stays
 * non-null for equals and hashCode.
 */
package com.zalvevex.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A place: a search result, a favourite, the current position or a route end.
 * Two places are equal when they have the same name and coordinates.
 */
public class PoiBean implements Parcelable {
    private String uid = "";
    private String name = "";
    private String address = "";
    private String city = "";
    private String adcode = "";
    private double latitude;
    private double longitude;
    private double altitude;
    private float accuracy;
    private TypePoi typePoi = TypePoi.POINT;

    public PoiBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A new field must go at the same
     * position in both.
     */
    protected PoiBean(Parcel in) {
        uid = in.readString();
        name = in.readString();
        address = in.readString();
        city = in.readString();
        adcode = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        altitude = in.readDouble();
        accuracy = in.readFloat();
        // The kind travels as its ordinal, so reordering the TypePoi constants changes what a
        // parcelled value reads back as.
        typePoi = TypePoi.values()[in.readInt()];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(city);
        dest.writeString(adcode);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeDouble(altitude);
        dest.writeFloat(accuracy);
        dest.writeInt(typePoi.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PoiBean> CREATOR = new Creator<PoiBean>() {
        @Override
        public PoiBean createFromParcel(Parcel in) {
            return new PoiBean(in);
        }

        @Override
        public PoiBean[] newArray(int size) {
            return new PoiBean[size];
        }
    };

    /**
     * Altitude and accuracy are not written, so fromJSON leaves them as the bean already held
     * them, 0 for a new bean.
     */
    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("uid", uid);
        json.put("name", name);
        json.put("address", address);
        json.put("city", city);
        json.put("adcode", adcode);
        json.put("latitude", latitude);
        json.put("longitude", longitude);
        json.put("typePoi", typePoi.name());
        return json;
    }

    public void fromJSON(JSONObject json) throws JSONException {
        uid = json.optString("uid");
        name = json.optString("name");
        address = json.optString("address");
        city = json.optString("city");
        adcode = json.optString("adcode");
        // Coordinates use getDouble, so an object without latitude or longitude throws
        // JSONException. Missing strings become empty through optString.
        latitude = json.getDouble("latitude");
        longitude = json.getDouble("longitude");
        // A missing typePoi falls back to POINT, and an unknown name makes valueOf throw
        // IllegalArgumentException.
        typePoi = TypePoi.valueOf(json.optString("typePoi", TypePoi.POINT.name()));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PoiBean)) return false;
        PoiBean other = (PoiBean) o;
        // Double.compare compares exact values, so 0.0 and -0.0 differ and NaN equals NaN. Uid,
        // address, altitude and accuracy play no part.
        return name.equals(other.name) && Double.compare(latitude, other.latitude) == 0
                && Double.compare(longitude, other.longitude) == 0;
    }

    @Override
    public int hashCode() {
        // Uses only the fields equals checks, and Double.hashCode agrees with Double.compare, so
        // equal beans always hash alike.
        return name.hashCode() * 31 + Double.hashCode(latitude) * 17 + Double.hashCode(longitude);
    }

    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid == null ? "" : uid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name == null ? "" : name; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address == null ? "" : address; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city == null ? "" : city; }
    public String getAdcode() { return adcode; }
    public void setAdcode(String adcode) { this.adcode = adcode == null ? "" : adcode; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public double getAltitude() { return altitude; }
    public void setAltitude(double altitude) { this.altitude = altitude; }
    public float getAccuracy() { return accuracy; }
    public void setAccuracy(float accuracy) { this.accuracy = accuracy; }
    public TypePoi getTypePoi() { return typePoi; }
}
