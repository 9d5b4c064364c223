/*
 * Shows a popup pinned to the top of an activity's window, with title and content text set by the
 * caller. The content is inflated without a parent. The window takes the full width and wraps its
 * height.
 */
package com.zalvevex.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalvevex.R;

/**
 * Explains at the top of the screen why a permission is asked while the system prompt is up.
 */
public class PermissionWindow extends PopupWindow {

    private final Activity activity;
    private final TextView titleView;
    private final TextView contentView;

    public PermissionWindow(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.dialog_base_textview, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.activity = activity;
        titleView = getContentView().findViewById(R.id.tvWindowTitle);
        contentView = getContentView().findViewById(R.id.tvWindowContent);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void setContentText(String content) {
        contentView.setText(content);
    }

    public void showWindow() {
        // Skips showing when the activity is finishing or the popup is already up, so repeated
        // calls show it only once.
        if (!activity.isFinishing() && !isShowing()) {
            showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
        }
    }
}
