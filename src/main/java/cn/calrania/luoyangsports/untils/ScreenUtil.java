package cn.calrania.luoyangsports.untils;

import android.content.Context;

public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return ScreenUtils.getScreenWidth(context);
    }
}
