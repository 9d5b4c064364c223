// Stand-in for the maker's client: a scenic spot with its panorama page.
package com.viewstreetvr.net.net.common.vo;

public class ScenicSpotVO implements java.io.Serializable {
    private String title;
    private String address;
    private String url;
    private String tag;
    private boolean vip;
    private boolean international;
    private boolean userUpload;

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public String getUrl() {
        return url;
    }

    public String getTag() {
        return tag;
    }

    public boolean isVip() {
        return vip;
    }

    public boolean isInternational() {
        return international;
    }

    public boolean isUserUpload() {
        return userUpload;
    }
}
