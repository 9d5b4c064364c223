/*
 * Scenic spot page: startMe passes the ScenicSpotVO as the "spot" extra, and initView titles the
 * screen with it and loads its URL through WebPageActivity.loadPage.
 */
package com.zalvevex.activity;

import android.content.Context;
import android.content.Intent;

import com.viewstreetvr.net.net.common.vo.ScenicSpotVO;
import com.zalvevex.R;
import com.zalvevex.databinding.ActivityScenicWebviewBinding;

/**
 * Shows a scenic spot's page in a web view.
 */
public class ScenicWebViewActivity extends WebPageActivity<ActivityScenicWebviewBinding> {

    public static void startMe(Context context, ScenicSpotVO spot) {
        Intent intent = new Intent(context, ScenicWebViewActivity.class);
        intent.putExtra("spot", spot);
        context.startActivity(intent);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_scenic_webview;
    }

    @Override
    protected void initView() {
        // Read with getSerializableExtra; a missing spot or URL closes the screen before any page
        // loads.
        ScenicSpotVO spot = (ScenicSpotVO) getIntent().getSerializableExtra("spot");
        if (spot == null || spot.getUrl() == null) {
            finish();
            return;
        }
        setCenterTitle(spot.getTitle());
        loadPage(spot.getUrl());
    }
}
