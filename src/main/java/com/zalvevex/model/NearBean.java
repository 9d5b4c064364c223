/*
 * Groups a list of nearby names under one title. Both the group and each NearName entry are
 * Parcelable, so they can be written to a Parcel and rebuilt from it. Each Parcel constructor
 * reads its fields in exactly the order its writeToParcel writes them. NearBean sends its list
 * through writeTypedList and rebuilds it with createTypedArrayList using NearName.CREATOR, so each
 * entry is written and read by NearName's own methods.
 */
package com.zalvevex.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NearBean implements Parcelable {
    private String title;
    private List<NearName> nearNameList;

    public NearBean() {
    }

    protected NearBean(Parcel in) {
        title = in.readString();
        // This pairs with writeTypedList below. If the list was null when written, it comes back
        // as null, not as an empty list.
        nearNameList = in.createTypedArrayList(NearName.CREATOR);
    }

    public String getTitle() {
        return title;
    }

    public NearBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public List<NearName> getNearNameList() {
        return nearNameList;
    }

    public NearBean setNearNameList(List<NearName> nearNameList) {
        this.nearNameList = nearNameList;
        return this;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        // The title must stay ahead of the list here, matching the read order in the Parcel
        // constructor.
        dest.writeTypedList(nearNameList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NearBean> CREATOR = new Creator<NearBean>() {
        @Override
        public NearBean createFromParcel(Parcel in) {
            return new NearBean(in);
        }

        @Override
        public NearBean[] newArray(int size) {
            return new NearBean[size];
        }
    };

    public static class NearName implements Parcelable {
        private String name;
        /**
         * code starts as "-1" when no code is set. Because the value is written and read back, the
         * "-1" also survives a trip through a Parcel.
         */
        private String code = "-1";

        public NearName() {
        }

        protected NearName(Parcel in) {
            name = in.readString();
            // This must match writeToParcel's order: name first, then code. Swapping either side
            // would put each value into the other field.
            code = in.readString();
        }

        public static final Creator<NearName> CREATOR = new Creator<NearName>() {
            @Override
            public NearName createFromParcel(Parcel in) {
                return new NearName(in);
            }

            @Override
            public NearName[] newArray(int size) {
                return new NearName[size];
            }
        };

        public String getName() {
            return name;
        }

        public NearName setName(String name) {
            this.name = name;
            return this;
        }

        public String getCode() {
            return code;
        }

        public NearName setCode(String code) {
            this.code = code;
            return this;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(code);
        }

        @Override
        public int describeContents() {
            return 0;
        }

    }

}
