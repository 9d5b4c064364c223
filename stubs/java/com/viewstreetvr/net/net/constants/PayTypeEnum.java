// Stand-in for the maker's client: payment channels.
package com.viewstreetvr.net.net.constants;

public enum PayTypeEnum {
    ALIPAY_APP, WXPAY_APP
}
