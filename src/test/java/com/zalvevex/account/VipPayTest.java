/*
 * Tests the VIP purchase flow under Robolectric without ever completing a payment. Each test first
 * registers its account through Ui.serverAccount and starts MainActivity through AppFlow. It then
 * reaches PayActivity either from the Mine tab's buy button or from a VipDialog shown by hand.
 * While logged out, the path runs through a confirmed MessageDialog and a LoginDialog filled by
 * Ui.logIn. The started screen is read as an Intent with AppFlow.nextScreen and opened with
 * AppFlow.open when its contents matter. VIP status changes only through AppFlow.grantVip, so the
 * unpaid attempt must leave the Mine tab and the feature gate untouched.
 */
package com.zalvevex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.viewstreetvr.net.net.CacheUtils;
import com.viewstreetvr.net.net.constants.FeatureEnum;
import com.zalvevex.AppFlow;
import com.zalvevex.R;
import com.zalvevex.activity.MainActivity;
import com.zalvevex.activity.PayActivity;
import com.zalvevex.dialog.LoginDialog;
import com.zalvevex.dialog.VipAgreementDialog;
import com.zalvevex.dialog.VipDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Buying VIP: the Mine tab's buy button and the gates' VipDialog to PayActivity; never paid here. */
@RunWith(RobolectricTestRunner.class)
public class VipPayTest {

    @Test
    public void buyFromMineTabLogsInFirstAndPaymentStaysUnpaid() {
        Ui.serverAccount("buyer", "pw");
        MainActivity main = AppFlow.startMain();
        View mine = Ui.mineTab(main);
        // Buying while logged out does not open PayActivity; it shows a MessageDialog, and
        // Ui.confirm reads that dialog's message and clicks its positive button.
        mine.findViewById(R.id.tvBuyVip).performClick();
        assertEquals("当前还未登录，请先登录", Ui.confirm());
        // Confirming is what brings up the LoginDialog; logging in then continues straight on to
        // the payment screen without a second tap on the buy button.
        Ui.logIn(Ui.shown(LoginDialog.class), "buyer", "pw");
        Intent next = AppFlow.nextScreen(main);
        assertEquals(PayActivity.class.getName(), next.getComponent().getClassName());

        PayActivity pay = AppFlow.open(next);
        // The product list loads behind a progress dialog, so settle must run before the adapter
        // is read.
        Ui.settle();
        RecyclerView products = pay.findViewById(R.id.rvProduct);
        // Three products are offered, and the first one is preselected.
        assertEquals(3, products.getAdapter().getItemCount());
        assertTrue(products.getChildAt(0).isSelected());
        assertFalse(products.getChildAt(1).isSelected());
        assertEquals(View.GONE, pay.findViewById(R.id.btWechatPay).getVisibility());

        // The Alipay button is tried while cbAgree is unticked, so a VipAgreementDialog appears
        // instead of a payment.
        pay.findViewById(R.id.btAliyPay).performClick();
        AppFlow.run(300);
        VipAgreementDialog agreement = Ui.shown(VipAgreementDialog.class);
        assertFalse(((CheckBox) pay.findViewById(R.id.cbAgree)).isChecked());
        // Accepting in the agreement dialog ticks cbAgree on the screen and goes on to pay; the
        // payment does not finish here, so a toast reports it and the screen stays open.
        Ui.click(agreement, R.id.cardGoVip);
        assertTrue(((CheckBox) pay.findViewById(R.id.cbAgree)).isChecked());
        assertEquals("支付未完成", Ui.toast());
        assertFalse(pay.isFinishing());
        assertFalse(CacheUtils.canUse(FeatureEnum.BEIDOU));
        // The Mine view captured before login still shows the ordinary-user state and the buy
        // button.
        assertEquals("普通用户", Ui.text(mine, R.id.tvUserType));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tvBuyVip).getVisibility());
    }

    @Test
    public void vipDialogOfAGateOpensPaymentAfterLogin() {
        Ui.serverAccount("gate", "pw");
        MainActivity main = AppFlow.startMain();
        VipDialog vip = new VipDialog(main);
        vip.show();
        Ui.click(vip, R.id.cardGoVip);
        assertEquals("当前还未登录，请先登录", Ui.confirm());
        Ui.logIn(Ui.shown(LoginDialog.class), "gate", "pw");
        assertEquals(PayActivity.class.getName(), AppFlow.nextScreen(main).getComponent().getClassName());
        // Leaving for payment closes the VipDialog it came from.
        assertFalse(vip.isShowing());

        // Now logged in, a fresh VipDialog goes straight to PayActivity, with no LoginDialog in
        // between.
        vip = new VipDialog(main);
        vip.show();
        Ui.click(vip, R.id.cardGoVip);
        assertNull(Ui.shown(LoginDialog.class));
        assertEquals(PayActivity.class.getName(), AppFlow.nextScreen(main).getComponent().getClassName());
    }

    @Test
    public void vipGrantedByTheTestShowsOnMineTab() {
        Ui.serverAccount("vip", "pw");
        ActivityController<MainActivity> controller = AppFlow.startMainController();
        MainActivity main = controller.get();
        View mine = Ui.mineTab(main);
        // Tapping the user-info area while logged out opens the LoginDialog directly, without a
        // MessageDialog first.
        mine.findViewById(R.id.llUserInfoContainer).performClick();
        Ui.logIn(Ui.shown(LoginDialog.class), "vip", "pw");

        // VIP is granted while the activity is paused, so the Mine tab has to pick up the change
        // when the activity resumes.
        controller.pause();
        AppFlow.grantVip();
        controller.resume();
        AppFlow.run(100);
        assertEquals("VIP用户", Ui.text(mine, R.id.tvUserType));
        assertEquals(View.GONE, mine.findViewById(R.id.tvBuyVip).getVisibility());

        VipDialog vip = new VipDialog(main);
        vip.show();
        Ui.click(vip, R.id.cardGoVip);
        // PayActivity has to be opened for its check to run; for a user who is already VIP it
        // shows a warning MessageDialog, which confirm reads.
        AppFlow.open(AppFlow.nextScreen(main));
        assertEquals("当前已是VIP，请谨慎购买。", Ui.confirm());
    }
}
