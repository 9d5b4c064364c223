/*
 * Follows the Mine tab's links and the drawer's user centre from a started MainActivity, checking
 * the screen each one opens and its contents. The checks cover agreement pages chosen by type, the
 * about screen's labels, feedback validation and storage, and the share chooser. openFrom clicks a
 * link and builds whatever activity main started next. page reads the address last loaded into the
 * privacy screen's web view.
 */
package com.zalvevex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.zalvevex.AppFlow;
import com.zalvevex.R;
import com.zalvevex.activity.AboutActivity;
import com.zalvevex.activity.FavoriteActivity;
import com.zalvevex.activity.FeedbackActivity;
import com.zalvevex.activity.MainActivity;
import com.zalvevex.activity.MineActivity;
import com.zalvevex.activity.PayActivity;
import com.zalvevex.activity.PrivacyActivity;
import com.zalvevex.activity.SettingActivity;
import com.zalvevex.activity.ShareActivity;
import com.zalvevex.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Mine tab's links and the info screens they open; the drawer's user centre. */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    /**
     * If nothing is started within the 100 polling rounds of nextScreen, it returns null and open
     * cannot resolve a class from it.
     */
    private static <T extends Activity> T openFrom(View root, int id, MainActivity main) {
        root.findViewById(id).performClick();
        return AppFlow.open(AppFlow.nextScreen(main));
    }

    /**
     * Robolectric's WebView shadow records the last loaded URL, so the page is checked without any
     * rendering.
     */
    private static String page(PrivacyActivity privacy) {
        return shadowOf((WebView) privacy.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void mineTabLinksOpenTheirScreens() {
        MainActivity main = AppFlow.startMain();
        View mine = Ui.mineTab(main);
        int[] links = {R.id.tvFavorite, R.id.tvAboutSystem, R.id.tvFeedback, R.id.tvShare, R.id.tvSetting};
        Class<?>[] screens = {FavoriteActivity.class, AboutActivity.class, FeedbackActivity.class,
                ShareActivity.class, SettingActivity.class};
        // Only the started intent's class is compared and none of these screens is built, so all
        // five clicks come from the same main activity.
        for (int i = 0; i < links.length; i++) {
            mine.findViewById(links[i]).performClick();
            assertEquals(screens[i].getName(), AppFlow.nextScreen(main).getComponent().getClassName());
        }
        Ui.drawerItem(main, R.id.tvUserCenter).performClick();
        // The user centre hosts MineFragment in its container and, with no login, shows the
        // not-logged-in label.
        MineActivity center = AppFlow.open(AppFlow.nextScreen(main));
        assertTrue(center.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof MineFragment);
        assertEquals("你还未登录", Ui.text(center.findViewById(R.id.fragment_container), R.id.tvUsername));
    }

    @Test
    public void agreementPagesLoadByType() {
        MainActivity main = AppFlow.startMain();
        View mine = Ui.mineTab(main);
        // The user agreement loads from the app's bundled assets. The privacy policy loads a
        // remote page whose query carries the app name, company and support number.
        PrivacyActivity agreement = openFrom(mine, R.id.tvUserAgreement, main);
        assertEquals("file:///android_asset/user_agreement.html", page(agreement));
        assertEquals("用户协议", Ui.text(agreement.getWindow().getDecorView(), R.id.centerTitle));
        PrivacyActivity policy = openFrom(mine, R.id.tvPrivacy, main);
        assertEquals("http://privacy.vendor.example/navigation.html?n=地图导航&gs=示例科技有限公司&qq=800012345", page(policy));

        // PayActivity is opened straight from an intent. Its VIP-agreement link starts
        // PrivacyActivity with the VIP terms page and title.
        PayActivity pay = AppFlow.open(new Intent(main, PayActivity.class));
        pay.findViewById(R.id.tvVipAgreement).performClick();
        PrivacyActivity vipTerms = AppFlow.open(AppFlow.nextScreen(pay));
        assertEquals("http://privacy.vendor.example/vip_agreement.html?n=地图导航&gs=示例科技有限公司&qq=800012345", page(vipTerms));
        assertEquals("会员服务协议", Ui.text(vipTerms.getWindow().getDecorView(), R.id.centerTitle));

        // The type constant passed to startIntent picks the page. USER_AGREEMENT_AND_PROTOCOL
        // selects a combined page from the bundled assets.
        PrivacyActivity.startIntent(main, PrivacyActivity.USER_AGREEMENT_AND_PROTOCOL);
        PrivacyActivity both = AppFlow.open(AppFlow.nextScreen(main));
        assertEquals("file:///android_asset/user_agreement_and_privacy.html", page(both));
    }

    @Test
    public void aboutFeedbackAndShare() {
        MainActivity main = AppFlow.startMain();
        View mine = Ui.mineTab(main);
        AboutActivity about = openFrom(mine, R.id.tvAboutSystem, main);
        View aboutRoot = about.getWindow().getDecorView();
        assertEquals("关于我们", Ui.text(aboutRoot, R.id.centerTitle));
        assertEquals("地图导航", Ui.text(aboutRoot, R.id.tvAppName));
        assertEquals("客服QQ:800012345", Ui.text(aboutRoot, R.id.tvKefu));

        FeedbackActivity feedback = openFrom(mine, R.id.tvFeedback, main);
        // An empty send is refused with a prompt before anything is stored.
        feedback.findViewById(R.id.btSend).performClick();
        assertEquals("请输入反馈内容", Ui.toast());
        ((android.widget.EditText) feedback.findViewById(R.id.etFeedback)).setText("公交换乘能否显示步行距离？");
        feedback.findViewById(R.id.btSend).performClick();
        Ui.settle();
        assertEquals("提交成功，感谢您的反馈", Ui.toast());
        // A successful send finishes the screen and stores the text in the local_server_feedback
        // preferences under the key feedback_1.
        assertTrue(feedback.isFinishing());
        assertEquals("公交换乘能否显示步行距离？",
                main.getSharedPreferences("local_server_feedback", 0).getString("feedback_1", null));

        ShareActivity share = openFrom(mine, R.id.tvShare, main);
        share.findViewById(R.id.btShare).performClick();
        // The share button starts a chooser wrapping an ACTION_SEND intent. That intent's text
        // equals the screen's share text and contains the app name.
        Intent chooser = AppFlow.nextScreen(share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Ui.text(share.getWindow().getDecorView(), R.id.tvShareText), send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("地图导航"));
    }
}
