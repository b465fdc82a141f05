package cn.calrania.luoyangsports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static cn.calrania.luoyangsports.AppTestSupport.login;
import static cn.calrania.luoyangsports.AppTestSupport.register;
import static cn.calrania.luoyangsports.AppTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.calrania.luoyangsports.untils.MyApp;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Logging in from LoginActivity against the backend stand-in (stubs/backend). */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void startBackend() throws Exception {
        AppTestSupport.startBackend();
    }

    @Test
    public void registeredAccountLogsInAndOpensMainActivity() throws Exception {
        register("runner1", "13600000001", "secret1");
        LoginActivity login = login("runner1", "secret1");
        // The reply is handled on the main looper, so waitFor keeps running the looper until the
        // activity finishes.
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
}
