/*
 * Shows a message with an optional icon and title and up to two buttons, styled by dialogTheme and
 * sized to 85 percent of the screen width. Setters return the dialog so calls can be chained
 * before show. Each button setter hides its button when given null or empty text. A click on
 * either button closes the dialog before the listener hears which one was pressed.
 */
package com.zalvevex.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvevex.R;
import com.zalvevex.base.BaseDialog;
import com.zalvevex.utils.ScreenUtils;

/**
 * Message box with an optional icon and title and up to two buttons. A button whose text is set
 * empty is hidden. Either button closes the dialog, then tells the listener.
 */
public class MessageDialog extends BaseDialog implements View.OnClickListener {

    private final ImageView iconView;
    private final TextView titleView;
    private final TextView messageView;
    private final TextView positiveView;
    private final TextView negativeView;
    private ButtonListener buttonListener;

    public MessageDialog(Context context) {
        super(context, R.style.dialogTheme);
        setContentView(R.layout.dialog_common);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // The width is a fraction of the screen width truncated to int, so on a 1080 px wide
            // screen lp.width becomes 918. The null check skips resizing when the dialog has no
            // window.
            lp.width = (int) (ScreenUtils.getScreenWidth(context) * 0.85);
            window.setAttributes(lp);
        }
        iconView = findViewById(R.id.ivDialogIcon);
        titleView = findViewById(R.id.tvDialogTitle);
        messageView = findViewById(R.id.tvDialogMessage);
        positiveView = findViewById(R.id.tvDialogPositive);
        negativeView = findViewById(R.id.tvDialogNegative);
        positiveView.setOnClickListener(this);
        negativeView.setOnClickListener(this);
    }

    public MessageDialog setTitle(String title) {
        titleView.setText(title);
        // A null or empty title sets GONE, so the layout keeps no blank space for it.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public MessageDialog setMessage(String message) {
        // Unlike the title, the message view keeps its visibility whatever text is set.
        messageView.setText(message);
        return this;
    }

    public MessageDialog setIcon(int resId) {
        iconView.setImageResource(resId);
        iconView.setVisibility(View.VISIBLE);
        return this;
    }

    public MessageDialog setPositiveText(String text) {
        return setButtonText(positiveView, text);
    }

    public MessageDialog setNegativeText(String text) {
        return setButtonText(negativeView, text);
    }

    private MessageDialog setButtonText(TextView button, String text) {
        button.setText(text);
        button.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return this;
    }

    public MessageDialog setButtonListener(ButtonListener buttonListener) {
        this.buttonListener = buttonListener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Dismisses before any listener call, and still dismisses when no listener is set.
        dismiss();
        if (buttonListener == null) {
            return;
        }
        if (v == positiveView) {
            buttonListener.onConfirm();
        } else {
            // Only the two button views have this click listener, so any view other than the
            // positive one is the negative button.
            buttonListener.onCancel();
        }
    }

    /**
     * onCancel has an empty default, leaving one abstract method, so a listener that only cares
     * about confirmation can be a lambda.
     */
    public interface ButtonListener {
        void onConfirm();

        default void onCancel() {
        }
    }
}
