package com.zalvevex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.viewstreetvr.net.net.CacheUtils;
import com.viewstreetvr.net.net.common.vo.LoginVO;
import com.viewstreetvr.net.net.common.vo.UserFeatureVO;
import com.viewstreetvr.net.net.constants.FeatureEnum;
import com.zalvevex.activity.MainActivity;
import com.zalvevex.model.PoiBean;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

/**
 * Drives the app as a user does: the start through the privacy dialog, the device's position and
 * permission, and the screens one screen opens.
 */
public final class AppFlow {

    private AppFlow() {
    }

    /** Runs the main looper for the given time while worker threads get to work. */
    public static void run(long millis) {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Runs until the activity starts another screen, and returns that screen's intent (or null). */
    public static Intent nextScreen(Activity from) {
        for (int i = 0; i < 100; i++) {
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            run(100);
        }
        return null;
    }

    /** nextScreen, then, once the screen has finished, pauses, stops and destroys it as Android does. */
    public static Intent nextScreen(ActivityController<? extends Activity> controller) {
        Intent next = nextScreen(controller.get());
        if (controller.get().isFinishing()) {
            controller.pause().stop().destroy();
        }
        return next;
    }

    /** Creates, starts and resumes the screen the intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            run(300);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The launcher's start: WelcomeActivity, its privacy dialog agreed to, then MainActivity. */
    public static MainActivity startMain() {
        return startMainController().get();
    }

    /** startMain, keeping MainActivity's controller so a test can leave the screen and come back. */
    public static ActivityController<MainActivity> startMainController() {
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.btOpen).performClick();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, nextScreen(welcome)).setup();
        run(300);
        return main;
    }

    /** Selects the main screen's bottom tab with the given menu id. */
    public static void showTab(MainActivity main, int itemId) {
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(itemId);
        run(300);
    }

    /** A finger pressed on the view at (x, y), held for the given time, then lifted. */
    public static void press(View view, float x, float y, long holdMillis) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        run(holdMillis);
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        run(200);
    }

    /** A place with a name at the given point (GCJ-02). */
    public static PoiBean place(String name, double lat, double lng) {
        PoiBean bean = new PoiBean();
        bean.setName(name);
        bean.setLatitude(lat);
        bean.setLongitude(lng);
        return bean;
    }

    /** Gives the logged-in user VIP, as only a test may. */
    public static void grantVip() {
        LoginVO vo = CacheUtils.getLoginData();
        vo.setUserFeatures(Arrays.asList(new UserFeatureVO(FeatureEnum.BEIDOU)));
        CacheUtils.setLoginData(vo);
    }

    /** Grants location permission and puts the device (GPS, WGS-84) at the given point. */
    public static void setDevicePosition(double latitude, double longitude) {
        setDevicePosition(latitude, longitude, 0);
    }

    /** setDevicePosition, moving at the given speed (m/s). */
    public static void setDevicePosition(double latitude, double longitude, float speed) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAltitude(44);
        location.setAccuracy(5);
        location.setSpeed(speed);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(manager).simulateLocation(location);
    }

    /** Snackbars queue behind each other: runs until one with the text shows (at most 4 s). */
    public static void assertSnackbar(Activity activity, String text) {
        String shown = null;
        for (int i = 0; i < 40 && !text.equals(shown); i++) {
            run(100);
            View view = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
            shown = view == null ? null : ((TextView) view).getText().toString();
        }
        assertEquals(text, shown);
    }
}
