/*
 * A dialog built with a caller-chosen theme that can put a ProgressDialog over itself. The
 * progress dialog is created on the first showLoading, kept in a field and reused on later calls.
 */
package com.zalvevex.dialog;

import android.app.ProgressDialog;
import android.content.Context;

import com.zalvevex.base.BaseDialog;

/**
 * A dialog that can show a loading indicator over itself while a server call runs.
 */
public class ThemedDialog extends BaseDialog {

    private ProgressDialog loadingDialog;

    public ThemedDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getContext());
            // Touching outside does not close the loading dialog, so it stays until hideLoading.
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setMessage("请稍候...");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
