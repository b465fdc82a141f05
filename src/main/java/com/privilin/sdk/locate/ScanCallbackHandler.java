package com.privilin.sdk.locate;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

/** Hands every advertisement the scanner receives to the cache; parsing happens on the tick. */
final class ScanCallbackHandler implements BluetoothAdapter.LeScanCallback {
	private final BeaconScanner scanner;

	ScanCallbackHandler(BeaconScanner scanner) {
		this.scanner = scanner;
	}

	@Override
	public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
		BeaconCache.getInstance().putScanResult(device, rssi, scanRecord);
	}
}
