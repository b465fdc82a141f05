/*
 * Walks a first launch without starting the backend. The agreement dialog's positive button is
 * pressed and the main looper is run, and the permission request that follows is answered as
 * granted by hand. The SplashActivity that was started is built, paged to its last page and left
 * through bt_enter for LoginActivity. Each hand-off is checked by the class name in the intent
 * that the previous activity started, and the login screen is only built, not used.
 */
package cn.calrania.luoyangsports;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** A first run: the launcher's privacy agreement accepted, then the first-run pages, then the login screen. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {

    @Test
    public void firstRunGoesThroughSplashToLogin() {
        MyLogoPage logo = Robolectric.buildActivity(MyLogoPage.class).setup().get();
        AlertDialog agreement = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        agreement.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Running the main looper lets anything posted by the agreement click run before the
        // permission request is read.
        shadowOf(Looper.getMainLooper()).idle();

        // The phone-state permission is asked for, and the system answers that it is granted.
        String[] asked = shadowOf(logo).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_PHONE_STATE, asked[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        logo.onRequestPermissionsResult(shadowOf(logo).getLastRequestedPermission().requestCode, asked, new int[] {PackageManager.PERMISSION_GRANTED});

        Intent splashIntent = shadowOf(logo).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splashIntent.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, splashIntent).setup().get();
        ViewPager pages = splash.findViewById(R.id.vp_splash);
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        splash.findViewById(R.id.bt_enter).performClick();

        Intent loginIntent = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), loginIntent.getComponent().getClassName());
        Robolectric.buildActivity(LoginActivity.class, loginIntent).setup();
    }
}
