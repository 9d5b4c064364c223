package com.zalvevex.activity;

import com.zalvevex.R;
import com.zalvevex.base.BaseActivity;
import com.zalvevex.databinding.ActivitySearchAddressBinding;
import com.zalvevex.fragment.SearchFragment;

/**
 * Hosts SearchFragment with this intent's extras ("type", "from", "show", "nearby", "keyword") as
 * its arguments. A picked place comes back to the caller with result code 999.
 */
public class SearchAddressActivity extends BaseActivity<ActivitySearchAddressBinding> {

    /** Set by a route screen shown over this one: true while its start point is being searched. */
    public boolean isSearchStart;
    private SearchFragment searchFragment;

    @Override
    protected int layoutId() {
        return R.layout.activity_search_address;
    }

    @Override
    protected void initView() {
        searchFragment = SearchFragment.newInstance();
        searchFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.container, searchFragment).commit();
    }

    public void onChangeCity(String city) {
        searchFragment.onChangeCity(city);
    }
}
