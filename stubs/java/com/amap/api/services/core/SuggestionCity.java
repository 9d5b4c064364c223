// Stand-in for AMap's SuggestionCity: another city holding results for a keyword.
package com.amap.api.services.core;

public class SuggestionCity {
    private String cityName;

    public String getCityName() { return cityName; }
}
