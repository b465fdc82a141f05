/*
 * Launch screen that controls entry to the app. On the first run it shows a non-cancelable service
 * and privacy agreement dialog, and it only goes on after the user accepts, which stores the
 * "isFirst" flag. Later runs go straight on. The flow is checkLaunchState, then a network check
 * that shows showNetworkErrorDialog when getNetworkType is 0, then checkPermissionAndStart, which
 * asks for READ_PHONE_STATE on API 23+ and schedules navigateNext on the shared Timer after two
 * seconds. navigateNext reads id and type from the launch URI through parseIntentData, then either
 * sends the user to SplashActivity when no token is stored, or calls loginBySelf and routes from
 * its callback to MainActivity or a detail screen. onPause and onResume share networkDialogPaused,
 * so a network dialog hidden by a pause is shown again, or skipped if the network has come back.
 */
package cn.calrania.luoyangsports;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.calrania.luoyangsports.acivity.fristpage.ShopDetailActivity;
import cn.calrania.luoyangsports.acivity.fristpage.StudyDetailActivity;
import cn.calrania.luoyangsports.acivity.fristpage.VenueDeatilActivity;
import cn.calrania.luoyangsports.acivity.sport.ExerciseDetailActivity;
import cn.calrania.luoyangsports.acivity.sport.SoprtDetailActivity;
import cn.calrania.luoyangsports.untils.CustomDialog;
import cn.calrania.luoyangsports.untils.DeviceUtils;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;

import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public class MyLogoPage extends FragmentActivity {

    /**
     * Kept so onPause can dismiss it. Each showPermissionDeniedDialog call creates a new instance
     * and replaces this reference.
     */
    private CustomDialog permissionDialog;
    /**
     * Created by showNetworkErrorDialog and reused by onResume, which calls show() on the same
     * instance. onPause only dismisses it and never clears the reference.
     */
    private CustomDialog networkDialog;
    /**
     * Set in onPause to whether the network dialog was visible, and read and reset in onResume.
     */
    private boolean networkDialogPaused = false;
    /**
     * Filled from the launch URI's "id" and "type" query parameters by parseIntentData. Both stay
     * null when the activity was started without a data URI.
     */
    private String itemId = null;
    private String itemType = null;
    /**
     * Shared Timer for the two-second delay before navigateNext. Its tasks run on the Timer's own
     * background thread, not the UI thread.
     */
    Timer timer = new Timer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // All startup work goes through the agreement check. No layout is set until the agreement
        // has been accepted, either now or on an earlier launch.
        initPrivacyAgreement();

    }

    /**
     * 弹出无网络dialog
     */
    public void showNetworkErrorDialog() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_backlogin, null);
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        // Dialog width is four fifths of the screen width in pixels, rounded down by integer math.
        // For example, a 1080 px screen gives 1080 * 4 / 5 = 864.
        int devWidth = dm.widthPixels * 4 / 5;
        networkDialog = new CustomDialog(this, devWidth, ViewGroup.LayoutParams.WRAP_CONTENT,
                contentView, R.style.DialogTheme);
        // Because it is not cancelable, back and outside taps cannot close it; only the two
        // buttons below leave it.
        networkDialog.setCancelable(false);//设置不隐藏
        networkDialog.show();
        TextView stort = (TextView) contentView.findViewById(R.id.buttonok);
        TextView cancle = (TextView) contentView.findViewById(R.id.buttoncancle);
        RelativeLayout rlBtok = (RelativeLayout) contentView.findViewById(R.id.rl_btok);
        RelativeLayout rlBtcancle = (RelativeLayout) contentView.findViewById(R.id.rl_btcancle);
        TextView title = (TextView) contentView.findViewById(R.id.tv_content);
        title.setText("无法连接到您的网络，请检查您的网络信息！");
        stort.setText("重试");
        cancle.setText("取消");
        // Clicks are taken on the RelativeLayout containers, so the whole button area responds,
        // not just the text.
        rlBtok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry: while getNetworkType still reports 0 the click does nothing and the
                // dialog stays up. Once Wi‑Fi or mobile data is present, the dialog closes and the
                // permission step runs.
                if (MyLogoPage.getNetworkType(MyLogoPage.this) == 0){

                }else {
                    networkDialog.dismiss();
                    checkPermissionAndStart();
                }
            }
        });
        rlBtcancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the launch screen without going anywhere else.
                finish();
                networkDialog.dismiss();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flow resumes only when onPause hid a dialog that was showing. A normal resume,
        // including the first one, skips this block.
        if (networkDialogPaused) {
            networkDialogPaused = false;
            // If still offline, the same dialog instance is shown again. Otherwise the flow moves
            // straight to the permission step without asking the user.
            if (getNetworkType(MyLogoPage.this) == 0) {
                networkDialog.show();
            } else {
                checkPermissionAndStart();
            }
        }
    }

    //判断网络连接状态
    public static int getNetworkType(Context context) {
        // Returns 0 for no active network, 1 for Wi‑Fi, 2 for UMTS mobile data when not roaming,
        // and 3 for any other mobile connection, roaming UMTS included.
        int netType = 0;
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            return netType;
        }
        // Types other than Wi‑Fi and mobile leave netType at 0, so callers treat them the same as
        // having no network.
        int type = networkInfo.getType();
        if (type == ConnectivityManager.TYPE_WIFI) {
            netType = 1;
        } else if (type == ConnectivityManager.TYPE_MOBILE) {
            int subType = networkInfo.getSubtype();
            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (subType == TelephonyManager.NETWORK_TYPE_UMTS
                    && !telephonyManager.isNetworkRoaming()) {
                netType = 2;
            } else {
                netType = 3;
            }
        }
        return netType;
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (networkDialog != null){
            // Stores false when the dialog was already dismissed, so onResume then does nothing.
            networkDialogPaused = networkDialog.isShowing();
            networkDialog.dismiss();
        }
        // This dialog is only dismissed and has no flag, so it is not shown again on resume.
        if (permissionDialog != null){
            permissionDialog.dismiss();
        }
    }

    public String getDeviceUuid() {
        final TelephonyManager tm = (TelephonyManager) getBaseContext()
                .getSystemService(Context.TELEPHONY_SERVICE);

        // String concatenation turns a null identifier into the text "null", so the hashCode calls
        // below never receive null and the UUID is still built.
        final String tmDevice = "" + tm.getDeviceId();
        final String tmSerial = "" + tm.getSimSerialNumber();
        final String androidId = "" + Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // The most significant 64 bits come from the Android ID hash widened to long. The least
        // significant bits put the device ID hash in the upper 32 bits and OR in the SIM serial
        // hash. The same three inputs give the same UUID string.
        UUID deviceUuid = new UUID(androidId.hashCode(),
                ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
        return deviceUuid.toString();
    }


    /**
     * On API 23 and up, READ_PHONE_STATE must be granted at run time. If it is not granted yet,
     * the system prompt is shown with request code 1 and the flow continues in
     * onRequestPermissionsResult instead. Older versions grant it at install, so only the delay is
     * scheduled.
     */
    private void checkPermissionAndStart() {

        /**
         * android6.0
         */
        if (Build.VERSION.SDK_INT>Build.VERSION_CODES.LOLLIPOP_MR1){
            /**
             * 获取申请的权限 获取手机信息
             */
            int phoneCallPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);

            if (phoneCallPermission == PackageManager.PERMISSION_GRANTED) {
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        navigateNext();
                    }
                };
                // The logo layout stays on screen for 2000 ms before navigateNext runs on the
                // Timer thread.
                timer.schedule(timerTask, 2000);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
            }
        }else {
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    navigateNext();
                }
            };
            timer.schedule(timerTask, 2000);
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // requestCode is not checked, so any result is handled as the phone-state request.
        boolean isGranted = true;
        for (int i = 0; i < grantResults.length; i++) {
            // The first denied entry shows the settings dialog and stops the loop. Both branches
            // of the rationale check show the same dialog.
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                isGranted = false;
                if(!ActivityCompat.shouldShowRequestPermissionRationale(this,permissions[i])){
                    //坚定拒绝了,没有再提示
                    showPermissionDeniedDialog();
                }else{
                    //拒绝了
                    showPermissionDeniedDialog();
                }
                break;
            }
        }
        // Proceeds at once, without the two-second delay. An empty grantResults, as when the
        // request is interrupted, leaves isGranted true and also lands here.
        if (isGranted) {
            navigateNext();
        }
    }

    /**
     * 跳转到下一级
     */
    private void navigateNext() {
        /**
         * 获取相应借口携带的数据
         */
        parseIntentData();

        // Must run after parseIntentData, which sets the itemId and itemType used in the login
        // callback. With no stored token the user goes to SplashActivity; otherwise login is tried
        // with the token and the UUID from getDeviceUuid.
        if(StringUtils.isEmpty(MyApp.appComponent.getToken())) {

            Intent intent=new Intent(MyLogoPage.this,SplashActivity.class);
            startActivity(intent);
            finish();
        }else {
            MyApp.appInitializer.loginBySelf(MyApp.appComponent.getToken(),getDeviceUuid(),new cn.calrania.luoyangsports.BaseUi.PageCallback() {

                @Override
                protected int countItems(String toLoginUrl) {
                    // If either value is missing, MainActivity opens. Otherwise type picks the
                    // detail screen and id becomes its extra; for example, type "2" with id "12"
                    // opens ShopDetailActivity with shopid "12".
                    if (StringUtils.isEmpty(itemType) || StringUtils.isEmpty(itemId)){
                        Intent intent=new Intent(MyLogoPage.this,MainActivity.class);
                        startActivity(intent);
                        MyLogoPage.this.finish();
                    }else {
                        // The five detail routes leave this activity open, while both MainActivity
                        // routes finish it. Types "3" and "4" both use the "sportid" key.
                        if (itemType.equals("1")){
                            Intent intent=new Intent(MyLogoPage.this, VenueDeatilActivity.class);
                            intent.putExtra("venueid",itemId);
                            startActivity(intent);
                        }else if (itemType.equals("2")){
                            Intent intent=new Intent(MyLogoPage.this, ShopDetailActivity.class);
                            intent.putExtra("shopid",itemId);
                            startActivity(intent);
                        }else if (itemType.equals("3")){
                            Intent intent=new Intent(MyLogoPage.this, SoprtDetailActivity.class);
                            intent.putExtra("sportid",itemId);
                            startActivity(intent);
                        }else if (itemType.equals("4")){
                            Intent intent=new Intent(MyLogoPage.this, ExerciseDetailActivity.class);
                            intent.putExtra("sportid",itemId);
                            startActivity(intent);
                        }else if (itemType.equals("5")){
                            Intent intent=new Intent(MyLogoPage.this, StudyDetailActivity.class);
                            intent.putExtra("id",itemId);
                            startActivity(intent);
                        }else {
                            Intent intent=new Intent(MyLogoPage.this,MainActivity.class);
                            startActivity(intent);
                            MyLogoPage.this.finish();
                        }

                    }
                    // The returned count is 0 on every path.
                    return 0;
                }

                @Override
                protected  void onPageChanged(int arg0){

                }

                @Override
                protected void onMessage(Message msg){
                    // A message from the login call takes the same route as having no token:
                    // SplashActivity opens and this screen closes.
                    Intent intent=new Intent(MyLogoPage.this,SplashActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
        }


    }

    /**
     * 弹出权限提示框
     */
    public void showPermissionDeniedDialog() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_backlogin, null);
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        // Uses the same layout and sizing as the network dialog: four fifths of the screen width
        // and not cancelable.
        int devWidth = dm.widthPixels * 4 / 5;
        permissionDialog = new CustomDialog(this, devWidth, ViewGroup.LayoutParams.WRAP_CONTENT,
                contentView, R.style.DialogTheme);
        permissionDialog.setCancelable(false);//设置不隐藏
        permissionDialog.show();
        TextView stort = (TextView) contentView.findViewById(R.id.buttonok);
        TextView cancle = (TextView) contentView.findViewById(R.id.buttoncancle);
        RelativeLayout rlBtok = (RelativeLayout) contentView.findViewById(R.id.rl_btok);
        RelativeLayout rlBtcancle = (RelativeLayout) contentView.findViewById(R.id.rl_btcancle);
        TextView title = (TextView) contentView.findViewById(R.id.tv_content);
        title.setText("获取相关权限失败:获取手机信息失败,将导致功能无法正常使用，需要到设置页面手动授权");
        stort.setText("确定");
        cancle.setText("取消");
        rlBtok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens this app's system details page, where the permission can be granted by
                // hand. The activity then finishes, so the launch flow starts over on the next
                // launch.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", MyApp.getAppContext().getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
                finish();
                permissionDialog.dismiss();
            }
        });
        rlBtcancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the launch screen without granting the permission.
                finish();
                permissionDialog.dismiss();
            }
        });
    }

    /**
     * 获取相应借口携带的数据
     */
    private void parseIntentData() {
        // Reads the data URI of the intent that started the activity. Without one, itemId and
        // itemType keep their current values.
        Intent intent = getIntent();
        String scheme = intent.getScheme();
        Uri uri = intent.getData();
        System.out.println("scheme:" + scheme);
        if (uri != null) {
            String host = uri.getHost();
            String dataString = intent.getDataString();
            // For example, a query of id=12&type=2 gives itemId "12" and itemType "2". A missing
            // parameter gives null.
            String id = uri.getQueryParameter("id");
            itemId = id;
            String itemtype = uri.getQueryParameter("type");
            itemType = itemtype;
            String path = uri.getPath();
            String path1 = uri.getEncodedPath();
            String queryString = uri.getQuery();
            // These values are only printed to standard output and are not stored.
            System.out.println("host:" + host);
            System.out.println("dataString:" + dataString);
            System.out.println("id:" + id);
            System.out.println("path:" + path);
            System.out.println("path1:" + path1);
            System.out.println("queryString:" + queryString);
        }
    }


    /***获取系统参数***/
    private void logSystemInfo() {
        // Logs brand, model, language, OS version and IMEI at error level under one shared tag.
        Log.e("系统参数：","手机厂商："+ DeviceUtils.getDeviceBrand());
        Log.e("系统参数：","手机型号："+DeviceUtils.getSystemModel());
        Log.e("系统参数：","手机当前系统语言："+ DeviceUtils.getSystemLanguage());
        Log.e("系统参数：","Android系统版本号："+ DeviceUtils.getSystemVersion());
        Log.e("系统参数：","手机IMEI："+ DeviceUtils.getIMEI(getApplicationContext()));
    }


    private void checkLaunchState() {
        /**
         * 如果本Activity是被带到前台的，销毁这个Activity
         */
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // When the intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, this instance finishes at
            // once and the network and permission checks are skipped.
            Log.e("jinlaile ===finish==","finish");
            finish();
            return;
        }

        // No counted network shows the retry dialog. Wi‑Fi or mobile goes on to the permission
        // check.
        int netType = getNetworkType(MyLogoPage.this);

        if (netType == 0) {
            Log.e("jinlaile =====","asdsadsad");
            showNetworkErrorDialog();
        }else {
            Log.e("jinlaile ===1111==","获取权限");
            checkPermissionAndStart();
        }

    }

    private void initPrivacyAgreement(){
        // "isFirst" defaults to false and only the agree button below sets it to true, so true
        // means the agreement was already accepted.
        boolean isFirst = MyApp.appHelper.getBoolean("isFirst", false);
        if (isFirst) {
            setContentView(R.layout.activity_my_logo_page);

            checkLaunchState();
        }else {
            // The two link views open the agreement and privacy pages through ACTION_VIEW. The
            // dialog stays open behind them.
            TextView tvPolicy = new TextView(this);
            tvPolicy.setText(getResources().getString(R.string.user_agreement));
            tvPolicy.setTextSize(16);
            tvPolicy.setTextColor(0xff0000ff);
            tvPolicy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);

                    intent.setData( Uri.parse("https://www.citysports.example/agreement.html"));
                    startActivity(intent);
                }
            });

            TextView tvUserProtocol = new TextView(this);
            tvUserProtocol.setText(getResources().getString(R.string.privacy_policy));
            tvUserProtocol.setTextSize(16);
            tvUserProtocol.setTextColor(0xff0000ff);
            tvUserProtocol.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);

                    intent.setData( Uri.parse("https://www.citysports.example/privacy.html"));
                    startActivity(intent);
                }
            });

            TextView tvTitle = new TextView(this);
            tvTitle.setGravity(Gravity.CENTER);
            tvTitle.setTextColor(Color.BLACK);
            tvTitle.setTextSize(20);
            tvTitle.setPadding(0, 40, 0, 30);
            tvTitle.setText("服务协议和隐私政策");

            // Both links sit side by side in a horizontal row, which becomes the dialog's custom
            // view.
            LinearLayout lyul = new LinearLayout(this);
            lyul.setOrientation(LinearLayout.HORIZONTAL);
            lyul.setGravity(Gravity.LEFT);
            lyul.addView(tvPolicy);
            lyul.addView(tvUserProtocol);

            // Margins are set after addView because only then do the views have LinearLayout
            // params, which extend MarginLayoutParams. Before that getLayoutParams is null and
            // setViewMargins does nothing. Values are raw pixels.
            setViewMargins(tvPolicy, 52, 20, 0, 20);
            setViewMargins(tvUserProtocol, 20, 20, 0, 20);

            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setView(lyul);
            dialog.setCustomTitle(tvTitle);
            dialog.setMessage("请你务必审慎阅读，充分理解\"服务协议\"和\"隐私政策\"各条款，包括但不限于：为了向你提供商品购买、内容分享等服务，我们需要手机你的设备信息、操作日志等个人信息。你可以在\"设置\"中查看、变更、删除个人信息并管理你的授权。你可以阅读《用户使用协议》和《隐私政策》了解详细信息。如你同意，请点击\"同意\"开始接受我们的服务。");
            // Not cancelable, so only the agree or later button closes it.
            dialog.setCancelable(false);
            dialog.setPositiveButton(R.string.readok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Acceptance is saved first so later launches skip the dialog. Then the logo
                    // layout is set and the launch checks continue.
                    MyApp.appHelper.putBoolean("isFirst", true);
                    setContentView(R.layout.activity_my_logo_page);
                    checkLaunchState();
                    dialog.dismiss();
                }
            });
            dialog.setNeutralButton(R.string.later, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Ends the whole process rather than just this activity. Nothing is saved, so
                    // the dialog appears again on the next launch.
                    System.exit(0);
                }
            });

            AlertDialog ad = dialog.create();
            ad.show();
            // getButton returns null until the dialog has been shown, so the colours can only be
            // set after show().
            ad.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLUE);
            ad.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(Color.GRAY);
        }
    }

    /**
     * Applies the four pixel margins and requests a new layout, but only when the view's current
     * params support margins. Null params or plain LayoutParams leave the view unchanged.
     */
    public static void setViewMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }
}
