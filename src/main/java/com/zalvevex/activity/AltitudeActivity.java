/*
 * Altitude screen: a plain host whose initView titles the page and puts a new AltitudeFragment
 * into fragment_container of the shared activity_content layout.
 */
package com.zalvevex.activity;

import com.zalvevex.R;
import com.zalvevex.base.BaseActivity;
import com.zalvevex.databinding.ActivityContentBinding;
import com.zalvevex.fragment.AltitudeFragment;

/**
 * Hosts AltitudeFragment in fragment_container; the fragment shows its own banner.
 */
public class AltitudeActivity extends BaseActivity<ActivityContentBinding> {

    @Override
    protected int layoutId() {
        return R.layout.activity_content;
    }

    @Override
    protected void initView() {
        setCenterTitle("海拔测量");
        // replace, not add, so the container holds only this one fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new AltitudeFragment()).commit();
    }
}
