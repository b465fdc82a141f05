package cn.calrania.luoyangsports;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command (not part of the test run): starts the backend stand-in, then the app
 * as the system starts it (MyApp, then MyLogoPage from the launcher intent), and walks the first run:
 * the privacy agreement, the first-run pages, the login screen; with -Dstart.user and
 * -Dstart.password (the stand-in's seed has demo / 123456) it logs in and shows the main screen. Each screen's visible view tree is printed and drawn to target/screens/NN-Screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Counts screenshots over one run so the file names sort in the order the screens were shown;
     * it is incremented before use, so the first file is 01-.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        backend.BackendServer.start();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        launch.setClassName(RuntimeEnvironment.getApplication(), MyLogoPage.class.getName());
        MyLogoPage logo = Robolectric.buildActivity(MyLogoPage.class, launch).setup().get();
        show(logo);
        Dialog agreement = ShadowDialog.getLatestDialog();
        if (agreement instanceof AlertDialog) {
            ((AlertDialog) agreement).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();
            show(logo);
        }
        if (shadowOf(logo).getLastRequestedPermission() != null) {
            String[] asked = shadowOf(logo).getLastRequestedPermission().requestedPermissions;
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
            // Every permission asked for is reported back as granted, in an array the same length
            // as the request.
            int[] granted = new int[asked.length];
            java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            logo.onRequestPermissionsResult(shadowOf(logo).getLastRequestedPermission().requestCode, asked, granted);
        }
        Activity screen = next(logo);
        if (screen instanceof SplashActivity) {
            ViewPager pages = screen.findViewById(R.id.vp_splash);
            pages.setCurrentItem(pages.getAdapter().getCount() - 1);
            show(screen);
            screen.findViewById(R.id.bt_enter).performClick();
            screen = next(screen);
        }
        String user = System.getProperty("start.user");
        // With no start.user, or an empty one, the run stops at whatever screen came after the
        // splash pages.
        if (screen instanceof LoginActivity && user != null && !user.isEmpty()) {
            String password = System.getProperty("start.password", "");
            LoginActivity login = (LoginActivity) screen;
            login.etUser.setText(user);
            login.etPassword.setText(password);
            login.ivDenglu.performClick();
            // The login reply is handled on the main looper, so waitFor runs the looper until the
            // activity finishes, and fails after about 20 s otherwise.
            AppTestSupport.waitFor(login::isFinishing);
            System.out.println("-- toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            show(login);
            next(login);
        }
    }

    /** Builds and shows the activity that the given one started last, if any. */
    private Activity next(Activity from) throws Exception {
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A missing intent, or one without a component, leaves the walk on the current screen,
        // which is returned so the caller can go on with it.
        if (intent == null || intent.getComponent() == null) {
            System.out.println("-- " + from.getClass().getSimpleName() + " started nothing");
            return from;
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        show(activity);
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void show(Activity activity) throws Exception {
        idle();
        String name = String.format("%02d-%s", ++shot, activity.getClass().getSimpleName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // While the latest dialog is still showing, its window is captured instead of the
        // activity's, and the heading marks it as a dialog.
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        StringBuilder tree = new StringBuilder("== " + name + (root != activity.getWindow().getDecorView() ? " (dialog)" : "") + "\n");
        dump(root, "", tree);
        System.out.print(tree);
        File dir = new File("target/screens");
        dir.mkdirs();
        // A view that has not been laid out has zero size, and Bitmap.createBitmap rejects a zero
        // width or height, so each side is at least 1.
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   -> target/screens/" + name + ".png");
    }

    private static void dump(View view, String indent, StringBuilder out) {
        // Invisible and gone views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        out.append(indent).append(view.getClass().getSimpleName());
        if (view.getId() > 0) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Exception ignored) {
                // an id made in code has no name
            }
        }
        // TextView text is quoted when it is not empty; otherwise an ImageView with a drawable is
        // marked [image]. Buttons are TextViews, so they show their labels.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            out.append(" [image]");
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ", out);
            }
        }
    }
}
