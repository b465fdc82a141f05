/*
 * Base activity that tints the status bar on every resume. Once the phone-state permission is
 * granted, it also calls loginBySelf with the stored token and a UUID built from device
 * identifiers. Without that permission, a non-cancellable dialog offers the app's system settings
 * page instead. Replies reach a PageCallback whose onMessage shows a no-network toast, the
 * login-elsewhere dialog for code 11, or the message text. Confirming that dialog clears the
 * stored profile, unbinds the push alias, broadcasts an exit request and opens MyLogoPage; both
 * dialogs are dismissed in onPause.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class UniBaseStatuActivity extends FragmentActivity {

	private CustomDialog singleDialog;
	private CustomDialog dialog;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState,
						 @Nullable PersistableBundle persistentState) {
		super.onCreate(savedInstanceState, persistentState);

	}


	protected void onResume() {
		super.onResume();

		setStatusBarColor("#2D87FF");

		// This runs on every resume, so returning from settings after granting the permission
		// triggers the call at once. While the permission is missing, the dialog reappears on each
		// resume.
		if (checkPhonePermission()) {
			MyApp.appInitializer.loginBySelf(MyApp.appComponent.getToken(), getDeviceUuid(), new PageCallback() {
				@Override
				protected int countItems(String result) {
					return 0;
				}

				@Override
				protected void onPageChanged(int currentPage) {

				}

				@Override
				protected void onMessage(Message msg) {


					// Network type 0 is treated as no connection and takes priority over the
					// message code.
					if (NetworkUtils.getNetworkType(UniBaseStatuActivity.this) == 0) {
						ToastUtils.show(UniBaseStatuActivity.this.getApplicationContext(), "无法连接到您的网络，请检查您的网络！");
					} else {
						// Code 11 comes from PageCallback.onSuccess when the parsed success value
						// is -1. Other codes carry their text in msg.obj, and empty text falls
						// back to a generic failure toast.
						if (msg!=null&&msg.what==11)
							showLoginElsewhereDialog();
						else if (!StringUtils.isEmpty(msg.obj.toString())) {
							ToastUtils.show(UniBaseStatuActivity.this.getApplicationContext(), msg.obj.toString());
						} else {
							ToastUtils.show(UniBaseStatuActivity.this.getApplicationContext(), "请求失败！");
						}
					}
				}
			});
		}
	}

	private boolean checkPhonePermission() {

		// Runtime permissions apply only above API 22 (LOLLIPOP_MR1); on older devices the check
		// returns true.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
				//权限未授权
				showPermissionDialog();
				return false;
			}
		}
		return true;
	}


	public void showPermissionDialog() {

		View contentView = LayoutInflater.from(this).inflate(R.layout.pop_backlogin, null);

		int width = getResources().getDisplayMetrics().widthPixels;

		// The dialog is 4/5 of the screen width. For example, a
		// 1080-pixel screen gives a 864-pixel width.
		permissionDialog = new CustomDialog(this, width * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT,
				contentView, R.style.DialogTheme);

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

				// Opens this app's details page in system settings, where the permission can be
				// granted by hand; the dialog is dismissed after that activity is started.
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
				permissionDialog.dismiss();
			}
		});
	}

	private CustomDialog permissionDialog;


	protected void setStatusBarColor(String color) {
		StatusBarUtils.tintStatusBar(this, color);
	}

	/**
	 * 设置返回按钮
	 */
	protected void setBackListener() {
		RelativeLayout rl_back = (RelativeLayout) findViewById(R.id.rl_back);
		if (rl_back != null) {
			rl_back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}
	}

	public String getDeviceUuid() {
		final TelephonyManager tm = (TelephonyManager) this.getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
		final String tmDevice, tmSerial, androidId;

		// Concatenating with "" turns a null return into the text "null", so the hashCode calls
		// below never act on null.
		tmDevice = "" + tm.getDeviceId();

		tmSerial = "" + tm.getSimSerialNumber();
		androidId = "" + android.provider.Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
		// The UUID's high 64 bits come from the Android ID hash. Its low 64 bits pack the device
		// id hash above the SIM serial hash. The serial hash is sign-extended before the OR, so a
		// negative value fills the upper 32 bits with ones. The same inputs always give the same
		// UUID.
		UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
		return deviceUuid.toString();
	}


	/**
	 * 更新信息
	 */
	protected Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				default:
					break;
			}
			onMessage(msg);
		}

	};

	public void showLoginElsewhereDialog() {

		View contentView = LayoutInflater.from(this).inflate(R.layout.pop_single, null);
		int width = getResources().getDisplayMetrics().widthPixels;

		// A new dialog is built on each call and replaces the previous reference, which is the one
		// onPause dismisses.
		singleDialog = new CustomDialog(this, width * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT,
				contentView, R.style.DialogTheme);

		TextView buttonok = (TextView) contentView.findViewById(R.id.buttonok);

		RelativeLayout rl_btok = (RelativeLayout) contentView.findViewById(R.id.rl_btok);

		TextView tv_content = (TextView) contentView.findViewById(R.id.tv_content);
		tv_content.setText("您的账户异地登录，请重新登录！");
		buttonok.setText("确定");

		singleDialog.setCancelable(false);

		// Showing a window for an activity that is finishing can fail, so the dialog is shown only
		// while the activity is alive. The button listener is attached either way.
		if (!isFinishing())
			singleDialog.show();

		rl_btok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// This runs before the mobile is cleared below, because the alias is the mobile.
				MiPushClient.unsetAlias(UniBaseStatuActivity.this, MyApp.appComponent.getMobile(), null);

				// Resets each stored profile field to empty, with age 0 and sex 未知, so the stored
				// session no longer holds a token or user details.
				MyApp.appComponent.setToken("");
				MyApp.appComponent.setName("");
				MyApp.appComponent.setName("");
				MyApp.appComponent.setUserId("");
				MyApp.appComponent.setAge(0);
				MyApp.appComponent.setHeadImg("");
				MyApp.appComponent.setSex("未知");
				MyApp.appComponent.setBirthday("");
				MyApp.appComponent.setAddress("");
				MyApp.appComponent.setMobile("");
				MyApp.appComponent.setEmail("");
				MyApp.appComponent.setRealName("");
				MyApp.appComponent.setIdcard("");

				// Components listening for the broadcast_filter action receive the exit_app
				// request in the broadcast_intent extra.
				Intent intent = new Intent();
				intent.setAction("broadcast_filter");
				intent.putExtra("broadcast_intent", "exit_app");
				sendBroadcast(intent);

				Intent intent3 = new Intent(UniBaseStatuActivity.this, MyLogoPage.class);
				startActivity(intent3);
				singleDialog.dismiss();
			}
		});

	}

	protected abstract void onMessage(Message msg);

	@Override
	protected void onPause() {
		super.onPause();
		// Both dialogs close whenever the activity pauses, including when the settings page opened
		// from the permission dialog covers it. The null checks cover dialogs that were never
		// created.
		if (singleDialog != null) {
			singleDialog.dismiss();
		}
		if (permissionDialog != null) {
			permissionDialog.dismiss();
		}

	}
}
