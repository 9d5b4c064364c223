/*
 * Holds a region name and whether it is selected, and can be written to a Parcel and rebuilt from
 * it. The selected flag travels as one byte, 1 for true and 0 for false, and the reader treats any
 * nonzero byte as true. Setters return this, so a child can be built in one chain.
 */
package com.zalvevex.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RegionChildBean implements Parcelable {
    private String name;
    private boolean isSel;

    protected RegionChildBean(Parcel in) {
        name = in.readString();
        // Read after the name, matching the order in writeToParcel below.
        isSel = in.readByte() != 0;
    }

    public boolean isSel() {
        return isSel;
    }

    public RegionChildBean setSel(boolean sel) {
        isSel = sel;
        return this;
    }

    public String getName() {
        return name;
    }

    public RegionChildBean setName(String name) {
        this.name = name;
        return this;
    }

    public RegionChildBean() {
    }

    public static final Creator<RegionChildBean> CREATOR = new Creator<RegionChildBean>() {
        @Override
        public RegionChildBean createFromParcel(Parcel in) {
            return new RegionChildBean(in);
        }

        @Override
        public RegionChildBean[] newArray(int size) {
            return new RegionChildBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeByte((byte) (isSel ? 1 : 0));
    }
}
