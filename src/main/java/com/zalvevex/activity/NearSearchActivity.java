/*
 * Hosts a NearSearchFragment: startIntent packs the chosen nearby-name entry and the search type
 * into the intent, and initView reads them back and puts the fragment into the content container.
 */
package com.zalvevex.activity;

import android.content.Context;
import android.content.Intent;

import com.zalvevex.R;
import com.zalvevex.base.BaseActivity;
import com.zalvevex.databinding.ActivitySearchBinding;
import com.zalvevex.fragment.NearSearchFragment;
import com.zalvevex.model.NearBean;
import com.zalvevex.model.SearchType;

public class NearSearchActivity extends BaseActivity<ActivitySearchBinding> {

    public static void startIntent(Context context, NearBean.NearName nearName, SearchType searchType) {
        Intent intent = new Intent(context, NearSearchActivity.class);
        intent.putExtra("nearName", nearName);
        intent.putExtra("type", searchType);
        context.startActivity(intent);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        // The extras are read with the same keys that startIntent writes. commitAllowingStateLoss
        // lets the transaction run even after state has been saved, at the risk of the change
        // being lost when that state is restored.
        NearSearchFragment nearSearchFragment = NearSearchFragment.newInstance(getIntent().getParcelableExtra("nearName"), (SearchType) getIntent().getSerializableExtra("type"));
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content, nearSearchFragment, NearSearchFragment.class.getSimpleName())
                .commitAllowingStateLoss();
    }
}
