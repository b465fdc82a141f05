package cn.calrania.luoyangsports;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;

import backend.BackendServer;
import cn.calrania.luoyangsports.untils.MyApp;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.Scanner;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/** Shared steps of the app-level tests: the backend stand-in, accounts, logging in, waiting. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Starts the backend stand-in (stubs/backend) once and grants the phone-state permission. */
    public static void startBackend() {
        try {
            BackendServer.start();
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // A butterknife tap disables taps until its posted re-enable runs; Robolectric drops the
        // main looper's queue between tests, so a tap at the end of one test would block the next.
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            // Likewise a reply still undelivered when a test ends keeps the app-wide Volley queue
            // holding back every later request to the same path: each test gets a fresh queue.
            java.lang.reflect.Field queue = cn.calrania.luoyangsports.volley.RequestQueueProvider.class.getDeclaredField("queue");
            queue.setAccessible(true);
            if (queue.get(null) != null) ((com.android.volley.RequestQueue) queue.get(null)).stop();
            queue.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Types the account into LoginActivity and taps the login button. */
    public static LoginActivity login(String user, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.etUser.setText(user);
        activity.etPassword.setText(password);
        activity.ivDenglu.performClick();
        return activity;
    }

    /** Registers the account (if new) and logs in through LoginActivity; returns when a token is stored. */
    public static void loggedIn(String name, String mobile, String password) throws Exception {
        register(name, mobile, password);
        MyApp.appComponent.setToken("");
        login(name, password);
        waitFor(() -> !MyApp.appComponent.getToken().isEmpty());
    }

    /** Registers through the backend's own SMS-code and register paths. */
    public static void register(String name, String mobile, String password) throws Exception {
        String code = post("/login/getSmsCode", "mobile=" + mobile).replaceAll("(?s).*?(\\d{6}).*", "$1");
        post("/login/register", "name=" + URLEncoder.encode(name, "UTF-8") + "&password=" + password
                + "&mobile=" + mobile + "&valid_code=" + code);
    }

    public static String post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("https://www.server.example/app-sports" + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes("UTF-8"));
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }

    /**
     * Runs the main looper until the app's reply has been handled; fails the test, naming the
     * condition by its place in the test, when it is not true within about 20 s.
     */
    public static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; !done.call(); i++) {
            if (i == 1000) throw new AssertionError("never came true: the condition at " + new Throwable().getStackTrace()[1]);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** A GPS fix as a phone's receiver gives it (height, course, speed, satellites: else the location SDK takes it for a mock), repeated until done. */
    public static void locate(double lat, double lng, Callable<Boolean> done) throws Exception {
        for (int i = 0; !done.call(); i++) {
            if (i == 10) throw new AssertionError("never came true after GPS fixes: the condition at " + new Throwable().getStackTrace()[1]);
            ShadowSystemClock.advanceBy(Duration.ofMillis(3100));
            Location l = new Location(LocationManager.GPS_PROVIDER);
            l.setLatitude(lat);
            l.setLongitude(lng);
            l.setAccuracy(5);
            l.setAltitude(120);
            l.setBearing(10);
            l.setSpeed(1);
            Bundle satellites = new Bundle();
            satellites.putInt("satellites", 8);
            l.setExtras(satellites);
            l.setTime(System.currentTimeMillis());
            l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
            for (int j = 0; j < 20 && !done.call(); j++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
        }
    }
}
