/*
 * Bottom sheet where the user picks a city. It shows the current city, fills a ChangeCityAdapter
 * with regions parsed from the asset region.json, and records the city reported by the adapter's
 * child-select callback. The OK button passes that city to a hosting SearchAddressActivity and
 * closes the sheet; the down arrow only closes it.
 */
package com.zalvevex.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zalvevex.MyApplication;
import com.zalvevex.R;
import com.zalvevex.activity.SearchAddressActivity;
import com.zalvevex.adapter.ChangeCityAdapter;
import com.zalvevex.model.RegionBean;
import com.zalvevex.utils.AssetUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BottomChangeCityFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    private Context context;
    private ChangeCityAdapter adapter;
    private String selectedCity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_change_city, container, false);
        // Set before initViews and loadRegions, since both use it; requireActivity throws if the
        // fragment is not attached.
        context = requireActivity();
        initViews(view);
        loadRegions();
        return view;
    }

    private void initViews(View view) {
        TextView tvCity = view.findViewById(R.id.tvCity);
        // MyApplication.currentPoi must be non-null here, or getCity throws a
        // NullPointerException.
        tvCity.setText(MyApplication.currentPoi.getCity());
        view.findViewById(R.id.tvOk).setOnClickListener(this);
        view.findViewById(R.id.ivDown).setOnClickListener(this);
        adapter = new ChangeCityAdapter(context);
        RecyclerView recyclerView = view.findViewById(R.id.recycler);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Only the most recent child selection is kept; onClick reads it when OK is pressed.
        adapter.setChildSelectListener(new ChangeCityAdapter.OnChildCitySelectListener() {
            @Override
            public void onChildSelected(String city) {
                selectedCity = city;
            }
        });

    }

    /**
     * Each array element becomes one RegionBean through fromJSON, in file order. A JSONException
     * is only printed, and the adapter then gets no regions.
     */
    private void loadRegions() {
        String json = AssetUtils.readAsset(context, "region.json");
        try {
            JSONArray array = new JSONArray(json);
            List<RegionBean> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject regionJson = array.optJSONObject(i);
                RegionBean region = new RegionBean();
                region.fromJSON(regionJson);
                list.add(region);
            }
            adapter.setRegions(list);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvOk:
                // A null or empty selection shows a toast and returns, so the sheet stays open.
                if (TextUtils.isEmpty(selectedCity)) {
                    Toast.makeText(context, "还未选择城市", Toast.LENGTH_SHORT).show();
                    return;
                }

                // If the host is not SearchAddressActivity, nothing is passed on and the sheet is
                // not dismissed.
                if (context instanceof SearchAddressActivity) {
                    SearchAddressActivity activity = (SearchAddressActivity) context;
                    activity.onChangeCity(selectedCity);
                    dismiss();
                }
                break;
            case R.id.ivDown:
                dismiss();
                break;

        }
    }
}
