// Stand-in for the maker's client library: local cache of the login data and config.
package com.viewstreetvr.net.net;

import android.content.Context;

import com.viewstreetvr.net.net.common.vo.LoginVO;

public class CacheUtils {
    private static LoginVO loginData = new LoginVO();

    public static void init(Context context) {
    }

    public static LoginVO getLoginData() {
        return loginData;
    }
}
