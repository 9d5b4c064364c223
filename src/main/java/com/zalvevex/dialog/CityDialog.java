/*
 * Shows a near-full-screen expandable list of regions and their cities, read from the bundled
 * region.json asset, and reports the city the user taps. The constructor builds the view and loads
 * the data straight away, so the list is filled before the dialog is shown. A child tap stores the
 * group's region name through AppStorage, passes the child's city name to the ChangeCityListener,
 * then closes the dialog. The close icon only dismisses.
 */
package com.zalvevex.dialog;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ExpandableListView;

import com.zalvevex.R;
import com.zalvevex.adapter.CityListAdapter;
import com.zalvevex.base.BaseDialog;
import com.zalvevex.data.AppStorage;
import com.zalvevex.model.RegionBean;
import com.zalvevex.utils.AssetUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityDialog extends BaseDialog implements View.OnClickListener, ExpandableListView.OnChildClickListener {

    private Context context;

    private ExpandableListView cityListView;
    private CityListAdapter cityAdapter;
    /**
     * Filled once by loadRegions. Its indexes match the adapter's group positions, and
     * onChildClick relies on that when it looks up a group.
     */
    private List<RegionBean> regions = new ArrayList<>();

    private ChangeCityListener listener;

    public CityDialog(Context context) {
        super(context, R.style.dialogTheme2);
        this.context = context;
        initView();
    }

    public CityDialog setListener(ChangeCityListener listener) {
        this.listener = listener;
        return this;
    }

    private void initView() {
        setContentView(R.layout.dialog_search_change_city);
        WindowManager.LayoutParams lp = null;
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            lp = window.getAttributes();
        }
        if (lp != null) {
            // The cast requires the context to be an Activity, or construction fails with a
            // ClassCastException. The window is 90% of each display dimension: for example, a
            // 1080×2400 pixel display gives 972×2160.
            DisplayMetrics dm = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;
            int height = dm.heightPixels;
            lp.width = (int) (width * .9);
            lp.height = (int) (height * .9);
            window.setAttributes(lp);
        }

        cityListView = findViewById(R.id.expand_list_city);
        cityListView.setOnChildClickListener(this);
        findViewById(R.id.ivClose).setOnClickListener(this);
        loadRegions();
    }

    /**
     * Parses the asset as a JSON array with one region object per element. On a JSONException the
     * stack trace is printed and no adapter is set, so the list shows nothing.
     */
    private void loadRegions() {
        String regionValue = AssetUtils.readAsset(context, "region.json");
        try {
            JSONArray array = new JSONArray(regionValue);
            for (int i = 0; i < array.length(); i++) {
                RegionBean region = new RegionBean();
                JSONObject item = array.optJSONObject(i);
                region.fromJSON(item);
                regions.add(region);
            }
            cityAdapter = new CityListAdapter(context, regions);
            cityListView.setAdapter(cityAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // The stored value is the group's region name, not the tapped city; only the city name
        // goes to the listener.
        RegionBean region = regions.get(groupPosition);
        if (region != null) {
            AppStorage.setCity(region.getName());
        }
        String cityName = (String) cityAdapter.getChild(groupPosition, childPosition);
        notifyChangeCity(cityName);
        dismiss();
        // Returning true marks the child click as handled.
        return true;
    }

    private void notifyChangeCity(String cityName) {
        if (listener != null) {
            listener.onChangeCity(cityName);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
        }
    }

    public interface ChangeCityListener {
        void onChangeCity(String cityName);
    }

}
