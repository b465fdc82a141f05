package com.privilin.sdk.config;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

/**
 * Service connection that binds the Bluetooth LE service and connects it to a device address.
 */
public final class BluetoothLeServiceConnection implements ServiceConnection {

	/**
	 * Replaced with the bound instance on connect and set to null on disconnect, so it may be null
	 * at any time.
	 */
	private BluetoothLeService service = null;
	private String address = null;
	
	/**
	 * Instantiates a new Bluetooth le service connection.
	 *
	 * @param service the service
	 * @param address the address
	 */
	public BluetoothLeServiceConnection(BluetoothLeService service, String address) {
		this.service = service;
		this.address = address;
	}

	/**
	 * Gets service.
	 *
	 * @return the service
	 */
	public final BluetoothLeService getService() {
		return this.service;
	}

	/**
	 * 绑定服务时回调：从binder取得服务对象，初始化后连接设备地址。
	 * @param className     组件对象
	 * @param rawBinder     IBinder对象
	 */
	@Override
	public final void onServiceConnected(ComponentName className, IBinder rawBinder) {
		// Works only if the binder is a BluetoothLeServiceBinder; any other binder throws
		// ClassCastException.
		this.service = ((BluetoothLeServiceBinder) rawBinder).getService();
		// connect runs only after a successful initialize. On failure the error is logged and no
		// connection is attempted.
		if (!this.service.initialize()) {
			Log.e("lumora", "Unable to initialize bluetooth!");
		}
		else
			this.service.connect(this.address);
	}


	/**
	 * 服务断开时回调：清除服务对象。
	 */
	@Override
	public final void onServiceDisconnected(ComponentName arg0) {
		// Callers of getService must expect null after the service drops.
		this.service = null;
		Log.i("ble", "onServiceDisconnected--4");
	}

}
