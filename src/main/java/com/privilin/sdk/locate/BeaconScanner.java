/*
 * Wraps the Android adapter's LE scan calls as a process-wide singleton, with one callback object
 * built in the constructor and given this scanner. initialize must run first: it stores the
 * context and fetches the adapter. Until then the support check returns false, so start and stop
 * do nothing. start and stop pass the same callback object, which lets stopLeScan end the scan
 * that start began. scanning only reflects the last start or stop call that got through.
 */
package com.privilin.sdk.locate;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * 
 * Ble扫描的类，扫描到了就发到缓存里面去，再由其它类进行处理
 * 
 */
public final class BeaconScanner {

    private static BeaconScanner instance = null;

    private BluetoothAdapter bluetoothAdapter;

    private boolean scanning;

    private BluetoothAdapter.LeScanCallback leScanCallback;

    private Context context;

    private BeaconScanner() {
        this.bluetoothAdapter = null;
        this.scanning = false;
        // 扫描后的回调的函数
        this.leScanCallback = new ScanCallbackHandler(this);
    }

    public static synchronized BeaconScanner getInstance() {

        if (instance == null) {
            instance = new BeaconScanner();
        }
        return instance;
    }

    /**
     * 
     * 手机是否支持蓝牙4.0及蓝牙4.0操作
     * 
     * @return 是否支持蓝牙4.0操作
     */
    public final boolean isBluetoothLeSupported() {

        boolean back = false;
        try {
            if (this.context != null) {
                // Answers false while no context has been set, and also when the lookup throws.
                back = this.context.getPackageManager().hasSystemFeature(
                        PackageManager.FEATURE_BLUETOOTH_LE);
            }
        } catch (Exception e) {
            Log.e("PriviLinScanUnit", "isSuportBeacon", e);
        }

        return back;
    }

    public final boolean isBluetoothEnabled() {

        return this.bluetoothAdapter != null ? this.bluetoothAdapter.isEnabled() : false;
    }

    public final boolean isScanning() {

        return this.scanning;
    }

    public final void releaseAdapter() {

        // After release, start and stop do nothing until initialize fetches the adapter again.
        if (this.bluetoothAdapter != null) {
            this.bluetoothAdapter = null;
        }
    }

    /**
     * 
     * 初始化蓝牙适配器。
     * 
     * @param context
     *            程序环境
     * @return 蓝牙是否已开启
     */
    public final boolean initialize(Context context) {

        boolean back = false;
        synchronized (this) {
            this.context = context;
            // The adapter is fetched only on devices with the LE feature; otherwise it keeps its
            // earlier value.
            if (this.isBluetoothLeSupported()) {
                BluetoothManager bluetoothManager = (BluetoothManager)context
                        .getSystemService(Context.BLUETOOTH_SERVICE);
                this.bluetoothAdapter = null;
                this.bluetoothAdapter = bluetoothManager.getAdapter();
                if (this.bluetoothAdapter != null) {
                    // The return value says whether Bluetooth is already on; false means start
                    // will not scan yet.
                    back = this.bluetoothAdapter.isEnabled();
                }
            }
        }

        return back;
    }

    /**
     * 
     * 扫描Beacon
     */
    public final void start() {

        // All three checks must pass; otherwise no scan starts and scanning keeps its old value.
        if (this.isBluetoothLeSupported() && this.isBluetoothEnabled() && bluetoothAdapter != null) {
            this.bluetoothAdapter.startLeScan(this.leScanCallback);
            this.scanning = true;
        }
    }

    /**
     * 
     * 停止扫描
     */
    public final void stop() {

        if (this.isBluetoothLeSupported() && bluetoothAdapter != null) {
            try {
                // If stopLeScan throws, the exception is dropped and scanning stays true.
                this.bluetoothAdapter.stopLeScan(this.leScanCallback);
                this.scanning = false;
            } catch (Exception e) {

            }
        }
    }
}
