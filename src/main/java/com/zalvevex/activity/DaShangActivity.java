/*
 * Tipping screen. initView registers with EventBus and requests the tiers through PayHelper; the
 * tiers come back as a List on the main thread and fill a three-column grid. Paying sends either
 * the checked tier or a typed amount through PayHelper with the WXPAY_APP or ALIPAY_APP type,
 * using the WeChat API set up in initView. The result comes back as a PayEvent: success stores a
 * flag and shows a dialog that closes the screen. onDestroy unregisters and, if the screen was
 * started for navigation, posts a NavigationEvent.
 */
package com.zalvevex.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zalvevex.R;
import com.zalvevex.adapter.DashangAdapter2;
import com.zalvevex.base.BaseActivity;
import com.zalvevex.data.PayHelper;
import com.zalvevex.databinding.ActivityDashangBinding;
import com.zalvevex.event.NavigationEvent;
import com.zalvevex.search.MapUrlBuilder;
import com.zalvevex.utils.AppConfig;
import com.zalvevex.utils.AssetUtils;
import com.zalvevex.utils.DefaultAmountUtils;
import com.zalvevex.utils.JsonParser;
import com.zalvevex.utils.NetworkUtils;
import com.zalvevex.utils.PrefStore;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.viewstreetvr.net.net.CacheUtils;
import com.viewstreetvr.net.net.PayDao;
import com.viewstreetvr.net.net.common.dto.DashangDto;
import com.viewstreetvr.net.net.common.vo.ProductVO;
import com.viewstreetvr.net.net.constants.PayTypeEnum;
import com.viewstreetvr.net.net.event.PayEvent;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 打赏界面
 */

public class DaShangActivity extends BaseActivity<ActivityDashangBinding> implements View.OnClickListener, IWXAPIEventHandler {

    /**
     * Tiers from the last load that returned items; the adapter shows this same list.
     */
    private List<ProductVO> list;
    /**
     * The checked tier. It is set to the first item on load and to the tapped item on click, and
     * payVip does nothing while it is null.
     */
    private ProductVO currentBean;
    /**
     * Copied from the launch extra; when true, onDestroy posts a NavigationEvent.
     */
    private boolean isStartNavigation;
    /**
     * 是否是自己输入的金额来支付
     */
    private boolean isOtherPay = false;
    private DashangAdapter2 dashangAdapter;
    /**
     * Last amount parsed from etOtherMoney; text that fails to parse leaves the previous value in
     * place.
     */
    private BigDecimal otherPrice;

    public static void startIntent(Context ctx, boolean isStartNavigation) {
        Intent intent = new Intent(ctx, DaShangActivity.class);
        intent.putExtra("isStartNavigation", isStartNavigation);
        ctx.startActivity(intent);
    }

    @Override
    protected void initView() {
        setTitle("");
        setCenterTitle("打赏");

        viewBinding.etNickName.setHint("默认:" + DefaultAmountUtils.getDefaultAmount());


        viewBinding.btWechatPay.setOnClickListener(this);
        viewBinding.btAliyPay.setOnClickListener(this);

        String defText = "也许您平时愿意花几百元吃顿饭，但是如此优秀的软件，您就不能打赏几十块吗？\n客服QQ：" + AppConfig.getConfig("KEFU_QQ");
        // Uses the configured message, with defText as the fallback.
        String jiyu = CacheUtils.getLoginData().getConfig("dashang_jiyu", defText);
        viewBinding.tvMessage.setText(jiyu);
        // 微信支付
        api = WXAPIFactory.createWXAPI(this, CacheUtils.getLoginData().getConfig("wxappId", ""), true);
        api.handleIntent(getIntent(), this);
        api.registerApp(CacheUtils.getLoginData().getConfig("wxappId", ""));
        // Registration happens before getVipList is called at the end, so the tier list event can
        // reach VipBus.
        EventBus.getDefault().register(this);


        Intent intent = getIntent();
        if (intent != null) {
            isStartNavigation = this.getIntent().getBooleanExtra("isStartNavigation", false);
        }

        boolean isWxPayHiden = TextUtils.isEmpty(CacheUtils.getLoginData().getConfig("wxappId", ""));
        // The WeChat button is hidden when no app id is configured or WeChat is not installed.
        viewBinding.btWechatPay.setVisibility(isWxPayHiden || !isWxInstall() ? View.GONE : View.VISIBLE);
        boolean isAliPayHiden = CacheUtils.getLoginData().getConfigBoolean("disableAlipay", false);
        viewBinding.btAliyPay.setVisibility(isAliPayHiden ? View.GONE : View.VISIBLE);

        // Focusing the custom field switches to custom-amount mode and parses its text, with empty
        // read as 0.
        viewBinding.etOtherMoney.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                isOtherPay = true;
                String price = viewBinding.etOtherMoney.getText().toString().trim();
                if (TextUtils.isEmpty(price)) {
                    price = "0";
                }
                try {
                    otherPrice = new BigDecimal(price);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        viewBinding.etOtherMoney.setOnClickListener(v -> isOtherPay = true);

        viewBinding.etOtherMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field makes otherPrice zero, so payVip then refuses to pay.
                String content = s.toString().trim();
                if (TextUtils.isEmpty(content)) {
                    content = "0";
                }
                try {
                    otherPrice = new BigDecimal(content);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                int index = content.indexOf(".");
                if (index < 0) {
                    return;
                }
                //如果有小数点，小数点后面只能保留2位
                if (content.length() - 1 - index > 2) {
                    int start = index + 3;
                    int end = index + 4;
                    s.delete(start, end);
                }

            }
        });

        getVipList();
    }

    /**
     * A separate, unregistered API instance is used here only to check whether the app is
     * installed.
     */
    public boolean isWxInstall() {
        IWXAPI mIWXAPI = WXAPIFactory.createWXAPI(this, CacheUtils.getLoginData().getConfig("wxappId", ""));
        return mIWXAPI.isWXAppInstalled();

    }


    /**
     * 微信支付初始化吊起支付接口
     */
    private IWXAPI api;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btAliyPay) {
            payVip(PayTypeEnum.ALIPAY_APP);
        } else if (id == R.id.btWechatPay) {
            payVip(PayTypeEnum.WXPAY_APP);
        }
    }


    /**
     * The progress shown here is hidden in VipBus, whatever the result.
     */
    private void getVipList() {
        //加载网络去服务器拿商品列表信息
        showProgress();
        PayHelper.loadVipList();
    }

    /**
     * A null or empty list makes both pay buttons unclickable and opens a retry dialog; a list
     * with items makes them clickable again and rebuilds the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void VipBus(List<ProductVO> list) {

        if (list != null && list.size() > 0) {
            viewBinding.btAliyPay.setClickable(true);
            viewBinding.btWechatPay.setClickable(true);
            this.list = list;
            initAdapter();
        } else {
            showGetDataFail();
        }
        hideProgress();
    }

    private void showGetDataFail() {
        viewBinding.btWechatPay.setClickable(false);
        viewBinding.btAliyPay.setClickable(false);
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("初始化数据失败，请重试！")
                .setCancelable(true)
                .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getVipList();
                    }
                })
                .show();

    }

    private void initAdapter() {
        dashangAdapter = new DashangAdapter2(this, list);
        viewBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        viewBinding.recyclerView.setAdapter(dashangAdapter);
        if (list != null && list.size() > 0) {
            // setChecked returns a ProductVO, which becomes currentBean, so the first tier starts
            // out both checked and current.
            currentBean = list.get(0).setChecked(true);
        }
        dashangAdapter.setProductClickListener((product) -> {
            // Items are compared by reference, so exactly the tapped tier stays checked; choosing
            // a tier leaves custom-amount mode.
            for (ProductVO vo : list) {
                vo.setChecked(vo == product);
            }
            currentBean = product;
            isOtherPay = false;
            dashangAdapter.notifyDataSetChanged();
        });

        dashangAdapter.setMoneyChangeListener(money -> {

        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (android.R.id.home == item.getItemId()) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_dashang;
    }

    private void payVip(PayTypeEnum payType) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, "请连接网络", Toast.LENGTH_SHORT).show();
            return;
        }
        // A loaded adapter and a current tier are needed even in custom mode.
        if (dashangAdapter == null || this.currentBean == null) {
            return;
        }
        BigDecimal money;
        ProductVO vo;
        if (isOtherPay) {
            money = otherPrice;
            // A custom amount reuses the sku of the last product in the adapter with the typed
            // price.
            vo = (ProductVO) dashangAdapter.getProducts().get(dashangAdapter.getProducts().size() - 1);
        } else {
            money = this.currentBean.getPrice();
            vo = this.currentBean;
        }

        if (money == null) {
            money = new BigDecimal(0);
        }
        // Example: "0.00" parses to zero and compareTo returns 0, so the toast is shown and no
        // order is made.
        if (money.compareTo(BigDecimal.ZERO) <= 0) {
            Toast.makeText(this, "亲，您还没输入赏钱呢！", Toast.LENGTH_SHORT).show();
            return;
        }

        // A typed nickname is saved to the file at MapUrlBuilder.nickFilePath. An empty field
        // reuses the saved one, and if that is empty too, a 14-digit yyyyMMddHHmmss timestamp is
        // used.
        String nickName = viewBinding.etNickName.getText().toString().trim();
        if (!TextUtils.isEmpty(nickName)) {
            AssetUtils.ensureFileExists(MapUrlBuilder.nickFilePath);
            AssetUtils.writeText(new File(MapUrlBuilder.nickFilePath), nickName);
        } else {
            nickName = AssetUtils.readText(new File(MapUrlBuilder.nickFilePath));
        }
        if (TextUtils.isEmpty(nickName)) {
            nickName = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
        }
        String remark = viewBinding.etRemark.getText().toString().trim();

        // PayDao gets this activity and the registered api before paying; onDestroy clears the
        // activity again.
        PayDao.getInstance().setActivity(this).setApi(api);

        // A new ProductVO carries only the sku and price, so the chosen tier itself is not
        // changed.
        ProductVO makeVo = new ProductVO();
        makeVo.setSku(vo.getSku());
        makeVo.setPrice(money);
        PayHelper.pay(this, makeVo, payType, "", JsonParser.toJson(new DashangDto().setNickName(nickName).setRemark(remark)));
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }


    @Override
    public void onResp(BaseResp baseResp) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent, and handleIntent passes it on to the
        // WeChat API.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    protected void onDestroy() {
        // The NavigationEvent is posted before super.onDestroy and before unregistering.
        if (isStartNavigation) {
            EventBus.getDefault().post(new NavigationEvent());
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        PayDao.getInstance().setActivity(null);
        if (api != null) {
            api.unregisterApp();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payEvent(PayEvent event) {
        if (event.isSucceed()) {
            showPaySuccessDialog();
        } else {
            Toast.makeText(this, "请重试", Toast.LENGTH_SHORT).show();
        }
    }

    private void showPaySuccessDialog() {
        PrefStore store = new PrefStore(this);
        // Stores a flag in PrefStore that a tip has been paid.
        store.putBoolean("dashang", true);// 是否打过赏
        new AlertDialog.Builder(this)
                .setTitle("感谢")
                .setMessage("打赏成功，谢谢您！")
                .setCancelable(false)
                .setPositiveButton("确定", null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finish();
                    }
                })
                .show();
    }

}
