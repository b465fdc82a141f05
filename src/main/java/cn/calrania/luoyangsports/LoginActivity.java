/*
 * Runs the login screen: it reads a user name and password, makes sure the phone-state permission
 * is held, sends the credentials with a device identifier, then stores the returned profile and
 * opens the main screen. Clicks arrive in onViewClicked, and the login button goes through
 * checkPhonePermission. That method calls doLogin directly or waits for
 * onRequestPermissionsResult. A denial opens a blocking dialog that leads to the app settings page
 * or closes the screen. Focus listeners recolor each field's underline, and two back presses
 * within two seconds leave the app.
 */
package cn.calrania.luoyangsports;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.Bean.LoginBean;
import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.acivity.fristpage.GetPasswordActivity;
import cn.calrania.luoyangsports.untils.CustomDialog;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;

import java.util.UUID;

public class LoginActivity extends FragmentActivity {
    /**
     * Time of the last back press that showed the exit hint; starting at zero means the first
     * press always shows it.
     */
    private long lastBackPressTime = 0;

    @InjectView(R.id.bt_register)
    RelativeLayout btRegister;
    @InjectView(R.id.bt_gobackpwd)
    RelativeLayout btgobackpwd;

    @InjectView(R.id.et_user)
    EditText etUser;
    @InjectView(R.id.et_password)
    EditText etPassword;

    @InjectView(R.id.bt_login)
    Button ivDenglu;
    @InjectView(R.id.v_user)
    View vUser;
    @InjectView(R.id.v_password)
    View vPassword;

    private String deviceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must run after setContentView, because the injector looks up views in that layout; the
        // focus listeners below need the injected fields.
        ButterKnife.inject(this);
        initFocusListeners();
    }

    /**
     * Each field's focus change recolors only its own underline: the system color while focused,
     * gray otherwise.
     */
    private void initFocusListeners() {

        etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    vPassword.setBackgroundColor(getResources().getColor(R.color.systemcolor));
                } else {
                    vPassword.setBackgroundColor(getResources().getColor(R.color.editcolor_gray));
                }
            }
        });

        etUser.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    vUser.setBackgroundColor(getResources().getColor(R.color.systemcolor));
                } else {
                    vUser.setBackgroundColor(getResources().getColor(R.color.editcolor_gray));
                }
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Builds a UUID from the hash codes of the telephony device id, SIM serial and Android id.
     * Prefixing each value with an empty string turns a null into the text "null", which still
     * hashes. The Android id's hash fills the high 64 bits, and the low 64 bits take the device
     * hash shifted into the upper half ORed with the serial hash. The telephony calls need the
     * phone-state permission, so doLogin reaches this only through the permission check.
     */
    public String getDeviceUuid() {
        final TelephonyManager tm = (TelephonyManager) getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
        final String tmDevice, tmSerial, androidid;
        tmDevice = "" + tm.getDeviceId();
        tmSerial = "" + tm.getSimSerialNumber();
        androidid = "" + android.provider.Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);

        UUID deviceUuid = new UUID(androidid.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
        return deviceUuid.toString();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first press shows a hint and records the time; a second press within 2000 ms sends
        // the user home, finishes this activity and ends the process. Example: presses at 10000
        // and 11500 ms differ by 1500, so the second one exits, while a press at 12500 would
        // differ by 2500 and only show the hint again. Returning true stops the default back
        // handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(getApplicationContext(), "再点一次退出当前应用", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
                finish();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Above API 22 the phone-state permission is granted at run time, so login goes ahead at once
     * only if it is already held. Otherwise the request is made with code 1, and doLogin continues
     * from onRequestPermissionsResult.
     */
    private void checkPhonePermission() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {//在android6.0之后需要动态获取权限
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                doLogin();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
            }
        } else {
            //在android6.0之前会默认返回PackageManager.PERMISSION_GRANTED，之前安装的时候默认添加了该权限申请
            doLogin();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // an interrupted request delivers no results and grants nothing
        boolean hasAllGranted = grantResults.length > 0;
        // Stops at the first denied permission, shows the settings dialog and leaves hasAllGranted
        // false, so login runs only when every result is granted.
        for (int i = 0; i < grantResults.length; ++i) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                hasAllGranted = false;
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    //弹出对话框引导用户去设置中修改权限
                    showPermissionDialog();
                } else {
                    showPermissionDialog();
                }
                break;
            }
        }
        if (hasAllGranted) {
            doLogin();
        }

    }

    @OnClick({R.id.bt_login, R.id.bt_register, R.id.bt_gobackpwd})
    public void onViewClicked(View view) {
        // Register is started for a result with code 1100; password recovery is started without
        // one.
        switch (view.getId()) {
            case R.id.bt_login:
                checkPhonePermission();
                break;
            case R.id.bt_register:
                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                startActivityForResult(intent, 1100);
                break;
            case R.id.bt_gobackpwd:
                Intent intentreg = new Intent(LoginActivity.this, GetPasswordActivity.class);
                startActivity(intentreg);
                break;
            default:
                break;
        }
    }

    private void doLogin() {
        // Inputs are trimmed, so whitespace alone counts as empty. Checks run in the order name,
        // password, device id, and a message is shown for the first one that fails. The request is
        // sent only when all of them pass.
        final String name = etUser.getText().toString().trim();
        final String password = etPassword.getText().toString().trim();
        deviceId = getDeviceUuid();
        if (StringUtils.isEmpty(name)) {
            ToastUtils.show(getApplicationContext(), "用户名不能为空！");
        } else if (StringUtils.isEmpty(password)) {
            ToastUtils.show(getApplicationContext(), "密码不能为空！");
        } else if (deviceId == null) {
            ToastUtils.show(getApplicationContext(), "获取手机信息失败！");
        } else {
            // The callback's countItems receives the response JSON and returns 0 on every path;
            // the screen reacts only through its side effects.
            MyApp.appInitializer.login(name, password, deviceId, new PageCallback() {

                @Override
                protected int countItems(String json) {
                    LoginBean result = JsonUtils.fromJson(json, LoginBean.class);
                    if (result != null) {
                        // Only success equal to 1 stores the session; any other value, or a
                        // response that does not parse, saves nothing and leaves the user on this
                        // screen.
                        if (result.getSuccess() == 1) {

                            MyApp.appComponent.setToken(result.getToken());
                            MyApp.appComponent.setName(result.getUser().getName());
                            MyApp.appComponent.setIdcard("" + result.getUser().getIdcard());
                            MyApp.appComponent.setRealName(result.getUser().getReal_name());
                            MyApp.appComponent.setMobile(result.getUser().getMobile());
                            MyApp.appComponent.setRealNameState(result.getUser().getIs_real_name());
                            // Sex codes 1 and 2 map to the two named labels, and any other code
                            // maps to the unknown label. Ids, height and weight are stored as text
                            // by concatenating them with an empty string.
                            MyApp.appComponent.setSex(result.getUser().getSex() == 1 ? "男" : (result.getUser().getSex() == 2 ? "女" : "未知"));
                            MyApp.appComponent.setUserId("" + result.getUser().getId());
                            // An empty coach flag defaults to "0", and an empty picture URL is
                            // stored as an empty string.
                            MyApp.appComponent.setIsCoach(StringUtils.isEmpty(result.getUser().getIs_coach()) ? "0" : result.getUser().getIs_coach());
                            MyApp.appComponent.setHeadImg(StringUtils.isEmpty(result.getUser().getPic_url())?"":result.getUser().getPic_url());
                            MyApp.appComponent.setHeadImgId("" + result.getUser().getPhoto());
                            MyApp.appComponent.setHeight("" + result.getUser().getHeight());
                            MyApp.appComponent.setWeight("" + result.getUser().getWeight());
                            // Uses the mobile number stored just above as the push alias, so this
                            // must come after setMobile.
                            com.xiaomi.mipush.sdk.MiPushClient.setAlias(LoginActivity.this, MyApp.appComponent.getMobile(), null);
                            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                            startActivity(intent);
                            // Result 1200 reports a completed login to a screen that started this
                            // one for a result.
                            setResult(1200);
                            // 隐藏键盘
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            if (imm != null) {
                                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                            }
                            finish();
                        }
                    }
                    return 0;
                }

                @Override
                protected void onMessage(Message msg) {
                    // Request messages are shown only when their text is non-empty, using the
                    // application context.
                    if (!StringUtils.isEmpty(msg.obj.toString())) {
                        ToastUtils.show(MyApp.getAppContext(), msg.obj.toString());
                    }
                }

                @Override
                protected void onPageChanged(int total) {

                }
            });
        }
    }


    /**
     * Holds the most recent permission dialog so that onPause and the dialog's own buttons can
     * dismiss it; each showPermissionDialog call replaces it.
     */
    private CustomDialog permissionDialog;
    private CustomDialog spareDialog;

    public void showPermissionDialog() {

        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_backlogin, null);

        // The dialog is four fifths of the screen width, e.g. 864 px on a 1080 px screen. It
        // cannot be cancelled by back or outside taps, so the user must pick one of the two
        // buttons.
        permissionDialog = new CustomDialog(this, getResources().getDisplayMetrics().widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT, contentView, R.style.DialogTheme);
        permissionDialog.setCancelable(false);
        permissionDialog.show();

        TextView buttonok = (TextView) contentView.findViewById(R.id.buttonok);
        TextView buttoncancle = (TextView) contentView.findViewById(R.id.buttoncancle);
        RelativeLayout rl_btok = (RelativeLayout) contentView.findViewById(R.id.rl_btok);
        RelativeLayout rl_btcancle = (RelativeLayout) contentView.findViewById(R.id.rl_btcancle);
        TextView tv_content = (TextView) contentView.findViewById(R.id.tv_content);
        tv_content.setText("获取相关权限失败:获取手机信息失败,将导致功能无法正常使用，需要到设置页面手动授权");
        buttonok.setText("确定");
        buttoncancle.setText("取消");

        rl_btok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the system details page for this app's package, where the permission can
                // be granted by hand; login must then be pressed again.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", MyApp.getAppContext().getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
                permissionDialog.dismiss();
            }

        });
        rl_btcancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling closes the login screen without logging in.
                finish();
                permissionDialog.dismiss();
            }

        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the dialog whenever the screen leaves the foreground, which includes opening the
        // settings page.
        if (permissionDialog != null) {
            permissionDialog.dismiss();
        }
    }
}
