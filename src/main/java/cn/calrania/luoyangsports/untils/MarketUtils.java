package cn.calrania.luoyangsports.untils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import cn.calrania.luoyangsports.Bean.AppBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 应用市场工具类
 */
public class MarketUtils {

    /**
     * 返回设备上安装的应市市场包名列表
     */
    public static List<String> getMarketPackages(Context context) {
        // Does no null checks, so a null context throws; getMarketPackageList below is the guarded
        // variant.
        List<String> packageList = new ArrayList<String>();
        Intent intent = new Intent();
        // Only the action and category are set, so any activity declaring APP_MARKET matches. Each
        // match adds its package name, so a market exposing several such activities appears more
        // than once.
        intent.setAction("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.APP_MARKET");
        PackageManager pManager = context.getPackageManager();
        List<ResolveInfo> resolveInfos = pManager.queryIntentActivities(intent, 0);
        for (int i = 0, count = resolveInfos.size(); i < count; i++) {
            packageList.add(resolveInfos.get(i).activityInfo.packageName);
        }

        return packageList;
    }

    public static ArrayList<String> getMarketPackageList(Context context){
        ArrayList<String> marketPkgList = new ArrayList<String>();
        if (context == null) {
            return marketPkgList;
        }

        Intent intent = new Intent();
        intent.setAction("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.APP_MARKET");
        PackageManager pManager = context.getPackageManager();
        List<ResolveInfo> resolveInfos = pManager.queryIntentActivities(intent, 0);
        // Returns an empty list when no market is installed.
        if (resolveInfos == null || resolveInfos.size() == 0) {
            return marketPkgList;
        }
        for (int i = 0, count = resolveInfos.size(); i < count; i++) {
            // Entries whose package name can't be read or is empty are skipped rather than ending
            // the scan.
            String pkg = "";
            try {
                pkg = resolveInfos.get(i).activityInfo.packageName;
            } catch (Exception e) {
                e.printStackTrace();
            }
            if(!TextUtils.isEmpty(pkg)){
                marketPkgList.add(pkg);
            }
        }
        return marketPkgList;
    }

    /**
     * 查看应用在市场中的详情，即跳转到应用在市场中的页面
     * @param targetPkg 目标app包名
     * @param marketPkg 指定应用市场包名
     * @param context 上下文
     */
    public static void openMarketDetail(String targetPkg, String marketPkg, Context context) {
        try {
            // An empty or null target package does nothing, and with no marketPkg the system may
            // pick any app that handles market links.
            if(!TextUtils.isEmpty(targetPkg)){
                Uri uri = Uri.parse("market://details?id=" + targetPkg);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                if(!TextUtils.isEmpty(marketPkg)){
                    intent.setPackage(marketPkg);
                }
                // NEW_TASK lets a non-Activity context, such as the application context, start the
                // activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 腾讯应用宝
    public static boolean openTencentMarket(Context context, String packageName) {
        return openMarketWithPackage(context, packageName, "com.tencent.android.qqdownloader");
    }

    // 百度手机助手
    public static boolean openBaiduMarket(Context context, String packageName) {
        return openMarketWithPackage(context, packageName, "com.baidu.appsearch");
    }

    // 华为应用市场
    public static boolean openHuaweiMarket(Context context, String packageName) {
        return openMarketWithPackage(context, packageName, "com.huawei.appmarket");
    }

    // OPPO应用商城
    public static boolean openOppoMarket(Context context, String packageName) {
        return openMarketWithPackage(context, packageName, "com.oppo.market");
    }

    // 360手机助手
    public static boolean openQihooMarket(Context context, String packageName) {
        return openMarketWithPackage(context, packageName, "com.qihoo.appstore");
    }

    // 豌豆荚
    public static boolean openWandoujiaMarket(Context context, String packageName) {
        return openMarketWithPackage(context, packageName, "com.wandoujia.phoenix2");
    }

    // 小米应用市场
    public static boolean openXiaomiMarket(Context context, String packageName) {
        return openMarketWithPackage(context, packageName, "com.xiaomi.market");
    }

    // 魅族应用商城
    public static boolean openMeizuMarket(Context context, String packageName) {
        return openMarketWithPackage(context, packageName, "com.meizu.mstore");
    }

    // 三星应用商店
    public static boolean openSamsungMarket(Context context, String packageName) {
        // This store gets a web detail link restricted to its own package. Only
        // ActivityNotFoundException is caught, so other failures, such as a null context, reach
        // the caller.
        Uri uri = Uri.parse("http://www.samsungapps.com/appquery/appDetail.as?appId=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage("com.sec.android.app.samsungapps");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    // 索尼应用商店
    public static boolean openSonyMarket(Context context, String packageName) {
        // No package is set, so any app that handles the web link, such as a browser, may open it.
        Uri uri = Uri.parse("http://m.sonyselect.cn/" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A null marketPkg lets the system choose any market. A true result only means startActivity
     * returned without throwing, not that the app exists in that market.
     */
    public static boolean openMarketWithPackage( Context context,String packageName,String marketPkg){
        Uri mUri = Uri.parse("market://details?id=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, mUri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (marketPkg != null) {
            intent.setPackage(marketPkg);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static List<AppBean> getInstalledApps(Context context){
        List<AppBean> apps = new ArrayList<>();
        List<PackageInfo> packageInfos = null;
        PackageManager pm = context.getPackageManager();
        packageInfos = pm.getInstalledPackages(0); // 获取所有已安装程序的包信息
        for(PackageInfo packageInfo : packageInfos) {
            AppBean app = new AppBean();
            app.setAppName(pm.getApplicationLabel(packageInfo.applicationInfo).toString());
            app.setAppPackageName(packageInfo.applicationInfo.packageName);
            app.setApkPath(packageInfo.applicationInfo.sourceDir);
            // File.length returns 0 for a missing file, and the byte count is narrowed to int.
            app.setAppSize((int) new File(packageInfo.applicationInfo.sourceDir).length());
            // Packages with FLAG_SYSTEM are marked system, and every other package is marked with
            // setSd(true).
            if ((packageInfo.applicationInfo.flags & android.content.pm.ApplicationInfo.FLAG_SYSTEM) != 0){
                app.setSystem(true);
            }else {
                app.setSd(true);
            }
            apps.add(app);
        }
        return apps;
    }


}
