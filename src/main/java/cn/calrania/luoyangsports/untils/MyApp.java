/*
 * Sets up process-wide state when the application starts and exposes it through static fields: the
 * application context, a preferences store, a helper, an API object and a shared handler. It also
 * registers for push messages only in the main process and initializes analytics and social
 * sharing, labelling analytics with the install channel. Share platform keys are set in the
 * constructor, before onCreate runs, and these statics stay null until onCreate has assigned them.
 */
package cn.calrania.luoyangsports.untils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.tendcloud.tenddata.TCAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import cn.calrania.luoyangsports.storage.PreferenceStore;
import cn.calrania.luoyangsports.storage.SportsApi;

import java.util.List;

public class MyApp extends Application {

    private static final String XIAOMI_APP_ID = "YOUR_XIAOMI_APP_ID";
    private static final String XIAOMI_APP_KEY = "YOUR_XIAOMI_APP_KEY";
    /**
     * Filled only by loadVersionInfo; until it is called they are 0 and null.
     */
    public static int versionCode;
    public static String versionName;
    public static Context appContext;
    private static AppHandler handler = null;
    public static final String PACKAGE_NAME = "cn.calrania.luoyangsports";
    public static AppHandler getHandler() {
        return handler;
    }
    public static PreferenceStore appComponent;
    public static SportsApi appInitializer;
    public static AppHelper appHelper;
    private static MyApp instance;

    /**
     * Runs before onCreate, so share platforms are configured before UMShareAPI.get is called
     * there.
     */
    public MyApp() {
        //微信  appid appsecret
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        //新浪微博 appkey appsecret
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET",
                "https://api.weibo.com/oauth2/default.html");
        //QQ和Qzone appid appkey
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");

    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext  =getApplicationContext();
        appComponent=new PreferenceStore( this);
        appHelper =new AppHelper( this);
        appInitializer =SportsApi.getInstance(this);
        // An Application object is created in each of the app's processes; this limits push
        // registration to the process whose name equals the package name.
        if(isMainProcess()){
            com.xiaomi.mipush.sdk.MiPushClient.registerPush(this, "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY");
        }
        // The channel name resolved here is also the channel label passed to TCAgent.init.
        String s= ChannelHelper.getChannel(this,"guanfang");
        Log.e("nnnnnname",s);
        TCAgent.init(getApplicationContext(), "YOUR_TALKINGDATA_APP_ID", s);
        TCAgent.setReportUncaughtExceptions(true);
       // The null check keeps one shared handler per process, bound to the looper of the thread
       // running onCreate.
       if (handler == null) {
            handler = new AppHandler(getApplicationContext());
        }
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "umeng",1,"");
        UMShareAPI.get(this);


    }
    /**
     * Returns true only if some running process has both this pid and the package name as its
     * process name.
     */
    private boolean isMainProcess() {
        ActivityManager am = ((ActivityManager) getSystemService(ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    public static Context getAppContext() {
        return appContext;
    }
    /**
     * instance is assigned in onCreate, so this returns the application once it has started.
     */
    public  static MyApp getInstance(){
        return instance;
    }



    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public void loadVersionInfo() {
        try {
            // A failed lookup only prints the stack trace and leaves both fields unchanged.
            PackageInfo packageInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 16384);
            this.versionCode = packageInfo.versionCode;
            this.versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
        }

    }
    public static class AppHandler extends Handler {
        private Context context;

        public AppHandler(Context context) {
            this.context = context;
        }

        @Override
        public void handleMessage(Message msg) {

            // obj is cast to String, so senders must put a String or null there; any other type
            // throws ClassCastException.
            String result1 =  (String) msg.obj;
            if (!TextUtils.isEmpty(result1)) {
            }
        }

    }
}
