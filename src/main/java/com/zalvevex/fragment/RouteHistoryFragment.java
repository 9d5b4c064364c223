/*
 * Shows the stored route history in a list and rereads it from AppStorage when the fragment
 * resumes, when it is shown again, and after each clear, delete or item tap. refreshHistory is the
 * one path that reads storage: it creates the adapter on its first call, afterwards only swaps the
 * adapter's list, and then toggles the empty-state text. Tapping an entry rebuilds start and end
 * PoiBeans from it and hands them to the hosting RouteActivity, while the adapter's delete
 * callback removes a single entry from storage. A JSONException from storage is printed, and the
 * list keeps what it showed before.
 */
package com.zalvevex.fragment;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import com.zalvevex.R;
import com.zalvevex.activity.RouteActivity;
import com.zalvevex.adapter.RouteHistoryAdapter;
import com.zalvevex.base.BaseFragment;
import com.zalvevex.data.AppStorage;
import com.zalvevex.databinding.FragmentRouteHistoryBinding;
import com.zalvevex.model.PoiBean;
import com.zalvevex.model.RouteHistoryBean;

import java.util.List;

import org.json.JSONException;

public class RouteHistoryFragment extends BaseFragment<FragmentRouteHistoryBinding> implements AdapterView.OnItemClickListener, RouteHistoryAdapter.OnRouteHistoryDeleteListener {


    /**
     * Created by the first refreshHistory call and reused afterwards; it is null until then, which
     * the clear dialog and the empty-state check both allow for.
     */
    private RouteHistoryAdapter historyAdapter;

    @Override
    public int layoutId() {
        return R.layout.fragment_route_history;
    }

    @Override
    protected void initView() {
        viewBinding.listHistory.setOnItemClickListener(this);
        viewBinding.tvClearAll.setOnClickListener(this::showClearDialog);
    }

    private void showClearDialog(View v) {
        // The dialog is offered only when there is something to clear, so before the first refresh
        // or with an empty list a tap does nothing.
        if (historyAdapter != null && historyAdapter.getCount() > 0) {
            showAlertDialog("删除", "确定要清空历史记录吗？", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    try {
                        // saving no history clears the stored list
                        AppStorage.saveRouteHistory(null);
                        refreshHistory();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Together with onHiddenChanged this covers both a returning activity and a fragment shown
        // again by a transaction.
        refreshHistory();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshHistory();
        }
    }

    private void refreshHistory() {
        try {
            List<RouteHistoryBean> historyBeans = AppStorage.getRouteHistory();
            // A list whose first element is null counts as empty too, so the adapter is given null
            // instead of the stored list.
            if (historyBeans == null || historyBeans.isEmpty() || historyBeans.get(0) == null) {
                if (historyAdapter == null) {
                    historyAdapter = new RouteHistoryAdapter(getActivity(), null);
                    historyAdapter.setOnRouteHistoryDeleteListener(this);
                    viewBinding.listHistory.setAdapter(historyAdapter);
                } else {
                    historyAdapter.setHistoryList(null, true);
                    historyAdapter.notifyDataSetChanged();
                }
            } else {
                if (historyAdapter == null) {
                    historyAdapter = new RouteHistoryAdapter(getActivity(), historyBeans);
                    historyAdapter.setOnRouteHistoryDeleteListener(this);
                    viewBinding.listHistory.setAdapter(historyAdapter);
                } else {
                    historyAdapter.setHistoryList(historyBeans, true);
                    historyAdapter.notifyDataSetChanged();
                }
            }

            // The hint text shows whenever the adapter has no rows, for example right after all
            // history is cleared.
            viewBinding.textHistory.setVisibility(historyAdapter == null || historyAdapter.getCount() <= 0 ? View.VISIBLE : View.GONE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Taps are handled through onItemClick, so this adapter callback does nothing.
     */
    @Override
    public void onHistoryItemClick(RouteHistoryBean routeHistoryBean) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the adapter's current list, which the last refreshHistory set.
        RouteHistoryBean history = historyAdapter.getHistoryList().get(position);
        PoiBean startPoiBean = new PoiBean();
        startPoiBean.setName(history.getNameStart());
        startPoiBean.setLatitude(history.getLatStart());
        startPoiBean.setLongitude(history.getLngStart());

        PoiBean endPoiBean = new PoiBean();
        endPoiBean.setName(history.getNameEnd());
        endPoiBean.setLatitude(history.getLatEnd());
        endPoiBean.setLongitude(history.getLngEnd());

        ((RouteActivity) getActivity()).reset(startPoiBean, endPoiBean);
        // Rereads storage after handing the points to the activity, so the list shows the history
        // as stored at that moment.
        refreshHistory();

    }

    @Override
    public void onRouteHistoryDelete(RouteHistoryBean history) {
        try {
            // Removes just this entry from storage, then rereads the whole list instead of editing
            // the adapter in place.
            AppStorage.removeRouteHistory(history);
            refreshHistory();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
