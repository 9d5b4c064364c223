package com.zalvevex.account;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.viewstreetvr.net.net.HttpUtils;
import com.viewstreetvr.net.net.common.CommonApiService;
import com.zalvevex.AppFlow;
import com.zalvevex.R;
import com.zalvevex.activity.MainActivity;
import com.zalvevex.dialog.LoginDialog;
import com.zalvevex.dialog.MessageDialog;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** What a user does on the account screens: the Mine tab, the drawer, dialogs, typing, toasts. */
final class Ui {

    private Ui() {
    }

    /** Selects the Mine tab and returns its view. */
    static View mineTab(MainActivity main) {
        AppFlow.showTab(main, R.id.navigation_me);
        return main.getSupportFragmentManager().findFragmentByTag("mineFragment").getView();
    }

    /** An account registered on the server beforehand. */
    static void serverAccount(String user, String password) {
        HttpUtils.getInstance().getService(CommonApiService.class).register(user, password);
    }

    /** The drawer's item with the given id. */
    static View drawerItem(MainActivity main, int id) {
        return ((ViewGroup) main.findViewById(R.id.drawerLayout)).getChildAt(1).findViewById(id);
    }

    /** The newest showing dialog of the given type, or null. */
    static <T extends Dialog> T shown(Class<T> type) {
        List<Dialog> all = ShadowDialog.getShownDialogs();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (type.isInstance(all.get(i)) && all.get(i).isShowing()) return type.cast(all.get(i));
        }
        return null;
    }

    static void type(Dialog dialog, int id, String text) {
        ((TextView) dialog.findViewById(id)).setText(text);
    }

    static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        settle();
    }

    /** Runs until no loading indicator shows, i.e. the server's answer has arrived. */
    static void settle() {
        for (int i = 0; i < 400; i++) {
            AppFlow.run(50);
            if (shown(ProgressDialog.class) == null) return;
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Confirms the newest MessageDialog and returns its message. */
    static String confirm() {
        MessageDialog dialog = shown(MessageDialog.class);
        String message = text(dialog.getWindow().getDecorView(), R.id.tvDialogMessage);
        click(dialog, R.id.tvDialogPositive);
        return message;
    }

    /** Fills the login dialog, ticks the agreement and logs in. */
    static void logIn(LoginDialog dialog, String user, String password) {
        type(dialog, R.id.etPhone, user);
        type(dialog, R.id.etName, password);
        ((CheckBox) dialog.findViewById(R.id.checkbox)).setChecked(true);
        click(dialog, R.id.tvLogin);
    }
}
