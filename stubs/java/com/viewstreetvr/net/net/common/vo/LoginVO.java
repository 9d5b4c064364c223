// Stand-in for the maker's client: the saved login (user, server config, paid features).
package com.viewstreetvr.net.net.common.vo;

import android.text.TextUtils;

import com.viewstreetvr.net.net.constants.SysConfigEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginVO {
    private String userId = "";
    private Map<String, String> config = new HashMap<>();
    private List<UserFeatureVO> userFeatures = new ArrayList<>();

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Map<String, String> getConfigs() {
        return config == null ? new HashMap<>() : config;
    }

    public void setConfigs(Map<String, String> config) {
        this.config = config;
    }

    public String getConfig(SysConfigEnum key) {
        return getConfig(key.getKeyName(), "");
    }

    public String getConfig(String key, String def) {
        String value = getConfigs().get(key);
        return TextUtils.isEmpty(value) ? def : value;
    }

    public boolean getConfigBoolean(String key, boolean def) {
        String value = getConfigs().get(key);
        return TextUtils.isEmpty(value) ? def : Boolean.parseBoolean(value);
    }

    public int getConfigInt(String key, int def) {
        try {
            return Integer.parseInt(getConfigs().get(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public List<UserFeatureVO> getUserFeatures() {
        return userFeatures == null ? new ArrayList<>() : userFeatures;
    }

    public void setUserFeatures(List<UserFeatureVO> userFeatures) {
        this.userFeatures = userFeatures;
    }
}
