package com.privilin.sdk.config;

import com.privilin.sdk.locate.PriviLin;

/** Switches a beacon into OAD mode; the String is the name to write. */
final class SetOADModeTask implements Runnable {
	private final PriviLinOAD owner;
	private final PriviLin beacon;
	private final String value;

	SetOADModeTask(PriviLinOAD owner, PriviLin beacon, String value) {
		this.owner = owner;
		this.beacon = beacon;
		this.value = value;
	}

	@Override
	public final void run() {
		owner.running = true;
		owner.oadSession.setOnOADProcessCallback(owner.oadProcessCallback);
		owner.oadSession.configureNameSecondMode(beacon, value);
		owner.running = false;
	}
}
