/*
 * Base activity that, each time a screen resumes, sets the status bar color and checks the
 * phone-state permission. When the permission is present, it asks MyApp.appInitializer to log in
 * again with the stored token and a UUID built from device identifiers. The result comes back
 * through an anonymous PageCallback: with no network it shows a toast, for message code 11 it
 * opens a dialog whose button wipes the stored profile, broadcasts an exit request and opens
 * MyLogoPage, and otherwise it shows the returned text. Without the permission, a dialog offers
 * the app's settings page instead, and onPause dismisses whichever dialog is open.
 */
package cn.calrania.luoyangsports.BaseUi;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.calrania.luoyangsports.MyLogoPage;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.untils.CustomDialog;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.NetworkUtils;
import cn.calrania.luoyangsports.untils.StatusBarUtils;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;

import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.UUID;

public abstract class UniBaseActivity extends FragmentActivity {
    /**
     * Dialogs are kept in fields so onPause can dismiss them; each show call replaces the previous
     * reference with a newly built dialog.
     */
    private CustomDialog singleLoginDialog;
    private CustomDialog permissionDialog;
    private CustomDialog exitDialog;
    /**
     * The no-argument Handler constructor runs during construction on the main thread, so messages
     * are handled on the main looper; the switch is empty, so every message reaches the subclass's
     * onMessage.
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            }
            onMessage(msg);
        }
    };

    protected abstract void onMessage(Message msg);

    protected void setStatusBarColor(String color) {
        StatusBarUtils.setColor(this, color);
    }

    /**
     * Only layouts that contain R.id.rl_back get a close-on-click handler; for any other layout
     * the null check makes this a no-op.
     */
    protected void initBackButton() {
        RelativeLayout rl_back = (RelativeLayout)this.findViewById(R.id.rl_back);
        if (rl_back != null) {
            rl_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UniBaseActivity.this.finish();
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so the status bar goes back to this fixed color whenever the
        // screen becomes visible again.
        setStatusBarColor("#2D87FF");
        // The check repeats on each resume, including after the user returns from the settings
        // page; while the permission is missing, the login call is skipped and the permission
        // dialog is shown instead.
        if(checkPhonePermission()) {
            MyApp.appInitializer.loginBySelf(MyApp.appComponent.getToken(), getDeviceUuid(), new PageCallback() {
                @Override
                protected int countItems(String strObj) {
                    return 0;
                }

                @Override
                protected void onPageChanged(int currentPageNum) {

                }

                @Override
                protected void onMessage(Message message) {
                    // The network check comes first, so with no connection the network toast is
                    // shown whatever the result code or text.
                    if (NetworkUtils.getNetworkType(UniBaseActivity.this) == 0) {
                        ToastUtils.show(getApplicationContext(), "无法连接到您的网络，请检查您的网络！");
                    } else if (message != null && message.what == 11) {
                        showSingleLoginDialog();
                    } else if(!StringUtils.isEmpty(message.obj.toString())) {
                        ToastUtils.show(getApplicationContext(),message.obj.toString());
                    } else {
                        ToastUtils.show(getApplicationContext(),"请求失败！");
                    }
                }
            });
        }
    }

    /**
     * 检查读取手机信息权限
     */
    private boolean checkPhonePermission(){
        boolean ret = true;
        // Only API levels above LOLLIPOP_MR1, that is 23 and up, are checked at runtime; on API
        // 22, for example, the method returns true without checking.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1){//6.0判断
            ret = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
            if(!ret) {
                //引导用户去应用设置页面自行授权
                showPermissionDialog();
                ret = false;
            }
        } else {//6.0以下默认已获取到权限
            ret = true;
        }
        return ret;
    }

    public void showPermissionDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_backlogin, null);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Multiplying before dividing keeps integer precision: a 1080-pixel-wide screen gives 1080
        // * 4 / 5 = 864 pixels.
        int width = dm.widthPixels * 4 / 5;
        permissionDialog = new CustomDialog(this, width, LinearLayout.LayoutParams.WRAP_CONTENT, view, R.style.DialogTheme);
        // Because the dialog is not cancelable, the back key and outside touches leave it open;
        // only the two buttons dismiss it.
        permissionDialog.setCancelable(false);
        permissionDialog.show();// 显示窗口

        TextView contentBtn = (TextView) view.findViewById(R.id.buttonok);
        TextView cancelBtn = (TextView) view.findViewById(R.id.buttoncancle);
        RelativeLayout contentRl = (RelativeLayout) view.findViewById(R.id.rl_btok);
        RelativeLayout cancelRl = (RelativeLayout) view.findViewById(R.id.rl_btcancle);
        TextView content_msg = (TextView) view.findViewById(R.id.tv_content);
        content_msg.setText("获取相关权限失败:获取手机信息失败,将导致功能无法正常使用，需要到设置页面手动授权");
        contentBtn.setText("确定");
        cancelBtn.setText("取消");

        contentRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This opens this app's page in system settings, and the permission is checked
                // again by onResume when the user comes back.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", MyApp.getAppContext().getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
                permissionDialog.dismiss();
            }
        });
        cancelRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                permissionDialog.dismiss();
            }
        });
    }

    public String getDeviceUuid() {

        // This reads phone identifiers that need READ_PHONE_STATE on API 23 and up; onResume
        // confirms that permission before calling here.
        final TelephonyManager tm = (TelephonyManager) getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);

        final String tmDevice, tmSerial, androidId;
        // Concatenating with "" turns a null identifier into the text "null", so the hashCode
        // calls below always have a string to work on.
        tmDevice = "" + tm.getDeviceId();
        tmSerial = "" + tm.getSimSerialNumber();
        androidId = "" + android.provider.Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);

        // The Android ID hash forms the most significant 64 bits, and the device ID and SIM serial
        // hashes are combined into the least significant 64 bits. The same three identifiers
        // therefore always give the same UUID string.
        UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());

        return deviceUuid.toString();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);

    }
    public void showSingleLoginDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_single, null);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels * 4 / 5;
        singleLoginDialog = new CustomDialog(this, width, LinearLayout.LayoutParams.WRAP_CONTENT, view, R.style.DialogTheme);

        TextView contentBtn= (TextView) view.findViewById(R.id.buttonok);

        RelativeLayout contentRl = (RelativeLayout) view.findViewById(R.id.rl_btok);

        TextView content_msg = (TextView) view.findViewById(R.id.tv_content);
        content_msg.setText("您的账户异地登录，请重新登录！");
        contentBtn.setText("确定");
        singleLoginDialog.setCancelable(false);
        // The dialog is not shown while the activity is finishing, so it is never attached to a
        // window that is going away; the click listener is still set up below.
        if(!isFinishing()) {
            singleLoginDialog.show();
        }

        contentRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs before the profile fields are cleared, because it reads the mobile (the alias).
                MiPushClient.unsetAlias(UniBaseActivity.this, MyApp.appComponent.getMobile(), null);
                //个人信息token
                MyApp.appComponent.setToken("");
                // 个人信息头像
                MyApp.appComponent.setHeadImg("");
                //个人信息性别
                MyApp.appComponent.setSex("");
                //个人信息会员级别
                MyApp.appComponent.setMemberLevel("");
                //个人信息积分
                MyApp.appComponent.setPoints(0);
                //个人信息所居住小区
                MyApp.appComponent.setCommunity("");
                //个人信息会员身份
                MyApp.appComponent.setMemberIdentity("未知");
                //个人信息珞阳卡编号
                MyApp.appComponent.setCardNumber("");
                //个人信息珞阳卡f
                MyApp.appComponent.setCardExtra("");
                //个人信息电话号码
                MyApp.appComponent.setMobile("");
                //个人信息用户生日
                MyApp.appComponent.setBirthday("");
                //个人信息工作单位
                MyApp.appComponent.setWorkUnit("");
                //个人信息中的收货地址
                MyApp.appComponent.setShippingAddress("");

                // This sends an exit_app request under the broadcast_filter action to any receiver
                // registered for it, then opens MyLogoPage.
                Intent intent = new Intent();
                intent.setAction("broadcast_filter");
                intent.putExtra("broadcast_intent", "exit_app");
                sendBroadcast(intent);
                Intent loginIntent = new Intent(UniBaseActivity.this, MyLogoPage.class);
                startActivity(loginIntent);

                // The dialog is dismissed only after the profile is cleared and the next screen is
                // started.
                singleLoginDialog.dismiss();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
          // Dialogs are dismissed on pause so none stays open while the screen is in the
          // background; the next onResume builds new ones if they are still needed.
          if(singleLoginDialog != null) {
              singleLoginDialog.dismiss();
          }
        if(permissionDialog != null) {
            permissionDialog.dismiss();
        }

    }
}
