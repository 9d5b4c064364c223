/*
 * Feedback form: send trims the text and rejects an empty message, then posts it through
 * CommonApiService on the network executor and reports the result on the UI thread, closing the
 * screen on success.
 */
package com.zalvevex.activity;

import android.text.TextUtils;
import android.widget.Toast;

import com.zalvevex.R;
import com.zalvevex.base.BaseActivity;
import com.zalvevex.databinding.ActivityFeedbackBinding;
import com.viewstreetvr.net.net.AppExecutors;
import com.viewstreetvr.net.net.DataResponse;
import com.viewstreetvr.net.net.HttpUtils;
import com.viewstreetvr.net.net.common.CommonApiService;

/**
 * Sends the user's feedback text to the server.
 */
public class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding> {

    @Override
    protected int layoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        setCenterTitle("意见反馈");
        viewBinding.btSend.setOnClickListener(v -> send());
    }

    private void send() {
        String content = viewBinding.etFeedback.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
            return;
        }
        showProgress();
        // Disabled until the reply arrives so a second tap cannot send the same text twice; it is
        // re-enabled on both outcomes.
        viewBinding.btSend.setEnabled(false);
        AppExecutors.runNetworkIO(() -> {
            DataResponse<Boolean> response = HttpUtils.getInstance().getService(CommonApiService.class).feedback(content);
            // The response is read on the worker, but views and toasts are only touched back on
            // the main thread.
            runOnUiThread(() -> {
                hideProgress();
                viewBinding.btSend.setEnabled(true);
                if (response.success()) {
                    Toast.makeText(this, "提交成功，感谢您的反馈", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    // On failure the screen stays open with the text kept for another try.
                    Toast.makeText(this, "提交失败：" + response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            });
        });
    }
}
