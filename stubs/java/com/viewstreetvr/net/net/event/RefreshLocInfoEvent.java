// Stand-in for the maker's client: the current address changed.
package com.viewstreetvr.net.net.event;

public class RefreshLocInfoEvent {
    private String address;

    public RefreshLocInfoEvent setAddress(String address) {
        this.address = address;
        return this;
    }

    public String getAddress() {
        return address;
    }
}
