/*
 * Walks the account flows from the Mine tab of a freshly started MainActivity: registration form
 * checks, login with its agreement and password checks, logging out, deleting the account, and
 * restoring a saved session on the next start. Each test opens the login, register or logout
 * dialog from the Mine tab and fills in its fields. It then checks both the cached login state and
 * the Mine tab's labels. Each account name is prepared before MainActivity starts.
 */
package com.zalvevex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.viewstreetvr.net.net.CacheUtils;
import com.viewstreetvr.net.net.HttpUtils;
import com.viewstreetvr.net.net.common.CommonApiService;
import com.zalvevex.AppFlow;
import com.zalvevex.R;
import com.zalvevex.WelcomeActivity;
import com.zalvevex.activity.MainActivity;
import com.zalvevex.dialog.LoginDialog;
import com.zalvevex.dialog.LogoutDialog;
import com.zalvevex.dialog.RegisterDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Register, log in, log out and delete the account, from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test
    public void registerChecksTheFormThenRegistersAndLogsIn() {
        Ui.serverAccount("taken", "pw1");
        MainActivity main = AppFlow.startMain();
        View mine = Ui.mineTab(main);
        assertEquals("去登录", Ui.text(mine, R.id.tvUserType));
        mine.findViewById(R.id.llUserInfoContainer).performClick();
        LoginDialog login = Ui.shown(LoginDialog.class);
        Ui.click(login, R.id.tvRegisterAndLogin);
        RegisterDialog register = Ui.shown(RegisterDialog.class);

        // The form is checked in a fixed order: empty username, then empty confirmation, then
        // mismatched passwords, then the unticked agreement. Each click reports the first check
        // that is not met.
        Ui.click(register, R.id.tvRegisterAndLogin);
        assertEquals("用户名不能为空", Ui.toast());
        Ui.type(register, R.id.etPhone, "zhang");
        Ui.type(register, R.id.etName, "abc123");
        Ui.click(register, R.id.tvRegisterAndLogin);
        assertEquals("确认密码不能为空", Ui.toast());
        Ui.type(register, R.id.etName2, "abc124");
        Ui.click(register, R.id.tvRegisterAndLogin);
        assertEquals("两次输入的密码不一致", Ui.toast());
        Ui.type(register, R.id.etName2, "abc123");
        Ui.click(register, R.id.tvRegisterAndLogin);
        // Even a complete, matching form is refused until the agreement box is ticked, and no
        // session is created.
        assertEquals("你还未同意并勾选《用户协议》《隐私政策》", Ui.confirm());
        assertFalse(CacheUtils.isLogin());

        ((CheckBox) register.findViewById(R.id.checkbox)).setChecked(true);
        // Registering the name prepared at the start of this test fails with the user-exists
        // message, and the user stays logged out.
        Ui.type(register, R.id.etPhone, "taken");
        Ui.click(register, R.id.tvRegisterAndLogin);
        assertEquals("用户已存在或注册失败", Ui.toast());
        assertFalse(CacheUtils.isLogin());

        // With a new name, one click registers and logs in. Both dialogs close, and the Mine tab
        // refreshes to show the name as an ordinary user.
        Ui.type(register, R.id.etPhone, "zhang");
        Ui.click(register, R.id.tvRegisterAndLogin);
        assertEquals("注册并登录成功", Ui.toast());
        assertNull(Ui.shown(RegisterDialog.class));
        assertNull(Ui.shown(LoginDialog.class));
        assertTrue(CacheUtils.isLogin());
        assertEquals("zhang", Ui.text(mine, R.id.tvUsername));
        assertEquals("普通用户", Ui.text(mine, R.id.tvUserType));
    }

    @Test
    public void logInNeedsTheAgreementAndTheRightPassword() {
        Ui.serverAccount("wang", "secret1");
        MainActivity main = AppFlow.startMain();
        View mine = Ui.mineTab(main);
        mine.findViewById(R.id.llUserInfoContainer).performClick();
        LoginDialog login = Ui.shown(LoginDialog.class);
        Ui.type(login, R.id.etPhone, "wang");
        Ui.type(login, R.id.etName, "secret1");
        // The right password is still refused while the agreement is unticked.
        Ui.click(login, R.id.tvLogin);
        assertEquals("你还未同意并勾选《用户协议》《隐私政策》", Ui.confirm());
        assertFalse(CacheUtils.isLogin());

        // A wrong password keeps the dialog open and the session closed.
        Ui.logIn(login, "wang", "wrong");
        assertEquals("密码错误", Ui.toast());
        assertTrue(login.isShowing());
        assertFalse(CacheUtils.isLogin());

        Ui.logIn(login, "wang", "secret1");
        assertEquals("登录成功", Ui.toast());
        // A successful login closes the dialog, shows the buy-VIP link and disables the user-info
        // row.
        assertFalse(login.isShowing());
        assertEquals("wang", Ui.text(mine, R.id.tvUsername));
        assertEquals("普通用户", Ui.text(mine, R.id.tvUserType));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tvBuyVip).getVisibility());
        assertFalse(mine.findViewById(R.id.llUserInfoContainer).isEnabled());
    }

    @Test
    public void logOutEndsTheSessionAndDeleteRemovesTheAccount() {
        Ui.serverAccount("li", "pw2");
        MainActivity main = AppFlow.startMain();
        View mine = Ui.mineTab(main);
        mine.findViewById(R.id.llUserInfoContainer).performClick();
        Ui.logIn(Ui.shown(LoginDialog.class), "li", "pw2");
        // Exit asks for confirmation first. It then clears the session, resets the name label and
        // hides the exit link.
        mine.findViewById(R.id.tvExit).performClick();
        assertEquals("是否退出当前登录", Ui.confirm());
        assertFalse(CacheUtils.isLogin());
        assertEquals("你还未登录", Ui.text(mine, R.id.tvUsername));
        assertEquals(View.GONE, mine.findViewById(R.id.tvExit).getVisibility());

        mine.findViewById(R.id.llUserInfoContainer).performClick();
        Ui.logIn(Ui.shown(LoginDialog.class), "li", "pw2");
        // Deletion goes through a confirmation and then a password dialog. A wrong password there
        // leaves the session logged in.
        mine.findViewById(R.id.tvLogout).performClick();
        Ui.confirm();
        LogoutDialog logout = Ui.shown(LogoutDialog.class);
        assertNotNull(logout);
        Ui.type(logout, R.id.etName, "bad");
        Ui.click(logout, R.id.tvLogin);
        assertEquals("密码错误", Ui.toast());
        assertTrue(CacheUtils.isLogin());
        Ui.type(logout, R.id.etName, "pw2");
        Ui.click(logout, R.id.tvLogin);
        assertEquals("注销成功", Ui.toast());
        assertFalse(CacheUtils.isLogin());
        assertEquals("去登录", Ui.text(mine, R.id.tvUserType));
        // After deletion, the service's login with the same credentials no longer succeeds. This
        // shows the account itself was removed, not only the local session.
        assertFalse(HttpUtils.getInstance().getService(CommonApiService.class).login("li", "pw2").success());
    }

    @Test
    public void aSavedSessionLogsInAgainOnTheNextStart() {
        Ui.serverAccount("zhao", "pw3");
        MainActivity main = AppFlow.startMain();
        Ui.mineTab(main).findViewById(R.id.llUserInfoContainer).performClick();
        Ui.logIn(Ui.shown(LoginDialog.class), "zhao", "pw3");

        // A second WelcomeActivity restores the saved session, so the MainActivity it opens
        // already shows the user as logged in.
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        View mine = Ui.mineTab(AppFlow.open(AppFlow.nextScreen(welcome)));
        assertEquals("zhao", Ui.text(mine, R.id.tvUsername));
        assertEquals("普通用户", Ui.text(mine, R.id.tvUserType));

        // The account went away on the server: the start reports it and still reaches the main screen.
        HttpUtils.getInstance().getService(CommonApiService.class).deleteUser("zhao", "pw3");
        welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        Intent next = AppFlow.nextScreen(welcome);
        // Only the next screen's class is checked here, not what the Mine tab shows.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
