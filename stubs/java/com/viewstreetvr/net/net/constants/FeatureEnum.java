// Stand-in for the maker's client: paid features (BEIDOU is the app's VIP).
package com.viewstreetvr.net.net.constants;

public enum FeatureEnum {
    BEIDOU
}
