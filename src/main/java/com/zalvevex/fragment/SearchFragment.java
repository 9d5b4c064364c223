/*
 * Searches for places and returns the chosen one to the host activity. Arguments give the search
 * mode, an optional centre point, the caller and an optional starting keyword. A typed, picked or
 * remembered keyword goes to a PoiSearcher as a city-wide or nearby search, and results come back
 * through setSearchResult, onNoData and onShowData into a list that pages as the user scrolls. The
 * shared page counter has to be set before a request starts, since the result callback reads it to
 * decide whether to replace or append. Picking a result puts it into an Intent, sets result code
 * 999 and finishes the activity.
 */
package com.zalvevex.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import com.amap.api.services.core.SuggestionCity;
import com.google.android.material.snackbar.Snackbar;
import com.zalvevex.MyApplication;
import com.zalvevex.R;
import com.zalvevex.activity.FavoriteActivity;
import com.zalvevex.activity.MainActivity;
import com.zalvevex.activity.RouteActivity;
import com.zalvevex.activity.SelectPoiActivity;
import com.zalvevex.adapter.CityAdapter;
import com.zalvevex.adapter.CityAdapter.CityChangeListener;
import com.zalvevex.adapter.PoiResultAdapter;
import com.zalvevex.adapter.PoiResultAdapter.OnPoiSelectListener;
import com.zalvevex.adapter.SearchSuggtionCityAdapter.OnSuggestionCitySelectListener;
import com.zalvevex.base.BaseFragment;
import com.zalvevex.data.AppStorage;
import com.zalvevex.data.MapSettings;
import com.zalvevex.data.PoiSearcher;
import com.zalvevex.databinding.FragmentSearchBinding;
import com.zalvevex.dialog.CityDialog;
import com.zalvevex.dialog.CityDialog.ChangeCityListener;
import com.zalvevex.dialog.SearchFlagDialog;
import com.zalvevex.dialog.SearchFlagDialog.SearchFlagListener;
import com.zalvevex.model.NavigationType;
import com.zalvevex.model.PoiBean;
import com.zalvevex.model.SearchType;
import com.zalvevex.model.TypePoi;
import com.zalvevex.search2.PoiResultCallback;
import com.zalvevex.utils.KeyboardUtils;
import com.zalvevex.utils.StringUtils;
import com.zalvevex.view.LoadMoreListView.LoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends BaseFragment<FragmentSearchBinding> implements TextWatcher,
        View.OnClickListener, AdapterView.OnItemClickListener, TextView.OnEditorActionListener,
        OnSuggestionCitySelectListener, CityChangeListener, OnPoiSelectListener,
        ChangeCityListener, PoiResultCallback, LoadMoreListener {

    /**
     * Built anew on every applyArguments call; afterTextChanged checks it for null because the
     * text listener is attached in initView before applyArguments first creates it.
     */
    private PoiSearcher poiSearcher;
    /**
     * Stays null until the first results arrive, so every reader outside setSearchResult checks it
     * first.
     */
    private PoiResultAdapter resultAdapter;
    /**
     * Created on the first refreshHistory call and then reused, with its data swapped through
     * setData.
     */
    private CityAdapter historyAdapter;

    /**
     * One-based page of the current request. New queries reset it to 1 and onLoadMore increments
     * it; setSearchResult and onNoData read it to tell a first page from a further one.
     */
    private int page = 1;
    /**
     * Passed on unchanged to FavoriteActivity under the key "show"; defaults to true when the
     * argument is absent.
     */
    private boolean showFavorites = true;
    /**
     * Falls back to CITY whenever there are no arguments or no "type" entry.
     */
    private SearchType searchType;
    /**
     * Read from AppStorage only while null or empty, so a city picked in the dialog survives the
     * fragment being hidden and shown again.
     */
    private String city;
    /**
     * Centre for NEARBY searches; it is also handed to PoiResultAdapter when that adapter is
     * created.
     */
    private PoiBean nearbyPoi;
    private CityDialog cityDialog;
    /**
     * When equal to "MainActivity", returnPoiResult sends the whole result list and a position
     * instead of a single place.
     */
    private String from;
    /**
     * Keeps onHiddenChanged from running applyArguments before initView has wired up the views.
     */
    private boolean initialized = false;

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_search;
    }

    @Override
    protected void initView() {
        // The search SDK is set up before applyArguments below builds the PoiSearcher.
        MyApplication.getInstance().initSearchSdk(true);
        viewBinding.tvSearch.setOnClickListener(this);
        viewBinding.ivBack.setOnClickListener(this);
        viewBinding.textCity.setOnClickListener(this);
        viewBinding.editSearch.setOnEditorActionListener(this);
        viewBinding.editSearch.addTextChangedListener(this);
        viewBinding.listResult.setOnLoadMoreListener(this);
        viewBinding.listResult.setOnItemClickListener(this);
        viewBinding.listHistory.setOnItemClickListener(this);
        viewBinding.tvClearAll.setOnClickListener(this);
        viewBinding.ivDeleteAll.setOnClickListener(this);
        viewBinding.checkNearby.setOnClickListener(this);
        viewBinding.tvFlag.setOnClickListener(this);

        // Runs after every listener is attached, so setting an argument keyword into the field
        // also reaches afterTextChanged.
        applyArguments();
        initialized = true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment that is hidden and then shown again does not run initView a second time, so
        // its arguments are reapplied here.
        if (initialized && !hidden) {
            applyArguments();
        }
    }

    /**
     * For example, a bundle holding type NEARBY and keyword "coffee" sets the nearby hint, hides
     * the nearby toggle, puts "coffee" in the field with the cursor at its end, and calls doSearch
     * from page 1.
     */
    private void applyArguments() {
        String keyword = null;
        Bundle bundle = getArguments();
        if (bundle != null) {
            searchType = (SearchType) bundle.getSerializable("type");
            nearbyPoi = bundle.getParcelable("nearby");
            showFavorites = bundle.getBoolean("show", true);
            from = bundle.getString("from");
            keyword = bundle.getString("keyword");
            if (searchType == null) {
                searchType = SearchType.CITY;
            }
        } else {
            searchType = SearchType.CITY;
        }

        if (searchType == SearchType.CITY) {
            viewBinding.editSearch.setHint("搜索地点");
            // The nearby toggle is only made visible for CITY searches when a current location is
            // known; otherwise its visibility is left unchanged.
            if (MyApplication.currentPoi != null) {
                viewBinding.layoutNearby.setVisibility(View.VISIBLE);
            }
        } else if (searchType == SearchType.NEARBY) {
            viewBinding.editSearch.setHint("搜索附近");
            viewBinding.layoutNearby.setVisibility(View.GONE);
        }

        if (city == null || city.isEmpty()) {
            city = AppStorage.getCity();
        }
        viewBinding.textCity.setText(city);
        // Each call replaces the previous searcher, so callbacks from later requests come through
        // the new instance.
        poiSearcher = new PoiSearcher(requireActivity());
        refreshHistory();

        if (keyword != null && !keyword.isEmpty()) {
            page = 1;
            viewBinding.editSearch.setText(keyword);
            viewBinding.editSearch.setSelection(keyword.length());
            doSearch();
        }
    }

    /**
     * The chosen keyword starts a page-1 search through searchKeyword, not doSearch, so it is not
     * added to the search history.
     */
    private void showKeywordDialog() {
        new SearchFlagDialog(getActivity()).setListener(new SearchFlagListener() {

            @Override
            public void onFlagSelected(String keyword) {
                if (keyword != null && !keyword.isEmpty()) {
                    page = 1;
                    viewBinding.editSearch.setText(keyword);
                    viewBinding.editSearch.setSelection(keyword.length());
                    searchKeyword(keyword);
                    KeyboardUtils.hideSoftInput(viewBinding.editSearch, getActivity());
                }
            }
        }).show();
    }

    /**
     * Syncs the history list and its section with AppStorage. The section is hidden when the
     * history is empty, and also when the field holds text and a result list already exists.
     */
    private void refreshHistory() {
        List<String> datas = AppStorage.getSearchHistory();
        // Only the first entry is checked, so a stored list such as ["", "park"] is treated as
        // empty and hides the section.
        if (datas == null || datas.isEmpty() || datas.get(0) == null || datas.get(0).isEmpty()) {
            if (historyAdapter == null) {
                historyAdapter = new CityAdapter(getActivity(), null);
                historyAdapter.setOnSearchHistoryDeleteListener(SearchFragment.this);
                viewBinding.listHistory.setAdapter(historyAdapter);
            } else {
                historyAdapter.setData(null, true);
                historyAdapter.notifyDataSetChanged();
            }
            viewBinding.llHistory.setVisibility(View.GONE);
        } else {
            if (historyAdapter == null) {
                historyAdapter = new CityAdapter(getActivity(), datas);
                historyAdapter.setOnSearchHistoryDeleteListener(SearchFragment.this);
                viewBinding.listHistory.setAdapter(historyAdapter);
            } else {
                historyAdapter.setData(datas, true);
                historyAdapter.notifyDataSetChanged();
            }
            if (!viewBinding.editSearch.getText().toString().isEmpty() && resultAdapter != null
                    && historyAdapter.getCount() > 0) {
                viewBinding.llHistory.setVisibility(View.GONE);
            } else if (historyAdapter != null && historyAdapter.getCount() > 0) {
                viewBinding.llHistory.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, so the ad container is filled again each time the screen comes
        // back.
        adControl.showAd(viewBinding.adContainer, getActivity());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (android.R.id.home == id) {
            return true;
        } else if (R.id.action_all == id) {
            Bundle bundle = new Bundle();
            if (resultAdapter != null) {
                // This cast only works if getData returns an ArrayList of Parcelable items.
                bundle.putParcelableArrayList("poiAll", (ArrayList<? extends Parcelable>) resultAdapter.getData());
            }
            Intent resultData = new Intent();
            resultData.putExtras(bundle);
            getActivity().setResult(999, resultData);
            getActivity().finish();
            return true;
        } else if (R.id.action_favorite == id) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("show", showFavorites);
            Intent intent = new Intent(getActivity(), FavoriteActivity.class);
            intent.putExtras(bundle);
            // The branches that start an activity or change state do not return, so they continue
            // on to the superclass handler below.
            startActivityForResult(intent, 999);
        } else if (R.id.action_clear == id) {
            AppStorage.saveSearchHistory(null);
            refreshHistory();
        } else if (R.id.action_search == id) {
            page = 1;
            doSearch();
            KeyboardUtils.hideSoftInput(viewBinding.editSearch, getActivity());
        } else if (R.id.action_change_city == id) {
            showCityDialog();
        } else if (R.id.action_select_poi == id) {
            startActivityForResult(new Intent(getActivity(), SelectPoiActivity.class), 999);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The dialog is created once and kept; choosing a city calls onChangeCity on this fragment.
     */
    private void showCityDialog() {
        if (cityDialog == null) {
            cityDialog = new CityDialog(getActivity());
            cityDialog.setListener(this);
        }
        cityDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branch depends on the result code, not the request code, so any activity that
        // returns 999 with a "poi" extra is treated as a picked place, at position 0.
        if (999 == resultCode) {
            if (data != null && data.getExtras() != null && data.getExtras().getParcelable("poi") != null) {
                PoiBean poi = data.getExtras().getParcelable("poi");
                returnPoiResult(0, poi);
            }
        } else if (123 == resultCode) {
            if (data != null && data.getExtras() != null && data.getExtras().getString("city") != null) {
                city = data.getExtras().getString("city");
                viewBinding.textCity.setText(city);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // IME actions can arrive with a null event, so the Enter-key check is only made when an
        // event is present.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

            page = 1;
            doSearch();
            KeyboardUtils.hideSoftInput(viewBinding.editSearch, getActivity());
            return true;
        }
        return false;
    }

    /**
     * Starts the search for the field's trimmed text. Input that splits on commas and parses as
     * numbers becomes a coordinate search, for example "39.9,116.4" with radius 0, or
     * "39.9,116.4,500" with radius 500. Input like "a,b" throws while parsing, is caught, and goes
     * on as an ordinary keyword search.
     */
    private void doSearch() {
        String keyword = viewBinding.editSearch.getText().toString().trim();
        if (keyword.isEmpty()) {
            Snackbar.make(viewBinding.editSearch, "请输入关键字", Snackbar.LENGTH_SHORT).show();
            return;
        }
        // Comma-separated input is treated as a coordinate search: "lat,lng" or "lat,lng,radius"
        try {
            String[] parts = StringUtils.split(keyword, ",");
            if (parts.length > 1) {
                double latitude = 0;
                double longitude = 0;
                int radius = 0;
                if (parts.length == 2) {
                    latitude = Double.parseDouble(parts[0]);
                    longitude = Double.parseDouble(parts[1]);
                } else if (parts.length == 3) {
                    latitude = Double.parseDouble(parts[0]);
                    longitude = Double.parseDouble(parts[1]);
                    radius = Integer.parseInt(parts[2]);
                }
                // The coordinate path always saves history and returns here, whatever the page
                // value, so it never reaches the keyword path below.
                poiSearcher.searchByCoordinate(latitude, longitude, radius, this);
                AppStorage.addSearchHistory(keyword);
                refreshHistory();
                return;
            }
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        }
        searchKeyword(keyword);
        // History is only saved on the first page, so scrolling for more results does not add the
        // keyword again.
        if (page == 1) {
            AppStorage.addSearchHistory(keyword);
            refreshHistory();
        }
    }

    /**
     * In CITY mode it searches around the current location only when the nearby box is checked and
     * a location exists, and otherwise searches the selected city. In NEARBY mode it prefers
     * nearbyPoi over the current location, and if neither exists it sends no request. The "search"
     * tag matches the flag that onNoData and onShowData look for.
     */
    private void searchKeyword(String keyword) {
        if (SearchType.CITY == searchType) {
            if (MyApplication.currentPoi != null && viewBinding.checkNearby.isChecked()) {
                poiSearcher.searchNearby(MyApplication.currentPoi, keyword, "", page, this, "search");
            } else {
                poiSearcher.searchInCity(keyword, city, "", page, this);
            }
        } else if (SearchType.NEARBY == searchType) {
            if (nearbyPoi != null) {
                poiSearcher.searchNearby(nearbyPoi, keyword, "", page, this, "search");
            } else if (MyApplication.currentPoi != null) {
                poiSearcher.searchNearby(MyApplication.currentPoi, keyword, "", page, this, "search");
            }
        }
    }

    /**
     * Used by onSuggestionCitySelected to search an explicit city with the current page; an
     * OutOfMemoryError is caught and logged instead of being thrown.
     */
    private void searchInCity(String city, String strKeyword) {
        try {
            poiSearcher.searchInCity(strKeyword, city, "", page, this);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (R.id.list_result == parent.getId()) {
            // The position is checked against the adapter count before indexing, so a click on a
            // row outside the data returns nothing.
            if (position < resultAdapter.getCount()) {
                PoiBean poi = resultAdapter.getData().get(position);
                returnPoiResult(position, poi);
            }
            String strKeyword = viewBinding.editSearch.getText().toString().trim();
            // This runs after returnPoiResult has already asked the activity to finish, so it
            // records the keyword on the way out.
            AppStorage.addSearchHistory(strKeyword);
            KeyboardUtils.hideSoftInput(viewBinding.editSearch, getActivity());
        } else if (R.id.list_history == parent.getId()) {
            String word = (String) viewBinding.listHistory.getAdapter().getItem(position);
            if (word != null && !word.isEmpty()) {
                page = 1;
                // Putting the history word in the field triggers afterTextChanged, which searches
                // it from page 1 without adding it to history again.
                viewBinding.editSearch.setText(word);
                viewBinding.editSearch.setSelection(word.length());
                KeyboardUtils.hideSoftInput(viewBinding.editSearch, getActivity());
            }
        }
    }

    private void returnPoiResult(int position, PoiBean poi) {
        KeyboardUtils.hideSoftInput(viewBinding.editSearch, getActivity());
        Bundle bundle = new Bundle();
        // A normal place picked for MainActivity goes back as the full list plus its index, for
        // example "poiAll" and "position" set to 3. Bus and subway lines, and any other caller,
        // get just the single place under "poi".
        if ("MainActivity".equals(from) && poi.getTypePoi() != TypePoi.BUS_LINE
                && poi.getTypePoi() != TypePoi.SUBWAY_LINE) {
            if (resultAdapter != null) {
                bundle.putParcelableArrayList("poiAll", (ArrayList<? extends Parcelable>) resultAdapter.getData());
            }
            bundle.putInt("position", position);
        } else {
            bundle.putParcelable("poi", poi);
        }
        Intent resultData = new Intent();
        resultData.putExtras(bundle);
        getActivity().setResult(999, resultData);
        getActivity().finish();
    }

    @Override
    public void afterTextChanged(Editable s) {

        // Every edit sends a new request from page 1. Clearing the field hides the results and
        // shows the history again.
        String strKeyword = viewBinding.editSearch.getText().toString().trim();
        if (strKeyword.length() == 0) {
            // The history section is only shown again if it has entries.
            if (historyAdapter != null && historyAdapter.getCount() > 0) {
                viewBinding.llHistory.setVisibility(View.VISIBLE);
            }
            viewBinding.listResult.setVisibility(View.GONE);
        } else if (poiSearcher != null) {
            page = 1;
            searchKeyword(strKeyword);
        }
    }

    @Override
    public void setSearchResult(List<PoiBean> datas) {
        // When the field has been emptied before results arrive, the incoming list is cleared in
        // place, so the stale results are dropped and the history is shown.
        if (viewBinding.editSearch.getText().toString().isEmpty()) {
            datas.clear();
        }
        // A page with fewer items than PoiSearcher.PAGE_SIZE is taken as the last one, so loading
        // more is turned off; a full page turns it back on.
        if (datas.size() < PoiSearcher.PAGE_SIZE) {
            viewBinding.listResult.setCanLoad(false);
        } else {
            viewBinding.listResult.setCanLoad(true);
        }
        // The first results create the adapter. After that, page 1 replaces the data and scrolls
        // to the top, and higher pages append.
        if (resultAdapter == null) {
            resultAdapter = new PoiResultAdapter(getActivity(), datas, true, nearbyPoi);
            resultAdapter.setOnSelectPoiListener(this);
            viewBinding.listResult.setAdapter(resultAdapter);
        } else {
            if (1 == page) {
                resultAdapter.setData(datas);
                resultAdapter.notifyDataSetChanged();
                viewBinding.listResult.setSelection(0);
            } else if (1 < page) {
                resultAdapter.addData(datas);
                resultAdapter.notifyDataSetChanged();
            }
        }
        // Results and history are never shown together: results take priority, and history only
        // shows when there are no results and it has entries.
        if (resultAdapter.getCount() > 0) {
            viewBinding.listResult.setVisibility(View.VISIBLE);
            viewBinding.llHistory.setVisibility(View.GONE);
        } else {
            viewBinding.listResult.setVisibility(View.GONE);
            if (historyAdapter != null && historyAdapter.getCount() > 0) {
                viewBinding.llHistory.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void onNoData(String flag) {
        super.onNoData(flag);
        // Only the "search" tag is handled here. On page 1 it shows a no-results message and
        // returns to the history; on a later page it shows an end-of-list message and keeps the
        // list. Both turn off loading more.
        if ("search".equals(flag)) {
            if (page == 1) {
                Snackbar.make(viewBinding.editSearch, "未搜索到相关信息，换个关键词试试", Snackbar.LENGTH_SHORT).show();
                viewBinding.listResult.setCanLoad(false);
                viewBinding.listResult.setVisibility(View.GONE);
                if (historyAdapter != null && historyAdapter.getCount() > 0) {
                    viewBinding.llHistory.setVisibility(View.VISIBLE);
                }
            } else {
                Snackbar.make(viewBinding.editSearch, "没有更多内容了", Snackbar.LENGTH_SHORT).show();
                viewBinding.listResult.setCanLoad(false);
            }
        } else if ("city".equals(flag)) {
        }
    }

    @Override
    public void onShowData(String flag) {
        super.onShowData(flag);
        // Makes sure the result list is visible once a search signals that it has data.
        if ("search".equals(flag)) {
            viewBinding.listResult.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setPoiEnd(PoiBean poi) {
        // Opens a driving route from the current location to the place chosen in the list.
        RouteActivity.startIntent(getActivity(), MyApplication.currentPoi, poi, NavigationType.DRIVE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                // The first press closes a shown result list; with none shown it leaves the screen.
                if (viewBinding.listResult.getVisibility() != View.VISIBLE) requireActivity().finish();
                // When the list was hidden, finish has already been requested; when it was shown,
                // hasState hides it and brings back the history.
                hasState();
                break;
            case R.id.text_city:
                showCityDialog();
                break;
            case R.id.tvSearch:
                page = 1;
                doSearch();
                break;
            case R.id.ivDeleteAll:
            case R.id.tvClearAll:
                // History is only cleared once the user confirms; cancelling just closes the
                // dialog.
                showAlertDialog("删除", "确定要清空历史记录吗？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        AppStorage.saveSearchHistory(null);
                        refreshHistory();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.tvFlag:
                showKeywordDialog();
                break;
            case R.id.check_nearby:
                // The checkbox state is saved, then any current text is searched again from page 1
                // in the new mode.
                MapSettings.setSearchNearby(viewBinding.checkNearby.isChecked());
                if (!viewBinding.editSearch.getText().toString().trim().isEmpty()) {
                    page = 1;
                    searchKeyword(viewBinding.editSearch.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // The counter goes up before doSearch; doSearch skips saving history for pages above 1.
        page++;
        doSearch();
    }

    @Override
    public void onSearchHistoryDelete(String keyword) {
        // The entry is removed from storage, then the list and its section visibility are rebuilt.
        AppStorage.removeSearchHistory(keyword);
        refreshHistory();
    }

    @Override
    public void onSuggestionCitySelected(SuggestionCity suggestionCity) {
        page = 1;
        // The new city is kept for later searches and the current text is searched in it at page
        // 1.
        city = suggestionCity.getCityName();
        viewBinding.textCity.setText(city);
        searchInCity(suggestionCity.getCityName(), viewBinding.editSearch.getText().toString().trim());
    }

    @Override
    public boolean hasState() {
        // A visible result list counts as a back step that is handled here; the list is hidden and
        // false is returned. Otherwise the base class decides.
        if (viewBinding.listResult.getVisibility() == View.VISIBLE) {
            viewBinding.listResult.setVisibility(View.GONE);
            if (historyAdapter != null && historyAdapter.getCount() > 0) {
                viewBinding.llHistory.setVisibility(View.VISIBLE);
            }
            return false;
        }
        return super.hasState();
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void onChangeCity(String city) {
        // The next search uses the new city, but no search is started here.
        this.city = city;
        viewBinding.textCity.setText(city);
    }

}
