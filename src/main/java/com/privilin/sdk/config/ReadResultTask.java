package com.privilin.sdk.config;

import java.nio.charset.Charset;

/**
 * Stores a read reply (unless it is the "failed" marker), marks a pending read (115) as answered
 * (215), then wakes the thread waiting on readLock.
 */
final class ReadResultTask implements Runnable {
	private final PrivilinOadProcess owner;
	private final String data;

	ReadResultTask(PrivilinOadProcess owner, String data) {
		this.owner = owner;
		this.data = data;
	}

	@Override
	public final void run() {
		if (data != null && !data.equals("failed")) {
			owner.readBuffer = data.getBytes(Charset.forName("ISO-8859-1"));
			if (owner.pendingStatus == 115) {
				owner.pendingStatus = 215;
			}
		}
		synchronized (owner.readLock) {
			owner.readLock.notifyAll();
		}
	}
}
