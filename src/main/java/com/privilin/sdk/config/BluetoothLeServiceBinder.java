package com.privilin.sdk.config;

import android.os.Binder;

/** Local binder handing the bound BluetoothLeService to its connection. */
public final class BluetoothLeServiceBinder extends Binder {
	private final BluetoothLeService service;

	BluetoothLeServiceBinder(BluetoothLeService service) {
		this.service = service;
	}

	public BluetoothLeService getService() {
		return service;
	}
}
