/*
 * Reacts to the GATT action broadcasts by updating the BeaconConfigurator's shared state and
 * waking its waiting threads. Connect and disconnect pass true or false to setServiceConnected.
 * Discovery outcomes set serviceReady and notify connectLock. Write outcomes go to startStateTask,
 * and read outcomes go to startMessageTask. Every broadcast is ignored while the configurator's
 * active flag is false.
 */
package com.privilin.sdk.config;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

final class GattEventReceiver extends BroadcastReceiver {
	private BeaconConfigurator communication;

	GattEventReceiver(final BeaconConfigurator communication) {
		this.communication = communication;
	}

	@Override
	public final void onReceive(final Context context, final Intent intent) {
		if (communication.active) {
			String action = intent.getAction();
			if ("ACTION_GATT_CONNECTED".equals(action)) {
				BeaconConfigurator.setServiceConnected(communication, true);
				Log.i("PriviLinCommunicateProcess", "ble connected");
			} else if ("ACTION_GATT_DISCONNECTED".equals(action)) {
				BeaconConfigurator.setServiceConnected(communication, false);
				Log.i("PriviLinCommunicateProcess", "ble disconnected");
			} else if ("ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {

				// On success the service object is taken from serviceConnection and serviceReady
				// is set before notifyAll. The thread waiting on connectLock can therefore tell
				// this case from the failure branch below.
				communication.bluetoothService = communication.serviceConnection.getService();
				communication.serviceReady = true;
				synchronized (communication.connectLock) {
					communication.connectLock.notifyAll();
				}

				Log.i("PriviLinCommunicateProcess", "ble displayserice");
			} else if ("ACTION_GATT_SERVICES_DISCOVERED_FAILED".equals(action)) {
				communication.serviceReady = false;
				synchronized (communication.connectLock) {
					communication.connectLock.notifyAll();
				}

				Log.i("PriviLinCommunicateProcess", "ble displayserice failed");
			} else if ("ACTION_DATA_AVAILABLE".equals(action)) {

				// Notifications are only logged, not passed on.
				Log.i("PriviLinCommunicateProcess", "ble display data");
			} else if ("ACTION_DATA_WRITE_SUCCESS".equals(action)) {
				Log.i("PriviLinCommunicateProcess", "ble write data success");
				BeaconConfigurator.startStateTask(communication, true);
			} else if ("ACTION_DATA_WRITE_FAILED".equals(action)) {
				Log.i("PriviLinCommunicateProcess", "ble write data failed");
				BeaconConfigurator.startStateTask(communication, false);
			} else if ("ACTION_DATA_READ_SUCCESS".equals(action)) {

				String data = intent.getStringExtra("EXTRA_DATA");
				BeaconConfigurator.startMessageTask(communication, data);
				Log.i("PriviLinCommunicateProcess", "ble read data success");
			} else if ("ACTION_DATA_READ_FAILED".equals(action)) {
				// A failed read passes the literal "failed", the string ReadResponseTask treats as
				// a failure, in place of data.
				BeaconConfigurator.startMessageTask(communication, "failed");
				Log.i("PriviLinCommunicateProcess", "ble read data failed");
			}
		}
	}
}
