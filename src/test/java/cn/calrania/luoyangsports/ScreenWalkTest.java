package cn.calrania.luoyangsports;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.calrania.luoyangsports.acivity.fristpage.SiteActivity2;
import cn.calrania.luoyangsports.acivity.mine.MySettingActivity;
import cn.calrania.luoyangsports.acivity.look.PawOverActivity2;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * A new user's way in by touch on a phone of 360 by 740 dp: the agreement, the first-run pages,
 * sign-in, the three tabs and a screen from each. Every control on each screen has a size, lies on
 * the screen (or in something that scrolls) and is the view a touch at its centre reaches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    @Test
    public void aNewUserReachesEveryTabAndAScreenFromEachByTouch() throws Exception {
        AppTestSupport.startBackend();
        AppTestSupport.register("walker", "13900000777", "secret7");
        MyLogoPage logo = Robolectric.buildActivity(MyLogoPage.class).setup().get();
        touch(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));

        SplashActivity splash = (SplashActivity) next(logo, SplashActivity.class);
        ViewPager pages = splash.findViewById(R.id.vp_splash);
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        idle();
        touch(splash.findViewById(R.id.bt_enter));

        LoginActivity login = (LoginActivity) next(splash, LoginActivity.class);
        login.etUser.setText("walker");
        login.etPassword.setText("secret7");
        touch(login.ivDenglu);
        AppTestSupport.waitFor(login::isFinishing);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);

        MainActivity main = (MainActivity) next(login, MainActivity.class);
        touch(main.findViewById(R.id.item_01));
        checkControls(main.getWindow().getDecorView(), main.getWindow().getDecorView());
        touch(visible(main, R.id.rl_site));
        next(main, SiteActivity2.class);
        touch(main.findViewById(R.id.item_03));
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.rl_btcancle)); // the background-protection tip
        checkControls(main.getWindow().getDecorView(), main.getWindow().getDecorView());
        touch(visible(main, R.id.bt_start));
        next(main, PawOverActivity2.class);
        touch(main.findViewById(R.id.item_04));
        checkControls(main.getWindow().getDecorView(), main.getWindow().getDecorView());
        touch(visible(main, R.id.iv_setting));
        next(main, MySettingActivity.class);
        assertEquals("", String.join("\n", faults));
    }

    private static final List<String> faults = new ArrayList<>();

    private static void check(String what, boolean holds) {
        if (!holds && !faults.contains(what)) faults.add(what);
    }

    /** Opens the screen the last touch started and checks its controls. */
    private static Activity next(Activity from, Class<? extends Activity> expected) throws Exception {
        AppTestSupport.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(expected, intent).setup().get();
        for (int i = 0; i < 20; i++) { // the screen's first replies
            idle();
            Thread.sleep(20);
        }
        checkControls(screen.getWindow().getDecorView(), screen.getWindow().getDecorView());
        return screen;
    }

    /** The view with this id on the tab now shown (each tab of the pager holds its own). */
    private static View visible(Activity screen, int id) {
        return find(screen.getWindow().getDecorView(), id);
    }

    private static View find(View v, int id) {
        Rect r = new Rect();
        if (v.getId() == id && v.isShown() && v.getGlobalVisibleRect(r)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        return null;
    }

    /** A finger's tap at the centre of the control, given to its window as the system gives it. */
    private static void touch(View control) {
        checkControl(control.getRootView(), control);
        Rect r = new Rect();
        control.getGlobalVisibleRect(r);
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY(), 0);
        control.getRootView().dispatchTouchEvent(down);
        control.getRootView().dispatchTouchEvent(up);
        // The screen's frames for a second: the tap timeout passes and a tab's slide runs (a pager scrolls as it draws).
        View root = control.getRootView();
        Canvas screen = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (root.isAttachedToWindow()) root.draw(screen);
        }
    }

    private static void checkControls(View root, View v) {
        if (!v.isShown()) return;
        String name = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) + " on " + v.getContext().getClass().getSimpleName() : "";
        Rect r = new Rect();
        if (v.getId() > 0 && v.isClickable() && v.hasOnClickListeners() && (v.getGlobalVisibleRect(r) || !inScroller(v)))
            checkControl(root, v); // a control in a list or scroll view is checked where it is scrolled into sight
        if (v.getId() > 0 && !inScroller(v)) {
            if (v.getLayoutParams() instanceof LinearLayout.LayoutParams && ((LinearLayout.LayoutParams) v.getLayoutParams()).weight > 0)
                check(name + " gets the room left", v.getWidth() > 0 && v.getHeight() > 0);
            if (v.getWidth() > 0 && v.getHeight() > 0)
                check(name + " lies whole on the screen", v.getGlobalVisibleRect(r) && r.width() == v.getWidth() && r.height() == v.getHeight());
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (!(v instanceof ViewPager) || ((ViewGroup) v).getChildAt(i).getLeft() == v.getScrollX()) // the page shown
                    checkControls(root, ((ViewGroup) v).getChildAt(i));
    }

    /** The control has a size, lies whole on the screen, and a touch at its centre reaches it. */
    private static void checkControl(View root, View control) {
        String name = control.getResources().getResourceEntryName(control.getId()) + " on " + control.getContext().getClass().getSimpleName();
        Rect r = new Rect();
        check(name + " has a size", control.getWidth() > 0 && control.getHeight() > 0);
        check(name + " is on the screen", control.getGlobalVisibleRect(r)
                && (inScroller(control) || r.width() == control.getWidth() && r.height() == control.getHeight()));
        View reached = hit(root, r.centerX(), r.centerY());
        while (reached != null && reached != control) reached = reached.getParent() instanceof View ? (View) reached.getParent() : null;
        check(name + " is reached by a touch at its centre", reached == control);
    }

    private static boolean inScroller(View v) {
        for (ViewParent p = v.getParent(); p instanceof View; p = p.getParent())
            if (p instanceof AbsListView || p instanceof ScrollView) return true;
        return false;
    }

    /** The view a touch at (x, y) goes to: the topmost clickable one under it. */
    private static View hit(View v, int x, int y) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        if (v.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight()) return null;
        if (v instanceof ViewGroup)
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View reached = hit(((ViewGroup) v).getChildAt(i), x, y);
                if (reached != null) return reached;
            }
        return v.isClickable() ? v : null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
