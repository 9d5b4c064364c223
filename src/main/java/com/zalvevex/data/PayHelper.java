package com.zalvevex.data;

import android.app.Activity;

import com.viewstreetvr.net.net.AppExecutors;
import com.viewstreetvr.net.net.DataResponse;
import com.viewstreetvr.net.net.HttpUtils;
import com.viewstreetvr.net.net.PayDao;
import com.viewstreetvr.net.net.common.CommonApiService;
import com.viewstreetvr.net.net.common.vo.ProductVO;
import com.viewstreetvr.net.net.constants.PayTypeEnum;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads the products from the server and starts payments. Lists arrive on EventBus: VIP products
 * as an ArrayList (PayActivity), tip amounts as a read-only List (DaShangActivity), so that
 * PayActivity's ArrayList subscriber never takes the tip amounts.
 */
public class PayHelper {

    private static List<ProductVO> products(String category) {
        DataResponse<List<ProductVO>> res = HttpUtils.getInstance().getService(CommonApiService.class).products(category);
        return res.success() && res.getData() != null ? res.getData() : new ArrayList<>();
    }

    public static void loadProducts() {
        AppExecutors.runNetworkIO(() -> EventBus.getDefault().post(new ArrayList<>(products("vip"))));
    }

    /** The last amount is the SKU a custom amount is paid under. */
    public static void loadVipList() {
        AppExecutors.runNetworkIO(() -> EventBus.getDefault().post(Collections.unmodifiableList(products("dashang"))));
    }

    /** The result comes back as a PayEvent. */
    public static void pay(Activity activity, ProductVO product, PayTypeEnum payType, String desc, String attach) {
        PayDao.getInstance().setActivity(activity).pay(product, payType, desc, attach);
    }
}
