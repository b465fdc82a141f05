/*
 * Shrinks its own window to a single pixel and hands itself to ScreenManager.
 */
package cn.calrania.luoyangsports.untils.suoping;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/** The 1x1 pixel window that ScreenManager shows while the screen is off. */
public class SinglePixelActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Pins the window to the top-left corner at 1x1 px, so it is present but all but
        // invisible.
        window.setGravity(Gravity.START | Gravity.TOP);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        params.width = 1;
        params.height = 1;
        window.setAttributes(params);
        // Registers this instance so ScreenManager.finishCurrentActivity can close it when the
        // screen comes back on.
        ScreenManager.getInstance(this).setSinglePixelActivity(this);
    }
}
