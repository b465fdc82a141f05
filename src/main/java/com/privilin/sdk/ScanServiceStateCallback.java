package com.privilin.sdk;

/**
 * State of the scan service started by PriviLinManager.startScanService.
 */
public interface ScanServiceStateCallback {
	void onServiceConnected();

	void onServiceDisconnected();
}
