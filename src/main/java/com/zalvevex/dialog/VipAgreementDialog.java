/*
 * Bottom sheet with a link to the VIP protocol page and a card that goes on to VIP. The card calls
 * VipAgreementListener.onConfirm and then closes the dialog. Cancel just closes it. The link opens
 * the protocol page and leaves the dialog up. Taps outside do not close it.
 */
package com.zalvevex.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zalvevex.R;
import com.zalvevex.activity.PrivacyActivity;
import com.zalvevex.utils.ScreenUtils;

public class VipAgreementDialog extends ThemedDialog implements View.OnClickListener{

    private Context context;

    private VipAgreementListener listener;

    public VipAgreementDialog(Context context) {
        super(context, R.style.dialogTheme);
        this.context = context;
        initView();
    }

    public VipAgreementDialog setListener(VipAgreementListener listener) {
        this.listener = listener;
        return this;
    }

    private void initView() {
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_vip_agreement);
        WindowManager.LayoutParams lp = null;
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            lp = window.getAttributes();
        }
        if (lp != null) {
            // Full screen width, anchored at the bottom by the gravity set above. The height is
            // left unchanged.
            lp.width = ScreenUtils.getScreenWidth(context);
            window.setAttributes(lp);
        }
        findViewById(R.id.cardGoVip).setOnClickListener(this);
        findViewById(R.id.btCancel).setOnClickListener(this);
        findViewById(R.id.tvVipAgreement).setOnClickListener(v -> {
            openVipAgreement(v);
        });
    }

    private void openVipAgreement(View v) {
        PrivacyActivity.startIntent(context, PrivacyActivity.VIP_PROTOCOL);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btCancel:
                dismiss();
                break;
            case R.id.cardGoVip:
                // The listener runs before dismiss. With no listener set, the card only closes the
                // dialog.
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
                break;
        }
    }

    public interface VipAgreementListener {
        void onConfirm();
    }

}
