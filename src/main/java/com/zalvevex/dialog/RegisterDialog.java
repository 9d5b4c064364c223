/*
 * Full-screen form that collects a username, a password and its confirmation, then sends them
 * through LoginInterface.registerLogin. attemptRegister validates the input and the agreement box,
 * then shows a loading state. The RegisterLoginEvent that returns on EventBus ends the loading
 * state and, on success, informs the RegisterListener and closes the dialog. The go-to-login link
 * and the close icon both only dismiss it. When it was opened from LoginDialog, that dialog is
 * then showing again. The EventBus subscription lasts from construction until the dialog is
 * detached from its window.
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
import com.viewstreetvr.net.net.event.RegisterLoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterDialog extends ThemedDialog implements View.OnClickListener{

    private Context context;
    private AppCompatEditText usernameInput, passwordInput, confirmPasswordInput;
    private CheckBox agreeBox;

    private RegisterListener registerListener;

    public RegisterDialog setRegisterListener(RegisterListener registerListener) {
        this.registerListener = registerListener;
        return this;
    }

    public RegisterDialog(Context context) {
        super(context, R.style.dialogTheme);
        this.context = context;
        initView();
    }

    private void initView() {
        // The isRegistered check stops EventBus from receiving the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_register_login);
        WindowManager.LayoutParams lp = null;
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            lp = window.getAttributes();
        }
        if (lp != null) {
            lp.width = ScreenUtils.getScreenWidth(context);
            lp.height = ScreenUtils.getScreenHeight(context);
            window.setAttributes(lp);
        }
        // Field-to-id mapping: the confirmation field is etName2, the password field is etName and
        // the username field is etPhone.
        this.confirmPasswordInput = findViewById(R.id.etName2);
        this.passwordInput = findViewById(R.id.etName);
        this.usernameInput = findViewById(R.id.etPhone);
        this.agreeBox = findViewById(R.id.checkbox);
        findViewById(R.id.tvRegisterAndLogin).setOnClickListener(this);
        findViewById(R.id.tvGoLogin).setOnClickListener(this);
        findViewById(R.id.close).setOnClickListener(this);
        findViewById(R.id.tvPrivacy).setOnClickListener(this);
        findViewById(R.id.tvAgreement).setOnClickListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(RegisterLoginEvent event) {
        hideLoading();
        if (event != null) {
            if (!event.isSuccess()) {
                // Every failure message starts with the same fixed prefix, whatever the server
                // reports.
                Toast.makeText(context, "用户已存在或" + event.getMsg(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "注册并登录成功", Toast.LENGTH_SHORT).show();
                if (registerListener != null) {
                    registerListener.onLoginSuccess();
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
            case R.id.tvRegisterAndLogin:
                attemptRegister(usernameInput.getText().toString().trim(), passwordInput.getText().toString().trim(), confirmPasswordInput.getText().toString().trim());
                break;
            // tvGoLogin falls through to the close case; neither sends anything.
            case R.id.tvGoLogin:
            case R.id.close:
                dismiss();
                break;
        }
    }

    /**
     * Checks stop at the first failure, in this order: empty username, empty password, empty
     * confirmation, mismatch, then the agreement box. The comparison is exact after trimming, so
     * "abc " and "abc" match, but "abc" and "ABC" do not.
     */
    private void attemptRegister(String username, String password, String confirmPassword) {
        if (TextUtils.isEmpty(username)) {
            Toast.makeText(context, "用户名不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(context, "密码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(confirmPassword)) {
            Toast.makeText(context, "确认密码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!password.equals(confirmPassword)) {
            Toast.makeText(context, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!agreeBox.isChecked()) {
            new MessageDialog(context).setIcon(R.mipmap.privacy_icon).setMessage("你还未同意并勾选《用户协议》《隐私政策》").setPositiveText("知道了").setNegativeText("").show();
            return;
        }
        showLoading();
        LoginInterface.registerLogin(username, password);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping the subscription here stops a closed dialog from handling later registration
        // events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public interface RegisterListener {
        void onLoginSuccess();
    }

}
