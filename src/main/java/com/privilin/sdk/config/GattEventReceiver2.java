/*
 * Turns GATT broadcast intents into updates of a PrivilinOadProcess's shared fields and wakes the
 * threads blocked on its readLock. Events are ignored unless owner.running is true. Connection
 * results and read and write results go to short-lived threads (OadCompletionNotifier,
 * WriteResultTask, ReadResultTask), so onReceive does not wait for them. Data notifications are
 * stored in readBuffer and readUuid for startOad to check, and a notification on the notify
 * characteristic ends the update through oadCallback.
 */
package com.privilin.sdk.config;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.io.UnsupportedEncodingException;

final class GattEventReceiver2 extends BroadcastReceiver {
    private PrivilinOadProcess owner;

    GattEventReceiver2(PrivilinOadProcess owner) {
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // disconnect() clears running, so broadcasts that arrive after teardown leave the owner
        // untouched.
        if (owner.running) {
            final String action = intent.getAction();
            if ("ACTION_GATT_CONNECTED".equals(action)) {
                owner.connected = true;
                (new Thread(new OadCompletionNotifier(owner, true))).start();
                Log.i("PriviLinOADProcess", "ble connected");
            } else if ("ACTION_GATT_DISCONNECTED".equals(action)) {
                owner.connected = false;
                (new Thread(new OadCompletionNotifier(owner, false))).start();
                Log.i("PriviLinOADProcess", "ble disconnected");
            } else if ("ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {
                // Either discovery outcome ends connectDevice's wait on readLock. bleService is
                // taken from the connection here, and connectDevice then reads servicesDiscovered
                // to choose its return code.
                owner.bleService = owner.connection.getService();
                owner.servicesDiscovered = true;
                synchronized (owner.readLock) {
                    owner.readLock.notifyAll();
                }
                Log.i("PriviLinOADProcess", "ble displayserice");
            } else if ("ACTION_GATT_SERVICES_DISCOVERED_FAILED".equals(action)) {
                owner.servicesDiscovered = false;
                synchronized (owner.readLock) {
                    owner.readLock.notifyAll();
                }
                Log.i("PriviLinOADProcess", "ble displayserice failed");
            } else if ("ACTION_DATA_AVAILABLE".equals(action)) {
                String data = intent.getStringExtra("EXTRA_DATA");
                Log.i("PriviLinOADProcess", "ble display data: " + data);
                try {
                    // ISO-8859-1 maps each char of the extra to one byte of the same value, so the
                    // string turns back into the raw characteristic bytes. For example, a single
                    // character of code 0 gives the one-byte array {0}.
                    owner.readBuffer = data.getBytes("ISO-8859-1");
                    owner.readUuid = intent.getStringExtra("EXTRA_UUID");

                    if (owner.notifyChar != null && owner.notifyChar.getUuid().toString().equals(owner.readUuid) && owner.oadCallback != null) {
                        // On the notify characteristic, a single zero byte reports success, with
                        // the image size (firmwareVersion << 2) given as both total and done. Any
                        // other payload reports 70010 at the current block offset.
                        if (owner.readBuffer.length == 1 && owner.readBuffer[0] == 0) {
                            owner.oadCallback.onOADSuccess(owner.fileHeader.firmwareVersion << 2, owner.fileHeader.firmwareVersion << 2);
                        } else {
                            owner.oadCallback.onOADFailed(owner.fileHeader.firmwareVersion << 2, owner.blockState.offset, 70010, PriviLinConfigException.getMessage(70010));
                        }
                    }

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else if ("ACTION_DATA_WRITE_SUCCESS".equals(action)) {
                Log.i("PriviLinOADProcess", "ble write data success");
                (new Thread(new WriteResultTask(owner, true))).start();
            } else if ("ACTION_DATA_WRITE_FAILED".equals(action)) {
                Log.i("PriviLinOADProcess", "ble write data failed");
                (new Thread(new WriteResultTask(owner, false))).start();
            } else if ("ACTION_DATA_READ_SUCCESS".equals(action)) {
                String data = intent.getStringExtra("EXTRA_DATA");
                (new Thread(new ReadResultTask(owner, data))).start();
                Log.i("PriviLinOADProcess", "ble read data success");
            } else if ("ACTION_DATA_READ_FAILED".equals(action)) {
                (new Thread(new ReadResultTask(owner, "failed"))).start();
                Log.i("PriviLinOADProcess", "ble read data failed");
            }
        }
    }
}
