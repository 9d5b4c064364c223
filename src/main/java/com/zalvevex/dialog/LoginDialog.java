/*
 * Full-screen login form that sends a username and password and waits for the answer on EventBus.
 * attemptLogin checks the fields and the agreement box, shows a loading state and calls
 * LoginInterface.login. The AutoLoginEvent that comes back is handled in loginEvent, which hides
 * the loading state and, on success, tells the LoginSuccessListener and closes the dialog. The
 * register link opens a RegisterDialog on top, and a successful registration there is forwarded to
 * the same listener. The dialog is subscribed from construction until it is detached from its
 * window.
 */
package com.zalvevex.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.zalvevex.R;
import com.zalvevex.activity.PrivacyActivity;
import com.zalvevex.utils.ScreenUtils;
import com.viewstreetvr.net.net.InterfaceManager.LoginInterface;
import com.viewstreetvr.net.net.event.AutoLoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginDialog extends ThemedDialog implements View.OnClickListener{

    private Context context;
    private AppCompatEditText usernameInput, passwordInput;
    private CheckBox agreeBox;

    private LoginSuccessListener loginListener;

    public LoginDialog setLoginListener(LoginSuccessListener loginListener) {
        this.loginListener = loginListener;
        return this;
    }

    public LoginDialog(Context context) {
        super(context, R.style.dialogTheme);
        this.context = context;
        initView();
    }

    private void initView() {
        // The isRegistered check stops a second call from registering the same subscriber twice,
        // which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_login);
        WindowManager.LayoutParams lp = null;
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            lp = window.getAttributes();
        }
        if (lp != null) {
            lp.width = ScreenUtils.getScreenWidth(context);
            lp.height = ScreenUtils.getScreenHeight(context);
            window.setAttributes(lp);
        }
        // The username field is the view with id etPhone, and the password field is the view with
        // id etName.
        this.usernameInput = findViewById(R.id.etPhone);
        this.passwordInput = findViewById(R.id.etName);
        this.agreeBox = findViewById(R.id.checkbox);
        findViewById(R.id.tvRegisterAndLogin).setOnClickListener(this);
        findViewById(R.id.tvLogin).setOnClickListener(this);
        findViewById(R.id.close).setOnClickListener(this);
        findViewById(R.id.tvPrivacy).setOnClickListener(this);
        findViewById(R.id.tvAgreement).setOnClickListener(this);
    }

    /**
     * Runs on the main thread so it can show toasts and dismiss the dialog. hideLoading runs
     * first, so the loading state ends even for a null event, which is otherwise ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(AutoLoginEvent event) {
        hideLoading();
        if (event != null) {
            if (!event.isSuccess()) {
                Toast.makeText(context, "" + event.getMsg(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "登录成功", Toast.LENGTH_SHORT).show();
                if (loginListener != null) {
                    loginListener.onLoginSuccess();
                }
                dismiss();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvPrivacy:
                PrivacyActivity.startIntent(context, PrivacyActivity.PROTOCOL);
                break;
            case R.id.tvAgreement:
                PrivacyActivity.startIntent(context, PrivacyActivity.USER_AGREEMENT);
                break;
            case R.id.tvLogin:
                attemptLogin(usernameInput.getText().toString().trim(), passwordInput.getText().toString().trim());
                break;
            case R.id.tvRegisterAndLogin:
                // This dialog stays open underneath the registration dialog. A successful
                // registration closes the registration dialog and then this one through
                // notifyLoginSuccess.
                new RegisterDialog(context).setRegisterListener(() -> notifyLoginSuccess()).show();
                break;
            case R.id.close:
                dismiss();
                break;
        }
    }

    private void notifyLoginSuccess() {
        if (loginListener != null) {
            loginListener.onLoginSuccess();
        }
        dismiss();
    }

    /**
     * Checks run in this order, and the first failure stops with a message: empty username, empty
     * password, then an unchecked agreement box. The inputs arrive already trimmed, so a value of
     * only spaces counts as empty.
     */
    private void attemptLogin(String username, String password) {
        if (TextUtils.isEmpty(username)) {
            Toast.makeText(context, "用户名不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(context, "密码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!agreeBox.isChecked()) {
            new MessageDialog(context).setIcon(R.mipmap.privacy_icon).setMessage("你还未同意并勾选《用户协议》《隐私政策》").setPositiveText("知道了").setNegativeText("").show();
            return;
        }
        showLoading();
        LoginInterface.login(username, password);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public interface LoginSuccessListener {
        void onLoginSuccess();
    }

}
