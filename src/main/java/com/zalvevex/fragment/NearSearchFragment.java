/*
 * Runs keyword searches for places, either within a city or around the current location, and shows
 * the results in a paged list. loadArguments reads the search type, preset NearName, nearby POI
 * and keyword from the arguments, sets the hint, and searches at once when a keyword is present.
 * doSearch chooses the PoiSearcher call from searchType and a category code derived from nearName,
 * and results return through PoiResultCallback. The shared page counter is reset to 1 by each
 * explicit search and raised by onLoadMore, and setSearchResult uses it to replace or append rows.
 * Tapping a row opens its detail screen, while setPoiEnd opens a driving route from the current
 * POI.
 */
package com.zalvevex.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.snackbar.Snackbar;
import com.zalvevex.MyApplication;
import com.zalvevex.R;
import com.zalvevex.data.AppStorage;
import com.zalvevex.data.PoiSearcher;
import com.zalvevex.activity.PoiDetailActivity;
import com.zalvevex.activity.RouteActivity;
import com.zalvevex.adapter.CityAdapter;
import com.zalvevex.adapter.PoiResultAdapter;
import com.zalvevex.base.BaseFragment;
import com.zalvevex.databinding.FragmentNearSearchBinding;
import com.zalvevex.dialog.CityDialog;
import com.zalvevex.search2.PoiResultCallback;
import com.zalvevex.model.NavigationType;
import com.zalvevex.model.NearBean;
import com.zalvevex.model.PoiBean;
import com.zalvevex.model.SearchType;
import com.zalvevex.utils.KeyboardUtils;
import com.zalvevex.view.LoadMoreListView;
import com.zalvevex.view.XEditText;

import java.util.List;

/**
 * 搜索界面
 */
public class NearSearchFragment extends BaseFragment<FragmentNearSearchBinding> implements TextWatcher, View.OnClickListener, AdapterView.OnItemClickListener,
        TextView.OnEditorActionListener, CityAdapter.CityChangeListener,
        PoiResultAdapter.OnPoiSelectListener, CityDialog.ChangeCityListener,
        PoiResultCallback, LoadMoreListView.LoadMoreListener {

    /**
     * Preset entry from the arguments; doSearch reads its code and name on every call, so it must
     * be set before any search runs.
     */
    private NearBean.NearName nearName;
    /**
     * One-based page number sent with each search; 1 means a fresh result set that replaces the
     * list, and higher values are appended.
     */
    private int page = 1;
    private SearchType searchType;
    private String from;
    private PoiSearcher searchHelper;
    /**
     * Latched to true the first time the search field gains focus and never cleared here, so later
     * searches may drop the preset category code once the keyword differs from nearName's name.
     */
    private boolean focused;
    /**
     * Kept across loadArguments calls and only read from AppStorage while empty, so a city chosen
     * through onChangeCity survives the fragment being shown again.
     */
    private String city;
    private PoiBean nearbyPoi;
    private PoiResultAdapter searchAdapter;

    public static NearSearchFragment newInstance(NearBean.NearName name, SearchType type) {
        NearSearchFragment fragment = new NearSearchFragment();
        Bundle args = new Bundle();
        args.putParcelable("nearName", name);
        args.putSerializable("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_near_search;
    }

    @Override
    protected void initView() {
        MyApplication.getInstance().initSearchSdk(true);
        viewBinding.tvSearch.setOnClickListener(this);
        viewBinding.ivBack.setOnClickListener(this);
        viewBinding.etSearch.setOnEditorActionListener(this);
        viewBinding.etSearch.addTextChangedListener(this);

        viewBinding.listResult.setOnLoadMoreListener(this);
        viewBinding.listResult.setOnItemClickListener(this);

        viewBinding.etSearch.setOnXFocusChangeListener(new XEditText.FocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!focused) {
                    focused = hasFocus;
                }
            }
        });

        loadArguments();
        // Set after the first loadArguments so onHiddenChanged does not touch views or arguments
        // before initView has run.
        initialized = true;
    }

    private boolean initialized = false;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads the arguments each time the fragment is shown again, which can start a new
        // search when a keyword is present.
        if (initialized && !hidden) {
            loadArguments();
        }
    }

    private void loadArguments() {
        String keyword = null;
        Bundle args = getArguments();
        if (args != null) {
            searchType = (SearchType) args.getSerializable("type");
            nearbyPoi = args.getParcelable("nearby");
            nearName = args.getParcelable("nearName");
            from = args.getString("from");
            keyword = args.getString("keyword");
            // A preset NearName's name overrides any "keyword" argument.
            if (nearName != null) {
                keyword = nearName.getName();
            }
            // A missing "type" argument falls back to a nearby search, as does a missing bundle.
            if (searchType == null) {
                searchType = SearchType.NEARBY;
            }
        } else {
            searchType = SearchType.NEARBY;
        }
        if (searchType == SearchType.CITY) {
            viewBinding.etSearch.setHint("搜索地点");
        } else if (searchType == SearchType.NEARBY) {
            viewBinding.etSearch.setHint("搜索附近");
        }

        if (city == null || city.isEmpty()) {
            city = AppStorage.getCity();
        }

        // A new searcher is created on every load, replacing the one from the previous load.
        searchHelper = new PoiSearcher(requireActivity());

        if (!TextUtils.isEmpty(keyword)) {
            // 设置了初始化关键字，直接搜索
            page = 1;
            // The keyword is written into the field before doSearch, because doSearch reads the
            // keyword from the field rather than from this variable.
            viewBinding.etSearch.setText(keyword);
            viewBinding.etSearch.setSelection(keyword.length());

            doSearch();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 绑定广告位
        adControl.showAd(viewBinding.adContainer, getActivity());
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The home item is consumed without any action.
        if (android.R.id.home == item.getItemId()) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                requireActivity().onBackPressed();
                break;
            case R.id.tvSearch:
                // A button search always starts from the first page, so the result list is
                // replaced instead of extended.
                page = 1;
                doSearch();
                KeyboardUtils.hideSoftInput(viewBinding.etSearch, requireActivity());
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Handles both the keyboard's search action and a hardware Enter key, and returns true so
        // the editor does not handle the event again.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            page = 1;
            doSearch();

            KeyboardUtils.hideSoftInput(viewBinding.etSearch, requireActivity());
            return true;
        }
        return false;
    }

    private void doSearch() {
        String keyword = viewBinding.etSearch.getText().toString().trim();
        // An empty or blank keyword stops the search before the progress dialog is shown, so no
        // dialog is left open.
        if (keyword.isEmpty()) {
            Snackbar.make(viewBinding.etSearch, "请输入关键字", Snackbar.LENGTH_SHORT).show();
            return;
        }
        showProgressDialog(true);
        // The category code is empty when nearName's code parses to -1 (as on NearFragment's
        // shortcut views) or when the field has had focus and the keyword no longer equals
        // nearName's name; otherwise the code is sent. For example, code "12" with name "A" sends
        // "12" for "A" but "" once the user focuses the field and types "B". Integer.parseInt
        // throws NumberFormatException on a non-numeric code.
        if (SearchType.CITY == searchType) {
            searchHelper.searchInCity(keyword, city,
                    Integer.parseInt(nearName.getCode()) == -1
                            || (focused && !nearName.getName().equals(keyword))
                            ? "" : nearName.getCode(), page, this);
        } else if (SearchType.NEARBY == searchType) {
            searchHelper.searchNearby(MyApplication.currentPoi, keyword,
                    Integer.parseInt(nearName.getCode()) == -1
                            || (focused && !nearName.getName().equals(keyword))
                            ? "" : nearName.getCode(), page, this, "search");
        } else {
            // Any other search type is handled as a city search.
            searchHelper.searchInCity(keyword, city,
                    Integer.parseInt(nearName.getCode()) == -1
                            || (focused && !nearName.getName().equals(keyword))
                            ? "" : nearName.getCode(), page, this);
        }
        // History is only recorded for a first page, so loading more pages does not add the same
        // keyword again.
        if (page == 1)
            AppStorage.addSearchHistory(keyword);
    }

    @Override
    public void onItemClick(@NonNull AdapterView<?> parent, View view, int position,
                            long id) {
        if (R.id.listResult == parent.getId()) {
            // Records the current field text when a result is opened, even if it was already
            // recorded when the search ran.
            AppStorage.addSearchHistory(viewBinding.etSearch.getText().toString().trim());

            // 关闭键盘
            KeyboardUtils.hideSoftInput(viewBinding.etSearch, requireActivity());

            // The tapped position is used directly as an index into the adapter's data.
            PoiBean poiBean = searchAdapter.getData().get(position);
            PoiDetailActivity.startIntent(requireActivity(), poiBean);
        }
    }

    @Override
    public void setSearchResult(List<PoiBean> pois) {
        // If the field was emptied while a request was running, the returned list is cleared in
        // place, so the list shows no rows.
        if (viewBinding.etSearch.getText().toString().isEmpty()) {
            pois.clear();
        }

        // A page shorter than PoiSearcher.PAGE_SIZE is treated as the last one and turns load-more
        // off; a full page keeps it on.
        if (pois.size() < PoiSearcher.PAGE_SIZE) {
            viewBinding.listResult.setCanLoad(false);
        } else {
            viewBinding.listResult.setCanLoad(true);
        }

        // The first response creates the adapter whatever the page number; nearbyPoi is passed
        // only here, so later argument changes do not reach an existing adapter.
        if (searchAdapter == null) {
            searchAdapter = new PoiResultAdapter(getActivity(), pois, true, nearbyPoi);
            searchAdapter.setOnSelectPoiListener(this);
            viewBinding.listResult.setAdapter(searchAdapter);
        } else if (1 == page) {
            searchAdapter.setData(pois);
            searchAdapter.notifyDataSetChanged();
            // A fresh search scrolls back to the top of the list.
            viewBinding.listResult.setSelection(0);
        } else if (1 < page) {
            searchAdapter.addData(pois);
            searchAdapter.notifyDataSetChanged();
        }

        // The empty layout is chosen from the adapter's total row count, so an empty later page
        // keeps earlier rows visible.
        if (searchAdapter.getCount() > 0) {
            viewBinding.layoutResult.setVisibility(View.VISIBLE);
            viewBinding.layoutEmpty.setVisibility(View.GONE);
        } else {
            viewBinding.layoutResult.setVisibility(View.GONE);
            viewBinding.layoutEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSearchHistoryDelete(String keyword) {

    }


    @Override
    public void onNoData(String type) {
        super.onNoData(type);
        hideProgress();
        // On the first page an empty result hides the list; on later pages only load-more is
        // turned off and existing rows stay.
        if ("search".equals(type)) {
            if (page == 1) {
                Snackbar.make(viewBinding.etSearch, "未搜索到相关信息，换个关键词试试", Snackbar.LENGTH_SHORT).show();
                viewBinding.listResult.setCanLoad(false);
                viewBinding.listResult.setVisibility(View.GONE);
            } else {
                Snackbar.make(viewBinding.etSearch, "没有更多内容了", Snackbar.LENGTH_SHORT).show();
                viewBinding.listResult.setCanLoad(false);
            }
        } else if ("city".equals(type)) {

        }
    }

    @Override
    public void onShowData(String type) {
        super.onShowData(type);
        hideProgress();
        // Shows the list again, since a first-page empty result earlier hid it.
        if ("search".equals(type)) {
            viewBinding.listResult.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setPoiEnd(PoiBean poiBean) {
        // Always plans a driving route starting from the shared current POI.
        RouteActivity.startIntent(getActivity(), MyApplication.currentPoi, poiBean, NavigationType.DRIVE);
    }

    @Override
    public void onLoadMore() {
        // The page is raised before doSearch so the searcher requests the next page, and
        // setSearchResult then appends it.
        page = page + 1;
        doSearch();
    }

    @Override
    public void onChangeCity(String city) {
        // Only stores the city; the new value applies to the next search and does not start one.
        this.city = city;
    }
}
