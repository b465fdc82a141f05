/*
 * Registers one broadcast receiver for screen-on, screen-off and user-present on the application
 * context and forwards each event to the current ScreenStateListener. setScreenStateListener must
 * run first; stopScreenStateListener undoes it, and a later set registers again.
 */
package cn.calrania.luoyangsports.untils.suoping;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/** Listens for screen on, screen off and unlock, and reports them to one listener. */
public class ScreenReceiverUtil {

    private final Context context;
    private ScreenStateListener listener;
    private BroadcastReceiver receiver;

    public ScreenReceiverUtil(Context context) {
        this.context = context;
    }

    public void setScreenStateListener(ScreenStateListener listener) {
        this.listener = listener;
        // The receiver is created and registered only once; later calls just swap the listener,
        // which the receiver reads at each event.
        if (receiver != null) return;
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // Events that arrive while no listener is set are dropped.
                if (ScreenReceiverUtil.this.listener == null) return;
                String action = intent.getAction();
                if (Intent.ACTION_SCREEN_ON.equals(action)) {
                    ScreenReceiverUtil.this.listener.onScreenOn();
                } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                    ScreenReceiverUtil.this.listener.onScreenOff();
                } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                    ScreenReceiverUtil.this.listener.onUserPresent();
                }
            }
        };
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        // Screen on/off broadcasts reach only receivers registered at runtime, not manifest ones;
        // the application context is used here and in stopScreenStateListener so the unregister
        // matches.
        context.getApplicationContext().registerReceiver(receiver, filter);
    }

    /** Unregisters the receiver and drops the listener; the screen that set it calls this when it is destroyed. */
    public void stopScreenStateListener() {
        if (receiver != null) context.getApplicationContext().unregisterReceiver(receiver);
        receiver = null;
        listener = null;
    }

    public interface ScreenStateListener {
        void onScreenOn();

        void onScreenOff();

        void onUserPresent();
    }
}
