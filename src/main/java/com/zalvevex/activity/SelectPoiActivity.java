/*
 * Place picker: MapSelectPoiFragment fills the map and calls setPoiList and showView to show
 * candidate places in the list under it. A tapped row goes to choose, which for type 2 or 3 also
 * stores the place as home or company in AppStorage. The place is then returned with result code
 * 999 and the screen closes.
 */
package com.zalvevex.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zalvevex.R;
import com.zalvevex.adapter.PoiResultAdapter;
import com.zalvevex.base.BaseActivity;
import com.zalvevex.data.AppStorage;
import com.zalvevex.databinding.ActivitySelectPoiBinding;
import com.zalvevex.fragment.MapSelectPoiFragment;
import com.zalvevex.model.PoiBean;

import java.util.List;

/**
 * Picks a place on MapSelectPoiFragment's map. Type 2 stores it as home, 3 as company; the place
 * goes back to the caller as "poi" with result code 999.
 */
public class SelectPoiActivity extends BaseActivity<ActivitySelectPoiBinding> {

    /**
     * From the "type" extra, default 0; any value but 2 or 3 gives the generic title and returns
     * the place without storing it.
     */
    private int type;
    private PoiResultAdapter adapter;

    /** The type is also the request code. */
    public static void startIntent(Activity activity, int type) {
        Intent intent = new Intent(activity, SelectPoiActivity.class);
        intent.putExtra("type", type);
        // Using type as the request code lets the caller tell home, company and other picks apart
        // when the result comes back.
        activity.startActivityForResult(intent, type);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_select_poi;
    }

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("type", 0);
        viewBinding.tvPoiTitle.setText(type == 2 ? "设置家的位置" : type == 3 ? "设置公司的位置" : "选择地点");
        adapter = new PoiResultAdapter(this, null, false, null);
        viewBinding.listPoi.setAdapter(adapter);
        viewBinding.listPoi.setOnItemClickListener((parent, view, position, id) -> choose((PoiBean) adapter.getItem(position)));
        getSupportFragmentManager().beginTransaction().replace(R.id.container, MapSelectPoiFragment.newInstance()).commit();
    }

    /** Shows the places with the one at position in view. */
    public void setPoiList(int position, List<PoiBean> list) {
        adapter.setData(list);
        adapter.notifyDataSetChanged();
        // Scrolls the list so the row at position is in view, and the list panel is then shown
        // even if it was hidden before.
        viewBinding.listPoi.setSelection(position);
        showView(true);
    }

    public void showView(boolean show) {
        viewBinding.llPoiList.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void choose(PoiBean poi) {
        if (type == 2) {
            AppStorage.setHomePoi(poi);
        } else if (type == 3) {
            AppStorage.setCompanyPoi(poi);
        }
        Intent data = new Intent();
        data.putExtra("poi", poi);
        setResult(999, data);
        finish();
    }
}
