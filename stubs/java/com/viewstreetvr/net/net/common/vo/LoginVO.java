// Stand-in for the maker's client library: the login data with the server config.
package com.viewstreetvr.net.net.common.vo;

import com.viewstreetvr.net.net.constants.SysConfigEnum;

import java.util.HashMap;
import java.util.Map;

public class LoginVO {
    private final Map<String, String> config = new HashMap<>();

    public String getConfig(SysConfigEnum key) {
        return config.get(key.getKeyName());
    }
}
