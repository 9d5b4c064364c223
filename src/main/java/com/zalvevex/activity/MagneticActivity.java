/*
 * Hosts MagneticFragment in the shared content layout under a centred title and shows an ad each
 * time the activity resumes.
 */
package com.zalvevex.activity;

import android.view.MenuItem;

import com.zalvevex.R;
import com.zalvevex.base.BaseActivity;
import com.zalvevex.databinding.ActivityContentBinding;
import com.zalvevex.fragment.MagneticFragment;

public class MagneticActivity extends BaseActivity<ActivityContentBinding> {
    @Override
    protected void initView() {
        setCenterTitle("电磁探测");
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, new MagneticFragment())
                .commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        adControl.showAd(viewBinding.adContainer, this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button acts as back and consumes the event; other items fall through to
        // the default handling.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_content;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }
}
