/*
 * Lists the places kept in PoiFavorites and acts on the two adapter callbacks: picking a place
 * returns it to the caller, and deleting one removes it from storage. The list is reread from
 * PoiFavorites after each change, so the screen shows what storage holds, and a successful delete
 * also posts RefreshFavoriteEvent on the default EventBus so other screens can reload.
 */
package com.zalvevex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.viewstreetvr.net.net.event.RefreshFavoriteEvent;
import com.zalvevex.R;
import com.zalvevex.adapter.FavoriteAdapter2;
import com.zalvevex.base.BaseActivity;
import com.zalvevex.data.PoiFavorites;
import com.zalvevex.databinding.ActivityFavoriteBinding;
import com.zalvevex.model.PoiBean;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The saved places. A tapped row goes back to the caller as "poi" with result code 999, unless
 * the extra "show" is false (list only); the delete area removes the place.
 */
public class FavoriteActivity extends BaseActivity<ActivityFavoriteBinding> implements FavoriteAdapter2.OnFavoriteActionListener {

    private PoiFavorites favorites;
    private FavoriteAdapter2 adapter;
    /**
     * From the "show" extra, default true; false turns row taps into no-ops so the screen only
     * lists.
     */
    private boolean show;

    @Override
    protected int layoutId() {
        return R.layout.activity_favorite;
    }

    @Override
    protected void initView() {
        setCenterTitle("收藏夹");
        show = getIntent().getBooleanExtra("show", true);
        favorites = new PoiFavorites(this);
        // Starts with no data; refresh supplies the list.
        adapter = new FavoriteAdapter2(this, null).setActionListener(this);
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recyclerView.setAdapter(adapter);
        refresh();
    }

    private void refresh() {
        List<PoiBean> list = favorites.getFavorites();
        adapter.setPois(list).notifyDataSetChanged();
        // The empty-state text shows only when storage has no favourites.
        viewBinding.tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPoiEnd(PoiBean poiBean) {
        if (!show) {
            return;
        }
        Intent data = new Intent();
        data.putExtra("poi", poiBean);
        setResult(999, data);
        finish();
    }

    @Override
    public void onDelete(PoiBean poiBean) {
        // The toast and event follow only a removal that succeeded; refresh runs either way.
        if (favorites.removeFavorite(poiBean)) {
            Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new RefreshFavoriteEvent());
        }
        refresh();
    }
}
