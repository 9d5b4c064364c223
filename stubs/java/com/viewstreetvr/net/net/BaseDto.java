// Stand-in for the maker's client: the request body every call carries (the calling application).
package com.viewstreetvr.net.net;

public class BaseDto {
    public String application = CacheUtils.getPackageName();
}
