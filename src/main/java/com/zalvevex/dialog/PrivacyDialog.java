/*
 * Privacy consent prompt that shows a welcome line with the app name, links to the privacy and
 * user-agreement pages, and reports the user's choice. It cannot be cancelled, so the only ways
 * out are the agree and decline buttons. Each of those dismisses the dialog first and then calls
 * the PrivacyListener.
 */
package com.zalvevex.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalvevex.R;
import com.zalvevex.activity.PrivacyActivity;
import com.zalvevex.utils.AppConfig;

public class PrivacyDialog extends Dialog implements View.OnClickListener{

    private Context context;

    private PrivacyListener listener;

    public PrivacyDialog setListener(PrivacyListener listener) {
        this.listener = listener;
        return this;
    }

    public PrivacyDialog(Context context) {
        super(context, R.style.dialogTheme);
        this.context = context;
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_privacy);
        // Not cancelable, so the back key and taps outside leave the dialog open.
        setCancelable(false);
        WindowManager.LayoutParams lp = null;
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            lp = window.getAttributes();
        }
        if (lp != null) {
            // The context must be an Activity for this cast to succeed. The width is 90% of the
            // display width: for example, 1080 pixels gives 972. The height is left unchanged.
            DisplayMetrics dm = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;
            lp.width = (int) (width * .9);
            window.setAttributes(lp);
        }
        findViewById(R.id.tvPrivacy).setOnClickListener(this);
        findViewById(R.id.tvUserAgreement).setOnClickListener(this);
        findViewById(R.id.btOpen).setOnClickListener(this);
        findViewById(R.id.btClose).setOnClickListener(this);
        TextView welcomeText = findViewById(R.id.tvWelcome);
        welcomeText.setText("感谢您使用" + AppConfig.getAppName());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both link views open PrivacyActivity and leave the dialog open behind it.
            case R.id.tvPrivacy:
                PrivacyActivity.startIntent(context, PrivacyActivity.PROTOCOL);
                break;
            case R.id.tvUserAgreement:
                PrivacyActivity.startIntent(context, PrivacyActivity.USER_AGREEMENT);
                break;
            case R.id.btOpen:
                dismiss();
                // dismiss runs before the callback, so the listener is called after the dialog has
                // been asked to close.
                if (listener != null) {
                    listener.onAgree();
                }
                break;
            case R.id.btClose:
                dismiss();
                if (listener != null) {
                    listener.onDecline();
                }
                break;
        }
    }

    public interface PrivacyListener {
        void onAgree();
        void onDecline();
    }

}
