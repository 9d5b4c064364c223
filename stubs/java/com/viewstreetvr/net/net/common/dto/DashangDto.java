// Stand-in for the maker's client: the note sent with a tip.
package com.viewstreetvr.net.net.common.dto;

public class DashangDto {
    private String nickName;
    private String remark;

    public DashangDto setNickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

    public DashangDto setRemark(String remark) {
        this.remark = remark;
        return this;
    }
}
