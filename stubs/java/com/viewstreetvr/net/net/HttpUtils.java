// Stand-in for the maker's client: hands out the API service, here the local stand-in server.
package com.viewstreetvr.net.net;

import com.viewstreetvr.net.net.common.CommonApiService;
import com.viewstreetvr.net.net.common.LocalApiService;

public class HttpUtils {
    private static final HttpUtils INSTANCE = new HttpUtils();
    private final CommonApiService service = new LocalApiService();

    public static HttpUtils getInstance() {
        return INSTANCE;
    }

    public <T> T getService(Class<T> cls) {
        if (cls != CommonApiService.class) throw new IllegalArgumentException("no service " + cls);
        return cls.cast(service);
    }
}
