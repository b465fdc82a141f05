/*
 * Reads and writes boolean flags in a private preferences file named app_helper.
 */
package cn.calrania.luoyangsports.untils;

import android.content.Context;
import android.content.SharedPreferences;

/** App-wide flags (such as "isFirst") kept in their own preferences file. */
public class AppHelper {

    private final SharedPreferences prefs;

    public AppHelper(Context context) {
        // MODE_PRIVATE keeps the file to this app.
        prefs = context.getSharedPreferences("app_helper", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply writes in the background, but a read that follows at once already sees the new
        // value.
        prefs.edit().putBoolean(key, value).apply();
    }
}
