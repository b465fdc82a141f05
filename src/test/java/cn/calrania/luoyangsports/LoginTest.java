package cn.calrania.luoyangsports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import backend.BackendServer;
import cn.calrania.luoyangsports.untils.MyApp;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Logging in from LoginActivity against the backend stand-in (stubs/backend). */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void startBackend() throws Exception {
        BackendServer.start();
    }

    @Test
    public void registeredAccountLogsInAndOpensMainActivity() throws Exception {
        register("runner1", "13600000001", "secret1");
        LoginActivity login = login("runner1", "secret1");
        waitFor(login::isFinishing);

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(MyApp.appComponent.getToken().isEmpty());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStaysOnLogin() throws Exception {
        register("runner2", "13600000002", "secret2");
        LoginActivity login = login("runner2", "not-the-password");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    private static LoginActivity login(String user, String password) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.etUser.setText(user);
        activity.etPassword.setText(password);
        activity.ivDenglu.performClick();
        return activity;
    }

    /** Registers through the backend's own SMS-code and register paths. */
    private static void register(String name, String mobile, String password) throws Exception {
        String code = post("/login/getSmsCode", "mobile=" + mobile).replaceAll("(?s).*?(\\d{6}).*", "$1");
        post("/login/register", "name=" + URLEncoder.encode(name, "UTF-8") + "&password=" + password + "&mobile=" + mobile + "&valid_code=" + code);
    }

    private static String post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("https://www.server.example/app-sports" + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes("UTF-8"));
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }

    /** Runs the main looper until the app's reply has been handled (at most about 10 s). */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
