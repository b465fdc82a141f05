package com.privilin.sdk.config;

import java.io.Serializable;

/**
 * A transmit power setting, as the byte the beacon reports and accepts. One instance per byte
 * value, so settings compare with ==; getPower(127) means "unchanged".
 */
public final class PriviLinPower implements Serializable {
	private static final PriviLinPower[] VALUES = new PriviLinPower[256];
	private final int value;

	private PriviLinPower(int value) {
		this.value = value;
	}

	public static synchronized PriviLinPower getPower(int value) {
		int i = value & 0xff;
		if (VALUES[i] == null) {
			VALUES[i] = new PriviLinPower((byte) value);
		}
		return VALUES[i];
	}

	public static int getPower(PriviLinPower power) {
		return power.value;
	}

	private Object readResolve() {
		return getPower(value);
	}
}
