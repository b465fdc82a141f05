/*
 * Bound service that owns one BluetoothGatt. initialize must succeed before connect,
 * BleGattCallback turns GATT events into broadcasts through the static helpers, and
 * makeGattUpdateIntentFilter lists all nine actions for listeners. enableNotification is the one
 * blocking call: it waits on descriptorLock until handleDescriptorResult delivers the descriptor
 * write status or five seconds pass.
 */
package com.privilin.sdk.config;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import java.nio.charset.Charset;
import java.util.UUID;

/**
 * Holds one GATT connection and reports its events (through BleGattCallback) as broadcasts:
 * ACTION_GATT_*, ACTION_DATA_*; data extras carry the value as an ISO-8859-1 string
 * (EXTRA_DATA) and the characteristic UUID (EXTRA_UUID).
 */
public class BluetoothLeService extends Service {
	/**
	 * Standard Client Characteristic Configuration descriptor (0x2902); writing it tells the
	 * peripheral to start or stop sending notifications.
	 */
	private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
	private static final String[] ACTIONS = { "ACTION_GATT_CONNECTED", "ACTION_GATT_DISCONNECTED",
			"ACTION_GATT_SERVICES_DISCOVERED", "ACTION_GATT_SERVICES_DISCOVERED_FAILED", "ACTION_DATA_AVAILABLE",
			"ACTION_DATA_READ_SUCCESS", "ACTION_DATA_READ_FAILED", "ACTION_DATA_WRITE_SUCCESS",
			"ACTION_DATA_WRITE_FAILED" };

	BluetoothGatt gatt = null;
	/** Set while enableNotification waits for its descriptor write. */
	boolean descriptorPending = false;
	private BluetoothAdapter adapter = null;
	private final Object descriptorLock = new Object();
	private int descriptorStatus = -1;

	@Override
	public IBinder onBind(Intent intent) {
		return new BluetoothLeServiceBinder(this);
	}

	public boolean initialize() {
		BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
		// Null when the device has no Bluetooth manager or adapter; connect then keeps returning
		// false.
		adapter = manager == null ? null : manager.getAdapter();
		return adapter != null;
	}

	public boolean connect(String address) {
		if (adapter == null || address == null) {
			return false;
		}
		// autoConnect false makes one direct connection attempt, so true here only means the
		// attempt started.
		gatt = adapter.getRemoteDevice(address).connectGatt(this, false, new BleGattCallback(this));
		return gatt != null;
	}

	public void disconnect() {
		if (gatt != null) {
			gatt.disconnect();
			// close releases the Android GATT client; a new connect call is needed to talk to the
			// device again.
			gatt.close();
		}
	}

	public BluetoothGatt getBluetoothGatt() {
		return gatt;
	}

	public BluetoothGatt getGatt() {
		return gatt;
	}

	public boolean readCharacteristic(BluetoothGattCharacteristic characteristic) {
		// False when no connection exists or the stack refuses the request, for example while
		// another GATT operation is pending.
		return gatt != null && gatt.readCharacteristic(characteristic);
	}

	public boolean writeCharacteristic(BluetoothGattCharacteristic characteristic) {
		return gatt != null && gatt.writeCharacteristic(characteristic);
	}

	public boolean setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enabled) {
		return gatt != null && gatt.setCharacteristicNotification(characteristic, enabled);
	}

	/**
	 * Turns notifications on or off locally and in the characteristic's CCCD, waiting up to 5 s for
	 * the descriptor write. Returns 0 on success, 40002 without a CCCD, 20008 if the write fails.
	 */
	public int enableNotification(BluetoothGattCharacteristic characteristic, boolean enabled) {
		BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CCCD);
		// A missing connection also gives 40002.
		if (gatt == null || descriptor == null) {
			return 40002;
		}
		gatt.setCharacteristicNotification(characteristic, enabled);
		descriptor.setValue(enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
				: BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
		synchronized (descriptorLock) {
			// Reset to -1 so that a timeout or a refused write cannot reuse an old status and
			// instead reads as failure (20008).
			descriptorStatus = -1;
			descriptorPending = true;
			if (gatt.writeDescriptor(descriptor) && descriptorPending) {
				try {
					// wait releases descriptorLock, which lets handleDescriptorResult take it,
					// store the status and wake this thread; after 5000 ms without a result the
					// status stays -1.
					descriptorLock.wait(5000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			descriptorPending = false;
			return descriptorStatus == BluetoothGatt.GATT_SUCCESS ? 0 : 20008;
		}
	}

	static void handleDescriptorResult(BluetoothLeService service, int status) {
		// Stores the descriptor write status and clears the pending flag under the same lock, then
		// notifyAll ends the wait in enableNotification.
		synchronized (service.descriptorLock) {
			service.descriptorStatus = status;
			service.descriptorPending = false;
			service.descriptorLock.notifyAll();
		}
	}

	static void broadcastUpdate(BluetoothLeService service, String action, BluetoothGattCharacteristic characteristic) {
		Intent intent = new Intent(action);
		byte[] value = characteristic.getValue();
		// ISO-8859-1 maps each byte 0-255 to exactly one char, so receivers can recover the raw
		// bytes with the same charset; a null value becomes an empty string.
		intent.putExtra("EXTRA_DATA", new String(value == null ? new byte[0] : value, Charset.forName("ISO-8859-1")));
		intent.putExtra("EXTRA_UUID", characteristic.getUuid().toString());
		service.sendBroadcast(intent);
	}

	static void broadcastStatus(BluetoothLeService service, String action) {
		service.sendBroadcast(new Intent(action));
	}

	public static IntentFilter makeGattUpdateIntentFilter() {
		IntentFilter filter = new IntentFilter();
		for (String action : ACTIONS) {
			filter.addAction(action);
		}
		return filter;
	}

	public static IntentFilter makeIntentFilter() {
		// Same filter under a second name.
		return makeGattUpdateIntentFilter();
	}
}
