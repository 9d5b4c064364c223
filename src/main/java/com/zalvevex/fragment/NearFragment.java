/*
 * Shows nearby-place categories read from the bundled "near.json" asset and opens a nearby or city
 * search for whatever the user picks. The title list (a vertical list) selects a NearBean, and its
 * names fill a three-column grid beneath it. Tapping a grid item or one of the fixed shortcut
 * views starts NearSearchActivity, and the checkbox chooses between a NEARBY and a CITY search.
 * The address line is written from three places: MyApplication.currentPoi on each resume,
 * RefreshLocInfoEvent on the main thread, and the first POI of a search result. EventBus
 * registration in initView is paired with unregistration in onDestroyView.
 */
package com.zalvevex.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.zalvevex.MyApplication;
import com.zalvevex.R;
import com.zalvevex.data.PoiSearcher;
import com.zalvevex.activity.NearSearchActivity;
import com.zalvevex.adapter.NearItemAdapter;
import com.zalvevex.adapter.NearTitleAdapter;
import com.zalvevex.base.BaseFragment;
import com.zalvevex.databinding.FragmentNearBinding;
import com.zalvevex.search2.PoiResultCallback;
import com.zalvevex.model.NearBean;
import com.zalvevex.model.PoiBean;
import com.zalvevex.model.SearchType;
import com.zalvevex.utils.AssetUtils;
import com.zalvevex.utils.JsonParser;
import com.viewstreetvr.net.net.event.RefreshLocInfoEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 附近
 */
public class NearFragment extends BaseFragment<FragmentNearBinding> implements View.OnClickListener, PoiResultCallback {
    private NearTitleAdapter titleAdapter;
    private NearItemAdapter itemAdapter;
    private PoiSearcher searchHelper;

    @Override
    public int layoutId() {
        return R.layout.fragment_near;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroyView, so location events only reach this
        // fragment while its view exists.
        EventBus.getDefault().register(this);

        viewBinding.ivSearch.setOnClickListener(this);
        viewBinding.tvMeishi.setOnClickListener(this);
        viewBinding.tvJingdian.setOnClickListener(this);
        viewBinding.tvJiudian.setOnClickListener(this);
        viewBinding.tvYiyuan.setOnClickListener(this);
        viewBinding.tvYinghang.setOnClickListener(this);
        viewBinding.tvShangchang.setOnClickListener(this);
        viewBinding.tvChaoshi.setOnClickListener(this);
        viewBinding.tvTingchechang.setOnClickListener(this);
        viewBinding.tvJiayouzhan.setOnClickListener(this);
        viewBinding.tvGongjiaozhan.setOnClickListener(this);
        viewBinding.tvDitiezhan.setOnClickListener(this);
        viewBinding.tvDianyingyuan.setOnClickListener(this);

        // Defaults to a nearby search, so openSearch and the shortcut views pass SearchType.NEARBY
        // unless the user unchecks this box.
        viewBinding.cbNearby.setChecked(true);

        // Both adapters must exist before loadLocalNear, which writes the parsed list into
        // titleAdapter and the first entry's names into itemAdapter.
        initTitleList();
        initItemList();

        loadLocalNear();

        searchHelper = new PoiSearcher(requireActivity());
    }

    private void initTitleList() {
        titleAdapter = new NearTitleAdapter(requireActivity());
        viewBinding.rvTitle.setLayoutManager(new LinearLayoutManager(requireActivity()));
        viewBinding.rvTitle.setAdapter(titleAdapter);

        // Switching titles replaces the grid contents and the heading with the chosen bean's names
        // and title.
        titleAdapter.setTitleListener(data -> showNearData(data));
    }

    private void showNearData(NearBean bean) {
        itemAdapter.setNames(bean.getNearNameList());
        viewBinding.tvNearTitle.setText(bean.getTitle());
    }

    private void initItemList() {
        itemAdapter = new NearItemAdapter(requireActivity());
        // Items are laid out three per row.
        viewBinding.rvItem.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
        viewBinding.rvItem.setAdapter(itemAdapter);
        itemAdapter.setItemListener(data -> openSearch(data));
    }

    private void openSearch(NearBean.NearName near) {
        // Passes the tapped entry through unchanged, so its code becomes the category code that
        // NearSearchFragment sends with the search.
        NearSearchActivity.startIntent(requireActivity(), near, viewBinding.cbNearby.isChecked() ? SearchType.NEARBY : SearchType.CITY);
    }

    /**
     * Parses the asset into a list of NearBean and preselects the first one; if parsing yields
     * null or an empty list, the grid and heading stay as laid out.
     */
    private void loadLocalNear() {
        String json = AssetUtils.readAsset(requireActivity(), "near.json");
        List<NearBean> beans = JsonParser.fromJson(json, new TypeToken<List<NearBean>>() {
        }.getType());

        titleAdapter.setBeans(beans);

        if (beans != null && !beans.isEmpty()) {
            itemAdapter.setNames(beans.get(0).getNearNameList());
            viewBinding.tvNearTitle.setText(beans.get(0).getTitle());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Shortcut searches carry the code "-1", which makes NearSearchFragment.doSearch send an
        // empty category code so only the keyword is searched.
        NearBean.NearName nearName = new NearBean.NearName();
        nearName.setCode("-1");
        // The name is only taken from the view's text when the clicked view is a TextView;
        // otherwise the NearName keeps whatever name its constructor leaves.
        if (v instanceof TextView) {
            nearName.setName(((TextView) v).getText().toString());
        }
        switch (id) {
            case R.id.ivSearch:
                // The search icon always starts a city search, whatever the checkbox state.
                NearSearchActivity.startIntent(requireActivity(), nearName, SearchType.CITY);
                break;
            case R.id.tvChaoshi:
            case R.id.tvDianyingyuan:
            case R.id.tvDitiezhan:
            case R.id.tvGongjiaozhan:
            case R.id.tvJiayouzhan:
            case R.id.tvJingdian:
            case R.id.tvJiudian:
            case R.id.tvMeishi:
            case R.id.tvShangchang:
            case R.id.tvTingchechang:
            case R.id.tvYinghang:
            case R.id.tvYiyuan:
                NearSearchActivity.startIntent(requireActivity(), nearName, viewBinding.cbNearby.isChecked() ? SearchType.NEARBY : SearchType.CITY);
                break;
        }
    }

    @Override
    public void setSearchResult(List<PoiBean> pois) {
        // A null or empty result leaves the address text unchanged.
        if (pois != null && !pois.isEmpty()) {
            viewBinding.tvAddress.setText(pois.get(0).getAddress());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshLocInfo(RefreshLocInfoEvent event) {
        viewBinding.tvAddress.setText(event.getAddress());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereads the shared current POI on every resume, so an address updated while another
        // screen was in front is shown on return.
        viewBinding.tvAddress.setText(MyApplication.currentPoi.getAddress());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
