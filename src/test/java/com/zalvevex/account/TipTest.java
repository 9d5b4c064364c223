/*
 * Drives the drawer's tip item. It asks for login first, then opens DaShangActivity with six
 * amount cells: the first selected and the last kept invisible. The test selects another amount,
 * enters a zero custom amount, then a custom amount cut to two decimals. Each payment attempt ends
 * in a retry message, leaving the screen open and the tip flag unset.
 */
package com.zalvevex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvevex.AppFlow;
import com.zalvevex.R;
import com.zalvevex.activity.DaShangActivity;
import com.zalvevex.activity.MainActivity;
import com.zalvevex.dialog.LoginDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The drawer's tip item: login first, amounts, a custom amount, a zero amount, an unpaid payment. */
@RunWith(RobolectricTestRunner.class)
public class TipTest {

    @Test
    public void tipNeedsLoginListsAmountsAndStaysUnpaid() {
        Ui.serverAccount("fan", "pw");
        MainActivity main = AppFlow.startMain();
        // Without a login the tip item shows the login dialog, and logging in there continues
        // straight to the tip screen.
        Ui.drawerItem(main, R.id.tvDashang).performClick();
        Ui.logIn(Ui.shown(LoginDialog.class), "fan", "pw");
        Intent next = AppFlow.nextScreen(main);
        assertEquals(DaShangActivity.class.getName(), next.getComponent().getClassName());

        DaShangActivity tip = AppFlow.open(next);
        Ui.settle();
        RecyclerView amounts = tip.findViewById(R.id.recyclerView);
        assertEquals(6, amounts.getAdapter().getItemCount());
        assertEquals("6", Ui.text(amounts.getChildAt(0), R.id.tvDashang));
        assertEquals("100", Ui.text(amounts.getChildAt(4), R.id.tvDashang));
        // The first amount is preselected. Clicking another cell moves the selection to it and
        // clears the first.
        assertEquals(true, amounts.getChildAt(0).findViewById(R.id.itemView).isSelected());
        assertEquals(View.INVISIBLE, amounts.getChildAt(5).findViewById(R.id.itemView).getVisibility());
        assertEquals("您的支持是我们持续改进的动力，感谢打赏！", ((TextView) tip.findViewById(R.id.tvMessage)).getText().toString());

        amounts.getChildAt(2).findViewById(R.id.itemView).performClick();
        AppFlow.run(100);
        assertEquals(true, amounts.getChildAt(2).findViewById(R.id.itemView).isSelected());
        assertEquals(false, amounts.getChildAt(0).findViewById(R.id.itemView).isSelected());
        tip.findViewById(R.id.btAliyPay).performClick();
        AppFlow.run(300);
        assertEquals("请重试", Ui.toast());

        EditText other = tip.findViewById(R.id.etOtherMoney);
        other.performClick();
        // A custom amount of 0 is rejected with a prompt before any payment is attempted.
        other.setText("0");
        tip.findViewById(R.id.btAliyPay).performClick();
        assertEquals("亲，您还没输入赏钱呢！", Ui.toast());
        // The field keeps at most two decimal places: 12.345 becomes 12.34, so extra digits are
        // cut rather than rounded up.
        other.setText("12.345");
        assertEquals("12.34", other.getText().toString());
        ((EditText) tip.findViewById(R.id.etNickName)).setText("小王");
        tip.findViewById(R.id.btAliyPay).performClick();
        AppFlow.run(300);
        assertEquals("请重试", Ui.toast());
        // A failed payment keeps the screen open and leaves dashang false in PrefStore.
        assertFalse(tip.isFinishing());
        assertFalse(tip.getSharedPreferences("PrefStore", 0).getBoolean("dashang", false));
    }
}
