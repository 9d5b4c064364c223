// Stand-in for the maker's client: a paid feature held by the user.
package com.viewstreetvr.net.net.common.vo;

import com.viewstreetvr.net.net.constants.FeatureEnum;

public class UserFeatureVO {
    private FeatureEnum feature;

    public UserFeatureVO(FeatureEnum feature) {
        this.feature = feature;
    }

    public FeatureEnum getFeature() {
        return feature;
    }
}
