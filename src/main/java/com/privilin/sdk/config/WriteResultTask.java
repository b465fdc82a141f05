package com.privilin.sdk.config;

/** Records whether a write succeeded, then wakes the thread waiting on writeLock. */
final class WriteResultTask implements Runnable {
	private final PrivilinOadProcess owner;
	private final boolean success;

	WriteResultTask(PrivilinOadProcess owner, boolean success) {
		this.owner = owner;
		this.success = success;
	}

	@Override
	public final void run() {
		owner.writeDone = success;
		synchronized (owner.writeLock) {
			owner.writeLock.notifyAll();
		}
	}
}
