/*
 * Process-wide singleton that opens a 1x1 activity when the screen goes off and finishes it when
 * the screen comes on. The activity registers itself through setSinglePixelActivity from its
 * onCreate, and the manager holds it only weakly.
 */
package cn.calrania.luoyangsports.untils.suoping;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;

/**
 * Keeps the process in the foreground while the screen is off by showing a 1-pixel activity,
 * which is closed again when the screen comes on.
 */
public class ScreenManager {

    private static ScreenManager instance;
    private final Context context;
    private WeakReference<Activity> pixelActivity;

    private ScreenManager(Context context) {
        // The application context is kept so the singleton never pins the activity that first
        // asked for it.
        this.context = context.getApplicationContext();
    }

    public static synchronized ScreenManager getInstance(Context context) {
        if (instance == null) instance = new ScreenManager(context);
        return instance;
    }

    void setSinglePixelActivity(Activity activity) {
        pixelActivity = new WeakReference<>(activity);
    }

    public void launchSinglePixelActivity() {
        Intent intent = new Intent(context, SinglePixelActivity.class);
        // Needed because the start comes from the application context, which has no task of its
        // own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void finishCurrentActivity() {
        Activity activity = pixelActivity == null ? null : pixelActivity.get();
        if (activity != null) activity.finish();
        // Cleared so a later screen-on does nothing until a new pixel activity registers.
        pixelActivity = null;
    }

    public void onScreenOff() {
        launchSinglePixelActivity();
    }

    public void onScreenOn() {
        finishCurrentActivity();
    }

    public void handleScreenOff() {
        launchSinglePixelActivity();
    }

    public void handleScreenOn() {
        finishCurrentActivity();
    }
}
