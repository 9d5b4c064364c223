/*
 * Centered prompt whose main card leads to PayActivity. If CacheUtils.isLogin reports a logged-in
 * user, the card opens payment straight away and the dialog closes. Otherwise a MessageDialog
 * offers to log in. A successful login in the LoginDialog then either shows a toast that the user
 * is already VIP or opens payment. The close icon only dismisses.
 */
package com.zalvevex.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.zalvevex.R;
import com.zalvevex.activity.PayActivity;
import com.zalvevex.utils.ScreenUtils;
import com.viewstreetvr.net.net.CacheUtils;
import com.viewstreetvr.net.net.constants.FeatureEnum;

public class VipDialog extends ThemedDialog implements View.OnClickListener{

    private Context context;

    public VipDialog(Context context) {
        super(context, R.style.dialogTheme);
        this.context = context;
        initView();
    }

    private void initView() {
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_vip);
        WindowManager.LayoutParams lp = null;
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            lp = window.getAttributes();
        }
        if (lp != null) {
            // The width is 90% of the screen width: for example, 1080 pixels gives 972. The height
            // is left unchanged.
            lp.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
            window.setAttributes(lp);
        }
        findViewById(R.id.close).setOnClickListener(this);
        findViewById(R.id.cardGoVip).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cardGoVip:
                if (!CacheUtils.isLogin()) {
                    // Confirming opens a LoginDialog, and its success callback runs
                    // handleLoginResult.
                    new MessageDialog(context).setMessage("当前还未登录，请先登录").setPositiveText("去登录").setNegativeText("暂不").setButtonListener(new MessageDialog.ButtonListener() {
                        @Override
                        public void onConfirm() {
                            new LoginDialog(context).setLoginListener(() -> {
                                handleLoginResult();
                            }).show();
                        }

                        @Override
                        public void onCancel() {

                        }

                        // After logging in, go to payment only if the user is not yet a VIP
                        private void handleLoginResult() {
                            // VIP status is taken from CacheUtils.canUse for FeatureEnum.BEIDOU.
                            // When it is true, only the toast is shown and this dialog stays open.
                            boolean isVip = CacheUtils.canUse(FeatureEnum.BEIDOU);
                            if (isVip) {
                                Toast.makeText(context, "当前已是VIP会员", Toast.LENGTH_SHORT).show();
                            } else {
                                context.startActivity(new Intent(context, PayActivity.class));
                                dismiss();
                            }
                        }
                    }).show();
                } else {
                    context.startActivity(new Intent(context, PayActivity.class));
                    dismiss();
                }
                break;
            case R.id.close:
                dismiss();
                break;
        }
    }

}
