/*
 * Turns the Bluetooth stack's GATT callbacks for one BluetoothLeService into named action
 * broadcasts. They go out through the service's static helpers: broadcastUpdate when a
 * characteristic is attached and broadcastStatus when only the action is sent. The action strings
 * are the ones GattEventReceiver matches on. A successful connection starts service discovery on
 * the service's gatt, and discovery then reports success or failure as its own action, so
 * connecting and discovery are two separate steps. Reads, writes and notifications each become an
 * action, while descriptor results go to handleDescriptorResult.
 */
package com.privilin.sdk.config;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.util.Log;

final class BleGattCallback extends BluetoothGattCallback {
    /**
     * Back-reference used for every broadcast and for the gatt and descriptorPending fields read
     * below.
     */
    private BluetoothLeService service;

    BleGattCallback(final BluetoothLeService bluetoothLeService) {
        this.service = bluetoothLeService;
    }

    @Override
    public final void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        // Every notification is forwarded as ACTION_DATA_AVAILABLE with its characteristic,
        // whatever characteristic it came from.
        Log.i("seekcy", "notify failed---");
        BluetoothLeService.broadcastUpdate(this.service, "ACTION_DATA_AVAILABLE", characteristic);
    }

    @Override
    public final void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        // Any status other than GATT_SUCCESS is reported as a failed read with no characteristic
        // attached.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            BluetoothLeService.broadcastUpdate(this.service, "ACTION_DATA_READ_SUCCESS", characteristic);
            Log.i("seekcy", "read ok---");
            return;
        }
        BluetoothLeService.broadcastStatus(this.service, "ACTION_DATA_READ_FAILED");
        Log.i("seekcy", "read failed---");
    }

    @Override
    public final void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        // Listeners get only success or failure, not the characteristic.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            Log.i("seekcy", "write ok---");
            BluetoothLeService.broadcastStatus(this.service, "ACTION_DATA_WRITE_SUCCESS");
            return;
        }
        Log.i("seekcy", "write failed---");
        BluetoothLeService.broadcastStatus(this.service, "ACTION_DATA_WRITE_FAILED");
    }

    @Override
    public final void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        // Only newState is examined: status is ignored, and intermediate states such as connecting
        // produce no broadcast.
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            BluetoothLeService.broadcastStatus(this.service, "ACTION_GATT_CONNECTED");
            Log.i("seekcy", "Connected to GATT server.");
            // A false return means discovery did not start, so no onServicesDiscovered will follow
            // and the failure is broadcast here instead.
            boolean bool = this.service.gatt.discoverServices();
            if (!bool) {
                BluetoothLeService.broadcastStatus(this.service, "ACTION_GATT_SERVICES_DISCOVERED_FAILED");
            }
            Log.i("seekcy", "Attempting to start service discovery:" + bool);
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            Log.i("seekcy", "Disconnected from GATT server.");
            BluetoothLeService.broadcastStatus(this.service, "ACTION_GATT_DISCONNECTED");
            return;
        }
    }

    @Override
    public final void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        // The result is handled once, whether or not a descriptor operation is pending.
        if (this.service.descriptorPending) {
            BluetoothLeService.handleDescriptorResult(this.service, status);
            return;
        }
        BluetoothLeService.handleDescriptorResult(this.service, status);
    }

    @Override
    public final void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        // Unlike onDescriptorRead, a write result is passed on only while descriptorPending is set
        // and is otherwise dropped.
        if (this.service.descriptorPending) {
            BluetoothLeService.handleDescriptorResult(this.service, status);
        }
    }

    @Override
    public final void onServicesDiscovered(BluetoothGatt gatt, int status) {
        // The numeric status is only logged; listeners see just success or failure.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            BluetoothLeService.broadcastStatus(this.service, "ACTION_GATT_SERVICES_DISCOVERED");
            Log.i("seekcy", "onServicesDiscovered received: " + status);
            return;
        }
        BluetoothLeService.broadcastStatus(this.service, "ACTION_GATT_SERVICES_DISCOVERED_FAILED");
        Log.i("seekcy", "onServicesDiscovered failed: " + status);
    }
}
