/*
 * Shows a two-column grid of scenic spots and opens the tapped one in ScenicWebViewActivity, or
 * shows a VipDialog when the spot needs a paid feature the user can't use. initView registers with
 * EventBus, reads the arguments and requests browse page 0. Each request sets loading, and the
 * event handler that accepts the result clears it, so no new request starts in between. Browse
 * pages build up in scenicList, while search results go straight into the adapter, and emptying
 * the search box puts scenicList back. EventBus registration ends in onDestroyView.
 */
package com.zalvevex.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zalvevex.R;
import com.zalvevex.activity.ScenicWebViewActivity;
import com.zalvevex.adapter.PanoramaListAdapter;
import com.zalvevex.base.BaseFragment;
import com.zalvevex.event.ScenicEvents;
import com.zalvevex.event.SearchResultEvent;
import com.zalvevex.databinding.FragmentScenicListBinding;
import com.zalvevex.dialog.VipDialog;
import com.zalvevex.search.ScenicSpotSearcher;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.viewstreetvr.net.net.CacheUtils;
import com.viewstreetvr.net.net.PagedList;
import com.viewstreetvr.net.net.common.dto.SearchScenicSpotDto;
import com.viewstreetvr.net.net.common.vo.ScenicSpotVO;
import com.viewstreetvr.net.net.constants.FeatureEnum;
import com.viewstreetvr.net.net.util.PublicUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Pages through scenic spots from the source chosen by searchTag, or through keyword search
 * results. Results arrive as EventBus events posted by ScenicSpotSearcher. Browsing and searching
 * keep separate page counters, and searching decides which one onLoadMore and onRefresh advance.
 */
public class ScenicListFragment extends BaseFragment<FragmentScenicListBinding> implements View.OnClickListener,
        OnLoadMoreListener,
        OnRefreshListener {

    /**
     * Created on first need by showLoadingDialog and reused; shown when a VIP spot is tapped
     * without the paid feature.
     */
    private VipDialog loadingDialog;
    private PanoramaListAdapter adapter;
    /**
     * Browse page counter; at 0 the next result replaces scenicList and the blocking progress is
     * shown.
     */
    private int pageIndex = 0;
    /**
     * Search page counter; at 0 the result replaces the adapter's data, any other page appends to
     * it.
     */
    private int searchPageIndex = 0;
    /**
     * Holds the browse results of all pages loaded so far; updateListState compares the adapter's
     * list to this object by reference to tell browse from search.
     */
    private List<ScenicSpotVO> scenicList = new ArrayList<>();
    private Context context;
    private long countryId;
    /**
     * Set by searchScenic when a keyword is sent, and cleared only by updateListState when it
     * restores the browse list.
     */
    private boolean searching = false;
    private String searchTag;
    /**
     * Set when a request goes out and cleared by the handler that accepts its result; while it is
     * set, new requests, load-more and refresh all return at once.
     */
    private boolean loading;
    /**
     * Used only by keyword searches; browsing derives its international flag from searchTag
     * instead.
     */
    private boolean isInternational = false;
    private boolean isHometown = false;

    /**
     * Whether browse mode has pages left, taken from the last non-empty browse page;
     * updateListState restores it to the load-more switch when a search is cleared.
     */
    private boolean hasMore = true;

    /**
     * The event of this instance's last search or default-source request. Every live instance
     * receives every posted event, so those two handlers take only this one.
     */
    private SearchResultEvent sentEvent;

    /**
     * Shortcut for a non-hometown instance.
     */
    public static ScenicListFragment newInstance(boolean isInternational, String searchTag) {
        return newInstance(isInternational, searchTag, false);
    }

    /**
     * initView reads these arguments back; a missing searchTag becomes an empty string there,
     * which falls through to the default source.
     */
    public static ScenicListFragment newInstance(boolean isInternational, String searchTag, boolean isHometown) {
        ScenicListFragment instance = new ScenicListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isInternational", isInternational);
        bundle.putString("searchTag", searchTag);
        bundle.putBoolean("isHometown", isHometown);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_scenic_list;
    }

    @Override
    public void initView() {
        this.context = getActivity();
        // Checked first because EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Bundle args = getArguments();
        if (args != null) {
            isInternational = args.getBoolean("isInternational", false);
            isHometown = args.getBoolean("isHometown", false);
            searchTag = args.getString("searchTag", "");
        }

        viewBinding.ivClear.setOnClickListener(this);
        viewBinding.btnSearch.setOnClickListener(this);
        viewBinding.searchCard.setVisibility(CacheUtils.isNeedPay() ? View.VISIBLE : View.GONE);
        initSearchListeners();
        initAdapter();
        // Starts in browse mode at page 0; searching stays false until the user submits a keyword.
        requestScenicList();
    }

    private void initAdapter() {
        adapter = new PanoramaListAdapter(getActivity()).setOnItemClickListener(this::onScenicClick);
        viewBinding.recyclerview.setAdapter(adapter);
        if (isHometown) {
            viewBinding.recyclerview.setLayoutManager(new GridLayoutManager(context, 2));
        } else {
            viewBinding.recyclerview.setLayoutManager(new GridLayoutManager(context, 2));
        }
        viewBinding.refreshLayout.setOnRefreshListener(this);
        viewBinding.refreshLayout.setOnLoadMoreListener(this);
        // With pull-to-refresh disabled, further pages come through load-more.
        viewBinding.refreshLayout.setEnableRefresh(false);
    }

    private void onScenicClick(ScenicSpotVO item) {
        // A VIP spot is blocked only when payment is required and the BEIDOU feature can't be
        // used; in every other case the spot opens.
        if (item.isVip() && CacheUtils.isNeedPay() &&
                !CacheUtils.canUse(FeatureEnum.BEIDOU)) {
            showLoadingDialog();
            return;
        }

        ScenicWebViewActivity.startMe(context, item);
    }

    protected void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new VipDialog(getActivity());
        }

        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    private void requestScenicList() {
        // Refuses to start while a request is pending; the handler that takes that result clears
        // the flag.
        if (loading) return;
        loading = true;
        // Only the first page shows the blocking progress; later pages rely on the load-more
        // indicator.
        if (pageIndex == 0) {
            showProgress();
        }

        SearchScenicSpotDto searchScenicSpotDto = new SearchScenicSpotDto();
        // For browsing, the international flag follows the source: it is true only for "google",
        // whatever the isInternational argument says.
        searchScenicSpotDto.setInternational("google".equals(searchTag));
        searchScenicSpotDto.setUserUpload(isHometown);
        searchScenicSpotDto.setKeyword("");
        // Only the "720yun" source sends a tag.
        if ("720yun".equals(searchTag)) {
            searchScenicSpotDto.setTag(searchTag);
        }
        searchScenicSpotDto.setPageIndex(pageIndex);
        if (countryId > 0) {
            searchScenicSpotDto.setCountryId(countryId);
        }
        // each source posts its own event type so only the matching fragment handles the result
        if ("baidu".equals(searchTag)) {
            if (isHometown) {
                ScenicSpotSearcher.search(searchScenicSpotDto, new ScenicEvents.BaiduUserEvent());
            } else {
                ScenicSpotSearcher.search(searchScenicSpotDto, new ScenicEvents.BaiduEvent());
            }
        } else if ("720yun".equals(searchTag)) {
            ScenicSpotSearcher.search(searchScenicSpotDto, new ScenicEvents.Yun720Event());
        } else if ("google".equals(searchTag)) {
            ScenicSpotSearcher.search(searchScenicSpotDto, new ScenicEvents.GoogleEvent());
        } else {
            // Only the default source keeps its event object, so its handler can match by
            // identity; the named sources are matched by searchTag instead.
            sentEvent = new ScenicEvents.DefaultEvent();
            ScenicSpotSearcher.search(searchScenicSpotDto, sentEvent);
        }
    }

    private void initSearchListeners() {
        viewBinding.etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                viewBinding.ivClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                // Emptying the box, by typing or through the clear button, returns to the browse
                // list.
                if (s.length() == 0) {
                    updateListState(false);
                }

            }
        });

        viewBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search, Done or a hardware Enter key all submit; because && binds tighter than
                // ||, the key code is checked only when an event is present.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || event != null
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    PublicUtil.closeKeyboard(viewBinding.etSearch, requireActivity());
                    searchPageIndex = 0;
                    searchScenic(false);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * With isLoadMore false the search restarts at page 0. An empty keyword returns before loading
     * or searching is touched, so the current mode stays as it was.
     */
    private void searchScenic(boolean isLoadMore) {
        if (!isLoadMore) {
            searchPageIndex = 0;
        }
        String key = viewBinding.etSearch.getText().toString();
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (loading) return;
        // Set before the result arrives, so onLoadMore and onRefresh page through search results
        // from now on.
        searching = true;
        loading = true;
        if (searchPageIndex == 0) {
            showProgress();
        }
        SearchScenicSpotDto searchScenicSpotDto = new SearchScenicSpotDto();
        searchScenicSpotDto.setInternational(isInternational);
        searchScenicSpotDto.setUserUpload(isHometown);
        searchScenicSpotDto.setKeyword(key);
        if ("720yun".equals(searchTag)) {
            searchScenicSpotDto.setTag(searchTag);
        }
        searchScenicSpotDto.setPageIndex(searchPageIndex);
        // A new event object for each request, stored so getSearchStreetListEvent can recognise
        // this instance's result by reference.
        sentEvent = new ScenicEvents.SearchEvent();
        ScenicSpotSearcher.search(searchScenicSpotDto, sentEvent);
    }

    /**
     * Called only with false here, so load-more is enabled exactly when hasMore says browse pages
     * remain, and the adapter is switched back to scenicList if it holds anything else.
     */
    private void updateListState(boolean isLoadMore) {
        viewBinding.refreshLayout.setEnableLoadMore(isLoadMore || hasMore);
        if (!isLoadMore) {
            List dataSet = adapter.getDataList();
            // Reference check against the browse list: when the adapter already returns scenicList
            // itself, nothing is reset and search mode isn't left here.
            if (dataSet != scenicList) { // reset dataSet if not same
                searching = false;
                adapter.setDataList(scenicList);
                viewBinding.refreshLayout.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.INVISIBLE);
                viewBinding.llEmpty.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSearchStreetListEvent(ScenicEvents.SearchEvent event) {
        // Drops the results of a search another instance sent.
        if (event != sentEvent) {
            return;
        }
        hideProgress();
        loading = false;
        if (event != null) {
            PagedList<ScenicSpotVO> response = event.response.getData();
            if (response != null && response.getContent() != null) {
                List<ScenicSpotVO> list = response.getContent();
                if (searchPageIndex == 0) {
                    adapter.setDataList(list);
                } else {
                    adapter.addDataList(list);
                }
                // With 20 items shown and a total of 45, more can load. Once 45 are shown, not.
                // hasMore keeps the browse list's state for when the search is cleared.
                viewBinding.refreshLayout.setEnableLoadMore(adapter.getItemCount() < response.getTotalElements());
            } else if (searchPageIndex == 0) {
                // A missing first page empties the list; a missing later page keeps what is shown.
                adapter.setDataList(null);
            }
        }
        // Visibility follows the adapter in every outcome, so an empty or missing first page shows
        // the empty view.
        viewBinding.refreshLayout.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.INVISIBLE);
        viewBinding.llEmpty.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        // Both finish calls run, so whichever indicator is active stops, even when the page came
        // back without data.
        viewBinding.refreshLayout.finishRefresh();
        viewBinding.refreshLayout.finishLoadMore();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(ScenicEvents.DefaultEvent event) {
        // Drops a default-source page another instance asked for.
        if (event != sentEvent) {
            return;
        }
        hideProgress();
        loading = false;
        handleScenicPage(event.response.getData());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(ScenicEvents.BaiduEvent event) {
        // Taken by any instance whose searchTag is "baidu" and that isn't hometown; the hometown
        // case arrives as BaiduUserEvent.
        if (!"baidu".equals(searchTag) || isHometown) {
            return;
        }
        hideProgress();
        loading = false;
        handleScenicPage(event.response.getData());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(ScenicEvents.BaiduUserEvent event) {
        // Hometown counterpart of the "baidu" handler, taken only when isHometown is set.
        if (!"baidu".equals(searchTag) || !isHometown) {
            return;
        }
        hideProgress();
        loading = false;
        handleScenicPage(event.response.getData());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(ScenicEvents.Yun720Event event) {
        // Taken by any instance whose searchTag is "720yun".
        if (!"720yun".equals(searchTag)) {
            return;
        }
        hideProgress();
        loading = false;
        handleScenicPage(event.response.getData());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(ScenicEvents.GoogleEvent event) {
        // Taken by any instance whose searchTag is "google".
        if (!"google".equals(searchTag)) {
            return;
        }
        hideProgress();
        loading = false;
        handleScenicPage(event.response.getData());
    }

    /**
     * Page 0 clears the accumulated list first, so a refresh replaces the results instead of
     * appending. An empty page adds nothing and leaves hasMore unchanged.
     */
    private void handleScenicPage(PagedList<ScenicSpotVO> data) {
        // A null page or null content changes nothing, but the indicators below are still
        // finished.
        if (data != null && data.getContent() != null) {
            List<ScenicSpotVO> list = data.getContent();
            int total = data.getTotalElements();
            if (pageIndex == 0) {
                scenicList.clear();
                // Notified straight after clearing, so the old rows are dropped before the new
                // page is added.
                adapter.notifyDataSetChanged();
            }
            if (list != null && !list.isEmpty()) {
                scenicList.addAll(list);
                adapter.refreshDataList(scenicList, list.size());
                // If pages hold 10 items and total is 25, two pages give 20 < 25 and load-more
                // stays on; a third page of 5 gives 25, which is not less than 25, so it turns
                // off.
                hasMore = adapter.getItemCount() < total;
                viewBinding.refreshLayout.setEnableLoadMore(hasMore);
            }

        }
        viewBinding.refreshLayout.finishRefresh();
        viewBinding.refreshLayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances the counter of whichever mode is active and fetches the next page. While a
        // request is in flight nothing advances; its result finishes the load-more.
        if (loading) return;
        if (!searching) {
            pageIndex++;
            requestScenicList();
        } else {
            searchPageIndex++;
            searchScenic(true);
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarts the active mode from page 0, once the request in flight has answered.
        if (loading) return;
        if (!searching) {
            pageIndex = 0;
            requestScenicList();
        } else {
            searchPageIndex = 0;
            searchScenic(false);
        }
    }

    @Override
    public void onClick(View v) {
        // The clear icon and the search button share this listener, so the view id decides the
        // action.
        switch (v.getId()) {
            case R.id.iv_clear:
                // Setting empty text fires afterTextChanged, which restores the browse list.
                viewBinding.etSearch.setText("");
                break;
            case R.id.btnSearch:
                PublicUtil.closeKeyboard(viewBinding.etSearch, requireActivity());
                searchPageIndex = 0;
                searchScenic(false);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, results posted while the view is gone are no longer delivered to this
        // instance.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
