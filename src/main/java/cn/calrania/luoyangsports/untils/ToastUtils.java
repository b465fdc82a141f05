/*
 * Shows a short toast with the given text; show does the work, and showToast and toast forward to
 * it unchanged.
 */
package cn.calrania.luoyangsports.untils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String msg) {
        show(context, msg);
    }

    public static void toast(Context context, String msg) {
        show(context, msg);
    }
}
