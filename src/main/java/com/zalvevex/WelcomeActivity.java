/*
 * Splash screen that gates startup behind the privacy dialog, then triggers login or config
 * loading. The AutoLoginEvent it receives through EventBus starts initAll. initAll arms an
 * 8-second fallback jump (message 2), then initAds initialises Umeng and the ad config on a worker
 * thread. Back on the UI thread, initAds initialises the map SDK and either shows a splash ad or
 * schedules the jump. WelcomeHandler turns both message 1 (posted by jumpDelay after 500 ms) and
 * message 2 into jumpToMain. jumpToMain is deferred while the activity is paused or stopped, and
 * onResume retries it.
 */
package com.zalvevex;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.amap.api.location.AMapLocationClient;
import com.google.android.material.snackbar.Snackbar;
import com.zalvevex.activity.MainActivity;
import com.zalvevex.base.BaseActivity;
import com.zalvevex.databinding.ActivityWelcomeBinding;
import com.zalvevex.dialog.PrivacyDialog;
import com.zalvevex.utils.AppConfig;
import com.zalvevex.utils.PreferenceUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.viewstreetvr.net.net.BaseDto;
import com.viewstreetvr.net.net.CacheUtils;
import com.viewstreetvr.net.net.InterfaceManager.LoginInterface;
import com.viewstreetvr.net.net.constants.FeatureEnum;
import com.viewstreetvr.net.net.event.AutoLoginEvent;
import com.yingyongduoduo.ad.AdControl;
import com.yingyongduoduo.ad.config.AdConfig;
import com.yingyongduoduo.ad.interfaceimpl.SplashAdListener;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WelcomeActivity extends BaseActivity<ActivityWelcomeBinding> implements View.OnClickListener {


    /**
     * Only read inside jumpDelay, which reloads it from the "userinfo" preferences each time.
     */
    private SharedPreferences mSettings;
    private PrivacyDialog privacyDialog;

    // 防止重复初始化广告
    private AtomicBoolean isLoading = new AtomicBoolean(false);

    /**
     * Holds the activity through a WeakReference, so delayed messages that are still queued do not
     * keep a finished activity alive. Messages 1 and 2 have the same effect.
     */
    private static class WelcomeHandler extends Handler {
        private WeakReference<WelcomeActivity> activityRef;

        public WelcomeHandler(WelcomeActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Drops the message if the activity has already been garbage-collected.
            if (this.activityRef.get() == null) return;

            switch (msg.what) {
                case 1:
                case 2:
                    this.activityRef.get().jumpToMain();
                    break;
            }
        }
    }

    /**
     * Without a saved login, only the configs are loaded; otherwise the app logs in again with the
     * cached credentials. In the shown code, startup continues in loginEvent when an
     * AutoLoginEvent arrives.
     */
    private void autoLogin(){
        if (!CacheUtils.isLogin()) { //没有登录，先加载配置
            LoginInterface.loadConfigs();
        } else { // 已登录过，则重新登录，刷新配置
            LoginInterface.login(CacheUtils.getUserPassword().getUserName(), CacheUtils.getUserPassword().getPassword());
        }
    }

    private WelcomeHandler handler;
    /**
     * Counts splash-ad failures across retries within this activity instance.
     */
    private int failCount;

    //当可以点击时跳转
    private void jumpWhenCanClick() {
        jumpDelay();
    }


    /**
     * Set by onPause and onStop and cleared by onResume. While it is true, jumpToMain only records
     * the request.
     */
    private boolean isOnStop = false;
    /**
     * Records that a jump was requested, so that onResume can reissue it after the activity
     * returns to the foreground.
     */
    private boolean isToMain = false;

    private void showPrivacyDialog() {
        // The dialog is built once and reused. Agreeing saves the flag and starts autoLogin;
        // declining tells the location SDK there is no consent and closes the activity.
        if (privacyDialog == null) {
            privacyDialog = new PrivacyDialog(this).setListener(new PrivacyDialog.PrivacyListener() {
                @Override
                public void onAgree() {
                    PreferenceUtils.put("isReadPrivacy", true);
                    autoLogin();
                }

                @Override
                public void onDecline() {
                    AMapLocationClient.updatePrivacyAgree(WelcomeActivity.this, false);
                    WelcomeActivity.this.finish();
                }
            });
        }
        // Prevents showing the same dialog twice if this method is called again while it is open.
        if (!privacyDialog.isShowing()) {
            privacyDialog.show();
        }
    }

    SplashAdListener listener = new SplashAdListener() {
        @Override
        public void onAdDismissed() {
            Log.e("lhp", "onAdDismissed");
            jumpWhenCanClick();
        }

        @Override
        public void onAdTick(long l1) {
        }

        @Override
        public void onAdFailed(String s) {
            // Worked case: on the first and second failures (count 1 and 2) the ad is requested
            // again with this same listener. The third failure (count 3 > 2) stops retrying and
            // schedules the jump.
            failCount++;
            if (failCount > 2) {
                jumpDelay();
                return;
            }
            if (adControl != null && !isDestroyed() && !isFinishing()) {
                adControl.showSplashAd(WelcomeActivity.this, viewBinding.adsRl, null, this);
            }
        }

        @Override
        public void onAdPresent() {
            // Removes the 8-second fallback once an ad is visible, so the ad is not cut off. From
            // then on the jump depends on onAdDismissed or the failure path.
            if (handler != null) {
                handler.removeMessages(2);
            }
        }

        @Override
        public void onAdClick() {

            Log.i("RSplashActivity", "onAdClick");
        }
    };

    //创建跳转的方法
    private void jumpDelay() {
        mSettings = getSharedPreferences("userinfo", 0);
        // Copies the saved ISGiveHaoping flag into AdControl's static field before the app leaves
        // the splash screen.
        AdControl.isGiveHaoping = mSettings.getBoolean("ISGiveHaoping", false);
        if (handler != null) {
            // Both pending messages are cancelled before a new message 1 is posted, so repeated
            // calls (dismiss, failure, resume) collapse into a single jump 500 ms after the last
            // call.
            handler.removeMessages(1);
            handler.removeMessages(2);
            handler.sendEmptyMessageDelayed(1, 500);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before autoLogin can run, so a quickly posted AutoLoginEvent is not missed.
        EventBus.getDefault().register(this);
        handler = new WelcomeHandler(this);
        viewBinding.tvAppVersionName.setText("V" + AppConfig.getVersionName());
        viewBinding.txtAppName.setText(AppConfig.getAppName());
        boolean isReadPrivacy = (boolean) PreferenceUtils.get("isReadPrivacy", false);
        if (!isReadPrivacy) {
            showPrivacyDialog();
        } else {
            autoLogin();
        }
    }

    //自动登录事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(AutoLoginEvent event) {
        // A failed or null event does not stop startup: a failure only shows a Snackbar, and
        // initAll runs in every case.
        if (event != null && !event.isSuccess()) {
            Snackbar.make(viewBinding.adsRl, "初始化失败，请退出应用重新进入！", Snackbar.LENGTH_SHORT)
                    .show();
        }
        initAll();
    }

    private void initAll() {
        if (handler != null) {
            // Fallback: if no ad shows up, message 2 opens the main screen after 8000 ms.
            handler.sendEmptyMessageDelayed(2, 8000);  //延时8秒跳转倒计时
        }
        //启动bug追踪
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        //初始化广告
        initAds();
    }

    private void initAds() {
        // The guard stops a second event from starting another worker while one is running. The
        // flag is cleared after the UI step has been posted, so a later event can start a new
        // round.
        if (isLoading.get())
            return;

        isLoading.set(true);

        new Thread(new Runnable() {
            @Override
            public void run() {
                UMConfigure.init(WelcomeActivity.this, AppConfig.getMetaData("UMENG_APPKEY"), AppConfig.getMetaData("UMENG_CHANNEL"), UMConfigure.DEVICE_TYPE_PHONE, null);
                MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
                AdConfig.initConfig(WelcomeActivity.this, "daohang", new BaseDto().application);
                // When the BEIDOU feature is usable, the three noad*channel fields of the loaded
                // config are blanked before the ad decision below.
                if (CacheUtils.canUse(FeatureEnum.BEIDOU)) {
                    if (AdConfig.configBean != null) {
                        AdConfig.configBean.noadkpchannel = "";
                        AdConfig.configBean.noadbannerchannel = "";
                        AdConfig.configBean.noadcpchannel = "";
                    }
                }
                // Map initialisation and the ad display touch the UI, so they are posted back to
                // the main thread after the worker-thread SDK setup finishes.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MyApplication.getInstance().initMapSdk();
                        if (AdConfig.isShowSplashAd()) {
                            if (adControl != null) {
                                adControl.showSplashAd(WelcomeActivity.this, viewBinding.adsRl, null, listener);
                            }
                        } else {
                            // With no splash ad configured, the app moves on after the 500 ms
                            // delay; the 8-second fallback is cancelled inside jumpDelay.
                            jumpDelay();
                        }
                    }
                });

                isLoading.set(false);
            }
        }).start();
    }

    private void jumpToMain() {
        // Set before the stop check, so that a jump requested while paused or stopped is
        // remembered and replayed by onResume.
        isToMain = true;
        if (isOnStop)
            return;

        Log.e("lhp", "jumpToMain");
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initView() {

    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        isOnStop = false;
        // Replays a jump that was blocked while paused or stopped, going through jumpDelay to add
        // the 500 ms delay again.
        if (isToMain) {
            jumpDelay();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        isOnStop = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sets the same flag as onStop, so no jump starts while the activity is only paused.
        isOnStop = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears every pending message, so no jump fires after destruction. The final call with
        // null also removes any other queued callbacks.
        if (handler != null) {
            handler.removeMessages(1);
            handler.removeMessages(2);
            handler.removeCallbacksAndMessages(null);
        }
        // Guarded because unregistering an object that is not registered would fail.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onClick(View v) {

    }
}
