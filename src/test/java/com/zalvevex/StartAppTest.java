/*
 * Runs the launcher start under Robolectric. Agreeing to the welcome screen's privacy dialog
 * stores consent and hands off to MainActivity, whose four bottom tabs each show their own
 * fragment. Declining finishes the welcome screen and stores nothing. Each test builds its own
 * WelcomeActivity and reaches the dialog as the latest one shown.
 */
package com.zalvevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.amap.api.location.AMapLocationClient;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalvevex.activity.MainActivity;
import com.zalvevex.fragment.MapFragment;
import com.zalvevex.fragment.MineFragment;
import com.zalvevex.fragment.NearFragment;
import com.zalvevex.fragment.ToolFragment;
import com.zalvevex.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start, as the launcher runs it: WelcomeActivity (after MyApplication), the privacy
 * dialog, then the screen the welcome screen opens. `mvn -q test -Dtest=StartAppTest` prints it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Test
    public void agreeingToPrivacyReachesMainWithFourTabs() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Building the welcome screen shows the privacy dialog, and getLatestDialog picks it up
        // without needing a reference from the activity.
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.btOpen).performClick();
        // Consent is persisted under isReadPrivacy at the click itself, before any navigation
        // runs.
        assertTrue((boolean) PreferenceUtils.get("isReadPrivacy", false));

        // The hand-off is not immediate. nextScreen runs the looper in 100 ms steps, up to 100
        // times, until the welcome screen starts another activity.
        Intent next = AppFlow.nextScreen(welcome);
        assertNotNull("the welcome screen opened nothing", next);
        Activity reached = AppFlow.open(next);
        System.out.println("Screen reached: " + reached.getClass().getSimpleName());
        assertTrue(reached instanceof MainActivity);
        // The welcome screen finishes itself once it has started MainActivity.
        assertTrue(welcome.isFinishing());
        BottomNavigationView navigation = reached.findViewById(R.id.navigation);
        assertEquals(4, navigation.getMenu().size());
        FragmentManager fragments = ((MainActivity) reached).getSupportFragmentManager();
        int[] tabs = {R.id.navigation_near, R.id.navigation_tool, R.id.navigation_me, R.id.navigation_map};
        Class<?>[] shown = {NearFragment.class, ToolFragment.class, MineFragment.class, MapFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            navigation.setSelectedItemId(tabs[i]);
            // Idling the main looper lets the tab change's fragment transaction commit before
            // visibility is read.
            shadowOf(Looper.getMainLooper()).idle();
            Fragment visible = null;
            for (Fragment f : fragments.getFragments()) {
                if (f.isVisible()) visible = f;
            }
            assertEquals(shown[i], visible.getClass());
        }
        // Agreeing turns AMap location consent on, the opposite of the fresh-start state checked
        // in MyApplicationTest.
        assertTrue(AMapLocationClient.privacyAgreed);
    }

    @Test
    public void decliningPrivacyClosesWelcome() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btClose).performClick();
        assertTrue(welcome.isFinishing());
        // Declining stores nothing, so the flag reads back as the default false.
        assertFalse((boolean) PreferenceUtils.get("isReadPrivacy", false));
        System.out.println("Screen reached: none (privacy declined)");
    }
}
