/*
 * Opens the detail screen for one PoiBean: startIntent puts it into the intent as a parcelable
 * extra, and initView reads it back and hosts a PoiDetailFragment built from it.
 */
package com.zalvevex.activity;

import android.content.Context;
import android.content.Intent;

import com.zalvevex.R;
import com.zalvevex.base.BaseActivity;
import com.zalvevex.databinding.ActivitySearchBinding;
import com.zalvevex.fragment.NearSearchFragment;
import com.zalvevex.fragment.PoiDetailFragment;
import com.zalvevex.model.PoiBean;

public class PoiDetailActivity extends BaseActivity<ActivitySearchBinding> {

    public static void startIntent(Context context, PoiBean bean) {
        Intent intent = new Intent(context, PoiDetailActivity.class);
        intent.putExtra("poiBean", bean);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        PoiBean poiBean = getIntent().getParcelableExtra("poiBean");
        // The fragment is tagged with NearSearchFragment's simple name. commitAllowingStateLoss
        // commits even after state is saved instead of throwing.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, PoiDetailFragment.newInstance(poiBean), NearSearchFragment.class.getSimpleName()).commitAllowingStateLoss();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_search;
    }
}
