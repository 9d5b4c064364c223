/*
 * Robolectric tests of the tool tab's cards and the screens they open: compass, level, GPS speed,
 * altitude, satellite radar, distance and area measuring, and the subway and bus web pages. Each
 * test starts the app through toolTab. It drives one screen with permissions, shadow sensors, a
 * simulated device position, GNSS status or map taps, then reads its TextViews or the calls its
 * custom views recorded on a Canvas. Sensors are added before a screen opens so it finds them, and
 * AppFlow.run advances the scheduler so callbacks land before assertions. The tap and metres
 * helpers compute the expected map geometry apart from the app.
 */
package com.zalvevex.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.GnssStatus;
import android.location.LocationManager;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.zalvevex.AppFlow;
import com.zalvevex.R;
import com.zalvevex.activity.AltitudeActivity;
import com.zalvevex.activity.CompassActivity;
import com.zalvevex.activity.GPSSpeedActivity;
import com.zalvevex.activity.LevelActivity;
import com.zalvevex.activity.LineActivity;
import com.zalvevex.activity.MainActivity;
import com.zalvevex.activity.RadarActivity;
import com.zalvevex.activity.SelectLntActivity;
import com.zalvevex.activity.SubwayBusWebViewActivity;
import com.zalvevex.view.CompassSatelliteView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

/** The tool grid of the main screen and the tools it opens. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    private static MainActivity toolTab() {
        MainActivity main = AppFlow.startMain();
        AppFlow.showTab(main, R.id.navigation_tool);
        return main;
    }

    /**
     * The screen type comes from the caller's variable, so a card that opens another activity
     * fails with a ClassCastException.
     */
    private static <T extends Activity> T openTool(MainActivity main, int card) {
        main.findViewById(card).performClick();
        return AppFlow.open(AppFlow.nextScreen(main));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static SensorManager sensors() {
        return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * Registers a shadow sensor of the type with the system SensorManager; a screen opened
     * afterwards can then find and listen to it.
     */
    private static Sensor addSensor(int type) {
        Sensor sensor = ShadowSensor.newInstance(type);
        ShadowSensorManager shadow = Shadow.extract(sensors());
        shadow.addSensor(sensor);
        return sensor;
    }

    /**
     * Delivers one event to every listener of the sensor, stamped with the elapsed-realtime clock,
     * then lets the screen handle it.
     */
    private static void send(Sensor sensor, float... values) {
        ShadowSensorManager shadow = Shadow.extract(sensors());
        shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values)
                .setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
        AppFlow.run(100);
    }

    /** Draws the view at its laid-out size and returns what it drew. */
    private static ShadowLegacyCanvas draw(View view) {
        // The bitmap takes the view's laid-out size, so the view must be measured first;
        // Bitmap.createBitmap rejects a width or height of zero.
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        // A Robolectric canvas records each drawCircle and drawArc call in order, which the tests
        // read back by index.
        return Shadow.extract(canvas);
    }

    /**
     * Speed is in m/s; the 1500 ms run lets the new position reach the screen.
     */
    private static void moveDevice(float speed) {
        AppFlow.setDevicePosition(39.9087, 116.3975, speed);
        AppFlow.run(1500);
    }

    @Test
    public void toolCardsOpenTheirScreensOnceLocationIsGranted() {
        MainActivity main = toolTab();
        main.findViewById(R.id.cardCompass).performClick();
        AppFlow.run(200);
        // Without location permission the compass card starts nothing and shows the permission
        // tips dialog instead.
        assertNull(shadowOf(main).getNextStartedActivity());
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals(main.getString(R.string.location__permisstion_tips),
                ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.dismiss();

        main.findViewById(R.id.cardShuipingyi).performClick();
        // The level card opens its screen without asking for location.
        assertEquals(LevelActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Location granted, but no fix yet: the distance tool's locate button only says so.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LineActivity line = openTool(main, R.id.cardTestDistance);
        line.findViewById(R.id.ivLocation).performClick();
        // With permission granted but no device position set, the distance tool's locate button
        // only toasts.
        assertEquals("还未获取到定位", ShadowToast.getTextOfLatestToast());

        AppFlow.setDevicePosition(39.9087, 116.3975);
        int[] cards = {R.id.cardCompass, R.id.cardSubway, R.id.cardBus, R.id.cardTestDistance, R.id.cardTestArea,
                R.id.cardGPSSpeed, R.id.cardGPSRadar, R.id.cardAltitude, R.id.cardLnt};
        Class<?>[] screens = {CompassActivity.class, SubwayBusWebViewActivity.class, SubwayBusWebViewActivity.class,
                LineActivity.class, LineActivity.class, GPSSpeedActivity.class, RadarActivity.class,
                AltitudeActivity.class, SelectLntActivity.class};
        for (int i = 0; i < cards.length; i++) {
            main.findViewById(cards[i]).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Subway and bus share one web screen, told apart by type: 2 for subway, 1 for bus.
            if (i == 1 || i == 2) {
                assertEquals(i == 1 ? 2 : 1, next.getIntExtra("type", 0));
            } else if (i == 3 || i == 4) {
                // The default passed is the opposite of the expected value, so a missing extra
                // fails: the distance card expects true with false as the default, and the area
                // card the reverse.
                assertEquals(i == 3, next.getBooleanExtra("isLineRanging", !(i == 3)));
            }
        }
    }

    @Test
    public void gpsOffAsksForSettingsThenLocates() {
        AppFlow.setDevicePosition(39.9087, 116.3975);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        MainActivity main = toolTab();
        RadarActivity radar = openTool(main, R.id.cardGPSRadar);
        // With the GPS provider off, the radar shows its message in the count text.
        assertEquals("GPS未打开，请打开GPS", text(radar, R.id.tvCount));

        GPSSpeedActivity speed = openTool(main, R.id.cardGPSSpeed);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The GPS speed screen's dialog sends the user to the system location settings with its
        // positive button.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppFlow.run(100);
        Intent settings = shadowOf(speed).getNextStartedActivity();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        assertEquals("", text(speed, R.id.tvElevation));

        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Returning from settings with GPS on lets the screen locate, and elevation reads 44 after
        // the run.
        shadowOf(speed).receiveResult(settings, Activity.RESULT_OK, null);
        AppFlow.run(1000);
        assertEquals("44", text(speed, R.id.tvElevation));
    }

    @Test
    public void compassShowsHeadingFromSensorsLockAndPosition() {
        AppFlow.setDevicePosition(-22.9068, -43.1729);
        Sensor accelerometer = addSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = addSensor(Sensor.TYPE_MAGNETIC_FIELD);
        CompassActivity compass = openTool(toolTab(), R.id.cardCompass);
        AppFlow.run(1000);
        // Coordinates show in degrees, minutes and seconds: 22.9068 gives 22° and 0.9068 × 60 =
        // 54.408′, then 0.408 × 60 ≈ 24″. The south and west signs choose 南纬 and 西经; 43.1729
        // likewise gives 43°10′22″.
        assertEquals("南纬 22°54′24″", text(compass, R.id.tvLatitude));
        assertEquals("西经 43°10′22″", text(compass, R.id.tvLongitude));

        // Lying flat, heading h: the field's horizontal part points to north, at -h from the top edge.
        send(accelerometer, 0f, 0f, 9.81f);
        double h = Math.toRadians(120);
        // For h = 120° the field is x ≈ -19.05 and y = -11 with gravity along z, which the screen
        // reports as 120°SE; h = 290° gives 290°W.
        send(magnetometer, (float) (-22 * Math.sin(h)), (float) (22 * Math.cos(h)), -40f);
        assertEquals("120°SE", text(compass, R.id.tvDirection));
        h = Math.toRadians(290);
        send(magnetometer, (float) (-22 * Math.sin(h)), (float) (22 * Math.cos(h)), -40f);
        assertEquals("290°W", text(compass, R.id.tvDirection));

        TextView lock = compass.findViewById(R.id.tvLockCompass);
        CompassSatelliteView dial = compass.findViewById(R.id.mCompassView);
        // Each click toggles the dial's lock and the label's colour: red while locked, white once
        // unlocked.
        lock.performClick();
        assertTrue(dial.isLocked());
        assertEquals(Color.RED, lock.getCurrentTextColor());
        lock.performClick();
        assertFalse(dial.isLocked());
        assertEquals(Color.WHITE, lock.getCurrentTextColor());
    }

    @Test
    public void compassAskingForPreciseLocationLeavesNoClientRunningWhilePaused() {
        // Approximate location only: the compass opens and asks for precise location itself.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MainActivity main = toolTab();
        main.findViewById(R.id.cardCompass).performClick();
        // The controller is built by hand so the test can pause and resume the compass around the
        // permission request.
        ActivityController<CompassActivity> controller =
                Robolectric.buildActivity(CompassActivity.class, AppFlow.nextScreen(main)).setup();
        CompassActivity compass = controller.get();
        AppFlow.run(300);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppFlow.run(100);
        // The system's permission dialog pauses the screen; the user allows precise location.
        ShadowActivity.PermissionsRequest request = shadowOf(compass).getLastRequestedPermission();
        // The screen is paused while the system's permission dialog is up, and the result arrives
        // before it resumes.
        controller.pause();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        compass.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        controller.resume();
        AppFlow.run(300);

        // The user leaves before the device has a fix: nothing locates until the compass is back.
        String none = text(compass, R.id.tvLatitude);
        // While paused, a new device position must not reach the screen; latitude only changes
        // after resume.
        controller.pause();
        AppFlow.setDevicePosition(39.9087, 116.3975);
        AppFlow.run(1500);
        assertEquals(none, text(compass, R.id.tvLatitude));
        controller.resume();
        AppFlow.run(1500);
        assertTrue(text(compass, R.id.tvLatitude).startsWith("北纬 39°"));
    }

    @Test
    public void levelShowsTiltFromOrientationSensor() {
        Sensor orientation = addSensor(Sensor.TYPE_ORIENTATION);
        LevelActivity level = openTool(toolTab(), R.id.cardShuipingyi);
        // Azimuth, pitch (front to back) 20 degrees, roll (side to side) -30 degrees.
        send(orientation, 0f, 20f, -30f);
        // The horizontal reading is the roll's size, 30 for -30, and the vertical one is the
        // pitch, 20.
        assertEquals("30", text(level, R.id.tvHorz));
        assertEquals("20", text(level, R.id.tvVert));

        View view = level.findViewById(R.id.mLevelView);
        // The bubble is the third circle drawn; it sits right of and below the centre with dx/dy =
        // 30/20 = 1.5.
        ShadowCanvas.CirclePaintHistoryEvent bubble = draw(view).getDrawnCircle(2);
        float dx = bubble.centerX - view.getWidth() / 2f, dy = bubble.centerY - view.getHeight() / 2f;
        assertTrue(dx > 0 && dy > 0);
        assertEquals(30 / 20f, dx / dy, 0.01);
    }

    @Test
    public void gpsSpeedFollowsNewFixes() {
        AppFlow.setDevicePosition(39.9087, 116.3975);
        MainActivity main = toolTab();
        moveDevice(5f);
        GPSSpeedActivity speed = openTool(main, R.id.cardGPSSpeed);
        AppFlow.run(1000);
        assertEquals("5.0", text(speed, R.id.tvSpeed));
        // Speed in m/s times 3.6 gives km/h: 5 m/s shows 18.0, 12.5 shows 45.0 and 2 shows 7.2.
        assertEquals("18.0", text(speed, R.id.tvSpeedCurrent));
        assertEquals("5.0", text(speed, R.id.tvSpeedMax));
        assertEquals("44", text(speed, R.id.tvElevation));
        assertEquals(39.9087, Double.parseDouble(text(speed, R.id.tvLatitude)), 0.01);
        assertEquals(116.3975, Double.parseDouble(text(speed, R.id.tvLongitude)), 0.01);

        moveDevice(12.5f);
        assertEquals("12.5", text(speed, R.id.tvSpeed));
        assertEquals("45.0", text(speed, R.id.tvSpeedCurrent));
        assertEquals("12.5", text(speed, R.id.tvSpeedMax));
        // The gauge (0..240 km/h over 270 degrees) shows 45 km/h.
        assertEquals(270 * 45 / 240f, draw(speed.findViewById(R.id.mProgressView)).getDrawnArc(1).sweepAngle, 0.01);

        moveDevice(2f);
        assertEquals("7.2", text(speed, R.id.tvSpeedCurrent));
        // The maximum keeps 12.5 once the speed drops to 2 m/s.
        assertEquals("12.5", text(speed, R.id.tvSpeedMax));
    }

    @Test
    public void altitudeShowsPositionAndPressureOnlyWithSensor() {
        AppFlow.setDevicePosition(39.9087, 116.3975);
        Sensor barometer = addSensor(Sensor.TYPE_PRESSURE);
        MainActivity main = toolTab();
        AltitudeActivity altitude = openTool(main, R.id.cardAltitude);
        AppFlow.run(1000);
        assertEquals("44米", text(altitude, R.id.tvElevation));
        assertEquals(39.9087, Double.parseDouble(text(altitude, R.id.tvLatitude)), 0.01);
        // Longitude is written with exactly six decimals.
        assertEquals(6, text(altitude, R.id.tvLongitude).split("\\.")[1].length());
        assertTrue(text(altitude, R.id.tvAddress).startsWith("北京市东城区"));
        assertEquals(View.VISIBLE, altitude.findViewById(R.id.llAir).getVisibility());
        send(barometer, 1013.4f);
        // The reading 1013.4 shows as a whole 1013hPa.
        assertEquals("1013hPa", text(altitude, R.id.tvAir));

        ShadowSensorManager shadow = Shadow.extract(sensors());
        shadow.removeSensor(barometer);
        altitude = openTool(main, R.id.cardAltitude);
        // Once the barometer is removed, a newly opened altitude screen hides the air-pressure
        // row.
        assertEquals(View.GONE, altitude.findViewById(R.id.llAir).getVisibility());
    }

    @Test
    public void radarPlacesReportedSatellites() {
        AppFlow.setDevicePosition(39.9087, 116.3975);
        RadarActivity radar = openTool(toolTab(), R.id.cardGPSRadar);
        // Each satellite gives constellation, id, C/N0, elevation, azimuth, then ephemeris,
        // almanac and used-in-fix flags; the third has used-in-fix false, so the text counts 3
        // seen and 2 used.
        GnssStatus status = new GnssStatus.Builder()
                .addSatellite(GnssStatus.CONSTELLATION_GPS, 5, 30, 0, 90, true, true, true, false, 0, false, 0)
                .addSatellite(GnssStatus.CONSTELLATION_GPS, 12, 30, 45, 180, true, true, true, false, 0, false, 0)
                .addSatellite(GnssStatus.CONSTELLATION_GPS, 20, 30, 90, 0, true, true, false, false, 0, false, 0)
                .build();
        LocationManager manager = (LocationManager) radar.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).sendGnssStatus(status);
        AppFlow.run(100);
        assertEquals("卫星数：3  定位使用：2", text(radar, R.id.tvCount));

        // North up, the rim is the horizon and the centre is overhead.
        View view = radar.findViewById(R.id.radarView);
        ShadowLegacyCanvas canvas = draw(view);
        float cx = view.getWidth() / 2f, cy = view.getHeight() / 2f;
        float rim = canvas.getDrawnCircle(2).radius;
        // Distance from the centre is rim × (90 − elevation) / 90 in the direction of azimuth,
        // north up. So 0° elevation at azimuth 90 sits on the right rim, 45° at azimuth 180 sits
        // half a rim below, and 90° sits at the centre.
        float[][] expected = {{cx + rim, cy}, {cx, cy + rim / 2}, {cx, cy}};
        // Six circles: the first three belong to the dial, the third being its rim, then one per
        // satellite.
        assertEquals(6, canvas.getCirclePaintHistoryCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(expected[i][0], canvas.getDrawnCircle(3 + i).centerX, 0.5);
            assertEquals(expected[i][1], canvas.getDrawnCircle(3 + i).centerY, 0.5);
        }
    }

    /** Taps the map view at (x, y) and returns the point under it (Web Mercator, north up). */
    private static LatLng tap(MapView map, float x, float y) {
        CameraPosition camera = map.getMap().getCameraPosition();
        // The world is 256 × 2^zoom pixels wide; the camera target's pixel plus the tap's offset
        // from the view centre gives the tapped world pixel.
        double world = 256 * Math.pow(2, camera.zoom);
        double wx = (camera.target.longitude + 180) / 360 * world + x - map.getWidth() / 2.0;
        double s = Math.sin(Math.toRadians(camera.target.latitude));
        double wy = (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * world + y - map.getHeight() / 2.0;
        AppFlow.press(map, x, y, 50);
        AppFlow.run(400);
        // The inverse Mercator gives the point; for example, a target at 0,0 and a tap at the
        // centre give wx = wy = world/2 and so 0,0.
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy / world)))), wx / world * 360 - 180);
    }

    /** Great-circle distance in metres (mean earth radius). */
    private static double metres(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude), dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a.latitude))
                * Math.cos(Math.toRadians(b.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
        // Haversine distance with the mean earth radius of 6371008.8 m.
        return 2 * 6371008.8 * Math.asin(Math.sqrt(h));
    }

    /**
     * Checks that the text ends with the unit, then parses the number in front of it.
     */
    private static double number(Activity a, int id, String unit) {
        String t = text(a, id);
        assertTrue(t, t.endsWith(unit));
        return Double.parseDouble(t.substring(0, t.length() - unit.length()));
    }

    @Test
    public void distanceRunsAlongTappedPointsWithUndoAndReset() {
        AppFlow.setDevicePosition(39.9087, 116.3975);
        LineActivity line = openTool(toolTab(), R.id.cardTestDistance);
        AppFlow.run(1000);
        MapView map = line.findViewById(R.id.mapView);
        // Zooming out first keeps the first two taps under 2000 m, shown in m, while the third tap
        // pushes the total past 2000 m, shown in km.
        line.findViewById(R.id.ivZoomOut).performClick();
        LatLng a = tap(map, 60, 100), b = tap(map, 160, 200);
        double ab = metres(a, b);
        assertTrue(ab < 2000);
        // The tolerance is 0.5% plus 1 m, to allow for projection and rounding.
        assertEquals(ab, number(line, R.id.tvRangingDistance, "m"), ab * 0.005 + 1);
        LatLng c = tap(map, 260, 400);
        double total = ab + metres(b, c);
        assertTrue(total > 2000);
        assertEquals(total / 1000, number(line, R.id.tvRangingDistance, "km"), total * 0.000005 + 0.05);

        // Clicking the newest point's distance window removes that point, and the total drops back
        // to the first segment.
        map.findViewById(R.id.tvDistance).performClick();   // the newest point's window undoes it
        assertEquals(ab, number(line, R.id.tvRangingDistance, "m"), ab * 0.005 + 1);
        assertEquals(ab, number(line, R.id.tvDistance, "m"), ab * 0.005 + 1);
        tap(map, 260, 400);
        // After a point is tapped again, llDelete removes it as well; llReset then clears the line
        // to 0.0m.
        line.findViewById(R.id.llDelete).performClick();
        assertEquals(ab, number(line, R.id.tvRangingDistance, "m"), ab * 0.005 + 1);
        line.findViewById(R.id.llReset).performClick();
        assertEquals("0.0m", text(line, R.id.tvRangingDistance));
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void areaOfTappedPolygonWithPerimeterAndMu() {
        AppFlow.setDevicePosition(39.9087, 116.3975);
        LineActivity line = openTool(toolTab(), R.id.cardTestArea);
        AppFlow.run(1000);
        MapView map = line.findViewById(R.id.mapView);
        LatLng a = tap(map, 60, 100), b = tap(map, 260, 120);
        // Two points enclose no area, so the area reads 0.00亩.
        assertEquals("0.00亩", text(line, R.id.tvAreaMu));
        LatLng c = tap(map, 150, 380);
        double perimeter = metres(a, b) + metres(b, c) + metres(c, a);
        assertEquals(perimeter, number(line, R.id.tvPerimeter, "m"), perimeter * 0.005);
        assertEquals(perimeter / 1000, number(line, R.id.tvPerimeterKm, "km"), perimeter * 0.000005 + 0.05);
        // Shoelace on a local equirectangular projection: exact enough for a triangle of 1 km.
        double k = Math.cos(Math.toRadians(a.latitude)) * Math.PI / 180 * 6371008.8, m = Math.PI / 180 * 6371008.8;
        double area = Math.abs((b.longitude - a.longitude) * k * (c.latitude - a.latitude) * m
                - (c.longitude - a.longitude) * k * (b.latitude - a.latitude) * m) / 2;
        assertEquals(area, number(line, R.id.tvArea, "m²"), area * 0.005);
        // The area converts at 0.0015 亩 per square metre.
        assertEquals(area * 0.0015, number(line, R.id.tvAreaMu, "亩"), area * 0.0015 * 0.005);

        line.findViewById(R.id.llDelete).performClick();
        assertEquals("0.0m", text(line, R.id.tvPerimeter));
        // After llDelete, both the perimeter and the 亩 text read zero.
        assertEquals("0.00亩", text(line, R.id.tvAreaMu));
    }

    @Test
    public void subwayAndBusMapsLoadTheCurrentCity() {
        AppFlow.setDevicePosition(31.2397, 121.4998);
        MainActivity main = toolTab();
        String[] queries = {"地铁站", "公交站"};
        int[] cards = {R.id.cardSubway, R.id.cardBus};
        for (int i = 0; i < 2; i++) {
            Activity page = openTool(main, cards[i]);
            // Each page loads an https URL whose query names the station type and whose region is
            // the city of the device position.
            Uri url = Uri.parse(shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
            assertEquals("https", url.getScheme());
            assertEquals(queries[i], url.getQueryParameter("query"));
            assertEquals("上海市", url.getQueryParameter("region"));
        }
    }
}
