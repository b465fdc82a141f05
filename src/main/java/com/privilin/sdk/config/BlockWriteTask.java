package com.privilin.sdk.config;

/** Sends firmware blocks until the transfer ends; blocks go without response, so it paces them. */
final class BlockWriteTask implements Runnable {
	private final PrivilinOadProcess owner;

	BlockWriteTask(PrivilinOadProcess owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		while (owner.transferring) {
			owner.writeNextBlock();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				return;
			}
		}
	}
}
