/*
 * Hosts a CompassFragment under a centred title, shows an ad in the ad container on every resume,
 * and goes back when the toolbar home button is pressed.
 */
package com.zalvevex.activity;

import android.view.MenuItem;

import com.zalvevex.R;
import com.zalvevex.base.BaseActivity;
import com.zalvevex.databinding.ActivityContentBinding;
import com.zalvevex.fragment.CompassFragment;

public class CompassActivity extends BaseActivity<ActivityContentBinding> {

    @Override
    protected int layoutId() {
        return R.layout.activity_content;
    }

    @Override
    protected void initView() {
        setCenterTitle("指南针");
        // replace puts a new CompassFragment into fragment_container and drops whatever was there
        // before.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new CompassFragment()).commit();
    }


    @Override
    protected void onResume() {
        super.onResume();
            adControl.showAd(viewBinding.adContainer,this);
    }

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
