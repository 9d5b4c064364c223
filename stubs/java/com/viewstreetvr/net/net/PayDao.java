// Stand-in for the maker's client: starts payments. No payment channel exists here, so every
// payment ends unpaid with a PayEvent that says so.
package com.viewstreetvr.net.net;

import android.app.Activity;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.viewstreetvr.net.net.common.vo.ProductVO;
import com.viewstreetvr.net.net.constants.PayTypeEnum;
import com.viewstreetvr.net.net.event.PayEvent;

import org.greenrobot.eventbus.EventBus;

public class PayDao {
    private static final PayDao INSTANCE = new PayDao();
    private IWXAPI api;

    public static PayDao getInstance() {
        return INSTANCE;
    }

    public PayDao setActivity(Activity activity) {
        return this;
    }

    public PayDao setApi(IWXAPI api) {
        this.api = api;
        return this;
    }

    public void pay(ProductVO product, PayTypeEnum payType, String desc, String attach) {
        String orderNo = "L" + System.currentTimeMillis();
        String msg = payType == PayTypeEnum.WXPAY_APP && (api == null || !api.isWXAppInstalled())
                ? "未安装微信" : "支付未完成";
        EventBus.getDefault().post(new PayEvent(false, orderNo, msg));
    }
}
