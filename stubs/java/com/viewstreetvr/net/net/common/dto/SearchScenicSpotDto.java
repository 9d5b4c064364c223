// Stand-in for the maker's client: a scenic-spot search (page index from 0).
package com.viewstreetvr.net.net.common.dto;

import com.viewstreetvr.net.net.BaseDto;

public class SearchScenicSpotDto extends BaseDto {
    public boolean international;
    public boolean userUpload;
    public String keyword;
    public String tag;
    public int pageIndex;

    public void setInternational(boolean international) {
        this.international = international;
    }

    public void setUserUpload(boolean userUpload) {
        this.userUpload = userUpload;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setCountryId(long countryId) {
    }
}
