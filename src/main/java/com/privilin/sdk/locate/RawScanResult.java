package com.privilin.sdk.locate;

import android.bluetooth.BluetoothDevice;

/** One advertisement as received: the device, the raw scan record and its RSSI. */
public final class RawScanResult {
	private final BluetoothDevice device;
	private final byte[] scanRecord;
	private final int rssi;

	public RawScanResult(BluetoothDevice device, byte[] scanRecord, int rssi) {
		this.device = device;
		this.scanRecord = scanRecord;
		this.rssi = rssi;
	}

	public BluetoothDevice getDevice() { return device; }
	public byte[] getScanRecord() { return scanRecord; }
	public int getRssi() { return rssi; }
}
