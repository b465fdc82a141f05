/*
 * Opens an auto-start or app-settings screen. It tries a maker-specific component for the device's
 * maker first, then falls back to the app's details page. The AUTO_START entries and the maker
 * names in openKeepAliveSettings are matched by index, so both arrays must keep the same order and
 * length.
 */
package cn.calrania.luoyangsports.untils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/** Opens the phone maker's auto-start screen so the run keeps going in the background. */
public class BackgroundKeepAlive {

    /**
     * Each entry is package/class. An entry whose class starts with a dot is read relative to its
     * package by unflattenFromString.
     */
    private static final String[] AUTO_START = {
            "com.miui.securitycenter/com.miui.permcenter.autostart.AutoStartManagementActivity",
            "com.huawei.systemmanager/.startupmgr.ui.StartupNormalAppListActivity",
            "com.coloros.safecenter/.startupapp.StartupAppListActivity",
            "com.vivo.permissionmanager/.activity.BgStartUpManagerActivity",
            "com.meizu.safe/.permission.SmartBGActivity",
            "com.samsung.android.lool/com.samsung.android.sm.ui.battery.BatteryActivity"};

    public static void openKeepAliveSettings(Context context) {
        // A null manufacturer becomes the empty string, which matches no maker, so only the
        // details-page fallback runs.
        String brand = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        String[] brands = {"xiaomi", "huawei", "oppo", "vivo", "meizu", "samsung"};
        for (int i = 0; i < brands.length; i++) {
            // If the maker matches but the component cannot be started, start returns false and
            // the loop keeps checking the remaining names before the fallback.
            if (brand.contains(brands[i]) && start(context, new Intent().setComponent(ComponentName.unflattenFromString(AUTO_START[i])))) {
                return;
            }
        }
        // Runs when no maker-specific screen opened; whether this start succeeds is not checked.
        start(context, new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName())));
    }

    private static boolean start(Context context, Intent intent) {
        try {
            // NEW_TASK lets a non-activity context start the screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            // Any failure, such as a component missing on the device, becomes false instead of an
            // exception.
            return false;
        }
    }
}
