/*
 * Lets the user pick a start and end point, search places by keyword, and start route planning in
 * drive, bus or walk mode, while keeping a stored route history. Endpoints come from the launch
 * intent, keyword search results, the stored home and company entries, history rows, or a result
 * handed to onActivityResult, and each path fills startPoi and endPoi before calling routeLine or
 * addRouteHistory. isStartSearch is driven by the two fields' focus listeners and decides which
 * field a search reads and which endpoint a chosen result fills. mPage and mResultAdapter carry
 * paging across search calls: page 1 replaces the result list and later pages append to it.
 * History lives in AppStorage and is reloaded into mHistoryAdapter after each delete, clear or
 * history tap.
 */
package com.zalvevex.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;

import com.amap.api.navi.AMapNavi;
import com.zalvevex.MyApplication;
import com.zalvevex.R;
import com.zalvevex.data.AppStorage;
import com.zalvevex.data.MapSettings;
import com.zalvevex.data.PoiFavorites;
import com.zalvevex.data.PoiSearcher;
import com.zalvevex.adapter.RouteHistoryAdapter;
import com.zalvevex.adapter.PoiResultAdapter;
import com.zalvevex.base.BaseActivity;
import com.zalvevex.databinding.ActivityRouteBinding;
import com.zalvevex.search2.PoiResultCallback;
import com.zalvevex.dialog.MessageDialog;
import com.zalvevex.model.NavigationType;
import com.zalvevex.model.PoiBean;
import com.zalvevex.model.RouteHistoryBean;
import com.zalvevex.utils.KeyboardUtils;
import com.zalvevex.view.LoadMoreListView;
import com.zalvevex.view.XEditText;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;

public class RouteActivity extends BaseActivity<ActivityRouteBinding> implements View.OnClickListener, AdapterView.OnItemClickListener,
        RouteHistoryAdapter.OnRouteHistoryDeleteListener, PoiResultAdapter.OnPoiSelectListener, LoadMoreListView.LoadMoreListener {

    /**
     * Created lazily by the first searchResult call; until then the result list has no adapter,
     * and the result item click handler reads from it.
     */
    private PoiResultAdapter mResultAdapter;
    private PoiResultAdapter favoriteAdapter;
    /**
     * The two route endpoints; null means that side has not been chosen yet, and most routing
     * paths wait until both are non-null.
     */
    private PoiBean startPoi, endPoi;
    private RouteHistoryAdapter mHistoryAdapter;
    /**
     * Overwritten in initView by the intent extra, so it can become null when the activity is
     * started without startIntent.
     */
    private NavigationType mNavigationType = NavigationType.DRIVE;
    private PoiFavorites favoriteConfig;
    private PoiSearcher searchAPI;
    /**
     * 1-based page of the current keyword search: reset to 1 on any edit of either field and
     * raised by onLoadMore, so searchResult knows whether to replace or append.
     */
    private int mPage = 1;
    /**
     * True while the start field has focus, false once the end field gains focus; it selects the
     * field search reads and the endpoint a picked result fills.
     */
    private boolean isStartSearch = false;
    private boolean isSwitchNoSearch = false;

    @Override
    protected int layoutId() {
        return R.layout.activity_route;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    /**
     * The extra keys written here are the ones initView reads back; passing both start and end
     * makes the screen plan a route as soon as it is created.
     */
    public static void startIntent(Context context, PoiBean start, PoiBean end, NavigationType type) {
        Intent intent = new Intent(context, RouteActivity.class);
        intent.putExtra("startPoi", start);
        intent.putExtra("endPoi", end);
        intent.putExtra("navigationType", type);
        context.startActivity(intent);
    }

    @Override
    public void routeLine(NavigationType navigationType, PoiBean start, PoiBean end) {
        // After the base class plans the route, the pair is written into both fields and saved to
        // history, and the keyboard is hidden from both fields since either may hold it.
        super.routeLine(navigationType, start, end);
        addRouteHistory();
        KeyboardUtils.hideSoftInput(viewBinding.etStart, this);
        KeyboardUtils.hideSoftInput(viewBinding.etEnd, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume, so a keep-screen-on setting changed on another screen takes
        // effect when the user comes back here.
        if (MapSettings.isKeepScreenOn()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        adControl.showAd(viewBinding.adContainer, this);
        refreshHomeCompanyView();
    }

    /**
     * Switches the home, company and favorite icons to their "_s" variants when a value is stored,
     * and relabels home and company between the set-up and go-to texts.
     */
    private void refreshHomeCompanyView() {
        viewBinding.tvHome.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(AppStorage.getHomePoi() == null ?
                R.mipmap.route_home : R.mipmap.route_home_s), null, null, null);
        viewBinding.tvCompany.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(AppStorage.getCompanyPoi() == null ?
                R.mipmap.route_company : R.mipmap.route_company_s), null, null, null);
        //没有收藏
        viewBinding.tvFavorite.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(AppStorage.getRouteFavorites().size() == 0 ?
                R.mipmap.route_favorite : R.mipmap.route_favorite_s), null, null, null);
        // INVISIBLE rather than GONE keeps the row layout unchanged while hiding the edit button
        // for an unset place.
        viewBinding.ivHomeMore.setVisibility(AppStorage.getHomePoi() == null ? View.INVISIBLE : View.VISIBLE);
        viewBinding.ivCompanyMore.setVisibility(AppStorage.getCompanyPoi() == null ? View.INVISIBLE : View.VISIBLE);
        viewBinding.tvHome.setText(AppStorage.getHomePoi() == null ? "设置家" : "回家");
        viewBinding.tvCompany.setText(AppStorage.getCompanyPoi() == null ? "设置公司" : "去公司");
    }

    @Override
    protected void initView() {
        setCenterTitle("常用路线");

        if (getIntent() != null) {
            startPoi = getIntent().getParcelableExtra("startPoi");
            endPoi = getIntent().getParcelableExtra("endPoi");
            // updateView stores whatever arrives here; a null type falls through to its last
            // branch, which styles the drive button.
            mNavigationType = (NavigationType) getIntent().getSerializableExtra("navigationType");
            updateView(mNavigationType);
            // Routing here happens before the search and history objects below are created,
            // relying only on what routeLine and addRouteHistory touch.
            if (startPoi != null && endPoi != null) {
                //路径规划
                routeLine(mNavigationType, startPoi, endPoi);
            }
        }
        favoriteConfig = new PoiFavorites(this);
        searchAPI = new PoiSearcher(this);
        viewBinding.toolbarLayout.toolbar.setNavigationOnClickListener(v -> finish());
        viewBinding.llGoFavorite.setOnClickListener(this);
        viewBinding.llGoHome.setOnClickListener(this);
        viewBinding.llGoCompany.setOnClickListener(this);
        viewBinding.ivHomeMore.setOnClickListener(this);
        viewBinding.ivCompanyMore.setOnClickListener(this);
        viewBinding.ivQiehuan.setOnClickListener(this);
        viewBinding.ivDriver.setOnClickListener(this);
        viewBinding.ivBusSubway.setOnClickListener(this);
        viewBinding.ivWalk.setOnClickListener(this);
        viewBinding.ivDeleteAllHistory.setOnClickListener(this);
        viewBinding.lvSearchResult.setOnLoadMoreListener(this);
        // Runs after the intent routing above, so from here on startPoi is the current location
        // even if the intent carried a start; resetStart dereferences its argument, so currentPoi
        // must be set by then.
        resetStart(MyApplication.currentPoi);
        // A picked result fills the endpoint for the field that last took focus; if the other side
        // is still empty focus moves there instead of routing, e.g. picking an end with startPoi
        // null focuses the start field and stops.
        viewBinding.lvSearchResult.setOnItemClickListener((parent, view, position, id) -> {
            if (isStartSearch) {
                startPoi = mResultAdapter.getData().get(position);
                viewBinding.etStart.setText(startPoi.getName());
                viewBinding.etStart.setSelection(startPoi.getName().length());
            } else {
                endPoi = mResultAdapter.getData().get(position);
                viewBinding.etEnd.setText(endPoi.getName());
                viewBinding.etEnd.setSelection(endPoi.getName().length());
            }
            if (startPoi == null) {
                viewBinding.etStart.requestFocus();
                return;
            }
            if (endPoi == null) {
                viewBinding.etEnd.requestFocus();
                return;
            }
            //路径规划
            routeLine(mNavigationType, startPoi, endPoi);
        });

        initSearchViewState();
        // The end listener inverts hasFocus, so the end field losing focus also sets isStartSearch
        // to true.
        viewBinding.etStart.setOnXFocusChangeListener((v, hasFocus) -> isStartSearch = hasFocus);
        viewBinding.etEnd.setOnXFocusChangeListener((v, hasFocus) -> isStartSearch = !hasFocus);
        viewBinding.etStart.setOnXTextChangeListener(new XEditText.TextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit starts paging over, so the next search replaces the result list instead
                // of appending to it.
                mPage = 1;
            }
        });
        viewBinding.etEnd.setOnXTextChangeListener(new XEditText.TextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mPage = 1;
            }
        });
        viewBinding.etStart.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search key triggers a query; returning true consumes the action,
            // other actions fall through to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(viewBinding.etStart, RouteActivity.this);
                search();
                return true;
            }
            return false;
        });
        viewBinding.etEnd.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(viewBinding.etEnd, RouteActivity.this);
                search();
                return true;
            }
            return false;
        });
        initHistoryData();
    }

    /**
     * Rebuilds the history list from AppStorage, reusing the adapter once it exists, and shows
     * either the list or the empty placeholder from the adapter's count; a storage JSONException
     * leaves the views as they were.
     */
    private void initHistoryData() {
        try {
            List<RouteHistoryBean> historyList = AppStorage.getRouteHistory();
            // A null list, an empty list or a null first entry are all treated as no history and
            // handed to the adapter as null.
            if (historyList == null || historyList.isEmpty() || historyList.get(0) == null) {
                if (mHistoryAdapter == null) {
                    mHistoryAdapter = new RouteHistoryAdapter(this, null);
                    mHistoryAdapter.setOnRouteHistoryDeleteListener(this);
                } else {
                    mHistoryAdapter.setHistoryList(null, true);
                    mHistoryAdapter.notifyDataSetChanged();
                }
            } else {
                if (mHistoryAdapter == null) {
                    mHistoryAdapter = new RouteHistoryAdapter(this, historyList);
                    mHistoryAdapter.setOnRouteHistoryDeleteListener(this);
                } else {
                    mHistoryAdapter.setHistoryList(historyList, true);
                    mHistoryAdapter.notifyDataSetChanged();
                }
            }
            viewBinding.lvHistory.setAdapter(mHistoryAdapter);
            // No list-level click handler is installed; history taps reach this activity through
            // onHistoryItemClick instead.
            viewBinding.lvHistory.setOnItemClickListener(null);
            viewBinding.llHistory.setVisibility(mHistoryAdapter != null && mHistoryAdapter.getCount() > 0 ? View.VISIBLE : View.GONE);
            viewBinding.llHistoryEmpty.setVisibility(mHistoryAdapter != null && mHistoryAdapter.getCount() > 0 ? View.GONE : View.VISIBLE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initSearchViewState() {
        viewBinding.llSearchDefault.setVisibility(View.VISIBLE);
        viewBinding.llSearchEmpty.setVisibility(View.GONE);
        viewBinding.lvSearchResult.setVisibility(View.GONE);
    }

    private void showSearchEmpty() {
        viewBinding.llSearchDefault.setVisibility(View.GONE);
        viewBinding.llSearchEmpty.setVisibility(View.VISIBLE);
        viewBinding.lvSearchResult.setVisibility(View.GONE);
    }

    /**
     * 搜索数据
     */
    private void search() {
        try {
            String keyWords;
            // The query text comes from whichever field isStartSearch points at, trimmed, so a
            // field holding only spaces counts as empty and restores the default panel.
            if (isStartSearch) {
                keyWords = viewBinding.etStart.getText().toString().trim();
            } else {
                keyWords = viewBinding.etEnd.getText().toString().trim();
            }
            if (!TextUtils.isEmpty(keyWords)) {
                // Set by switchRouteLine() only while it rewrites the fields, and cleared when it
                // is done, so a search the user starts afterwards queries as usual.
                if (isSwitchNoSearch) {
                    isSwitchNoSearch = false;
                    return;
                }
                // Results are limited to the city of the current location and fetched for page
                // mPage; results go to searchResult, a "search" no-data reply shows the empty
                // panel, and a "city" reply changes nothing.
                searchAPI.searchInCity(keyWords, MyApplication.currentPoi.getCity(), "", mPage, new PoiResultCallback() {
                    @Override
                    public void setSearchResult(List<PoiBean> mResults) {
                        searchResult(mResults);
                    }

                    @Override
                    public void onNoData(String type) {
                        if ("search".equals(type)) {
                            showSearchEmpty();
                        } else if ("city".equals(type)) {
                            //异地
                        }
                    }

                    @Override
                    public void onMessage(String message) {

                    }

                    @Override
                    public void onShowData(String type) {

                    }
                });
            } else {
                initSearchViewState();
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    private void searchResult(List<PoiBean> list) {
        // A short page means the end was reached: a page of 12 results turns load-more off, while
        // a full page of 20 keeps it on for the next page.
        if (list.size() < 20) {
            viewBinding.lvSearchResult.setCanLoad(false);
        } else {
            viewBinding.lvSearchResult.setCanLoad(true);
        }
        if (mResultAdapter == null) {
            mResultAdapter = new PoiResultAdapter(this, list, true, null);
            mResultAdapter.setOnSelectPoiListener(this);
            viewBinding.lvSearchResult.setAdapter(mResultAdapter);
        } else {
            // With mPage 1 the list is replaced and scrolled to the top; with mPage 2 or more the
            // page is appended under the existing rows.
            if (1 == mPage) {
                mResultAdapter.setData(list);
                mResultAdapter.notifyDataSetChanged();
                viewBinding.lvSearchResult.setSelection(0);
            } else if (1 < mPage) {
                mResultAdapter.addData(list);
                mResultAdapter.notifyDataSetChanged();
            }
        }
        viewBinding.llSearchDefault.setVisibility(View.GONE);
        viewBinding.lvSearchResult.setVisibility(mResultAdapter.getCount() > 0 ? View.VISIBLE : View.GONE);
        viewBinding.llSearchEmpty.setVisibility(mResultAdapter.getCount() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Swaps the two endpoints and rewrites both fields, raising isSwitchNoSearch for the duration
     * so the rewrite does not trigger a query.
     */
    private void switchRouteLine() {
        PoiBean tempS = startPoi;
        PoiBean tempE = endPoi;
        startPoi = tempE;
        endPoi = tempS;
        isSwitchNoSearch = true;
        // A missing endpoint shows an empty field with the "你要去哪" hint in dark gray, and an
        // endpoint named "我的位置" shows empty text with that name as hint; addRouteHistory below
        // then writes both names into the text when both exist.
        if (startPoi == null || "我的位置".equals(startPoi.getName())) {
            viewBinding.etStart.setText("");
            viewBinding.etStart.setHint(startPoi == null ? "你要去哪" : startPoi.getName());
        } else {
            viewBinding.etStart.setText(startPoi.getName());
            viewBinding.etStart.setHint("");
        }
        if (endPoi == null || "我的位置".equals(endPoi.getName())) {
            viewBinding.etEnd.setText("");
            viewBinding.etEnd.setHint(endPoi == null ? "你要去哪" : endPoi.getName());
        } else {
            viewBinding.etEnd.setText(endPoi.getName());
            viewBinding.etEnd.setHint("");
        }
        // Both checks run in order, so when both endpoints are null the end field is the one left
        // focused.
        if (startPoi == null) {
            viewBinding.etStart.requestFocus();
        }
        if (endPoi == null) {
            viewBinding.etEnd.requestFocus();
        }
        viewBinding.etStart.setHintTextColor(startPoi == null ? getResources().getColor(R.color.dark_gray) : getResources().getColor(R.color.black));
        viewBinding.etEnd.setHintTextColor(endPoi == null ? getResources().getColor(R.color.dark_gray) : getResources().getColor(R.color.black));
        // A completed swap is saved as a new history entry.
        if (startPoi != null && endPoi != null) {
            addRouteHistory();
        }
        isSwitchNoSearch = false;
    }

    /**
     * Opens the confirm dialog only when the history list has entries; confirming stores a null
     * history and reloads, which shows the empty placeholder.
     */
    private void showDeleteAllHistoryDialog() {
        if (mHistoryAdapter != null && mHistoryAdapter.getCount() > 0) {
            new MessageDialog(this).setIcon(R.mipmap.dialog_delete).setMessage("是否确定删除所有历史记录？").setButtonListener(new MessageDialog.ButtonListener() {
                @Override
                public void onConfirm() {
                    try {
                        AppStorage.saveRouteHistory((LinkedList<RouteHistoryBean>) null);
                        initHistoryData();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onCancel() {

                }
            }).show();
        }
    }

    /**
     * Called by the result list when scrolled to the bottom; the page number is raised before
     * search runs so searchResult appends the new page.
     */
    @Override
    public void onLoadMore() {
        mPage++;
        search();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (favoriteAdapter != null) {
            //路径规划
            routeLine(mNavigationType, MyApplication.currentPoi, favoriteAdapter.getData().get(position));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            // Tapping home or company routes from the current location when a place is stored,
            // otherwise opens place selection with 2 for home or 3 for company; the more icons
            // always open selection.
            case R.id.llGoHome:
                if (AppStorage.getHomePoi() == null) {
                    //选择家
                    SelectPoiActivity.startIntent(this, 2);
                } else {
                    //路径规划
                    routeLine(mNavigationType, MyApplication.currentPoi, AppStorage.getHomePoi());
                }
                break;
            case R.id.ivHomeMore:
                SelectPoiActivity.startIntent(this, 2);
                break;
            case R.id.llGoCompany:
                if (AppStorage.getCompanyPoi() == null) {
                    //选择公司
                    SelectPoiActivity.startIntent(this, 3);
                } else {
                    //路径规划
                    routeLine(mNavigationType, MyApplication.currentPoi, AppStorage.getCompanyPoi());
                }
                break;
            case R.id.ivCompanyMore:
                SelectPoiActivity.startIntent(this, 3);
                break;
            case R.id.llGoFavorite:
                startActivity(new Intent(this, FavoriteActivity.class));
                break;
            case R.id.ivDriver:
                updateView(NavigationType.DRIVE);
                break;
            case R.id.ivBusSubway:
                updateView(NavigationType.BUS);
                break;
            case R.id.ivWalk:
                updateView(NavigationType.WALK);
                break;
            case R.id.ivDeleteAllHistory:
                showDeleteAllHistoryDialog();
                break;
            case R.id.ivQiehuan:
                switchRouteLine();
                break;
        }
    }

    /**
     * Marks the chosen travel mode: its label turns white and its icon selected, and the other two
     * go back to the unselected color and state.
     */
    public void updateView(NavigationType navigationType) {
        mNavigationType = navigationType;
        if (mNavigationType == NavigationType.DRIVE) {
            viewBinding.tvDriver.setTextColor(getResources().getColor(R.color.white));
            viewBinding.tvBus.setTextColor(getResources().getColor(R.color.ad_prefix_black));
            viewBinding.tvWalk.setTextColor(getResources().getColor(R.color.ad_prefix_black));
            viewBinding.ivDriver.setSelected(true);
            viewBinding.ivBusSubway.setSelected(false);
            viewBinding.ivWalk.setSelected(false);
        } else if (mNavigationType == NavigationType.BUS) {
            viewBinding.tvDriver.setTextColor(getResources().getColor(R.color.ad_prefix_black));
            viewBinding.tvBus.setTextColor(getResources().getColor(R.color.white));
            viewBinding.tvWalk.setTextColor(getResources().getColor(R.color.ad_prefix_black));
            viewBinding.ivDriver.setSelected(false);
            viewBinding.ivBusSubway.setSelected(true);
            viewBinding.ivWalk.setSelected(false);
        } else if (mNavigationType == NavigationType.WALK) {
            viewBinding.tvDriver.setTextColor(getResources().getColor(R.color.ad_prefix_black));
            viewBinding.tvBus.setTextColor(getResources().getColor(R.color.ad_prefix_black));
            viewBinding.tvWalk.setTextColor(getResources().getColor(R.color.white));
            viewBinding.ivDriver.setSelected(false);
            viewBinding.ivBusSubway.setSelected(false);
            viewBinding.ivWalk.setSelected(true);
        } else {
            viewBinding.tvDriver.setTextColor(getResources().getColor(R.color.white));
            viewBinding.tvBus.setTextColor(getResources().getColor(R.color.ad_prefix_black));
            viewBinding.tvWalk.setTextColor(getResources().getColor(R.color.ad_prefix_black));
            viewBinding.ivDriver.setSelected(true);
            viewBinding.ivBusSubway.setSelected(false);
            viewBinding.ivWalk.setSelected(false);
        }
    }

    public void setPoiStart(PoiBean poi) {

    }

    /**
     * Sets only the hint, not the text, and saves history when the other endpoint is already set;
     * poi must be non-null since its name is read right away.
     */
    public void resetEnd(PoiBean poi) {
        endPoi = poi;
        viewBinding.etEnd.setHint(endPoi.getName());
        if (startPoi != null) {
            //路径规划
            addRouteHistory();
        }
    }

    public void resetStart(PoiBean poi) {
        startPoi = poi;
        viewBinding.etStart.setHint(startPoi.getName());
        if (endPoi != null) {
            //路径规划
            addRouteHistory();
        }
    }

    /**
     * A null endpoint or one named "我的位置" is replaced by the current location and shown as an
     * empty field with that hint; any other endpoint is written into the field as text.
     */
    public void reset(PoiBean s, PoiBean e) {
        if (s != null && !"我的位置".equals(s.getName())) {
            startPoi = s;
            viewBinding.etStart.setText(startPoi.getName());
            viewBinding.etStart.setHint("");
        } else {
            startPoi = MyApplication.currentPoi;
            viewBinding.etStart.setText("");
            viewBinding.etStart.setHint("我的位置");
        }
        if (e != null && !"我的位置".equals(e.getName())) {
            endPoi = e;
            viewBinding.etEnd.setText(endPoi.getName());
            viewBinding.etEnd.setHint("");
        } else {
            endPoi = MyApplication.currentPoi;
            viewBinding.etEnd.setText("");
            viewBinding.etEnd.setHint("我的位置");
        }
        // currentPoi can itself be null, so history is saved only if both sides ended up set.
        if (startPoi != null && endPoi != null) {
            addRouteHistory();
        }
    }

    /**
     * A selected place goes to the start or end by the focused field, then routing runs at once
     * whether or not the other endpoint is set.
     */
    @Override
    public void setPoiEnd(PoiBean poi) {
        if (isStartSearch) {
            startPoi = poi;
        } else {
            endPoi = poi;
        }
        //路径规划
        routeLine(mNavigationType, startPoi, endPoi);
    }

    /**
     * Focusing a field also updates isStartSearch through its focus listener, so a following
     * search or selection targets that field.
     */
    public void startFocus() {
        viewBinding.etStart.requestFocus();
        KeyboardUtils.showSoftInput(viewBinding.etStart, this);
    }

    public void endFocus() {
        viewBinding.etEnd.requestFocus();
        KeyboardUtils.showSoftInput(viewBinding.etEnd, this);
    }

    @Override
    public void onBackPressed() {
        // The base class may veto leaving the screen; when it does, nothing else happens.
        if (!canBack()) {
            return;
        }
        // While search results or the empty-results panel is showing, back only restores the
        // default search panel; the screen closes only from that default state.
        if (viewBinding.llSearchEmpty.getVisibility() != View.VISIBLE && viewBinding.lvSearchResult.getVisibility() != View.VISIBLE) {
            KeyboardUtils.hideSoftInput(viewBinding.etStart, this);
            KeyboardUtils.hideSoftInput(viewBinding.etEnd, this);
            super.onBackPressed();
        } else {
            initSearchViewState();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 999 with a "poi" extra; the returned place becomes the start
        // when the travel mode's int value is 0 and the end otherwise, and only the hint is
        // updated.
        if (999 == requestCode && data != null && data.getExtras() != null) {
            PoiBean poiBean = data.getExtras().getParcelable("poi");
            if (poiBean != null) {
                if (mNavigationType.getInt() == 0) {
                    startPoi = poiBean;
                    viewBinding.etStart.setHint(startPoi.getName());
                } else {
                    endPoi = poiBean;
                    viewBinding.etEnd.setHint(endPoi.getName());
                }
                if (startPoi != null && endPoi != null) {
                    routeLine(mNavigationType, startPoi, endPoi);
                }
            }
        }
    }

    /**
     * Writes both endpoint names into the fields and stores a history record with names,
     * coordinates and the current time in milliseconds; nothing happens unless both endpoints are
     * set.
     */
    private void addRouteHistory() {
        if (startPoi != null && endPoi != null) {
            viewBinding.etStart.setText(startPoi.getName());
            viewBinding.etEnd.setText(endPoi.getName());
            RouteHistoryBean routeHistoryBean = new RouteHistoryBean();
            routeHistoryBean.setNameStart(startPoi.getName());
            routeHistoryBean.setLatStart(startPoi.getLatitude());
            routeHistoryBean.setLngStart(startPoi.getLongitude());
            routeHistoryBean.setNameEnd(endPoi.getName());
            routeHistoryBean.setLatEnd(endPoi.getLatitude());
            routeHistoryBean.setLngEnd(endPoi.getLongitude());
            routeHistoryBean.setTime(System.currentTimeMillis());
            try {
                AppStorage.addRouteHistory(routeHistoryBean);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Removes the record from storage, then reloads the list so the adapter and empty placeholder
     * match the stored history.
     */
    @Override
    public void onRouteHistoryDelete(RouteHistoryBean bean) {
        try {
            AppStorage.removeRouteHistory(bean);
            initHistoryData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * History records keep only names and coordinates, so the rebuilt endpoints carry just those;
     * reset may still swap a "我的位置" endpoint for the current location before the list is reloaded
     * and the route planned.
     */
    @Override
    public void onHistoryItemClick(RouteHistoryBean his) {
        PoiBean start = new PoiBean();
        start.setName(his.getNameStart());
        start.setLatitude(his.getLatStart());
        start.setLongitude(his.getLngStart());
        PoiBean end = new PoiBean();
        end.setName(his.getNameEnd());
        end.setLatitude(his.getLatEnd());
        end.setLongitude(his.getLngEnd());
        reset(start, end);
        initHistoryData();
        routeLine(mNavigationType, start, end);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the AMap navigation instance when this screen is destroyed.
        AMapNavi.destroy();
    }
}
