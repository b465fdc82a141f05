/*
 * Sets the owner's running flag around one firmware update so the owner can tell one is under way;
 * the flag is true only for the length of the startOad call.
 */
package com.privilin.sdk.config;

import com.privilin.sdk.locate.PriviLin;

/** Runs a firmware update; the String is the image file path. */
final class OADProcessTask implements Runnable {
	private final PriviLinOAD owner;
	private final PriviLin beacon;
	private final String value;

	OADProcessTask(PriviLinOAD owner, PriviLin beacon, String value) {
		this.owner = owner;
		this.beacon = beacon;
		this.value = value;
	}

	@Override
	public final void run() {
		owner.running = true;
		// Set before startOad so that this update's progress reports reach the owner's callback.
		owner.oadSession.setOnOADProcessCallback(owner.oadProcessCallback);
		owner.oadSession.startOad(beacon, value);
		owner.running = false;
	}
}
