/*
 * Asks for the password and sends it through LoginInterface.logoutAccount to delete the account.
 * The answer comes back as a DeleteUserEvent on EventBus. The subscriber ends the loading state,
 * shows the server message on failure, and closes the dialog on success. The subscription is taken
 * in initView and dropped when the dialog leaves its window.
 */
package com.zalvevex.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.zalvevex.R;
import com.zalvevex.utils.ScreenUtils;
import com.viewstreetvr.net.net.InterfaceManager.LoginInterface;
import com.viewstreetvr.net.net.event.DeleteUserEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LogoutDialog extends ThemedDialog implements View.OnClickListener {

    private Context context;
    private AppCompatEditText passwordInput;

    private LogoutListener logoutListener;

    public LogoutDialog setLogoutListener(LogoutListener logoutListener) {
        this.logoutListener = logoutListener;
        return this;
    }

    public LogoutDialog(Context context) {
        super(context, R.style.dialogTheme);
        this.context = context;
        initView();
    }

    private void initView() {
        // The guard stops EventBus from registering this subscriber a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_logout);
        WindowManager.LayoutParams lp = null;
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            lp = window.getAttributes();
        }
        if (lp != null) {
            // Only the width is set, to 95% of the screen width: for example, 1080 pixels gives
            // 1026. The height is left unchanged.
            lp.width = (int) (ScreenUtils.getScreenWidth(context) * 0.95);
            window.setAttributes(lp);
        }
        // The password field is the view with id etName.
        this.passwordInput = findViewById(R.id.etName);
        findViewById(R.id.tvLogin).setOnClickListener(this);
        findViewById(R.id.close).setOnClickListener(this);
    }

    /**
     * The listener hears of a successful account deletion before the dialog closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logoutEvent(DeleteUserEvent event) {
        hideLoading();
        if (event != null) {
            if (!event.isSuccess()) {
                // The "" prefix turns a null message into the text "null" instead of throwing.
                Toast.makeText(context, "" + event.getMsg(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "注销成功", Toast.LENGTH_SHORT).show();
                if (logoutListener != null) {
                    logoutListener.onLogoutSuccess();
                }
                dismiss();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvLogin:
                // The view with id tvLogin serves as the confirm button in this dialog.
                attemptLogout(passwordInput.getText().toString().trim());
                break;
            case R.id.close:
                dismiss();
                break;
        }
    }

    private void attemptLogout(String password) {
        if (TextUtils.isEmpty(password)) {
            // Flags the field as being in error, alongside the toast.
            passwordInput.setError("");
            Toast.makeText(context, "密码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Paired with the hideLoading in logoutEvent, which runs on both success and failure.
        showLoading();
        LoginInterface.logoutAccount(password);
    }

    @Override
    public void onDetachedFromWindow() {
        // Unregistering here stops a closed dialog from reacting to later deletion events.
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public interface LogoutListener {
        void onLogoutSuccess();
    }

}
