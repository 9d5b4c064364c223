/*
 * Share screen: builds one message with the app name, shows it, and on tap sends the same text as
 * plain text through a system chooser.
 */
package com.zalvevex.activity;

import android.content.Intent;

import com.zalvevex.R;
import com.zalvevex.base.BaseActivity;
import com.zalvevex.databinding.ActivityShareBinding;
import com.zalvevex.utils.AppConfig;

/**
 * Shares the app's text through the system share sheet.
 */
public class ShareActivity extends BaseActivity<ActivityShareBinding> {

    @Override
    protected int layoutId() {
        return R.layout.activity_share;
    }

    @Override
    protected void initView() {
        setCenterTitle("分享");
        String text = "我正在使用" + AppConfig.getAppName() + "，地图搜索、路线规划、导航和实用工具都有，快来试试吧！";
        viewBinding.tvShareText.setText(text);
        viewBinding.btShare.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, AppConfig.getAppName());
            intent.putExtra(Intent.EXTRA_TEXT, text);
            // createChooser shows the app picker each time instead of reusing a default share
            // target.
            startActivity(Intent.createChooser(intent, "分享到"));
        });
    }
}
