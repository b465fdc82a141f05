package com.privilin.sdk.config;

import com.privilin.sdk.locate.PriviLin;

/** Switches a beacon in OAD mode back to beacon mode; the String is the name to write. */
final class SetBeaconModeTask implements Runnable {
	private final PriviLinOAD owner;
	private final PriviLin beacon;
	private final String value;

	SetBeaconModeTask(PriviLinOAD owner, PriviLin beacon, String value) {
		this.owner = owner;
		this.beacon = beacon;
		this.value = value;
	}

	@Override
	public final void run() {
		owner.running = true;
		owner.oadSession.setOnOADProcessCallback(owner.oadProcessCallback);
		owner.oadSession.configureNameFirstMode(beacon, value);
		owner.running = false;
	}
}
