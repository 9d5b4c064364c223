/*
 * Shows the about screen: the app name, icon, a fixed version string and the support contact from
 * AppConfig are filled in once in initView, an ad is shown in the ad container on every resume,
 * and the toolbar home button goes back.
 */
package com.zalvevex.activity;

import android.view.MenuItem;

import com.zalvevex.R;
import com.zalvevex.base.BaseActivity;
import com.zalvevex.databinding.ActivityAboutBinding;
import com.zalvevex.utils.AppConfig;

public class AboutActivity extends BaseActivity<ActivityAboutBinding> {

    @Override
    protected int layoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        initTitle();
        viewBinding.tvAppName.setText(AppConfig.getAppName());
        viewBinding.ivLogo.setImageResource(AppConfig.getAppIconRes());
        viewBinding.tvVersion.setText("v6.0");
        viewBinding.tvKefu.setText("客服QQ:" + AppConfig.getConfig("KEFU_QQ"));
    }

    private void initTitle() {
        setCenterTitle("关于我们");
    }


    @Override
    protected void onResume() {
        super.onResume();
            adControl.showAd(viewBinding.adContainer,this);
    }

    /**
     * Reports true to the base class's ad-control check.
     */
    @Override
    public boolean isUserADControl(){
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
