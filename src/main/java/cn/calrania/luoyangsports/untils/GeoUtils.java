/*
 * Converts coordinates between the two systems named BD-09 and GCJ-02 by shifting by fixed offsets
 * and applying small sine and cosine corrections to radius and angle. It also asks the app's
 * package manager whether a package is installed.
 */
package cn.calrania.luoyangsports.untils;

import android.content.pm.PackageManager;

public class GeoUtils {

    /**
     * 百度转高德
     */
    private static double[] bd09ToGcj02(double bd_lat, double bd_lng) {
        // Index 0 is built from the longitude-based x and index 1 from latitude, the reverse of
        // the parameter order.
        double[] gcj02 = new double[2];
        double x = bd_lng - 0.0065;
        double y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * 52.35987755982988);
        gcj02[0] = z * Math.cos(theta);
        gcj02[1] = z * Math.sin(theta);
        return gcj02;
    }

    /**
     * 高德转百度
     */
    public static double[] gcj02ToBd09(double x, double y) {
        // Mirrors bd09ToGcj02: the corrections change sign, and the offsets are added back after
        // the polar step.
        double[] bd09 = new double[2];
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * 52.35987755982988);
        bd09[0] = z * Math.cos(theta) + 0.0065;
        bd09[1] = z * Math.sin(theta) + 0.006;
        return bd09;
    }


    public static boolean isAppInstalled(String uri){
        try {
            MyApp.getAppContext().getPackageManager().getPackageInfo(uri, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
