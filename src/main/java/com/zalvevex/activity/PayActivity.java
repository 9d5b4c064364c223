/*
 * Lets the user pick a VIP product, pay for it with Alipay or WeChat, and then polls the server
 * until the order settles. initView registers with EventBus first, because results come back as
 * events handled on the main thread. PayHelper.loadProducts answers with an ArrayList of ProductVO
 * for VipBus, PayHelper.pay answers with a PayEvent, and the background poll in getOrderStatus
 * answers with a PayResultEvent. PayDao holds this activity and the WeChat API object from payVip
 * until onDestroy clears it. showProgress is paired with hideProgress calls in the event handlers.
 */
package com.zalvevex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvevex.R;
import com.zalvevex.adapter.ProductAdapter;
import com.zalvevex.base.BaseActivity;
import com.zalvevex.data.PayHelper;
import com.zalvevex.databinding.ActivityPayBinding;
import com.zalvevex.dialog.MessageDialog;
import com.zalvevex.dialog.VipAgreementDialog;
import com.zalvevex.utils.NetworkUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.viewstreetvr.net.net.BaseDto;
import com.viewstreetvr.net.net.CacheUtils;
import com.viewstreetvr.net.net.DataResponse;
import com.viewstreetvr.net.net.HttpUtils;
import com.viewstreetvr.net.net.PayDao;
import com.viewstreetvr.net.net.common.CommonApiService;
import com.viewstreetvr.net.net.common.dto.OrderStatusDto;
import com.viewstreetvr.net.net.common.vo.LoginVO;
import com.viewstreetvr.net.net.common.vo.OrderVO;
import com.viewstreetvr.net.net.common.vo.ProductVO;
import com.viewstreetvr.net.net.common.vo.UserFeatureVO;
import com.viewstreetvr.net.net.constants.FeatureEnum;
import com.viewstreetvr.net.net.constants.PayTypeEnum;
import com.viewstreetvr.net.net.event.AutoLoginEvent;
import com.viewstreetvr.net.net.event.PayEvent;
import com.viewstreetvr.net.net.event.PayResultEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayActivity extends BaseActivity<ActivityPayBinding> implements View.OnClickListener, IWXAPIEventHandler {
    /**
     * WeChat API object built from the cached wxappId config; it is handed to PayDao on every
     * payment.
     */
    private IWXAPI api;
    private ProductAdapter productAdapter;
    /**
     * Loop flag read by the polling thread on each pass. getOrderStatus sets it true before the
     * thread starts, and the thread sets it false on PAID, REFUNDED or CLOSED.
     */
    private AtomicBoolean shouldLoading = new AtomicBoolean();

    @Override
    protected void initView() {
        // Registered before getRootVipList so that the product list and login events triggered by
        // PayHelper.loadProducts reach this activity.
        EventBus.getDefault().register(this);
        setTitle("支付");
        viewBinding.btAliyPay.setOnClickListener(this);
        viewBinding.btWechatPay.setOnClickListener(this);
        viewBinding.ivBack.setOnClickListener(this);
        viewBinding.tvVipAgreement.setOnClickListener(v -> {
            PrivacyActivity.startIntent(PayActivity.this, PrivacyActivity.VIP_PROTOCOL);
        });
        initWechatPay();
        initCheckState();
        // The adapter must exist before the product request, because VipBus writes the selection
        // into productAdapter.
        initRecyclerView();
        getRootVipList();
        // Only a warning: buying is still allowed when the cached login already grants the BEIDOU
        // feature.
        if (CacheUtils.canUse(FeatureEnum.BEIDOU)) {
            new MessageDialog(this).setMessage("当前已是VIP，请谨慎购买。").setPositiveText("知道了").setNegativeText("").show();
        }
    }

    private void initWechatPay() {
        // Creation and registration use the same wxappId config value. handleIntent routes the
        // launch intent to onReq and onResp, which do nothing here.
        api = WXAPIFactory.createWXAPI(this, CacheUtils.getLoginData().getConfig("wxappId", ""));
        api.handleIntent(getIntent(), this);
        api.registerApp(CacheUtils.getLoginData().getConfig("wxappId", ""));
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_pay;
    }

    private void initCheckState() {
        // The WeChat button is shown only when wxappId is non-empty. The Alipay button is hidden
        // only when the disableAlipay config is true, which defaults to false.
        boolean suportPayWx = !TextUtils.isEmpty(CacheUtils.getLoginData().getConfig("wxappId", ""));
        boolean suportPayAli = !CacheUtils.getLoginData().getConfigBoolean("disableAlipay", false);
        viewBinding.btWechatPay.setVisibility(suportPayWx ? View.VISIBLE : View.GONE);
        viewBinding.btAliyPay.setVisibility(suportPayAli ? View.VISIBLE : View.GONE);
    }

    private void initRecyclerView() {
        productAdapter = new ProductAdapter(this);
        viewBinding.rvProduct.setAdapter(productAdapter);
        viewBinding.rvProduct.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Builds a separate API object on every call just to ask whether WeChat is installed.
     */
    public boolean isWxInstall() {
        return WXAPIFactory.createWXAPI(this, CacheUtils.getLoginData().getConfig("wxappId", "")).isWXAppInstalled();
    }

    /**
     * True when some installed activity can open the Alipay app scheme.
     */
    public boolean isAlipayInstall() {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        return new Intent(Intent.ACTION_VIEW, uri).resolveActivity(getPackageManager()) != null;
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
    }

    /**
     * 获取VIP信息
     */
    private void getRootVipList() {
        // Hidden again by VipBus or loginEvent, depending on which event answers.
        showProgress();
        PayHelper.loadProducts();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(AutoLoginEvent event) {
        hideProgress();
        // After a successful auto-login the products are requested again; otherwise nothing can be
        // bought, so the screen closes.
        if (event != null && event.isSuccess()) {
            PayHelper.loadProducts();
        } else {
            Toast.makeText(this, "登录失败，请退出重新进入！", Toast.LENGTH_SHORT).show();
            finish();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void VipBus(ArrayList<ProductVO> productDtoList) {
        // The first product is preselected and marked checked before the list reaches the adapter,
        // so it renders as checked. A null or empty list opens the retry dialog, unless the
        // activity is already finishing.
        if (productDtoList != null && productDtoList.size() > 0) {
            productAdapter.setSelectedProduct(productDtoList.get(0));
            productAdapter.getSelectedProduct().setChecked(true);
            setData(productDtoList);
        } else {
            if (!isFinishing()) {
                showGetDataFail();
            }
        }
        hideProgress();
    }


    private void setData(List<ProductVO> productDtoList) {
        if (productAdapter != null) {
            productAdapter.setProducts(productDtoList);
        }
    }


    /**
     * Both pay buttons stop taking clicks while the data is missing. The dialog ignores outside
     * touches, but it is still cancelable, and its retry button reruns getRootVipList.
     */
    private void showGetDataFail() {
        viewBinding.btWechatPay.setClickable(false);
        viewBinding.btAliyPay.setClickable(false);
        AlertDialog dlg = new AlertDialog.Builder(PayActivity.this).setTitle("提示").setMessage("初始化数据失败，请重试！").setCancelable(true).setPositiveButton("重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PayActivity.this.getRootVipList();
                    }
                })
                .create();
        dlg.setCanceledOnTouchOutside(false);
        dlg.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int ItemId = item.getItemId();
        // The toolbar home button closes the screen; all other menu items go to the superclass.
        if (android.R.id.home == ItemId) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btAliyPay:
                payVip(PayTypeEnum.ALIPAY_APP);
                break;
            case R.id.btWechatPay:
                payVip(PayTypeEnum.WXPAY_APP);
                break;
            case R.id.ivBack:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The checks run in order: network, then the agreement checkbox, then a selected product.
     * Confirming the agreement dialog ticks the box and calls payVip again with the same pay type,
     * so every check runs again.
     */
    private void payVip(PayTypeEnum payTypeEnum) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, "请连接网络", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!viewBinding.cbAgree.isChecked()) {
            new VipAgreementDialog(this)
                    .setListener(new VipAgreementDialog.VipAgreementListener() {
                        @Override
                        public void onConfirm() {
                            viewBinding.cbAgree.setChecked(true);
                            payVip(payTypeEnum);
                        }
                    }).show();
            return;
        }
        // PayDao receives this activity and the WeChat API before PayHelper.pay runs.
        PayDao.getInstance().setActivity(this).setApi(api);
        ProductVO adapter_Product = productAdapter.getSelectedProduct();
        if (productAdapter != null && adapter_Product != null) {
            // Passes the trimmed etInput text and an empty last argument. The outcome comes back
            // as a PayEvent.
            PayHelper.pay(this, adapter_Product, payTypeEnum, viewBinding.etInput.getText().toString().trim(), "");
        } else {
            Toast.makeText(this, "请选择商品", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        // Cleared before the superclass teardown, so PayDao no longer holds this activity once it
        // is destroyed.
        PayDao.getInstance().setActivity(null);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void showPaySuccessDialog() {
        // Not cancelable. OK sets RESULT_OK so the caller can tell that the purchase completed.
        new AlertDialog.Builder(this).setTitle("提示").setMessage("开通成功").setCancelable(false).setPositiveButton("确定", (dialog, which) -> {
            setResult(Activity.RESULT_OK);
            finish();
        }).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payEvent(PayEvent payEvent) {
        // A successful client-side payment only starts server confirmation. On failure, appending
        // "" shows a null message as the text "null".
        if (payEvent.isSucceed()) {
            getOrderStatus(payEvent.getOrderNo());
        } else {
            Toast.makeText(this, payEvent.getMsg() + "", Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payResultEvent(PayResultEvent payResultEvent) {
        hideProgress();
        // A null event gets its own generic sync-failure message.
        if (payResultEvent != null) {
            if (payResultEvent.isSuccess()) {
                showPaySuccessDialog();
            } else {
                Toast.makeText(this, payResultEvent.getResult() + "", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "数据同步失败，请重新登录或联系客服", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Polls orderStatus synchronously on a new thread until a terminal status clears
     * shouldLoading. PENDING sleeps 3000 ms between polls. For example, an order still pending on
     * the first two polls and paid on the third reports after about 6 s plus request time. Events
     * are posted from this thread, and ThreadMode.MAIN delivers them on the UI thread.
     */
    private void getOrderStatus(String orderNo) {
        showProgress();
        shouldLoading.set(true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                CommonApiService commonApiService = HttpUtils.getInstance().getService(CommonApiService.class);
                while (shouldLoading.get()) {
                    DataResponse<OrderVO> response = commonApiService.orderStatus(new OrderStatusDto(orderNo));
                    OrderVO order = response.getData();
                    if (response.success()) {
                        switch (order.getPayStatus()) {
                            case PENDING: {
                                try {
                                    Thread.sleep(3000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                            case PAID: {
                                // Re-reads the user's features so that the cached login data, and
                                // therefore CacheUtils.canUse, reflect the new purchase.
                                DataResponse<List<UserFeatureVO>> res = commonApiService.userFeatures(new BaseDto());
                                // Cleared whether or not the feature request succeeds. A success
                                // event is posted only when it does.
                                shouldLoading.set(false);
                                if (res.success()) {
                                    LoginVO loginVO = CacheUtils.getLoginData();
                                    loginVO.setUserFeatures(res.getData());
                                    CacheUtils.setLoginData(loginVO);
                                    EventBus.getDefault().post(new PayResultEvent().setSuccess(true));
                                }
                            }
                            break;
                            case REFUNDED: {
                                shouldLoading.set(false);
                                // REFUNDED and CLOSED end the poll with a failure event that
                                // carries the text shown in the toast.
                                EventBus.getDefault().post(new PayResultEvent().setSuccess(false).setResult("已退款"));
                            }
                            break;
                            case CLOSED: {
                                shouldLoading.set(false);
                                EventBus.getDefault().post(new PayResultEvent().setSuccess(false).setResult("交易已关闭"));
                            }
                            break;
                            default:
                                break;
                        }
                    }
                }
            }
        }).start();
    }
}
