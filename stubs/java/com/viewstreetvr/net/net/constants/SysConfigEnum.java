// Stand-in for the maker's client library: server config keys.
package com.viewstreetvr.net.net.constants;

public enum SysConfigEnum {
    GEODE_KEY;

    public String getKeyName() {
        return name();
    }
}
