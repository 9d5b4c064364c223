// Stand-in for the maker's client: server config keys the app reads.
package com.viewstreetvr.net.net.constants;

public enum SysConfigEnum {
    IS_NEED_PAY("isNeedPay"),
    FREE_TRIALS("FREE_TRIALS"),
    GEODE_KEY("GEODE_KEY"),
    MAPVR_STREETVIEW_SERVER("MAPVR_STREETVIEW_SERVER");

    private final String keyName;

    SysConfigEnum(String keyName) {
        this.keyName = keyName;
    }

    public String getKeyName() {
        return keyName;
    }
}
