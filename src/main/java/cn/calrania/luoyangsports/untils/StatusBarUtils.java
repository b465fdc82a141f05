package cn.calrania.luoyangsports.untils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.WindowManager;

/** Colours the status bar of an activity from a colour string such as "#2D87FF". */
public class StatusBarUtils {

    public static void setColor(Context context, String color) {
        if (!(context instanceof Activity) || TextUtils.isEmpty(color) || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;
        android.view.Window window = ((Activity) context).getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor(color));
    }

    public static void setStatusBarColor(Context context, String color) {
        setColor(context, color);
    }

    public static void tintStatusBar(Context context, String color) {
        setColor(context, color);
    }

    public static void setStatusBar(Context context, String color) {
        setColor(context, color);
    }
}
