// Stand-in for the maker's client: the local login/config cache over SharedPreferences.
package com.viewstreetvr.net.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.viewstreetvr.net.net.common.vo.LoginVO;
import com.viewstreetvr.net.net.common.vo.UserFeatureVO;
import com.viewstreetvr.net.net.constants.FeatureEnum;
import com.viewstreetvr.net.net.constants.SysConfigEnum;

import java.util.ArrayList;

public class CacheUtils {
    private static final Gson GSON = new Gson();
    private static Context context;

    public static class UserPassword {
        private final String userName;
        private final String password;

        UserPassword(String userName, String password) {
            this.userName = userName;
            this.password = password;
        }

        public String getUserName() {
            return userName;
        }

        public String getPassword() {
            return password;
        }
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static SharedPreferences prefs(String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs() {
        return prefs("net_cache");
    }

    static String getPackageName() {
        return context == null ? "" : context.getPackageName();
    }

    public static LoginVO getLoginData() {
        LoginVO vo = GSON.fromJson(prefs().getString("login", null), LoginVO.class);
        return vo == null ? new LoginVO() : vo;
    }

    public static void setLoginData(LoginVO vo) {
        prefs().edit().putString("login", GSON.toJson(vo)).apply();
    }

    public static boolean isLogin() {
        return !TextUtils.isEmpty(getLoginData().getUserId());
    }

    static void setUserPassword(String userName, String password) {
        prefs().edit().putString("user_name", userName).putString("password", password).apply();
    }

    public static UserPassword getUserPassword() {
        return new UserPassword(prefs().getString("user_name", ""), prefs().getString("password", ""));
    }

    public static boolean canUse(FeatureEnum feature) {
        for (UserFeatureVO vo : getLoginData().getUserFeatures()) {
            if (vo != null && vo.getFeature() == feature) return true;
        }
        return false;
    }

    public static boolean isNeedPay() {
        return getLoginData().getConfigBoolean(SysConfigEnum.IS_NEED_PAY.getKeyName(), true);
    }

    public static String getConfig(SysConfigEnum key) {
        return getLoginData().getConfig(key);
    }

    public static int getConfigInt(SysConfigEnum key) {
        return getLoginData().getConfigInt(key.getKeyName(), 0);
    }

    /** Logs out locally: user and features go, the server config stays. */
    public static void exitLogin() {
        LoginVO vo = getLoginData();
        vo.setUserId("");
        vo.setUserFeatures(new ArrayList<>());
        setLoginData(vo);
        prefs().edit().remove("user_name").remove("password").apply();
    }

    public static int getFreeCount(String key, int def) {
        return prefs().getInt("free_" + key, def);
    }

    public static void setFreeCount(String key, int count) {
        prefs().edit().putInt("free_" + key, count).apply();
    }
}
