package com.privilin.sdk.config;

import android.os.Message;

/**
 * Runs after the GATT connection state changed. A disconnect wakes every thread waiting on the
 * configurator's locks and posts message 7 (disconnected) to its handler.
 */
final class ServiceConnectedTask implements Runnable {
	private final BeaconConfigurator configurator;
	private final boolean connected;

	ServiceConnectedTask(BeaconConfigurator configurator, boolean connected) {
		this.configurator = configurator;
		this.connected = connected;
	}

	@Override
	public final void run() {
		if (!connected) {
			synchronized (configurator.writeLock) {
				configurator.writeLock.notifyAll();
			}
			synchronized (configurator.connectLock) {
				configurator.connectLock.notifyAll();
			}
			Message msg = new Message();
			msg.what = 7;
			if (configurator.handler != null) {
				configurator.handler.sendMessage(msg);
			}
		}
	}
}
