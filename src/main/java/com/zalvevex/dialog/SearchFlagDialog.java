/*
 * Offers a grid of preset search keywords, loaded from the string-array resource tips, under the
 * city name held in AppStorage. Tapping a keyword reports it to the SearchFlagListener and then
 * closes the dialog. The close icon only dismisses. All data is loaded in the constructor, so the
 * city shown is whatever AppStorage held when the dialog was built.
 */
package com.zalvevex.dialog;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvevex.R;
import com.zalvevex.adapter.SearchKeyAdapter;
import com.zalvevex.base.BaseDialog;
import com.zalvevex.data.AppStorage;

import java.util.Arrays;
import java.util.List;

public class SearchFlagDialog extends BaseDialog implements View.OnClickListener {

    private Context context;

    private RecyclerView hotGrid;

    private SearchFlagListener listener;

    public  SearchFlagDialog setListener(SearchFlagListener listener) {
        this.listener = listener;
        return this;
    }

    public SearchFlagDialog(Context context) {
        super(context, R.style.dialogTheme);
        this.context = context;
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_search_flag);
        WindowManager.LayoutParams lp = null;
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            lp = window.getAttributes();
        }
        if (lp != null) {
            // The cast requires an Activity context. The width is 90% of the display width: for
            // example, 720 pixels gives 648. The height is left unchanged.
            DisplayMetrics dm = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;
            lp.width = (int) (width * .9);
            window.setAttributes(lp);
        }

        hotGrid = findViewById(R.id.grid_hot);
        TextView cityName = findViewById(R.id.tvCityName);
        // Read once here and not refreshed while the dialog stays open.
        cityName.setText(AppStorage.getCity());
        findViewById(R.id.ivClose).setOnClickListener(this);
        loadHotKeys();
    }

    private void loadHotKeys() {
        // The grid has four columns, so ten keywords fill rows of 4, 4 and 2. Arrays.asList gives
        // a fixed-size list backed by the resource array.
        List<String> hotKeys = Arrays.asList(context.getResources().getStringArray(R.array.tips));
        SearchKeyAdapter hotAdapter = new SearchKeyAdapter(context, hotKeys);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        hotGrid.setLayoutManager(layoutManager);
        hotGrid.setAdapter(hotAdapter);
        hotGrid.setVisibility(View.VISIBLE);
        hotAdapter.setOnItemClickListener(pos -> {
            handleKeySelected(hotAdapter, pos);
        });
    }

    private void handleKeySelected(SearchKeyAdapter adapter, int pos) {
        // The selection is reported before the dialog closes.
        String key = adapter.getData().get(pos);
        notifySelected(key);
        dismiss();
    }

    private void notifySelected(String flag) {
        if (listener != null) {
            listener.onFlagSelected(flag);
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

    public interface SearchFlagListener {
        void onFlagSelected(String flag);
    }

}
