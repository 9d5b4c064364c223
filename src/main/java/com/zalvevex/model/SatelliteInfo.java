/*
 * Describes one satellite seen by the device's location hardware: its ids, constellation type,
 * position in the sky, signal level and status flags. It can be written to a Parcel and rebuilt
 * from it. There are three constructors: one takes only elevation and azimuth, one fills the svid,
 * type and cn0DbHz set, and one fills the prn and snr set. Fields that a constructor does not set
 * keep their defaults. writeToParcel and the Parcel constructor must list all thirteen fields in
 * the same order and types, or every field after the first mismatch is read from the wrong bytes.
 */
package com.zalvevex.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SatelliteInfo implements Parcelable {
    /**
     * 卫星ID号
     */
    int svid;

    /**
     * 卫星系统类型（卫星类型，全球导航卫星系统（GNSS）包括GPS、SBAS、GLONASS 、QZSS、北斗、Galileo 、IRNSS）
     */
    int type;

    /**
     * 仰角，单位为度
     */
    float elevationDegrees;

    /**
     * 方位角，单位为度
     */
    float azimuthDegrees;

    /**
     * 信号强度（以dB为单位)
     */
    float cn0DbHz;

    /**
     * 是否有年历数据
     */
    boolean hasAlmanacData;

    /**
     * 是否有星历数据
     */
    boolean hasEphemerisData;

    /**
     * 是否已用于修定位置
     */
    boolean usedInFix;


    /**
     * Sets only the sky position. svid, type and cn0DbHz stay 0, the flags stay false, and
     * sbasType stays the empty string.
     */
    public SatelliteInfo(float elevationDegrees, float azimuthDegrees) {
        this.elevationDegrees = elevationDegrees;
        this.azimuthDegrees = azimuthDegrees;
    }

    /**
     * This constructor leaves prn and snr at 0, so code that reads that pair sees zeros for
     * objects built here.
     */
    public SatelliteInfo(int svid, int type, float elevationDegrees, float azimuthDegrees, float cn0DbHz, boolean hasAlmanacData, boolean hasEphemerisData, boolean usedInFix) {
        this.svid = svid;
        this.type = type;
        this.elevationDegrees = elevationDegrees;
        this.azimuthDegrees = azimuthDegrees;
        this.cn0DbHz = cn0DbHz;
        this.hasAlmanacData = hasAlmanacData;
        this.hasEphemerisData = hasEphemerisData;
        this.usedInFix = usedInFix;
    }

    /**
     * Reads in the exact order that writeToParcel writes: ints svid and type, three floats, three
     * flag bytes, sbasType, the carrier flag and frequency, then prn and snr.
     */
    protected SatelliteInfo(Parcel in) {
        svid = in.readInt();
        type = in.readInt();
        elevationDegrees = in.readFloat();
        azimuthDegrees = in.readFloat();
        cn0DbHz = in.readFloat();
        hasAlmanacData = in.readByte() != 0;
        hasEphemerisData = in.readByte() != 0;
        usedInFix = in.readByte() != 0;
        // The "" initializer on sbasType runs before this constructor body, so the value read here
        // replaces it; a null that was written comes back as null.
        sbasType = in.readString();
        hasCarrierFrequencyHz = in.readByte() != 0;
        carrierFrequencyHz = in.readFloat();

        prn = in.readInt();
        snr = in.readFloat();
    }

    public static final Creator<SatelliteInfo> CREATOR = new Creator<SatelliteInfo>() {
        @Override
        public SatelliteInfo createFromParcel(Parcel in) {
            return new SatelliteInfo(in);
        }

        @Override
        public SatelliteInfo[] newArray(int size) {
            return new SatelliteInfo[size];
        }
    };

    /**
     * Starts as an empty string rather than null, so callers get "" when no SBAS type was set.
     */
    String sbasType = "";

    public String getSbasType() {
        return sbasType;
    }

    public SatelliteInfo setSbasType(String sbasType) {
        this.sbasType = sbasType;
        return this;
    }


    /**
     * This constructor leaves svid, type and cn0DbHz at 0. Its parameter order differs from the
     * svid constructor: prn and snr come first, then the sky position and flags.
     */
    public SatelliteInfo(int prn, float snr, float elevationDegrees, float azimuthDegrees, boolean hasAlmanacData, boolean hasEphemerisData, boolean usedInFix) {
        this.prn = prn;
        this.snr = snr;
        this.elevationDegrees = elevationDegrees;
        this.azimuthDegrees = azimuthDegrees;
        this.hasAlmanacData = hasAlmanacData;
        this.hasEphemerisData = hasEphemerisData;
        this.usedInFix = usedInFix;
    }

    /**
     * Unlike the other fields this one is public, so it can be set directly as well as through the
     * chained setter.
     */
    public boolean hasCarrierFrequencyHz;

    public boolean isHasCarrierFrequencyHz() {
        return hasCarrierFrequencyHz;
    }

    public SatelliteInfo setHasCarrierFrequencyHz(boolean hasCarrierFrequencyHz) {
        this.hasCarrierFrequencyHz = hasCarrierFrequencyHz;
        return this;
    }

    float carrierFrequencyHz = 0;

    public float getCarrierFrequencyHz() {
        return carrierFrequencyHz;
    }

    public SatelliteInfo setCarrierFrequencyHz(float carrierFrequencyHz) {
        this.carrierFrequencyHz = carrierFrequencyHz;
        return this;
    }

    /**
     * Gets the pseudo-random number for the satellite.
     */
    int prn = 0;

    public int getPrn() {
        return prn;
    }

    public SatelliteInfo setPrn(int prn) {
        this.prn = prn;
        return this;
    }

    /**
     * Like prn, snr starts at 0, so objects built with the svid or position-only constructors
     * report 0 here.
     */
    float snr = 0;

    public float getSnr() {
        return snr;
    }

    public SatelliteInfo setSnr(float snr) {
        this.snr = snr;
        return this;
    }

    public int getSvid() {
        return svid;
    }

    /**
     * The setters from here on return void while the earlier ones return this, so only the earlier
     * ones can be chained.
     */
    public void setSvid(int svid) {
        this.svid = svid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public float getElevationDegrees() {
        return elevationDegrees;
    }

    public void setElevationDegrees(float elevationDegrees) {
        this.elevationDegrees = elevationDegrees;
    }

    public float getAzimuthDegrees() {
        return azimuthDegrees;
    }

    public void setAzimuthDegrees(float azimuthDegrees) {
        this.azimuthDegrees = azimuthDegrees;
    }

    public float getCn0DbHz() {
        return cn0DbHz;
    }

    public void setCn0DbHz(float cn0DbHz) {
        this.cn0DbHz = cn0DbHz;
    }

    public boolean isHasAlmanacData() {
        return hasAlmanacData;
    }

    public void setHasAlmanacData(boolean hasAlmanacData) {
        this.hasAlmanacData = hasAlmanacData;
    }

    public boolean isHasEphemerisData() {
        return hasEphemerisData;
    }

    public void setHasEphemerisData(boolean hasEphemerisData) {
        this.hasEphemerisData = hasEphemerisData;
    }

    public boolean isUsedInFix() {
        return usedInFix;
    }

    public void setUsedInFix(boolean usedInFix) {
        this.usedInFix = usedInFix;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(svid);
        dest.writeInt(type);
        dest.writeFloat(elevationDegrees);
        dest.writeFloat(azimuthDegrees);
        dest.writeFloat(cn0DbHz);
        dest.writeByte((byte) (hasAlmanacData ? 1 : 0));
        dest.writeByte((byte) (hasEphemerisData ? 1 : 0));
        dest.writeByte((byte) (usedInFix ? 1 : 0));
        dest.writeString(sbasType);
        // The carrier flag and the frequency are both written every time, even when the flag is
        // false, so the reader never has to branch.
        dest.writeByte((byte) (hasCarrierFrequencyHz ? 1 : 0));
        dest.writeFloat(carrierFrequencyHz);
        dest.writeInt(prn);
        dest.writeFloat(snr);
    }
}
