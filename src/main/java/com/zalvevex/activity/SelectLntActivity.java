/*
 * Coordinate picker screen: a plain host that puts a new MapSelectLntFragment into the container
 * of its own layout, with no title set here.
 */
package com.zalvevex.activity;

import com.zalvevex.R;
import com.zalvevex.base.BaseActivity;
import com.zalvevex.databinding.ActivitySelectLntBinding;
import com.zalvevex.fragment.MapSelectLntFragment;

/**
 * Hosts the coordinate picker MapSelectLntFragment.
 */
public class SelectLntActivity extends BaseActivity<ActivitySelectLntBinding> {

    @Override
    protected int layoutId() {
        return R.layout.activity_select_lnt;
    }

    @Override
    protected void initView() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, MapSelectLntFragment.newInstance()).commit();
    }
}
