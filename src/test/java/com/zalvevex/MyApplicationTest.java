/*
 * Checks under Robolectric that the manifest's application class starts with a current place set
 * and AMap privacy consent withheld. It also checks that the stored map style drives the app-wide
 * night mode.
 */
package com.zalvevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatDelegate;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.navi.NaviSetting;
import com.amap.api.services.core.ServiceSettings;
import com.zalvevex.data.MapSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void startsFromManifestWithConsentWithheld() {
        Object app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        // The current place is already filled in by application start, before any screen exists.
        assertTrue(MyApplication.currentPoi != null);
        // isReadPrivacy is still false on a first start: every AMap SDK is told consent is withheld.
        assertFalse(AMapLocationClient.privacyAgreed);
        assertFalse(ServiceSettings.privacyAgreed);
        assertFalse(NaviSetting.privacyAgreed);
    }

    @Test
    public void nightMapSettingSwitchesDarkMode() {
        MyApplication app = MyApplication.getInstance();
        // Style 2 must turn night mode on and style 1 must turn it off. updateNightMode applies
        // the stored style, so it is called after each set.
        MapSettings.setMapStyle(2);
        app.updateNightMode();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        MapSettings.setMapStyle(1);
        app.updateNightMode();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }
}
